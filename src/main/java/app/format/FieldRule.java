package app.format;

import java.util.HashMap;
import java.util.Map;

/**
 * How one field of a message is printed (app.location.ImageReaderProxy's appenders): hidden fields
 * print nothing, collapsed ones print "{..}" in place of their value, and a null value is printed
 * only when the rule shows nulls. A nested message is printed with the filter kept for its message
 * id, or with every field shown when none is kept.
 */
public final class FieldRule {
    /** Shows the value, skips it when null. */
    public static final FieldRule SHOWN = new FieldRule(false, false, false);
    /** Shows the value, and "null" when it is null. */
    public static final FieldRule SHOWN_WITH_NULL = new FieldRule(false, true, false);
    /** Prints "{..}" in place of the value. */
    public static final FieldRule COLLAPSED = new FieldRule(false, false, true);
    /** Prints nothing. */
    public static final FieldRule HIDDEN = new FieldRule(true, false, false);

    private final boolean hidden;
    private final boolean showNull;
    private final boolean collapsed;
    private final Map<Integer, FieldFilter> children = new HashMap<>();

    public FieldRule(boolean hidden, boolean showNull, boolean collapsed) {
        this.hidden = hidden;
        this.showNull = showNull;
        this.collapsed = collapsed;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean showsNull() {
        return showNull;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /** A new rule like this one that prints a nested message of that id with the filter. */
    public FieldRule withChild(int messageId, FieldFilter filter) {
        FieldRule rule = new FieldRule(hidden, showNull, collapsed);
        rule.children.putAll(children);
        rule.children.put(messageId, filter);
        return rule;
    }

    /** The filter a nested message of that id is printed with: the one kept for it, or show all. */
    public FieldFilter child(int messageId) {
        FieldFilter filter = children.get(messageId);
        return filter != null ? filter : FieldFilter.ALL;
    }
}
