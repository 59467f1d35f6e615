// Stand-in for Google Play services' DynamiteModule.VersionPolicy.SelectionResult
// (com.google.android.gms.dynamite, shrunk to T2.f_2): a is the local version, b the remote version and c
// the selection (-1 local, 1 remote, 0 none).
package T2;

public class f_2 {
    public int a;
    public int b;
    public int c;
}
