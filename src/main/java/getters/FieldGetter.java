package getters;

import binding.ViewById;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * Picks one widget of the account operation screen (shown by SignInStatusActivity) from the host
 * activity: 26 the close button, 27 the error title, 28 the error message, 29 the card text.
 */
public final class FieldGetter implements Function<Object, Object> {
    public final int kind;
    private final ViewById lookup;

    public FieldGetter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                this.lookup = new ViewById(R.id.sign_in_status_close);
                break;
            case 27:
                this.lookup = new ViewById(R.id.sign_in_status_error_title);
                break;
            case 28:
                this.lookup = new ViewById(R.id.sign_in_status_error_message);
                break;
            case 29:
                this.lookup = new ViewById(R.id.sign_in_status_card_text);
                break;
            default:
                throw new IllegalArgumentException("FieldGetter kind " + kind + " picks no widget");
        }
    }

    @Override
    public Object apply(Object host) {
        return lookup.apply(host);
    }
}
