package app.account;

import app.presentation.ViewFieldGetter;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.driver.R;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import screen.Screen;

import widget.ButtonWidget;
import widget.TextWidget;
import widget.ToggleWidget;

/**
 * The account deletion page's screen (app.account.requests.AccountRequest 3, in ProfileDeletionActivity:
 * NavigateToActivityConsumer 11): its title, the check the driver ticks to confirm, the description and
 * the delete button (ViewFieldGetter kinds 1 to 4). The button takes taps only while the check is ticked;
 * it closes the page with the result true, the deletion confirmed (DeletionMapper 29).
 */
public final class ProfileDeletionScreen extends Screen {
    /** What the page shows: whether the check is ticked (the button active with it). */
    public enum Command { SHOW_CONFIRMED }

    /** The page's actions: the check tapped (the state asked for), the delete button. */
    public enum Action { CONFIRM, DELETE }

    static final class Event extends BaseEvent {
        Event(Enum type, Object payload) {
            super(type, payload);
        }
    }

    /** Whether the check is ticked. */
    public boolean confirmed;

    public ProfileDeletionScreen(AppContext appContext) {
        super(appContext);
        this.initializer = Event::new;
        sendCommandWithArg(Command.SHOW_CONFIRMED, false);
    }

    @Override
    public BoundView createView(ViewHost host) {
        return new DeletionView((ProfileDeletionActivity) host.activity);
    }

    @Override
    public void onEvent(BaseEvent event) {
        if (event.type == Action.CONFIRM) {
            confirmed = (Boolean) event.payload;
            sendCommandWithArg(Command.SHOW_CONFIRMED, confirmed);
        } else if (confirmed) {
            finish(true);
        }
    }

    /** The page's views, through ViewFieldGetter kinds 1 to 4. */
    static final class DeletionView implements BoundView {
        final ToggleWidget check;
        final ButtonWidget delete;

        DeletionView(ProfileDeletionActivity activity) {
            ((TextWidget) new ViewFieldGetter(1).apply(activity)).setTextValue(activity.getString(R.string.profile_deletion_question));
            check = (ToggleWidget) new ViewFieldGetter(2).apply(activity);
            ((android.widget.TextView) check.view).setText(R.string.profile_deletion_confirm);
            ((TextWidget) new ViewFieldGetter(3).apply(activity)).setTextValue(activity.getString(R.string.profile_deletion_description));
            delete = (ButtonWidget) new ViewFieldGetter(4).apply(activity);
            ((android.widget.TextView) delete.view).setText(R.string.row_delete_account);
        }

        @Override
        public Observable<BaseEvent> bind() {
            return Observable.create(emitter -> {
                check.setClickConsumer(asked -> emitter.onNext(new Event(Action.CONFIRM, asked)));
                delete.setOnAction(v -> emitter.onNext(new Event(Action.DELETE, null)));
                emitter.setCancellable(() -> {
                    check.clickCallback = null;
                    delete.onAction = null;
                });
            });
        }

        @Override
        public void reduce(BaseEvent command) {
            boolean confirmed = (Boolean) command.payload;
            check.setState(confirmed);
            delete.setActive(confirmed);
        }
    }
}
