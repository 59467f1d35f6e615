package model;

/** The details of a charge a charge screen shows. */
public final class ChargeDetails {
}
