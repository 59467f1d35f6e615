/*
 * Holds a payment screen's view state and, once shown, connects an activity's widgets to it.
 * bindingFor picks the binding from the kind. show stores the page and adds listeners that send
 * actions. reduce passes each event to the superclass and, once a page is set, to render. Kind 5
 * sets up the payments page; any other kind sets up the verification code widgets and replays the
 * saved state onto them.
 */
package screens;

import actions.VerificationAction;
import actions.VerificationActionType;

import com.lanviren.taxi.driver.R;

import events.VerificationEvent;

import app.screen.factory.ScreenContext;
import localization.Localizer;
import paymentview.PaymentBinding;
import topupview.TopUpMethodsBinding;

/**
 * The view state of a payment screen built from a screen context; kind picks the binding:
 * 0 verification, 5 payments page, 6 top-up methods picker.
 */
public final class ScreenView extends ui.Screen {
    public final ScreenContext context;
    public final int kind;

    public ScreenView(ScreenContext context, int kind) {
        // bindingFor is static because it runs inside the super call, before this object's fields
        // are set; an unknown kind throws there, so no view is built.
        super(bindingFor(kind), context.resources, new Localizer());
        this.context = context;
        this.kind = kind;
    }

    /** The page the view is shown on; null until it hands its views. */
    private android.app.Activity page;

    /**
     * Shows the view on its page's views and sends what the driver types and taps: the verification
     * code (kind 0) on the Flocash payment page's views, or the payments page (kind 5).
     */
    public void show(android.app.Activity page) {
        this.page = page;
        // Kind 5 returns here, so the payments page gets no code listeners and no state replay.
        if (kind == 5) {
            showPayments((PaymentBinding) binding);
            return;
        }
        android.widget.TextView input = page.findViewById(R.id.flocash_payment_code_input);
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable text) {
                // Each edit sends the whole current text of the input, not only the change.
                send(new VerificationAction(VerificationActionType.CODE_CHANGED, text.toString()));
            }
        });
        // The confirm tap reads the input when it is clicked, so it sends the text as typed at
        // that moment.
        page.findViewById(R.id.flocash_payment_confirm).setOnClickListener(v -> send(new VerificationAction(VerificationActionType.CONFIRM_CODE, input.getText().toString())));
        page.findViewById(R.id.flocash_payment_close).setOnClickListener(v -> send(new VerificationAction(VerificationActionType.CLOSE, null)));
        // Events reduced before show only changed the state, since reduce renders only once a page
        // is set; this loop replays the state onto the views, iterating over a copy of its
        // entries.
        for (java.util.Map.Entry<Enum, Object> entry : new java.util.ArrayList<>(state.entrySet())) {
            render(entry.getKey(), entry.getValue());
        }
    }

    /** The payments page's toolbar (its back icon closes the page), description and notifications button. */
    private void showPayments(PaymentBinding views) {
        android.widget.Toolbar toolbar = page.findViewById(R.id.payments_toolbar);
        toolbar.setTitle(views.toolbar.title);
        toolbar.setNavigationIcon(views.toolbar.navigationIcon);
        toolbar.setNavigationOnClickListener(v -> send(new actions.PaymentAction(actions.PaymentActionType.CLOSE, null)));
        ((android.widget.TextView) page.findViewById(R.id.payments_description)).setText(views.descriptionText.text);
        // onClick must be a Runnable here; any other object fails the cast when the button is
        // tapped.
        page.findViewById(R.id.payments_notifications_button).setOnClickListener(v -> ((Runnable) views.notificationsButton.onClick).run());
        ((android.widget.ImageView) page.findViewById(R.id.payments_notifications_icon)).setImageDrawable(views.notificationsIcon.icon);
        ((android.widget.TextView) page.findViewById(R.id.payments_notifications_label)).setText(views.notificationsLabel.text);
    }

    @Override
    public void reduce(core.BaseEvent command) {
        super.reduce(command);
        // Before show there is no page to find views on, so the rendering of earlier events waits
        // for the replay in show.
        if (page != null) {
            render(command.type, command.payload);
        }
    }

    private void render(Enum type, Object payload) {
        // Only these three event types touch the views and the rest are ignored;
        // SET_VERIFICATION_CODE needs a String payload and ALLOW_CONFIRM a non-null Boolean, as
        // unboxing null throws.
        if (type == VerificationEvent.SET_VERIFICATION_CODE) {
            ((android.widget.TextView) page.findViewById(R.id.flocash_payment_code)).setText((String) payload);
        } else if (type == VerificationEvent.ALLOW_CONFIRM) {
            page.findViewById(R.id.flocash_payment_confirm).setEnabled((Boolean) payload);
        } else if (type == VerificationEvent.SHOW_WRONG_VERIFICATION_CODE) {
            ((android.widget.TextView) page.findViewById(R.id.flocash_payment_code_input)).setError(page.getString(R.string.verification_wrong_code));
        }
    }

    private static Object bindingFor(int kind) {
        switch (kind) {
            case 0:
                return new VerificationBinding();
            case 5:
                return new PaymentBinding();
            case 6:
                return new TopUpMethodsBinding();
            default:
                throw new IllegalArgumentException("No screen view of kind " + kind);
        }
    }
}
