// Stand-in for Glide's UriLoader (shrunk to V2.E_2): loads content, file and android.resource URIs through
// the factory's fetchers.
package V2;

public final class E_2<Data> implements q_2<Object, Data> {
    public final D_2<Data> factory;

    public E_2(D_2<Data> factory) {
        this.factory = factory;
    }
}
