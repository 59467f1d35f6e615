// Stand-in for kotlinx.serialization's UnknownFieldException (shrunk to jh.d_2): the input named an
// element index the serializer does not know.
package jh;

public final class d_2 extends IllegalArgumentException {
    public final int index;

    public d_2(int index) {
        super("An unknown field for index " + index);
        this.index = index;
    }
}
