// Stand-in for Glide's ModelLoaderFactory (shrunk to V2.r_2): builds a model loader (k) and is torn
// down when unregistered (u).
package V2;

public interface r_2<M, D> {
    q_2<M, D> k(w_2 factory);

    void u();
}
