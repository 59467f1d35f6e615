package binder;

import android.widget.CompoundButton;

import app.ui.binding.BasePresenter;

import binding.ButtonBinding;
import binding.ViewBinding;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Collects the user's actions of a presenter's view model: each click of a bound widget becomes
 * the event the factory makes of its action (a switch's also carries whether it is now on), and
 * the added streams (dialog results, relays) are passed on as they are. build subscribes them all;
 * their events reach the presenter's events until the returned Disposable is disposed.
 */
public final class ActionBinder {
    public final BasePresenter presenter;
    public final BiFunction<Enum, Object, BaseEvent> factory;
    private final List<Observable<?>> sources = new ArrayList<>();

    public ActionBinder(BasePresenter presenter, BiFunction<Enum, Object, BaseEvent> factory) {
        this.presenter = presenter;
        this.factory = factory;
    }

    /** Each click of the widget sends the action, without data. */
    public void onClick(ViewBinding binding, Enum action) {
        sources.add(binding.clicks.map(click -> factory.apply(action, null)));
    }

    /** Each click of the switch sends the action with the switch's new state. */
    public void onToggle(ButtonBinding binding, Enum action) {
        sources.add(binding.clicks.map(click -> factory.apply(action, Boolean.valueOf(((CompoundButton) binding.view()).isChecked()))));
    }

    /** A stream whose events are passed on as they are. */
    public void add(Observable<?> source) {
        sources.add(source);
    }

    /** Subscribes every source; disposing the result stops them all. */
    public Disposable build() {
        CompositeDisposable all = new CompositeDisposable();
        for (Observable<?> source : sources) {
            all.add(source.subscribe(event -> presenter.dispatch((BaseEvent) event), presenter.events::onError));
        }
        return all;
    }
}
