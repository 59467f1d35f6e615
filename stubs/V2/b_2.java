// Stand-in for Glide's AssetUriLoader (shrunk to V2.b_2): loads file:///android_asset/ URIs through the
// factory's fetchers.
package V2;

import android.content.res.AssetManager;

public final class b_2<Data> implements q_2<Object, Data> {
    public final int kind;
    public final AssetManager assetManager;
    public final a_2<Data> factory;

    public b_2(int kind, AssetManager assetManager, a_2<Data> factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
