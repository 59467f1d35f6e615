package app.vehicle;

import app.ui.binding.ScreenView;

import assets.IconSet;

import binding.PresenterHost;

import core.BaseEvent;

import icons.IconProvider;

import io.reactivex.rxjava3.core.Observable;

import texts.Localizer;

import view.ScreenModel;

/**
 * The vehicle edit screen's view (app.orders2.VehiclePresenter): the form state (view) built in the
 * activity of the model, the events the form sends and the presenter's commands applied to it.
 * Kind 0 is the only screen so far.
 */
public final class VehicleScreen implements ScreenView, PresenterHost {
    public final ScreenModel model;
    public final int kind;
    public final VehicleFormView view;
    public final IconSet icons;
    public final Localizer localizer;
    /** The form's view: the first commit's vehicle form presenter, built in the app's screen context. */
    public final VehiclePresenter form;
    /** The last command applied, for the activity to redraw from. */
    public BaseEvent lastCommand;

    public VehicleScreen(ScreenModel model, int kind) {
        this.model = model;
        this.kind = kind;
        android.app.Activity activity = model.host.activity;
        this.icons = new IconSet(new IconProvider(activity));
        this.localizer = new Localizer(activity);
        this.form = new VehiclePresenter(new screen.ScreenPresenterHost(
                ((com.lanviren.taxi.driver.DriverApp) activity.getApplication()).component.getScreenContext()), 0);
        this.view = (VehicleFormView) form.screen;
    }

    public strings.Strings strings() {
        return new strings.Strings(model.host.activity);
    }

    @Override
    public Object hostView() {
        return model.host.activity;
    }

    @Override
    public Observable<BaseEvent> bind() {
        return form.bindActions();
    }

    /** Applies the command (a commands.VehicleEvent) to the form; every command is kept as lastCommand. */
    @Override
    public void reduce(BaseEvent command) {
        lastCommand = command;
        form.onEvent(command);
    }
}
