package timing;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** The timed work of a session; kind tells which timer it is. A reset cancels all of it. */
public final class SessionTimer {
    public final int kind;
    public final CompositeDisposable tasks = new CompositeDisposable();

    public SessionTimer(int kind) {
        this.kind = kind;
    }

    /** Cancels the task and forgets it. */
    public final void release(Disposable task) {
        tasks.remove(task);
    }

    public final void reset() {
        tasks.clear();
    }
}
