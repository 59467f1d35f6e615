// Stand-in for Google's datatransport Event (AutoValue_Event, shrunk to P3.a_2): a payload with its
// priority and optional product data.
package P3;

public final class a_2 {
    public final Object a;
    public final d_2 b;
    public final Object c;

    public a_2(Object payload, d_2 priority, Object productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.a = payload;
        this.b = priority;
        this.c = productData;
    }
}
