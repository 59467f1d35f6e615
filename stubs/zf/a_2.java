// Stand-in for an HTTP library's request URL (shrunk to zf.a_2; the library is not named in the first
// commit): the URL text, which toString gives.
package zf;

public final class a_2 {
    public final String a;

    public a_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
