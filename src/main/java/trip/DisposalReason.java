package trip;

/**
 * Why an offer was taken away from the driver. Offer screens map ANOTHER_WIN (ordinal 1) and
 * CANCELLED (ordinal 2) to their notices; any other reason closes the screen silently.
 */
public enum DisposalReason {
    EXPIRED,
    ANOTHER_WIN,
    CANCELLED
}
