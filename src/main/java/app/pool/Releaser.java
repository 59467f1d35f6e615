package app.pool;

import app.tokens.ReleaseToken;

import java.util.ArrayList;
import java.util.Queue;

/**
 * Gives pooled resources back in the order they were taken: drain() takes the released tokens from
 * the head of the queue, stopping at the first one still held, and runs their release actions
 * outside the lock.
 */
public final class Releaser {
    public final Object lock = new Object();
    private final Queue<ReleaseToken> tokens;

    /** tokens: the holds in the order they were taken; the queue is read under lock. */
    public Releaser(Queue<ReleaseToken> tokens) {
        this.tokens = tokens;
    }

    public final void drain() {
        ArrayList<ReleaseToken> done = new ArrayList<>();
        synchronized (lock) {
            while (!tokens.isEmpty() && tokens.peek().released) {
                done.add(tokens.poll());
            }
        }
        for (ReleaseToken token : done) {
            token.release.run();
        }
    }
}
