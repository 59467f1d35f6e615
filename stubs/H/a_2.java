// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package H;

import Q5.o_2;

/** A step of a future chain: turns the previous result into the next future (AsyncFunction). */
public interface a_2 {

    o_2 apply(Object input) throws Exception;
}
