// Stand-in for RootBeer's RootBeerNative (com.scottyab:rootbeer-lib, an AAR whose native library
// libtoolChecker.so is not part of this build). `a` is the obfuscated "library loaded" flag the app
// reads; when the library cannot be loaded (always on a desktop JVM) the native check is skipped.
package com.scottyab.rootbeer;

public class RootBeerNative {
    /** Whether the native library was loaded, so the native methods may be called. */
    public static boolean a;

    static {
        try {
            System.loadLibrary("toolChecker");
            a = true;
        } catch (UnsatisfiedLinkError e) {
            a = false;
        }
    }

    /** Number of the given su paths the native code found; more than 0 means rooted. */
    public native int checkForRoot(Object[] pathArray);

    public native int setLogDebugMessages(boolean logDebugMessages);
}
