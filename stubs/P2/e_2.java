// Stand-in for Glide's DataFetcher (shrunk to P2.e_2): fetches the data of type T for a load.
package P2;

public interface e_2<T> {
}
