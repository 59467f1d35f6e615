package commands;

import model.Amount;

/** A notice about a trip: its kind, and the amount paid or charged when known. */
public class TripNotice {
    public final Kind kind;
    public final Amount paid;
    public final Amount charged;

    public TripNotice(Kind kind, Amount paid, Amount charged) {
        this.kind = kind;
        this.paid = paid;
        this.charged = charged;
    }

    /** The kinds, in the order the driver map reads their ordinals (0 default, 4 paid, 5 charged). */
    public enum Kind {
        DEFAULT,
        STARTED,
        ARRIVED,
        FINISHED,
        PAID,
        CHARGED
    }
}
