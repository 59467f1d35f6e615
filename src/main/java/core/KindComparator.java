/*
 * Orders error reports by timestamp for kind 7; any other kind throws once compare runs.
 */
package core;

import java.util.Comparator;

import errors.ErrorReport;

/** Comparators, kind selects which. Kind 7: error reports, newest (largest timestamp) first; no timestamp last. */
public final class KindComparator implements Comparator<Object> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 7: {
                Long a = ((ErrorReport) first).timestamp;
                Long b = ((ErrorReport) second).timestamp;
                if (a == null || b == null) {
                    // A missing timestamp sorts after a present one: null against 5 gives 1, 5
                    // against null gives -1, two nulls tie.
                    return a == null ? (b == null ? 0 : 1) : -1;
                }
                // Swapped arguments give descending order: timestamps 5 and 9 give a positive
                // result, so 9 comes first.
                return Long.compare(b, a);
            }
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}
