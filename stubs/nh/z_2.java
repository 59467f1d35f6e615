// Stand-in for kotlinx.serialization's GeneratedSerializer (shrunk to nh.z_2): a plugin-generated
// serializer; c() lists the serializers of its elements.
package nh;

public interface z_2 extends jh.a_2 {
    jh.a_2[] c();
}
