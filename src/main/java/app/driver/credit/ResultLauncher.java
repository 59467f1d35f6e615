package app.driver.credit;

import android.os.Handler;
import android.os.Looper;

import binding.PresenterBase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Supplier;

import screens.MessageBar;
import screens.RecaptchaHolder;

/**
 * Shows the outcome of the credit screen's payments in the screen's message bar. What the supplier
 * gives is a message (shown for the given time, then hidden) or a request (Single, Maybe,
 * Observable, Completable), whose result, where it is a message, is shown the same way. A request
 * that fails shows its error's message.
 */
public final class ResultLauncher {

    public final PresenterBase owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable requests = new CompositeDisposable();
    /** Whether the last message reported a success. */
    public boolean lastSucceeded;

    public ResultLauncher(PresenterBase owner) {
        this.owner = owner;
    }

    public void launch(Supplier content, boolean success, long durationMillis) {
        Object result = content.get();
        if (result instanceof Single) {
            result = ((Single) result).toObservable();
        } else if (result instanceof Maybe) {
            result = ((Maybe) result).toObservable();
        } else if (result instanceof Completable) {
            result = ((Completable) result).toObservable();
        }
        if (result instanceof Observable) {
            requests.add(((Observable<Object>) result).subscribe(
                    value -> handler.post(() -> show(value, success, durationMillis)),
                    error -> handler.post(() -> show(error.getMessage(), false, durationMillis))));
            return;
        }
        show(result, success, durationMillis);
    }

    private void show(Object message, boolean success, long durationMillis) {
        if (!(message instanceof CharSequence)) {
            return;
        }
        MessageBar bar = ((RecaptchaHolder) owner.host.hostView()).messageView;
        String text = message.toString();
        lastSucceeded = success;
        bar.showMessage(text);
        handler.postDelayed(() -> {
            if (text.equals(bar.message)) {
                bar.hide();
            }
        }, durationMillis);
    }

    /** Drops the requests still running. */
    public void cancel() {
        requests.clear();
    }
}
