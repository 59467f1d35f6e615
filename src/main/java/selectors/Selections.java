package selectors;

import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The stream of picks of a selector: each value accepted is handed to the subscribers at once, null
 * included (as an empty Optional would not be, it is wrapped as {@link #NONE}).
 */
public final class Selections<T> implements Consumer<T> {
    /** Stands for a null pick on the stream, which carries no nulls. */
    public static final Object NONE = new Object();
    private final PublishSubject<Object> picks = PublishSubject.create();

    @Override
    public void accept(T value) {
        picks.onNext(value == null ? NONE : value);
    }

    /** The picks from now on; a null pick arrives as {@link #NONE}. */
    public Observable<Object> picks() {
        return picks;
    }
}
