package app.view;

import android.widget.LinearLayout;

import core.BaseEvent;

import texts.ScreenTexts;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

/**
 * A presenter's view built in code inside a ScreenParent: a vertical layout added to the parent's
 * container, its binding (the slots the presenter sets), its texts and icons, and the events its
 * widgets send to the presenter.
 */
public abstract class BoundScreenView implements app.screen.ScreenView, app.ui.binding.BoundView {
    public final ScreenParent parent;
    public final LinearLayout root;
    public final ScreenTexts texts;
    public final ScreenIcons icons;
    public final Supplier<ScreenTexts> textsProvider;
    /** What the view's widgets send to the presenter (Screen.onActionClick). */
    public final PublishSubject<BaseEvent> events = PublishSubject.create();

    protected BoundScreenView(ScreenParent parent) {
        this.parent = parent;
        this.root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        parent.container.addView(root);
        this.texts = new ScreenTexts(parent.getContext());
        this.icons = new ScreenIcons(parent.getContext());
        ScreenTexts shared = texts;
        this.textsProvider = () -> shared;
    }

    @Override
    public Supplier<ScreenTexts> getTextsProvider() {
        return textsProvider;
    }

    @Override
    public ScreenIcons getIcons() {
        return icons;
    }

    public ScreenTexts texts() {
        return texts;
    }

    /** The last payload of each command the presenter applied to the view. */
    public final java.util.Map<Enum, Object> state = new java.util.LinkedHashMap<>();

    @Override
    public io.reactivex.rxjava3.core.Observable<BaseEvent> bind() {
        return events;
    }

    @Override
    public void reduce(BaseEvent command) {
        state.put(command.type, command.payload);
    }

    /** Sends an event of the view to the presenter. */
    public void emit(BaseEvent event) {
        events.onNext(event);
    }
}
