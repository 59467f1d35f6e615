// Stand-in for Firebase Encoders' ObjectEncoder (com.google.firebase.encoders, shrunk to t6.d_2): the
// encoder of one class of objects.
package t6;

public interface d_2 extends a_2 {
}
