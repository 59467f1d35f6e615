// Stand-in for Google's datatransport Transformer (shrunk to P3.e_2): turns an event's payload into
// what the transport sends. app.dispatch5.DispatchAdapter serves it through its apply.
package P3;

public interface e_2 {
    Object apply(Object value);
}
