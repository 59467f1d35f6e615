// Stand-in for kotlinx.serialization's Decoder (shrunk to mh.c_2): a(descriptor) begins a structure.
package mh;

public interface c_2 {
    a_2 a(lh.e_2 descriptor);

    int decodeInt();
}
