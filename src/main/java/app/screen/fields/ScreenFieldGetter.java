package app.screen.fields;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/** The selectors of the wallet's code screen: 1 the title, 2 the code input, 3 the error text, 4 the submit button, each picked from the host activity by id. */
public final class ScreenFieldGetter implements Function {

    public final int kind;

    public ScreenFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        Activity activity = (Activity) host;
        switch (kind) {
            case 1:
                return activity.findViewById(R.id.wallet_code_title);
            case 2:
                return activity.findViewById(R.id.wallet_code_input);
            case 3:
                return activity.findViewById(R.id.wallet_code_error);
            case 4:
                return activity.findViewById(R.id.wallet_code_submit);
            default:
                throw new IllegalStateException("ScreenFieldGetter kind " + kind + " is unknown");
        }
    }
}
