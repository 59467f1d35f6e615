package codeview;

import actions.PaymentCodeAction;
import actions.PaymentCodeActionType;

import android.app.Activity;
import android.widget.TextView;

import app.screen.factory.ScreenContext;

import com.lanviren.taxi.driver.R;

import core.BaseEvent;

import events.CodeActionType;
import events.PaymentCodeEvent;

import java.util.ArrayList;
import java.util.Map;

import localization.Localizer;

/**
 * The view of the payment code screen (code, action, timer), built in a screen context: it keeps
 * the screen's state and, once the code payment page hands it its views (show), shows it there;
 * the page's buttons send the screen's actions.
 */
public final class PaymentCodeScreen extends ui.Screen {
    public final ScreenContext context;
    /** The page the view is shown on; null until it hands its views. */
    private Activity page;

    public PaymentCodeScreen(ScreenContext context, Localizer localizer) {
        super(null, context.resources, localizer);
        this.context = context;
    }

    /** Shows the state so far on the page's views and sends the actions of its buttons. */
    public void show(Activity page) {
        this.page = page;
        page.findViewById(R.id.payment_with_code_action).setOnClickListener(v -> send(new PaymentCodeAction(
                state.get(PaymentCodeEvent.SET_ACTION_TYPE) == CodeActionType.REGENERATE_CODE ? PaymentCodeActionType.REGENERATE_CODE : PaymentCodeActionType.COPY_CODE_TO_CLIPBOARD, null)));
        page.findViewById(R.id.payment_with_code_close).setOnClickListener(v -> send(new PaymentCodeAction(PaymentCodeActionType.CLOSE, null)));
        for (Map.Entry<Enum, Object> entry : new ArrayList<>(state.entrySet())) {
            render(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void reduce(BaseEvent command) {
        super.reduce(command);
        if (page != null) {
            render(command.type, command.payload);
        }
    }

    private void render(Enum type, Object payload) {
        TextView action = page.findViewById(R.id.payment_with_code_action);
        if (type == PaymentCodeEvent.SET_CODE) {
            ((TextView) page.findViewById(R.id.payment_with_code_code)).setText((String) payload);
        } else if (type == PaymentCodeEvent.SET_ACTION_TYPE) {
            action.setText(payload == CodeActionType.REGENERATE_CODE ? R.string.payment_code_regenerate : R.string.payment_code_copy);
        } else if (type == PaymentCodeEvent.ENABLE_ACTION) {
            action.setEnabled((Boolean) payload);
        } else if (type == PaymentCodeEvent.START_TIMER) {
            ((TextView) page.findViewById(R.id.payment_with_code_timer)).setText(page.getString(R.string.payment_code_valid_for, (Long) payload / 60000));
        }
    }
}
