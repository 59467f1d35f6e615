package commands;

import command.Command;

/** A command of the payment status screen (variant 8): app.screen.ScreenFeature casts to it and reads type and payload. */
public final class PaymentStatusCommand extends Command {

    public PaymentStatusCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
