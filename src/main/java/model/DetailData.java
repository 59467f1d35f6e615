package model;

/** What a detail screen shows. */
public final class DetailData {
}
