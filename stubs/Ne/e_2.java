// Stand-in for Stripe camera-core's scan UI state base (com.stripe.android.camera.scanui.ScanState, shrunk to
// Ne.e_2): the Stripe scan libraries are not served by Maven Central in a form usable here.
package Ne;

public abstract class e_2 {
    /** Whether the scan screen may animate out while in this state. */
    public final boolean canAnimateExit;

    public e_2(boolean canAnimateExit) {
        this.canAnimateExit = canAnimateExit;
    }
}
