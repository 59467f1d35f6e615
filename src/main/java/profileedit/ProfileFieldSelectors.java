package profileedit;

/**
 * The field selectors of the profile edit screen.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class ProfileFieldSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public ProfileFieldSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return binding.NamedView.find(value, "name_field");
            case 1:
                return binding.NamedView.find(value, "license_field");
            default:
                throw new IllegalStateException("ProfileFieldSelectors has no kind " + kind);
        }
    }
}
