// Stand-in for a Firebase subscriber (shrunk to C6.e_2): what a registry keeps per key; the app only
// stores and compares these.
package C6;

public interface e_2 {
}
