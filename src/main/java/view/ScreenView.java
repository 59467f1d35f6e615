package view;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import config.AppConfig;

import core.BaseEvent;

import icons.IconSet;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import widgets.ViewProperty;

/**
 * The view of a screen built from named properties (title, buttons, input ...) in the activity that
 * shows it (host). The presenter fills the properties when it builds the view, the user's actions
 * come out of bind() as events, and the presenter's commands go through reduce(): each subclass
 * applies the commands of its screen; every command is kept in order in {@link #commands}. It is
 * the app.orders2.ScreenView (a BoundView) of the search and channels screens.
 */
public abstract class ScreenView implements app.orders2.ScreenView {
    public final ViewHost host;
    /** Which screen's view this is (the presenter passes it with the host). */
    public final int kind;
    /** The screen's properties grouped the way its layout names them. */
    public Object layout;
    public final IconSet icons;
    /** The app's configuration (the limits of the search input ...). */
    public final config.AppConfig config;
    public final Map<String, ViewProperty> properties = new LinkedHashMap<>();
    /** The commands the presenter sent, oldest first. */
    public final List<BaseEvent> commands = new ArrayList<>();
    protected final PublishSubject<BaseEvent> events = PublishSubject.create();

    protected ScreenView(ViewHost host, int kind) {
        this.host = host;
        this.kind = kind;
        this.icons = new IconSet(host != null ? host.activity : null);
        this.config = AppConfig.get();
    }

    /** The property of that name, made on first use. */
    public final ViewProperty property(String name) {
        ViewProperty property = properties.get(name);
        if (property == null) {
            property = new ViewProperty(this, name);
            properties.put(name, property);
        }
        return property;
    }

    /** The text the property of that name holds, or null. */
    public final String text(String name) {
        ViewProperty property = properties.get(name);
        return property == null || property.value == null ? null : String.valueOf(property.value);
    }

    @Override
    public Observable<BaseEvent> bind() {
        return events;
    }

    /** Sends one of the user's actions to the presenter. */
    public void emit(BaseEvent event) {
        events.onNext(event);
    }

    @Override
    public final void reduce(BaseEvent command) {
        commands.add(command);
        apply(command);
    }

    /** Applies one command of the presenter to the properties. */
    protected abstract void apply(BaseEvent command);

    /** The texts of the screens. */
    public strings.Strings strings() {
        return new strings.Strings(host.activity);
    }

    /** Formats texts with arguments (the search hint with its length limits). */
    public format.TextFormatter formatter() {
        return new format.TextFormatter(host.activity);
    }
}
