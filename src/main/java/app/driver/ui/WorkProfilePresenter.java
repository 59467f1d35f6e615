/*
 * Drives the driver's work profile page. The constructor sends the stored work profile and the
 * configured areas as SHOW_WORK_PROFILE, and WorkProfileView.reduce fills the fields from them.
 * Each Done tap that bind emits carries a WorkProfile read from the fields by typed(). onEvent
 * checks that profile, shows or hides the two required-field messages, and saves a copy of the
 * profile data only when area and bill rate are both set and no progress is shown. setProgress
 * sends SHOW_LOADING so the page's loading dialog follows the screen's progress state.
 */
package app.driver.ui;

import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import model.AppConfig;
import model.ProfileData;
import model.WorkProfile;

import screen.Screen;

import views.FieldView;
import views.LabelView;
import views.PhoneState;
import views.SpinnerView;

/**
 * The work profile page's screen (ke.WorkProfileHost, DriverWorkProfileActivity; the profile page's work
 * profile row opens it, NavigateToActivityConsumer 26): the driver's display name, work area (one of the
 * areas of the app's configuration) and bill rate. Done shows the required-field message of an empty area
 * or bill rate, else saves the profile with the edited work profile on the backend behind the page's
 * loading dialog.
 */
public final class WorkProfilePresenter extends Screen {
    /** What the page shows. */
    public enum Command { SHOW_WORK_PROFILE, SHOW_AREA_REQUIRED, SHOW_BILL_RATE_REQUIRED, SHOW_LOADING, SHOW_ERROR }

    /** The page's Done, with the work profile as typed. */
    public enum Action { DONE }

    static final class Event extends BaseEvent {
        Event(Enum type, Object payload) {
            super(type, payload);
        }
    }

    public WorkProfilePresenter(AppContext appContext) {
        super(appContext);
        this.initializer = Event::new;
        ProfileData data = (ProfileData) appContext.data;
        AppConfig config = (AppConfig) appContext.config;
        // The payload is an array read by position in reduce: [0] is the stored work profile or
        // null, and [1] is the configured areas or an empty list.
        sendCommandWithArg(Command.SHOW_WORK_PROFILE, new Object[] {data == null ? null : data.workProfile,
                config == null || config.workAreas == null ? List.of() : config.workAreas});
    }

    @Override
    public BoundView createView(ViewHost host) {
        return new WorkProfileView((DriverWorkProfileActivity) host.activity);
    }

    @Override
    public void onEvent(BaseEvent event) {
        WorkProfile typed = (WorkProfile) event.payload;
        // Both flags are sent on every Done, so a message shown earlier for a field is hidden once
        // that field has a value.
        sendCommandWithArg(Command.SHOW_AREA_REQUIRED, typed.area == null);
        sendCommandWithArg(Command.SHOW_BILL_RATE_REQUIRED, typed.billRate == null);
        // A tap while progressVisible is set stops here, so a second Done during a running save
        // starts no other save.
        if (typed.area == null || typed.billRate == null || progressVisible) {
            return;
        }
        // The edited profile goes on a copy of the profile data, not on appContext.data itself. A
        // failed save's message reaches the page as SHOW_ERROR, which shows it as a long toast.
        ProfileData data = ((ProfileData) appContext.data).copy();
        data.workProfile = typed;
        save(data, null, error -> sendCommandWithArg(Command.SHOW_ERROR, error.getMessage()));
    }

    @Override
    public void setProgress(boolean visible) {
        // The base class's progress state is set before the page hears of it through SHOW_LOADING.
        super.setProgress(visible);
        sendCommandWithArg(Command.SHOW_LOADING, visible);
    }

    /** The page's views (WorkProfileFactory kinds 0-4) and its Done button. */
    static final class WorkProfileView implements BoundView {
        final DriverWorkProfileActivity activity;
        final FieldView displayName;
        final SpinnerView area;
        final LabelView areaRequired;
        final PhoneState billRate;
        final PhoneState billRateRequired;

        WorkProfileView(DriverWorkProfileActivity activity) {
            this.activity = activity;
            this.displayName = (FieldView) new WorkProfileFactory(activity, 0).invoke();
            this.area = (SpinnerView) new WorkProfileFactory(activity, 1).invoke();
            this.areaRequired = (LabelView) new WorkProfileFactory(activity, 2).invoke();
            this.billRate = (PhoneState) new WorkProfileFactory(activity, 3).invoke();
            this.billRateRequired = (PhoneState) new WorkProfileFactory(activity, 4).invoke();
        }

        @Override
        public Observable<BaseEvent> bind() {
            // The click listener is set on subscribe and removed on dispose, so a disposed binding
            // emits no more taps. Each tap reads the fields anew.
            return Observable.create(emitter -> {
                android.view.View done = activity.findViewById(R.id.driver_work_done);
                done.setOnClickListener(v -> emitter.onNext(new Event(Action.DONE, typed())));
                emitter.setCancellable(() -> done.setOnClickListener(null));
            });
        }

        /** The work profile as typed: a blank name or rate and the empty first area are none. */
        private WorkProfile typed() {
            WorkProfile typed = new WorkProfile();
            String name = String.valueOf(((android.widget.TextView) displayName.view).getText()).trim();
            typed.displayName = name.isEmpty() ? null : name;
            Spinner areas = (Spinner) area.view;
            // Position 0 is the empty entry that reduce puts first, so it counts as no area. With
            // areas ["", "North", "South"], position 2 gives "South".
            typed.area = areas.getSelectedItemPosition() > 0 ? (String) areas.getSelectedItem() : null;
            try {
                // The trimmed text " 12.5 " gives 12.5. A blank or non-numeric text throws
                // NumberFormatException, and the null rate then makes onEvent show the bill-rate
                // message.
                typed.billRate = Double.valueOf(String.valueOf(((android.widget.TextView) billRate.view).getText()).trim());
            } catch (NumberFormatException e) {
                typed.billRate = null;
            }
            return typed;
        }

        @Override
        public void reduce(BaseEvent command) {
            switch ((Command) command.type) {
                case SHOW_WORK_PROFILE: {
                    WorkProfile shown = (WorkProfile) ((Object[]) command.payload)[0];
                    List<String> areas = new ArrayList<>();
                    // The empty first entry lets the spinner show no area, and it shifts each
                    // configured area up by one position.
                    areas.add("");
                    for (Object name : (List<?>) ((Object[]) command.payload)[1]) {
                        areas.add(String.valueOf(name));
                    }
                    Spinner spinner = (Spinner) area.view;
                    spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, areas));
                    if (shown != null) {
                        displayName.setTextValue(shown.displayName);
                        // An area that is null or not in the list gives index -1, which is clamped
                        // to 0, the empty entry.
                        spinner.setSelection(Math.max(0, areas.indexOf(shown.area)));
                        // A null rate clears the field. Otherwise the text is the Double's own
                        // text, so a rate of 12 shows as "12.0".
                        billRate.setTextValue(shown.billRate == null ? null : String.valueOf(shown.billRate));
                    }
                    break;
                }
                case SHOW_AREA_REQUIRED:
                    areaRequired.setVisible((Boolean) command.payload);
                    break;
                case SHOW_BILL_RATE_REQUIRED:
                    billRateRequired.setVisible((Boolean) command.payload);
                    break;
                case SHOW_LOADING:
                    activity.setLoading((Boolean) command.payload);
                    break;
                case SHOW_ERROR:
                    Toast.makeText(activity, (String) command.payload, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
