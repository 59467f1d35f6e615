package counts;

/** How many urls the connection uses now. */
public final class UrlCount {
    public final int count;

    public UrlCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "UrlCount(" + count + ")";
    }
}
