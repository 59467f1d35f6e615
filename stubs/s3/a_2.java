// Stand-in for the Facebook SDK's MetadataIndexer (com.facebook.appevents.aam, shrunk to s3.a_2): b tells
// whether its rules were loaded from the app settings (A3.c_2 kind 12 loads them).
package s3;

public final class a_2 {
    public static boolean b;

    private a_2() {
    }
}
