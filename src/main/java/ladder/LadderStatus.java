package ladder;

/** The driver's place on the ladder: rank (null when unranked) and when it was last updated (ms). */
public final class LadderStatus {
    public final Integer rank;
    public final long timestamp;

    public LadderStatus(Integer rank, long timestamp) {
        this.rank = rank;
        this.timestamp = timestamp;
    }
}
