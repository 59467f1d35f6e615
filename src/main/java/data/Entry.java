package data;

/**
 * One entry a form lets the driver pick from a list (a work area, a vehicle make ...): its id as the
 * server knows it and the text shown.
 */
public final class Entry {
    public final String id;
    public final String title;

    public Entry(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entry && java.util.Objects.equals(id, ((Entry) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return title;
    }
}
