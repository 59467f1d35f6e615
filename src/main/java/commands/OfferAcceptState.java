package commands;

/**
 * What the full offer's view may offer now: the offer's times, whether its sound plays by itself,
 * whether it can be accepted (now), whether it expired, whether it is still unassigned and whether
 * the driver accepted it.
 */
public final class OfferAcceptState {
    public final Long expiresAt;
    public final Long receivedAt;
    public final boolean autoSound;
    public final boolean canAccept;
    public final boolean canAcceptNow;
    public final boolean expired;
    public final boolean unassigned;
    public final boolean accepted;

    public OfferAcceptState(Long expiresAt, Long receivedAt, boolean autoSound, boolean canAccept, boolean canAcceptNow,
                            boolean expired, boolean unassigned, boolean accepted) {
        this.expiresAt = expiresAt;
        this.receivedAt = receivedAt;
        this.autoSound = autoSound;
        this.canAccept = canAccept;
        this.canAcceptNow = canAcceptNow;
        this.expired = expired;
        this.unassigned = unassigned;
        this.accepted = accepted;
    }
}
