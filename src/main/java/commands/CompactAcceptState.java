package commands;

/** What the compact offer's view shows of the offer's timing: its expiry, when it came and whether its sound plays by itself. */
public final class CompactAcceptState {
    public final Long expiresAt;
    public final Long receivedAt;
    public final boolean autoSound;

    public CompactAcceptState(Long expiresAt, Long receivedAt, boolean autoSound) {
        this.expiresAt = expiresAt;
        this.receivedAt = receivedAt;
        this.autoSound = autoSound;
    }
}
