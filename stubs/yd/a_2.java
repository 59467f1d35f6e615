// Stand-in for the manager a kind-0 app.callbacks2.DispatchHolder keeps (shrunk to yd.a_2; the library is
// not named in the first commit). Only the type is used.
package yd;

public interface a_2 {
}
