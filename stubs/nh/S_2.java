// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (shrunk to nh.S_2): the
// descriptor of a generated serializer; k(name, optional) adds the next element.
package nh;

import java.util.ArrayList;
import java.util.List;

public final class S_2 implements lh.e_2 {
    public final String serialName;
    public final z_2 generatedSerializer;
    public final int elementsCount;
    private final List<String> names = new ArrayList<>();
    private final List<Boolean> optional = new ArrayList<>();

    public S_2(String serialName, z_2 generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementsCount = elementsCount;
    }

    public void k(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }

    public boolean isElementOptional(int index) {
        return optional.get(index);
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public int getElementsCount() {
        return elementsCount;
    }

    @Override
    public String getElementName(int index) {
        return names.get(index);
    }

    @Override
    public String toString() {
        // Gives the serial name followed by the element names as a list; kotlinx.serialization
        // pairs each element name with its descriptor's serial name.
        return serialName + names;
    }
}
