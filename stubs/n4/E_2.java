// Stand-in for Google Play services' Preconditions (shrunk to n4.E_2): i checks a reference is not null.
package n4;

public final class E_2 {
    private E_2() {
    }

    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
