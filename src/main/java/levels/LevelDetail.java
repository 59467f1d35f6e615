package levels;

/** A label and value row of a level (bonus, rate, price ranges). */
public final class LevelDetail {
    public final String label;
    public final String value;

    public LevelDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
