package confirmselectors;

/**
 * The selectors of the amount confirm screen.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class ConfirmSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public ConfirmSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24:
                return binding.NamedView.find(value, "title_text");
            case 25:
                return binding.NamedView.find(value, "subtitle_text");
            case 26:
                return binding.NamedView.find(value, "amount_input");
            case 27:
                return binding.NamedView.find(value, "confirm_button");
            default:
                throw new IllegalStateException("ConfirmSelectors has no kind " + kind);
        }
    }
}
