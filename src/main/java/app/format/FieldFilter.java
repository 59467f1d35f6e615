package app.format;

import java.util.HashMap;
import java.util.Map;

/**
 * Which fields of a message print and how, by field number; a field without a rule of its own gets
 * the default rule. {@link #ALL} shows every field.
 */
public final class FieldFilter {
    /** Every field shown, nulls skipped. */
    public static final FieldFilter ALL = new FieldFilter(FieldRule.SHOWN);

    private final FieldRule defaultRule;
    private final Map<Integer, FieldRule> rules = new HashMap<>();

    public FieldFilter(FieldRule defaultRule) {
        this.defaultRule = defaultRule;
    }

    /** A new filter like this one with the field's rule set. */
    public FieldFilter with(int field, FieldRule rule) {
        FieldFilter filter = new FieldFilter(defaultRule);
        filter.rules.putAll(rules);
        filter.rules.put(field, rule);
        return filter;
    }

    /** The rule of the field. */
    public FieldRule field(int field) {
        FieldRule rule = rules.get(field);
        return rule != null ? rule : defaultRule;
    }
}
