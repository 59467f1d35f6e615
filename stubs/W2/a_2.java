// Stand-in for Glide's HttpGlideUrlLoader (shrunk to W2.a_2): loads URLs, keeping them in the model cache
// its factory holds.
package W2;

public final class a_2 implements V2.q_2<Object, Object> {
    public final Object modelCache;

    public a_2(Object modelCache) {
        this.modelCache = modelCache;
    }
}
