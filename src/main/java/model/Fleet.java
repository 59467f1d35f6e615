package model;

/** The fleet (taxi company) the driver works for. */
public final class Fleet extends domain.Organization {
    public Money id;
}
