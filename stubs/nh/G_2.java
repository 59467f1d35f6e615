// Stand-in for kotlinx.serialization's IntSerializer (shrunk to nh.G_2; a is the instance).
package nh;

public final class G_2 implements jh.a_2 {
    public static final G_2 a = new G_2();

    private static final lh.e_2 DESCRIPTOR = new lh.e_2() {
        @Override
        public String getSerialName() {
            return "kotlin.Int";
        }

        @Override
        public int getElementsCount() {
            return 0;
        }

        @Override
        public String getElementName(int index) {
            // Asking for an element throws IndexOutOfBoundsException here; kotlinx.serialization's
            // primitive descriptor throws IllegalStateException.
            throw new IndexOutOfBoundsException("kotlin.Int has no elements");
        }
    };

    private G_2() {
    }

    @Override
    public Object a(mh.c_2 decoder) {
        return decoder.decodeInt();
    }

    @Override
    public void b(mh.d_2 encoder, Object value) {
        encoder.encodeInt((Integer) value);
    }

    @Override
    public lh.e_2 d() {
        return DESCRIPTOR;
    }
}
