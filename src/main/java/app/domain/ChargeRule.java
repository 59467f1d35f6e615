package app.domain;

import java.util.Collection;

/**
 * One additional charge of a tariff: its kind, the note shown with it, and its adjustments (a
 * fixed amount plus a percent of the base, each for one payment method or for any method), every
 * one of which becomes a charge record of its own.
 */
public final class ChargeRule {
    public ChargeKind kind;
    public String note;
    public Collection items;
}
