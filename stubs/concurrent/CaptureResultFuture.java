// Stand-in for Guava's ListenableFuture as CameraX hands it (com.google.common.util.concurrent, renamed
// concurrent.CaptureResultFuture): a future result. Guava is not linked into this build.
package concurrent;

import java.util.concurrent.Future;

public interface CaptureResultFuture extends Future<Object> {
}
