package commands;

import command.Command;

/** A command of the Stripe onboarding screen (variant 13): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class StripeOnboardingCommand extends Command {

    public StripeOnboardingCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
