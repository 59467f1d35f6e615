/*
 * Checks the device clock against the session's clock offset and the driver profile's server time,
 * and drives a time-settings screen that shows what is wrong. The constructor subscribes
 * ClockCheckConsumer modes 0, 1 and 2 to offset changes, sync results and session updates. Every
 * offset change rechecks, a true sync result rechecks and any sync result hides progress, and
 * every update shows the server time. checkTimeZone either stops the sync timer and reports the
 * mismatch, or closes the screen. The field initializers run right after super(appContext), so
 * session() must already work then, and account is fixed for the presenter's lifetime.
 */
package app.orders2;

import core.AppContext;
import app.di2.AppComponent;
import app.dispatch3.DriverSessionPresenter;
import model.DriverProfile;
import app.screen.ScreenFeature;
import app.payment.TimeRequest;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.rx.observers.ConsumerObserver;
import app.rx.ops.TransformedStream;
import events.LocationEvent;
import events.TimeVerifyAction;
import app.session.SessionController;
import app.time.TimeSource;
import app.time.TimeUtils;
import app.timer.SyncTimer;
import app.ui.binding.BoundView;
import app.ui.binding.CallbackDispatcher;
import app.ui.command.TimeSettingsCommand;
import app.ui.command.TimeZoneCommand;
import core.BaseEvent;
import app.ui.screen.ViewHost;
import app.orders.ScreenState;

import java.util.Objects;

public final class TimeSyncPresenter extends BaseScreen {
    /**
     * Rewritten on every checkTimeZone call; it is false when the profile or its server time is
     * missing, or when the two offsets differ by more than three minutes.
     */
    public boolean timeZoneCorrect;
    public final DriverSessionPresenter settings = session();
    public final DriverProfile account = (DriverProfile) settings.driverProfile;
    public final TimeSource timeSource = settings.routeService;
    /**
     * checkTimeZone stops and resets this timer whenever the clock is found off.
     */
    public final SyncTimer timeSyncTimer = new SyncTimer(this, HandlerFactory.createHandler(), timeSource, 2);

    public TimeSyncPresenter(final AppContext appContext) {
        super(appContext);
        this.initializer = new ScreenInitializer(14);
        // Offset changes pass through MultiFunction mode 15 before each one triggers a recheck.
        final Observable offsetStream = RxJavaPlugins.onAssembly(new TransformedStream(this.settings.clock.offsetChanges, new MultiFunction(15), 4));
        final ClockCheckConsumer clockCheckConsumer = new ClockCheckConsumer(this, 0);
        final Consumer errorHandler = Functions.ON_ERROR_MISSING;
        final ConsumerObserver offsetObserver = new ConsumerObserver(clockCheckConsumer, errorHandler);
        offsetStream.subscribe(offsetObserver);
        final ClockCheckConsumer clockCheckConsumer2 = new ClockCheckConsumer(this, 1);
        final Observable syncResults = this.settings.timeSyncResults;
        final ConsumerObserver syncObserver = new ConsumerObserver(clockCheckConsumer2, errorHandler);
        syncResults.subscribe(syncObserver);
        final ClockCheckConsumer clockCheckConsumer3 = new ClockCheckConsumer(this, 2);
        final Observable updates = this.settings.updates;
        final ConsumerObserver updateObserver = new ConsumerObserver(clockCheckConsumer3, errorHandler);
        updates.subscribe(updateObserver);
        // Disposing subscriptions stops all three observers.
        this.subscriptions.addAll(new Disposable[]{offsetObserver, syncObserver, updateObserver});
    }

    @Override
    public final void onEvent(final BaseEvent screenEvent) {
        // Ordinal 0 submits a TimeRequest stamped with the current wall-clock millis and shows
        // progress with whatever submit returns; ClockCheckConsumer mode 1 hides it on the next
        // sync result. Ordinal 1 sends OPEN_TIME_SETTINGS, and other ordinals do nothing.
        int i = ((TimeVerifyAction) ((LocationEvent) screenEvent).action).ordinal();
        if (i != 0) {
            if (i == 1) {
                sendCommand(TimeSettingsCommand.OPEN_TIME_SETTINGS);
            }
        } else {
            final DriverSessionPresenter sessionController = this.settings;
            sendCommandWithArg(TimeSettingsCommand.SHOW_PROGRESS, sessionController.submit(new TimeRequest(Long.valueOf(System.currentTimeMillis()))));
        }
    }

    @Override
    public final void inject(final AppComponent appComponent) {
        Objects.requireNonNull(appComponent);
    }

    public final void checkTimeZone() {
        final DriverSessionPresenter sessionController = this.settings;
        // allowed drift is three minutes
        final boolean b = Math.abs(sessionController.clock.offset()) > 180000L;
        final long i = TimeUtils.currentTime();
        boolean timeZoneCorrect = true;
        final DriverProfile account = this.account;
        if (account != null && account.serverTime != null) {
            // Worked example: a clock offset of 300000 and a server time 290000 ahead of the
            // current time give a difference of 10000, within 180000, so the zone counts as
            // correct. A server time equal to the current time gives 300000, which is over the
            // limit, so it counts as wrong.
            final long serverOffset = Math.abs(account.serverTime.longValue() - i);
            if (Math.abs(Math.abs(sessionController.clock.offset()) - serverOffset) > 180000L) {
                timeZoneCorrect = false;
            }
        } else {
            timeZoneCorrect = false;
        }
        this.timeZoneCorrect = timeZoneCorrect;
        // Within the limit, the timer is left as it is and the screen simply closes.
        if (b) {
            final SyncTimer timer = this.timeSyncTimer;
            // The tick callback is removed only if the timer is running; pending, mode and value
            // are then reset before update() so it refreshes from the cleared state.
            if (timer.running) {
                final TickTask tick = timer.tick;
                timer.handler.removeCallbacks(tick);
                timer.running = false;
            }
            timer.pending = null;
            timer.mode = 3;
            timer.value = 0L;
            timer.update();
            // TIMEZONE when the server time agrees with the clock offset, TIME_AND_TIMEZONE when
            // they disagree or the server time is unknown.
            final TimeZoneCommand timeZoneCommand = this.timeZoneCorrect ? TimeZoneCommand.TIMEZONE : TimeZoneCommand.TIME_AND_TIMEZONE;
            sendCommandWithArg(TimeSettingsCommand.SHOW_INCORRECT_TYPE, timeZoneCommand);
            if (account != null && account.serverTime != null) {
                sendCommandWithArg(TimeSettingsCommand.SHOW_CORRECT_TIMEZONE, TimeUtils.formatTime(account.serverTime));
            }
            // The current local time is sent only when the zone counts as correct; otherwise null
            // is sent.
            sendCommandWithArg(TimeSettingsCommand.SHOW_INCORRECT_TIMEZONE, this.timeZoneCorrect ? TimeUtils.formatTime(TimeUtils.currentTime()) : null);
            return;
        }
        this.complete();
    }

    /** Opens the time-sync page when the session's clock is more than three minutes off and it is not on top already. */
    public static void openWhenOff(final AppComponent appComponent) {
        if (Math.abs(appComponent.getDisplayManager().offset()) > 180000L && !(app.screen.factory.ScreenRouter.top() instanceof TimeSyncPresenter)) {
            final app.screen.factory.ScreenContext screens = appComponent.getScreenContext();
            screens.launch(screens, new app.dispatch5.MainScreenFactory(screens, 14), new app.screen.factory.ActivityLauncher(screens, 21)).start();
        }
    }

    @Override
    public final BoundView createView(final ViewHost viewHost) {
        // Progress and status start hidden and status starts disabled; only the time and the
        // open-settings label are bound up front.
        final ScreenFeature screenFeature = new ScreenFeature(viewHost, 15);
        final ScreenState screenState = (ScreenState) screenFeature.binding;
        screenState.progress.setVisible(false);
        screenState.status.setVisible(false);
        screenState.status.setEnabled(false);
        // The drivers and rides slots of the shared ScreenState carry the current time and the
        // open-settings label.
        screenState.drivers.bind(screenFeature.formatter().currentTime());
        screenState.rides.bind(screenFeature.services().openSettingsLabel());
        // View callbacks are dispatched back to this presenter.
        screenFeature.setListener(new CallbackDispatcher(this, 4));
        return screenFeature;
    }
}
