// Stand-in for Firebase Encoders' fallback encoder (com.google.firebase.encoders, shrunk to v6.a_2): used
// for a value of a class that has no encoder of its own.
package v6;

public interface a_2 extends t6.a_2 {
}
