// Stand-in for Google Analytics for Firebase's measurement service (app-measurement, shrunk to V4.d_2):
// the upload status of one sGTM row. The library is served only inside Google Play services.
package V4;

public final class d_2 {
    /** 1 when the upload succeeded, 2 when it failed. */
    public final int a;
    /** The row id. */
    public final long b;
    /** When the row was created, in milliseconds. */
    public final long c;

    public d_2(int status, long rowId, long createdMillis) {
        this.a = status;
        this.b = rowId;
        this.c = createdMillis;
    }
}
