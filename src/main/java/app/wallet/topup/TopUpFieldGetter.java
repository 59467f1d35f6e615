package app.wallet.topup;

import android.app.Activity;

import events.SessionEvent;
import events.TopUpActionType;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * The selectors of the top-up screens' bindings, each picking its view from the host activity by
 * id: 2 to 5 the confirmation's title, amount, summary list and confirm button, 18 to 22 the
 * status's image, amount, status text, description and done button. Kind 6 is no selector: it
 * turns the code the user entered in the code dialog into the CONFIRM_WITH_CVV event.
 */
public final class TopUpFieldGetter implements Function {

    public final int kind;

    public TopUpFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 6) {
            return new SessionEvent(TopUpActionType.CONFIRM_WITH_CVV, String.valueOf(value));
        }
        Activity activity = (Activity) value;
        switch (kind) {
            case 2:
                return activity.findViewById(R.id.wallet_topup_title);
            case 3:
                return activity.findViewById(R.id.wallet_topup_amount);
            case 4:
                return activity.findViewById(R.id.wallet_topup_summary);
            case 5:
                return activity.findViewById(R.id.wallet_topup_confirm);
            case 18:
                return activity.findViewById(R.id.wallet_status_image);
            case 19:
                return activity.findViewById(R.id.wallet_status_amount);
            case 20:
                return activity.findViewById(R.id.wallet_status_text);
            case 21:
                return activity.findViewById(R.id.wallet_status_description);
            case 22:
                return activity.findViewById(R.id.wallet_status_done);
            default:
                throw new IllegalStateException("TopUpFieldGetter kind " + kind + " is unknown");
        }
    }
}
