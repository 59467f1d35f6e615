// Stand-in for Google's datatransport Encoding (shrunk to P3.c_2): the name of an encoding ("json").
package P3;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.a = name;
    }
}
