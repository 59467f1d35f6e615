// Stand-in for kotlinx.serialization's CompositeDecoder (shrunk to mh.a_2): o(descriptor) is the next
// element index (-1 at the end), j(descriptor, index) an Int element, b(descriptor) ends the structure.
package mh;

public interface a_2 {
    int DECODE_DONE = -1;

    int o(lh.e_2 descriptor);

    int j(lh.e_2 descriptor, int index);

    void b(lh.e_2 descriptor);
}
