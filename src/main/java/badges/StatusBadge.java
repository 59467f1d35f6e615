package badges;

/** A payment's status badge: its label. */
public final class StatusBadge {
    public final String label;

    private StatusBadge(String label) {
        this.label = label;
    }

    /** The badge of the label; null or blank gives none (null). */
    public static StatusBadge of(String label) {
        return label == null || label.trim().isEmpty() ? null : new StatusBadge(label);
    }
}
