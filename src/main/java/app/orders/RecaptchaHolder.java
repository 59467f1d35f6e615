package app.orders;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * The top-up methods screen's functions, by kind: 7 the back button, 8 the close button, 9 the
 * method list, each picked from the host activity by id; 10 turns a tapped method row into the
 * SELECT_TOP_UP_METHOD payload (the row's method itself).
 */
public final class RecaptchaHolder implements Function {

    public final int kind;

    public RecaptchaHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 7:
                return ((Activity) value).findViewById(R.id.wallet_methods_back);
            case 8:
                return ((Activity) value).findViewById(R.id.wallet_methods_close);
            case 9:
                return ((Activity) value).findViewById(R.id.wallet_methods_list);
            case 10:
                return value;
            default:
                throw new IllegalStateException("RecaptchaHolder kind " + kind + " is unknown");
        }
    }
}
