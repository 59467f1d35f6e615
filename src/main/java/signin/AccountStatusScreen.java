package signin;

import app.screen.ScreenFeature;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.GetInTouchSupplier;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import commands.AccountStatusCommand;
import commands.AccountStatusCommandType;

import core.AppContext;
import core.BaseEvent;

import domain.GetInTouchSource;

import events.ContactAction;

/**
 * The account status page's screen (ScreenFeature variant 10, on the sign-in status page: RoutedConsumer
 * kind 27): a driver whose account the backend holds blocked or pending approval is told so; the driver
 * may ask again (confirm, shown for a blocked account: the launcher's controller signs in again, under
 * progress), reach support (its contact from the session, or else its phone from the backend), or log out to the sign-in page.
 */
public final class AccountStatusScreen extends screen.Screen {
    public final DriverLauncherActivity.Controller launcher;
    public final String credential;
    public boolean blocked;

    public AccountStatusScreen(AppContext appContext, DriverLauncherActivity.Controller launcher, String credential, boolean blocked) {
        super(appContext);
        this.launcher = launcher;
        this.credential = credential;
        this.initializer = AccountStatusCommand::new;
        show(blocked);
        sendCommandWithArg(AccountStatusCommandType.SHOW_CONTACT, appState().contactInfo != null);
        // Before a session support's contact is unknown (it comes in 409): its phone is asked of the backend.
        if (appState().contactInfo == null) {
            subscriptions.add(new sources.ContactsClient().requestContacts(new domain.ContactQuery())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())
                    .subscribe(numbers -> {
                        if (!numbers.isEmpty()) {
                            appState().contactInfo = new app.state.SupportContact((String) numbers.get(0), null);
                            sendCommandWithArg(AccountStatusCommandType.SHOW_CONTACT, true);
                        }
                    }, error -> logger.warn("No support contact", error)));
        }
    }

    /** Shows the status the backend refused the account with, and ends a sign-in under way. */
    public void show(boolean blocked) {
        this.blocked = blocked;
        sendCommandWithArg(AccountStatusCommandType.SHOW_PROGRESS, false);
        sendCommandWithArg(AccountStatusCommandType.SET_BLOCKED, blocked);
    }

    @Override
    public void onEvent(BaseEvent event) {
        switch ((ContactAction) event.type) {
            case EXIT -> close();
            case LOGOUT -> {
                launcher.forgetCredential();
                close();
                launcher.openSignIn();
            }
            case CONFIRM -> {
                sendCommandWithArg(AccountStatusCommandType.SHOW_PROGRESS, true);
                launcher.signIn(credential, this);
            }
            case CONTACT -> subscriptions.add(screenContext.launch(this, new GetInTouchSupplier(screenContext,
                    new GetInTouchSource(appContext.context.getString(blocked
                    ? R.string.screen_blocked_message : R.string.screen_pending_message)), 0), new ActivityLauncher(screenContext, 10)).start());
        }
    }

    /** Ends a sign-in's progress with the page: the main page may open over it. */
    @Override
    public void close() {
        sendCommandWithArg(AccountStatusCommandType.SHOW_PROGRESS, false);
        super.close();
    }

    @Override
    public BoundView createView(ViewHost host) {
        return new ScreenFeature(host, 10);
    }
}
