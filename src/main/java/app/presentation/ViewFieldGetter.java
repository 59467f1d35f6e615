package app.presentation;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/** The selectors of the wallet's instruction screen: 23 the title, 24 the instruction, picked from the host activity by id. */
public final class ViewFieldGetter implements Function {

    public final int kind;

    public ViewFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        Activity activity = (Activity) host;
        switch (kind) {
            case 23:
                return activity.findViewById(R.id.wallet_instruction_title);
            case 24:
                return activity.findViewById(R.id.wallet_instruction_text);
            default:
                throw new IllegalStateException("ViewFieldGetter kind " + kind + " is unknown");
        }
    }
}
