// Stand-in for Firebase Performance's config flag "sdk enabled" (ConfigurationConstants.CollectionEnabled,
// shrunk to Z6.c_2): the flag's process-wide instance.
package Z6;

public final class c_2 {
    private static c_2 instance;

    /** The shared preferences key the flag is kept under. */
    public final String key = "isEnabled";

    private c_2() {
    }

    /** The process-wide instance (getInstance). */
    public static synchronized c_2 v() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
