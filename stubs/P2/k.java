// Stand-in for Glide's asset path fetchers (shrunk to P2.k): kind 1 opens an asset as a stream.
package P2;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class k implements e_2<Object> {
    public final AssetManager manager;
    public final String path;
    public final int kind;

    public k(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
        this.kind = kind;
    }

    /** Opens the asset (kind 1: its stream). */
    public InputStream open() throws IOException {
        return manager.open(path);
    }
}
