package profileselectors;

/**
 * The selectors of the profile edit screen.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class ProfileSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public ProfileSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 27:
                return binding.NamedView.find(value, "title_text");
            case 28:
                return binding.NamedView.find(value, "photo_view");
            case 29:
                return binding.NamedView.find(value, "photo_button");
            default:
                throw new IllegalStateException("ProfileSelectors has no kind " + kind);
        }
    }
}
