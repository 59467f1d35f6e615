package app.ui.common;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The items of a list the user picks (emit sends one); i(predicate) keeps those that pass. */
public final class ItemEvents extends Observable<Object> {

    private final PublishSubject<Object> items = PublishSubject.create();

    public void emit(Object item) {
        items.onNext(item);
    }

    public Observable<Object> i(Predicate predicate) {
        return filter(predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        items.subscribe(observer);
    }
}
