package indices;

/** A position in a sectioned list: the section, and the row inside that section. */
public final class IndexPair {
    public final int section;
    public final int row;

    public IndexPair(int section, int row) {
        this.section = section;
        this.row = row;
    }

    @Override
    public String toString() {
        return "(" + section + ", " + row + ")";
    }
}
