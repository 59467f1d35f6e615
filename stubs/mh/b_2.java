// Stand-in for kotlinx.serialization's CompositeEncoder (shrunk to mh.b_2): h(index, value, descriptor)
// writes an Int element, b(descriptor) ends the structure.
package mh;

public interface b_2 {
    void h(int index, int value, lh.e_2 descriptor);

    void b(lh.e_2 descriptor);
}
