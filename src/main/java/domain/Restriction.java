package domain;

/** A restriction of the driver's work: why, and until when (epoch ms). */
public final class Restriction {
    public final RestrictionReason reason;
    public final Long until;

    public Restriction(RestrictionReason reason, Long until) {
        this.reason = reason;
        this.until = until;
    }
}
