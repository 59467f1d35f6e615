// Stand-in for the logger implementation of an analytics library (shrunk to r3.j): the app only hands it
// around, nothing of it is called here.
package r3;

public class j {
}
