package ordering;

import java.util.Comparator;

import util.Tuple;

/**
 * Orders ranges of rows (start, count): kind 6 by start, first row first (rows are inserted from
 * the top, so earlier insertions move the later ranges as expected); kind 7 by start, last first
 * (rows are removed from the bottom, so the earlier ranges keep their places).
 */
public final class RangeComparators implements Comparator<Tuple> {
    public final int kind;

    public RangeComparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Tuple a, Tuple b) {
        int byStart = Integer.compare((Integer) a.first, (Integer) b.first);
        switch (kind) {
            case 6:
                return byStart;
            case 7:
                return -byStart;
            default:
                throw new IllegalStateException("RangeComparators kind " + kind);
        }
    }
}
