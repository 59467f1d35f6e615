package timecheck;

/**
 * The selectors of the time check and set time screens.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class TimeSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public TimeSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return binding.NamedView.find(value, "verify_button");
            case 8:
                return binding.NamedView.find(value, "title_text");
            case 9:
                return binding.NamedView.find(value, "minutes_input");
            case 10:
                return binding.NamedView.find(value, "set_time_button");
            default:
                throw new IllegalStateException("TimeSelectors has no kind " + kind);
        }
    }
}
