// Stand-in for kotlinx.serialization's KSerializer (shrunk to jh.a_2): a(decoder) deserializes,
// b(encoder, value) serializes, d() is the descriptor.
package jh;

public interface a_2 {
    Object a(mh.c_2 decoder);

    void b(mh.d_2 encoder, Object value);

    lh.e_2 d();
}
