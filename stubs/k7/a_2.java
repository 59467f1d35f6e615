// Stand-in for Firebase's LibraryVersion (com.google.firebase.platforminfo, shrunk to k7.a_2; Firebase is not
// served by Maven Central): one library's name and version, sent in the user agent.
package k7;

public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
