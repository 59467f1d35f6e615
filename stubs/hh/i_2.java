// Stand-in for kotlinx.coroutines' SemaphoreKt (kotlinx.coroutines.sync, shrunk to hh.i_2): the
// function that makes a semaphore's next queue segment, which app.sync.SegmentCreator references.
package hh;

public final class i_2 {
    private i_2() {
    }

    /** A new segment with the id after prev, no pointers held (SemaphoreKt.createSegment). */
    public static j createSegment(long id, j prev) {
        return new j(id, prev, 0);
    }
}
