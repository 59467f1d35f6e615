// Stand-in for Glide's MultiModelLoaderFactory (com.github.bumptech.glide, shrunk to V2.w_2): what model
// loader factories build their loaders with. Glide comes only as an AAR.
package V2;

public class w_2 {
}
