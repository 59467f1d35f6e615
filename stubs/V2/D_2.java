// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (shrunk to V2.D_2): a fetcher for a content URI.
package V2;

import android.net.Uri;

public interface D_2<Data> {
    P2.e_2<Data> p(Uri uri);
}
