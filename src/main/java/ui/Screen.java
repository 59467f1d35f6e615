package ui;

import app.ui.binding.BoundView;
import core.BaseEvent;
import icons.IconProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import localization.Localizer;
import localization.Texts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view state of a screen built from a screen context: its binding (the views, by kind), icons
 * and texts. It keeps the last payload of each command the screen applied and sends the events
 * of its views to the screen.
 */
public abstract class Screen implements BoundView {
    public final Object binding;
    public final IconProvider icons;
    public final Localizer localizer;
    /** The last payload of each command type applied. */
    public final Map<Enum, Object> state = new LinkedHashMap<>();
    private final PublishSubject<BaseEvent> events = PublishSubject.create();

    protected Screen(Object binding, IconProvider icons, Localizer localizer) {
        this.binding = binding;
        this.icons = icons;
        this.localizer = localizer;
    }

    public Texts texts() {
        return localizer.getTexts();
    }

    /** Sends an event of the views to the screen. */
    public void send(BaseEvent event) {
        events.onNext(event);
    }

    @Override
    public Observable<BaseEvent> bind() {
        return events;
    }

    @Override
    public void reduce(BaseEvent command) {
        state.put(command.type, command.payload);
    }
}
