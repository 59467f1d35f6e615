// Stand-in for Firebase Encoders' EncodingException (com.google.firebase.encoders, shrunk to t6.b_2).
package t6;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
