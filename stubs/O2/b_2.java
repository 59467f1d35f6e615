// Stand-in for Glide's Encoder (shrunk to O2.b_2): writes data to a file; true when it succeeded.
package O2;

import java.io.File;

public interface b_2<T> {
    boolean l(T data, File file, h_2 options);
}
