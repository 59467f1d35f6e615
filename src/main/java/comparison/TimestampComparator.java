package comparison;

import java.util.Comparator;

import api.TimingEntry;

/** Orders by time, chosen by kind. Kind 14: transactions by timestamp, oldest first, nulls first. */
public final class TimestampComparator implements Comparator<Object> {
    public final int kind;

    public TimestampComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 14:
                return Comparator.nullsFirst(Long::compare)
                        .compare(((TimingEntry) first).timestamp, ((TimingEntry) second).timestamp);
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
