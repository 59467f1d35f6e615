package levels;

/** A requirement of a level: its label, value (or progress "12 / 50") and whether it is met. */
public final class LevelRequirement {
    public final String label;
    public final String value;
    public final boolean met;

    public LevelRequirement(String label, String value, boolean met) {
        this.label = label;
        this.value = value;
        this.met = met;
    }
}
