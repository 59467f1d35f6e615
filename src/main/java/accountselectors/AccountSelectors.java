package accountselectors;

/**
 * The selectors of the account status screen.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class AccountSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public AccountSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 7:
                return binding.NamedView.find(value, "title_text");
            case 8:
                return binding.NamedView.find(value, "message_text");
            case 9:
                return binding.NamedView.find(value, "confirm_button");
            case 10:
                return binding.NamedView.find(value, "contact_button");
            default:
                throw new IllegalStateException("AccountSelectors has no kind " + kind);
        }
    }
}
