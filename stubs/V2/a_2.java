// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (shrunk to V2.a_2): a fetcher for an asset path.
package V2;

import android.content.res.AssetManager;

public interface a_2<Data> {
    P2.e_2<Data> s(AssetManager manager, String path);
}
