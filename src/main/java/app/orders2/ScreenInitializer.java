package app.orders2;

import app.ui.command.CommandEvent;

import core.BaseEvent;

import events.PayloadEvent;

import java.util.function.BiFunction;

/**
 * Builds a screen's command from its type and payload; a screen keeps one as its initializer (the
 * commands it sends its view), a view's ActionStore as its event factory. The kind says which event
 * class the receiving side casts to: 1 the payment confirmation's commands (PaymentEvent), 3 the job history's commands (PayloadEvent, read by
 * app.driver.credit.CreditInfoFlow kind 1 for TransactionsPresenter mode 0), 7 the pre-orders
 * commands (CommandEvent, read by app.orders.ui.OrdersPresenter for PreordersViewModel), 5 and 8 the
 * search and channels commands (CommandEvent).
 */
public final class ScreenInitializer implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public ScreenInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 1:
                // PaymentConfirmPresenter's commands (paymentstate.PaymentCommand), applied by
                // paymentscreen.PaymentScreen.
                return new events.PaymentEvent(type, payload);
            case 3:
                return new PayloadEvent(type instanceof commands.JobsCommand ? ((commands.JobsCommand) type).kind : type, payload);
            case 5:
                // SearchViewModel's commands (app.ui.command.SearchCommand, searchscreen.SearchView).
            case 8:
                // ChannelsViewModel's commands (app.ui.command.ChannelCommand, channelsscreen.ChannelsView).
            case 7:
            case 20:
                // DriverProfilePresenter's location commands (20); its view takes any event.
                return new CommandEvent(type, payload);
            case 2:
                // DriverProfilePresenter's profile commands (app.ui.command.ProfileCommand), applied by
                // app.screen.ScreenFeature variant 2 as the profile list's command of the same name.
                return new commands.ProfileListCommand(commands.ProfileListCommandType.valueOf(type.name()), payload);
            case 10:
                // DriverProfilePresenter's settings commands (MainScreenFactory 9), applied by app.screen.ScreenFeature variant 12.
                return new commands.ItemChoiceCommand(type, payload);
            case 21:
                // The vehicle form's actions (events.VehicleEditAction), read by app.orders2.VehiclePresenter.
                return new events.VehicleEvent((events.VehicleEditAction) type, payload);
            case 15:
                return new commands.SetTimeCommand(type, payload);
            case 16:
                // The credit history's commands (TransactionsPresenter mode 1), applied by app.wallet.flow.ScreenFlow kind 9.
                return new app.wallet.event.TransactionsEvent(type, payload);
            case 14:
                // TimeSyncPresenter's commands (TimeSettingsCommand), applied by app.screen.ScreenFeature variant 15.
                return new commands.TimeCheckCommand(type, payload);
            case 27:
                // PaymentFragment's commands (the payments page, MainScreenFactory 0).
                return new events.PaymentEvent(type, payload);
            case 13:
                // The subscription details' commands (MainScreenFactory 5), applied by app.screen.ScreenFeature variant 14.
                return new commands.SubscriptionCommand(type, payload);
            case 12:
                // The Stripe Connect page's commands (MainScreenFactory 21), applied by app.screen.ScreenFeature variant 13.
                return new commands.StripeOnboardingCommand(type, payload);
            default:
                throw new IllegalStateException("No screen command of kind " + kind + " for " + type);
        }
    }
}
