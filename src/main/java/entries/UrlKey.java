package entries;

import java.util.Objects;

/** Where a group of backend urls came from: the source's name and the version of its list. */
public final class UrlKey {
    public final String source;
    public final long version;

    public UrlKey(String source, long version) {
        this.source = source;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlKey)) {
            return false;
        }
        UrlKey other = (UrlKey) obj;
        return version == other.version && Objects.equals(source, other.source);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, version);
    }

    @Override
    public String toString() {
        return source + "@" + version;
    }
}
