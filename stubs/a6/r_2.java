// Stand-in for Firebase's Qualified (com.google.firebase.components, shrunk to a6.r_2; Firebase is not served
// by Maven Central): a component type, optionally with a qualifier annotation.
package a6;

public final class r_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public r_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** The plain (unqualified) component type. */
    public static r_2 a(Class<?> type) {
        return new r_2(null, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).type == type && ((r_2) other).qualifier == qualifier;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (qualifier == null ? 0 : qualifier.hashCode());
    }
}
