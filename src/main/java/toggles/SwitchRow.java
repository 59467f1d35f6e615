package toggles;

import java.util.function.BiConsumer;

/** A settings row with a switch; listener gets the row's position and the new checked state. */
public class SwitchRow {
    public BiConsumer<Integer, Boolean> listener;
}
