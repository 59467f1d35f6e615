// Stand-in for CameraX's FutureChain (androidx.camera core, an AAR on Google's Maven repository only): a
// future completed through the completer attached to it.
package futures;

import concurrent.ResultCompleter;

public class FutureChain {
    /** Attached once; null until then. */
    public ResultCompleter completer;
}
