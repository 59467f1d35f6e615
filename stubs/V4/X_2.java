// Stand-in for AndroidX RecyclerView's ChildHelper.Bucket (androidx.recyclerview, shrunk to V4.X_2): one
// bit per child of a list, set for hidden children, 64 to a bucket with the next bucket chained on.
package V4;

public final class X_2 {
    static final int BITS_PER_WORD = Long.SIZE;
    static final long LAST_BIT = 1L << (Long.SIZE - 1);

    /** What the owner made this bucket for. */
    public final int kind;
    private long data = 0L;
    private X_2 next;

    public X_2(int kind) {
        this.kind = kind;
    }

    private void ensureNext() {
        if (next == null) {
            next = new X_2(kind);
        }
    }

    private void set(int index) {
        if (index >= BITS_PER_WORD) {
            ensureNext();
            next.set(index - BITS_PER_WORD);
        } else {
            data |= 1L << index;
        }
    }

    /** Whether bit {@code index} is set. */
    public boolean d(int index) {
        if (index >= BITS_PER_WORD) {
            ensureNext();
            return next.d(index - BITS_PER_WORD);
        }
        return (data & (1L << index)) != 0;
    }

    /** Inserts a bit at {@code index}, set or not, moving the later bits up by one. */
    public void f(int index, boolean value) {
        if (index >= BITS_PER_WORD) {
            ensureNext();
            next.f(index - BITS_PER_WORD, value);
        } else {
            boolean lastBit = (data & LAST_BIT) != 0;
            long mask = (1L << index) - 1;
            long before = data & mask;
            long after = (data & ~mask) << 1;
            data = before | after;
            if (value) {
                set(index);
            } else {
                data &= ~(1L << index);
            }
            if (lastBit || next != null) {
                ensureNext();
                next.f(0, lastBit);
            }
        }
    }

    /** Removes bit {@code index}, moving the later bits down by one; returns whether it was set. */
    public boolean g(int index) {
        if (index >= BITS_PER_WORD) {
            ensureNext();
            return next.g(index - BITS_PER_WORD);
        }
        long mask = 1L << index;
        boolean value = (data & mask) != 0;
        data &= ~mask;
        mask = mask - 1;
        long before = data & mask;
        long after = Long.rotateRight(data & ~mask, 1);
        data = before | after;
        if (next != null) {
            if (next.d(0)) {
                set(BITS_PER_WORD - 1);
            }
            next.g(0);
        }
        return value;
    }

    /** The number of set bits before {@code index}. */
    public int b(int index) {
        if (next == null) {
            if (index >= BITS_PER_WORD) {
                return Long.bitCount(data);
            }
            return Long.bitCount(data & ((1L << index) - 1));
        }
        if (index < BITS_PER_WORD) {
            return Long.bitCount(data & ((1L << index) - 1));
        }
        return next.b(index - BITS_PER_WORD) + Long.bitCount(data);
    }

    @Override
    public String toString() {
        return next == null ? Long.toBinaryString(data) : next.toString() + "xx" + Long.toBinaryString(data);
    }
}
