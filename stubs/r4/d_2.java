// Stand-in for Google Play services' ModuleInstallStatusUpdate (shrunk to r4.d_2): b is the install state
// (3 cancelled, 4 completed, 5 failed; other values: still running).
package r4;

public final class d_2 {
    public final int b;

    public d_2(int installState) {
        this.b = installState;
    }
}
