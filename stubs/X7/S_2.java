// Stand-in for a Firebase component disposable (shrunk to X7.S_2): the app only keeps a reference.
package X7;

public interface S_2 {
}
