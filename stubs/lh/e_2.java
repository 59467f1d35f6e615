// Stand-in for kotlinx.serialization's SerialDescriptor (shrunk to lh.e_2): a serial type's name and
// its elements' names.
package lh;

public interface e_2 {
    String getSerialName();

    int getElementsCount();

    String getElementName(int index);
}
