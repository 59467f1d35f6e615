// Stand-in for Google's datatransport TransportFactory (shrunk to P3.f_2): makes the transport an event
// goes through. S3.q_2 implements it.
package P3;

public interface f_2 {
}
