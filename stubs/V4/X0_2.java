// Stand-in for Google Analytics for Firebase's measurement service (app-measurement, shrunk to V4.X0_2):
// the callback of an sGTM upload. The library is served only inside Google Play services.
package V4;

import java.io.IOException;

public interface X0_2 {
    /** The upload finished with {@code statusCode}; {@code exception} is set when it failed to run. */
    void b(int statusCode, IOException exception, byte[] responseBytes);
}
