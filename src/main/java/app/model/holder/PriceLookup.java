/*
 * Keeps a QuoteCache fed from the store's quote updates and serves per-key quote streams from it.
 * The constructor flat-maps each update through Bridge kind 10 into a Completable on the cache.
 * observe then joins the quote already cached for a Money key with later cache updates for the
 * same key.
 */
package app.model.holder;

import transform.MoneyMatcher;

import model.Money;
import pricing.Quote;

import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;



import bridge.Bridge;
import cache.QuoteCache;
import functions.Selector;
import interactor.QuoteInteractor;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PriceLookup {
    public final QuoteCache cache;

    public PriceLookup(QuoteInteractor interactor, QuoteCache cache) {
        this.cache = cache;
        PublishSubject quoteUpdates = interactor.repository.store.quoteUpdates;
        Bridge cacheBridge = new Bridge(cache, 10);
        // delayErrors is false, so one failing update ends the feed and the error goes to
        // RxJavaPlugins.onError.
        Disposable subscription = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(quoteUpdates, cacheBridge, false)).subscribe();
        new Wf.h_2(16, 0).b(subscription);
    }

    // Emits the cached quote for the key first (or nothing), then later matching updates.
    public final Observable observe(Money money) {
        QuoteCache cache = this.cache;
        PublishSubject updates = (PublishSubject) cache.updates;
        // Passes only the updates MoneyMatcher kind 2 accepts for this key, which Selector kind 8
        // then maps.
        MoneyMatcher matcher = new MoneyMatcher(money, 2);
        Observable matching = RxJavaPlugins.onAssembly(new ObservableFilter(updates, matcher));
        Selector selector = new Selector(8);
        Observable selected = RxJavaPlugins.onAssembly(new ObservableMap(matching, selector));
        HashMap quotes = (HashMap) cache.quotes;
        Observable initial;
        // The lookup relies on Money equals and hashCode. It runs when observe is called, not on
        // subscription, so a later subscriber gets this earlier snapshot.
        if (quotes.get(money) != null) {
            initial = Observable.just(Optional.ofNullable((Quote) quotes.get(money)));
        } else {
            initial = RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
        }
        Objects.requireNonNull(initial, "other is null");
        // concat subscribes to the updates only after the cached item completes; with no cached
        // quote, the stream starts with the first matching update.
        return Observable.concat(initial, selected);
    }
}
