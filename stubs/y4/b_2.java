// Stand-in for Google Play services' DynamiteModule.VersionPolicy.IVersions (com.google.android.gms.dynamite,
// shrunk to y4.b_2): the versions a policy chooses from. Only the type is used here.
package y4;

public interface b_2 {
}
