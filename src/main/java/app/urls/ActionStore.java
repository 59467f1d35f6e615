package app.urls;

import android.view.View;
import android.widget.TextView;
import android.widget.CompoundButton;

import binding.ViewBinding;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import screenbase.FeatureBase;

/**
 * Collects the event sources of a screen's view: clicks and value changes of its widgets and
 * streams of its parts, each turned into the screen's event by the event factory (which builds the
 * screen's event class from an action constant and a payload). build() merges them into the
 * view's event stream; the widgets' listeners are set while it is subscribed.
 *
 * Callers name the same binding bind or bindClick, bindMapped or bindStream, bindText or
 * bindFiltered.
 */
public final class ActionStore {

    public final FeatureBase feature;
    public final BiFunction<Enum, Object, BaseEvent> eventFactory;
    private final List<Observable<BaseEvent>> sources = new ArrayList<>();

    /**
     * The url pool's store of the last connected url (UrlTask kind 0): R8 merged that role into this
     * class. prefs is an app.storage.PreferenceStore and logger an app.logging.Logger; both are null
     * on a screen's store, as feature and eventFactory are on the url store.
     */
    public final Object prefs;
    public final Object logger;

    public ActionStore(FeatureBase feature, BiFunction<Enum, Object, BaseEvent> eventFactory) {
        this.feature = feature;
        this.eventFactory = eventFactory;
        this.prefs = null;
        this.logger = null;
    }

    /**
     * The store of a view that is no FeatureBase (a presenter-dialect view, app.ui.binding.ConnectionState,
     * such as app.screen2.HomeController): feature is the view when it is a FeatureBase, else null.
     */
    public ActionStore(binding.PresenterHost view, BiFunction<Enum, Object, BaseEvent> eventFactory) {
        this.feature = view instanceof FeatureBase ? (FeatureBase) view : null;
        this.eventFactory = eventFactory;
        this.prefs = null;
        this.logger = null;
    }

    /** The url pool's store: the preferences the last connected url is saved in, and its log. */
    public ActionStore(app.storage.PreferenceStore prefs, app.logging.Logger logger) {
        this.feature = null;
        this.eventFactory = null;
        this.prefs = prefs;
        this.logger = logger;
    }

    /** The screen's event for the action and payload. */
    public BaseEvent createAction(Enum action, Object payload) {
        return eventFactory.apply(action, payload);
    }

    /** Each click of the widget sends the action, without payload. */
    public void bindClick(ViewBinding binding, Enum action) {
        sources.add(Observable.<BaseEvent>create(emitter -> {
            View view = binding.view();
            view.setOnClickListener(clicked -> emitter.onNext(createAction(action, null)));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        }));
    }

    public void bind(ViewBinding binding, Enum action) {
        bindClick(binding, action);
    }

    /**
     * Each change of the widget's value sends the action with the new value: the checked state
     * (a Boolean) of a switch or check box, the text (a String) of a text field.
     */
    public void bindToggle(ViewBinding binding, Enum action) {
        sources.add(Observable.<BaseEvent>create(emitter -> {
            View view = binding.view();
            if (view instanceof CompoundButton) {
                CompoundButton button = (CompoundButton) view;
                button.setOnCheckedChangeListener((changed, checked) -> emitter.onNext(createAction(action, Boolean.valueOf(checked))));
                emitter.setCancellable(() -> button.setOnCheckedChangeListener(null));
            } else if (view instanceof TextView) {
                emitter.setDisposable(binding.textChanges().subscribe(
                        text -> emitter.onNext(createAction(action, text)), emitter::onError));
            } else {
                emitter.onError(new IllegalStateException("The widget of " + action + " has no value to follow"));
            }
        }));
    }

    /** Each item of the stream sends the action with the item mapped to the payload. */
    public void bindMapped(Observable stream, Enum action, Function mapper) {
        Observable<Object> items = stream;
        sources.add(items.map(item -> createAction(action, mapper.apply(item))));
    }

    public void bindStream(Observable stream, Enum action, Function mapper) {
        bindMapped(stream, action, mapper);
    }

    /**
     * Each change of the field's text goes through the handler: what it returns is sent as the
     * action's payload, and a null result drops the change.
     */
    public void bindText(ViewBinding field, Enum action, Function handler) {
        Observable<String> texts = field.textChanges();
        sources.add(texts.concatMap(text -> {
            Object payload = handler.apply(text);
            return payload == null ? Observable.<BaseEvent>empty() : Observable.just(createAction(action, payload));
        }));
    }

    public void bindFiltered(ViewBinding field, Enum action, Function filter) {
        bindText(field, action, filter);
    }

    public void onClick(ViewBinding binding, Enum action) {
        bindClick(binding, action);
    }

    /** Each change of the field's text sends the action with the new text. */
    public void onTextChanged(ViewBinding field, Enum action) {
        bindToggle(field, action);
    }

    /** Each item picked sends the action with the item mapped to the payload. */
    public void onSelected(Observable picked, Enum action, Function mapper) {
        bindMapped(picked, action, mapper);
    }

    public void add(Observable events) {
        merge(events);
    }

    /** Adds a stream of ready events (a dialog's results, for example). */
    public void merge(Observable events) {
        sources.add(events);
    }

    /** The merged events of all sources bound so far. */
    public Observable build() {
        return Observable.merge(new ArrayList<>(sources));
    }

    /** Each change of the field's text goes through the handler (bindText). */
    public void bindInput(ViewBinding field, Enum action, Function handler) {
        bindText(field, action, handler);
    }

    /** Each result of the stream (an image picked) sends the action with the mapped result. */
    public void bindResult(Observable results, Enum action, Function mapper) {
        bindMapped(results, action, mapper);
    }

    /** Each click of the widget sends the action (the name the pre-orders view uses). */
    public void bindAction(ViewBinding binding, Enum action) {
        bindClick(binding, action);
    }

    /** Each item of the stream sends the action with the item mapped to the payload. */
    public void bindEvents(Observable stream, Enum action, Function mapper) {
        bindMapped(stream, action, mapper);
    }

    /** Adds a stream of ready events (the rows' offer answers, a dialog's choices). */
    public void addStream(Observable events) {
        merge(events);
    }

    /**
     * Each change of the field's value sends the action with the new value: the options (a List)
     * of an options field, otherwise the text or checked state (bindToggle).
     */
    public void bindInput(ViewBinding field, Enum action) {
        if (field instanceof binding.OptionsBinding) {
            bindMapped(((binding.OptionsBinding) field).changes, action, value -> value);
        } else {
            bindToggle(field, action);
        }
    }

    /** As bindInput, with reset run before each change is sent (it clears the field's error). */
    public void bindInputWithReset(ViewBinding field, Enum action, Runnable reset) {
        ActionStore inner = new ActionStore((binding.PresenterHost) null, eventFactory);
        inner.bindInput(field, action);
        sources.add(inner.build().doOnNext(event -> reset.run()));
    }

    /** Adds the events of the choices made in the screen's dialogs. */
    public void bindResults(Observable results) {
        merge(results);
    }
}
