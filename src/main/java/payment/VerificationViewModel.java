/*
 * Screen that asks for a four-digit code made at construction. onResume pushes the code to the
 * view. Each input change enables confirm when the input's length matches the code's length.
 * Confirm compares the input with the code: on a match it sets codeVerified and closes, and
 * otherwise it sends a wrong-code event. injectDependencies builds the view with a four-character
 * input and confirm disabled, and createState returns that view.
 */
package payment;

import actions.VerificationAction;
import actions.VerificationActionType;

import core.AppContext;

import util.Checks;

import events.VerificationEvent;

import factory.ActionFactory;

import localization.Localizer;

import mvp.Action;
import app.screen.factory.ScreenContext;


import screens.ScreenView;
import screens.VerificationBinding;

import ui.Screen;

import widgets.CodeInputView;

import java.security.SecureRandom;
import java.util.Objects;

public final class VerificationViewModel extends screen.Screen {

    /**
     * Fixed for this instance, so every resume shows the same code.
     */
    public final String verificationCode;
    public ScreenView presenter;

    /**
     * Set only by a matching confirm.
     */
    public boolean codeVerified;

    public VerificationViewModel(final AppContext navigationFunction) {
        super(navigationFunction);
        actionFactory = new ActionFactory(29);
        // Four-digit code between 1000 and 9999
        verificationCode = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
    }

    @Override
    public final void handleAction(final Action action) {
        final var verificationAction = (VerificationAction) action;
        final var method = ((VerificationActionType) verificationAction.type).ordinal();
        final var data = verificationAction.data;
        switch (method) {
            case 1: {
                // Objects.equals makes a null input a mismatch rather than an exception.
                if (Objects.equals((String) data, verificationCode)) {
                    codeVerified = true;
                    finish();
                } else {
                    sendEvent(VerificationEvent.SHOW_WRONG_VERIFICATION_CODE);
                }
                break;
            }
            case 0:
                finish();
                break;
            case 2: {
                final String input = (String) data;
                boolean isEnabled = false;
                // Only the length is checked here. With code 4821, input "48" disables confirm and
                // "1234" enables it even though it is wrong, because the value itself is checked
                // on confirm.
                if (input != null && verificationCode != null) {
                    isEnabled = input.length() == verificationCode.length();
                } else if (input != null) {
                    isEnabled = input.isEmpty();
                } else if (verificationCode == null || verificationCode.isEmpty()) {
                    isEnabled = true;
                }
                setState(VerificationEvent.ALLOW_CONFIRM, isEnabled);
                break;
            }
            default:
        }
    }

    @Override
    public final void injectDependencies() {
        final var context = getComponents().paymentComponent.app.getScreenContext();
        Checks.checkNotNull(context);
        final ScreenView view = new ScreenView(context, 0);
        final VerificationBinding binding = (VerificationBinding) view.binding;
        binding.toolbar.setNavigationIcon(view.icons.get("CROSS"));
        final Localizer localizer = view.localizer;
        binding.toolbar.setTitle(localizer.getTexts().getVerificationTitle());
        final CodeInputView codeInput = binding.codeInput;
        // A minimum and maximum of 4 match the length of the generated code.
        codeInput.minLength.setValue(4);
        codeInput.maxLength.setValue(4);
        // Stays disabled until an input-change action sends ALLOW_CONFIRM.
        binding.confirmButton.setEnabled(false);
        binding.confirmLabel.setText(localizer.getTexts().getConfirmLabel());
        presenter = view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        setState(VerificationEvent.SET_VERIFICATION_CODE, verificationCode);
    }

    @Override
    public final Screen createState(final ScreenContext viewModel) {
        return presenter;
    }

}
