// Stand-in for a library's provider interface (shrunk to m3.a_2): a() hands out the provided value.
package m3;

public interface a_2<T> {
    T a();
}
