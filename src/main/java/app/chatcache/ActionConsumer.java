/*
 * Implements three two-argument callbacks, chosen by kind. Kinds 0 and 1 each remove a key from a
 * shared index map when the value's card id equals the id held in second. Any other kind starts a
 * captcha request from a token and passes its success or failure to the given observer.
 */
package app.chatcache;

import model.Money;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;

import entries.Entry;
import drivers.DriverEntry;
import cards.CardData;
import values.EntryValue;

import java.util.Objects;
import java.util.function.BiConsumer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.runtime.RuntimeTask;
import captcha.RecaptchaClient;
import captcha.ReCaptchaV3Manager;
import app.wiring.ResultHandler;

import singles.CallableTask;
import io.reactivex.rxjava3.core.SingleEmitter;

import disposal.Disposables;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ActionConsumer implements BiConsumer {
    /**
     * Selects the branch in accept: 0 works on a ChatIndex, 1 on a DriverIndex, and any other
     * value runs the token request.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionConsumer(int i, Object o, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

@Override
    public final void accept(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Money key = (Money) o;
                Entry entry = (EntryValue) o1;
                ChatIndex index = (ChatIndex) first;
                // Throws NullPointerException here if the index is null, before any lookup runs.
                index.getClass();
                // The value's data must be a CardData; only entries whose card id equals second
                // are removed, and all others stay.
                if (((CardData) entry.data).id.equals((Money) second)) {
                    index.entries.remove(key);
                }
                return;
            }
            case 1: {
                Money key = (Money) o;
                Entry entry = (DriverEntry) o1;
                DriverIndex index = (DriverIndex) first;
                index.getClass();
                if (((CardData) entry.data).id.equals((Money) second)) {
                    index.map.remove(key);
                }
                return;
            }
            default: {
                String token = (String) o;
                SingleObserver observer = (SingleObserver) o1;
                ReCaptchaV3Manager manager = (ReCaptchaV3Manager) first;
                manager.getClass();
                RuntimeTask task = new RuntimeTask(manager, (RecaptchaClient) second, token, 6);
                Single scheduler = RxJavaPlugins.onAssembly(new CallableTask(task, 0));
                // Fails fast with NullPointerException before subscribing when no observer is
                // given.
                Objects.requireNonNull(observer);
                // The first ResultHandler receives the success value and the second receives the
                // error, following Single.subscribe(onSuccess, onError).
                Disposable subscription = scheduler.subscribe(new ResultHandler(observer, 1), new ResultHandler(observer, 0));
                // The observer must also be a SingleEmitter, or this cast throws
                // ClassCastException after the request has already been subscribed.
                Disposables.attach((SingleEmitter) observer, subscription);
                return;
            }
        }
    }
}
