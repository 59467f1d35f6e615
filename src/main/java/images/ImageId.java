package images;

import java.util.Objects;

/** The id the server gave an uploaded image, compared by its text. */
public final class ImageId {
    public final String value;

    public ImageId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageId && Objects.equals(value, ((ImageId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
