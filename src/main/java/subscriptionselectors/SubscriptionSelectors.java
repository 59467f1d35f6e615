/*
 * Each instance looks up one fixed widget name in whatever object apply receives, and its kind,
 * set once at construction, decides which name. The lookup is always binding.NamedView.find with
 * that name. Only kinds 8 to 16 and 23 to 29 are handled. The gap 17 to 22 throws like any other
 * unknown kind, so an out-of-range number compiles but fails only when apply is first called.
 */
package subscriptionselectors;

/**
 * The selectors of the subscription and time check screens.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class SubscriptionSelectors implements java.util.function.Function<Object, Object> {
    /**
     * Any int is accepted here and nothing is checked at construction; an unhandled value such as
     * 20 fails later, inside apply.
     */
    public final int kind;

    public SubscriptionSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // The kind is read on every call, so the same instance always returns the lookup for the
        // same name, whatever object it is given.
        switch (kind) {
            case 8:
                return binding.NamedView.find(value, "no_subscription_text");
            case 9:
                return binding.NamedView.find(value, "current_block");
            case 10:
                return binding.NamedView.find(value, "current_title");
            case 11:
                return binding.NamedView.find(value, "current_count");
            case 12:
                return binding.NamedView.find(value, "current_rows");
            case 13:
                return binding.NamedView.find(value, "next_block");
            case 14:
                return binding.NamedView.find(value, "next_start_text");
            case 15:
                return binding.NamedView.find(value, "next_count");
            case 16:
                return binding.NamedView.find(value, "next_rows");
            case 23:
                return binding.NamedView.find(value, "close_button");
            case 24:
                return binding.NamedView.find(value, "progress_view");
            case 25:
                return binding.NamedView.find(value, "result_text");
            case 26:
                return binding.NamedView.find(value, "server_time_text");
            case 27:
                return binding.NamedView.find(value, "time_zone_text");
            case 28:
                return binding.NamedView.find(value, "difference_text");
            case 29:
                return binding.NamedView.find(value, "sync_time_settings_button");
            default:
                // Reached for kinds such as 0, 17 or 30; the message carries the kind, so a wrong
                // constructor argument can be found from the stack trace.
                throw new IllegalStateException("SubscriptionSelectors has no kind " + kind);
        }
    }
}
