// Stand-in for CameraX's ListFuture (androidx.camera core, an AAR on Google's Maven repository only): the
// future of a list of futures' results, completed through the completer attached to it.
package futures;

import concurrent.ResultCompleter;

public class ListFuture {
    /** Attached once; null until then. */
    public ResultCompleter completer;
}
