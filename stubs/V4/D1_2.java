// Stand-in for Google Analytics for Firebase's measurement service (app-measurement, shrunk to V4.D1_2):
// one queued sGTM upload row. The library is served only inside Google Play services.
package V4;

public final class D1_2 {
    /** The row id. */
    public final long a;
    /** When the row was created, in milliseconds. */
    public final long f;

    public D1_2(long rowId, long createdMillis) {
        this.a = rowId;
        this.f = createdMillis;
    }
}
