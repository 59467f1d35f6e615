package restrictions;

import java.util.Objects;

/** One line of the background-restrictions screen's list: a step the driver takes, as text. */
public final class RestrictionItem {
    public final String text;

    public RestrictionItem(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestrictionItem && Objects.equals(text, ((RestrictionItem) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
