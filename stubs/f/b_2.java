// Stand-in for AndroidX Activity's ActivityResultCallback (shrunk to f.b_2): g gets the result.
package f;

public interface b_2<O> {
    void g(O result);
}
