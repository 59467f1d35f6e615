package app.tokens;

/** A hold on a pooled resource; released is set (under the pool's lock) when its user is done. */
public final class ReleaseToken {
    public boolean released;
    public final Runnable release;

    /** release gives the resource back; the pool runs it once the token's turn comes. */
    public ReleaseToken(Runnable release) {
        this.release = release;
    }
}
