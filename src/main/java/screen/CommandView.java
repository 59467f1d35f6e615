package screen;

import app.ui.binding.BoundView;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;

/**
 * A screen view that keeps what it was told: the latest command of each type (what the activity
 * showing the screen renders) and passes on the events the activity sends.
 */
public class CommandView implements BoundView {
    public final LinkedHashMap<Enum, BaseEvent> shown = new LinkedHashMap<>();
    private final PublishSubject<BaseEvent> events = PublishSubject.create();
    /** The activity's renderer of each command as it comes, or null while none shows it. */
    public java.util.function.Consumer<BaseEvent> renderer;

    @Override
    public Observable<BaseEvent> bind() {
        return events;
    }

    @Override
    public void reduce(BaseEvent command) {
        shown.put(command.type, command);
        if (renderer != null) {
            renderer.accept(command);
        }
    }

    /** The payload of the latest command of the type, or null. */
    public Object valueOf(Enum type) {
        BaseEvent command = shown.get(type);
        return command == null ? null : command.payload;
    }

    /** An event of the user's, sent to the screen listening to this view. */
    public void send(BaseEvent event) {
        events.onNext(event);
    }
}
