package toggles;

import java.util.function.BiConsumer;

/** A row whose eye toggle shows or hides something; listener gets the row's position and whether it is shown. */
public class VisibilityRow {
    public BiConsumer<Integer, Boolean> listener;
}
