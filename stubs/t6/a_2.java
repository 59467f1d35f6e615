// Stand-in for Firebase Encoders' Encoder (com.google.firebase.encoders, shrunk to t6.a_2): writes one
// value through an encoder context.
package t6;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
