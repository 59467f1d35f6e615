// Stand-in for a Google Analytics for Firebase measurement task (app-measurement, shrunk to C6.a_2):
// the owner sets the fields for its kind, then hands the task to the database.
package C6;

import java.util.Map;

import V4.d_2;

public final class a_2 implements Runnable {
    public final int kind;
    /** The database the task runs on. */
    public Object b;
    /** The table the task writes. */
    public Object c;
    /** The record the task writes. */
    public Object d;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // Records the upload status of one row, replacing any earlier status of that row.
                d_2 status = (d_2) d;
                ((Map<Long, d_2>) c).put(status.b, status);
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
