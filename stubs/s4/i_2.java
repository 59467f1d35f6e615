// Stand-in for a Google Play services API client (shrunk to s4.i_2): the API a remote call is made on.
package s4;

public class i_2 {
}
