package uf;

/** A key of an attributes map (uf.b_2), compared by identity; name is for the log. */
public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
