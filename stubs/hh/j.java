// Stand-in for kotlinx.coroutines' SemaphoreSegment (kotlinx.coroutines.sync, shrunk to hh.j): one
// segment of a semaphore's waiter queue, linked to the segment before it. The library keeps the
// class internal, so app.sync.SegmentCreator cannot be pointed at it.
package hh;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class j {
    /** How many waiters one segment holds (SEGMENT_SIZE). */
    public static final int SEGMENT_SIZE = 16;

    public final long id;
    public volatile j prev;
    public volatile j next;
    /** How many references to the segment are held by the semaphore's pointers. */
    public volatile int pointers;
    public final AtomicReferenceArray<Object> acquirers = new AtomicReferenceArray<>(SEGMENT_SIZE);

    public j(long id, j prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
        if (prev != null) {
            prev.next = this;
        }
    }
}
