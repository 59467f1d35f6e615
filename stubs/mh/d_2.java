// Stand-in for kotlinx.serialization's Encoder (shrunk to mh.d_2): a(descriptor) begins a structure.
package mh;

public interface d_2 {
    b_2 a(lh.e_2 descriptor);

    void encodeInt(int value);
}
