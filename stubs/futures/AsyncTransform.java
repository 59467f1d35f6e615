// Stand-in for Guava's AsyncFunction (as CameraX's futures merge it; AAR only): maps a future's value to
// another future.
package futures;

import concurrent.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object input) throws Exception;
}
