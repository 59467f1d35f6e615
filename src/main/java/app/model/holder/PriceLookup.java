package app.model.holder;

import transform.MoneyMatcher;

import model.Money;
import pricing.Quote;

import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;

import lg.G_2;
import lg.I_2;

import w2.B_2;

import bridge.Bridge;
import cache.QuoteCache;
import functions.Selector;
import interactor.QuoteInteractor;

public final class PriceLookup {
    public final QuoteCache cache;

    public PriceLookup(QuoteInteractor interactor, QuoteCache cache) {
        this.cache = cache;
        yg.h_2 quoteUpdates = interactor.repository.store.quoteUpdates;
        // Every store quote update is handed to the cache through Bridge kind 10.
        Bridge cacheBridge = new Bridge(cache, 10);
        Zf.c_2 subscription = B_2.j(new I_2(quoteUpdates, cacheBridge)).i();
        new Wf.h_2(16, 0).b(subscription);
    }

    // Emits the cached quote for the key first (or nothing), then later matching updates.
    public final Yf.l_2 observe(Money money) {
        QuoteCache cache = this.cache;
        yg.h_2 updates = (yg.h_2) cache.updates;
        MoneyMatcher matcher = new MoneyMatcher(money, 2);
        Yf.l_2 matching = B_2.m(new lg.d_2(updates, matcher, 4));
        Selector selector = new Selector(8);
        Yf.l_2 selected = B_2.m(new G_2(matching, selector, 3));
        // The lookup depends on Money equality. A key stored with a null value counts as absent,
        // so the initial Optional always holds a quote.
        HashMap quotes = (HashMap) cache.quotes;
        Yf.l_2 initial;
        if (quotes.get(money) != null) {
            initial = Yf.l_2.r(Optional.ofNullable((Quote) quotes.get(money)));
        } else {
            initial = B_2.m(lg.B_2.a);
        }
        // initial is assigned on both branches. This check fails fast with "other is null" before
        // h is called.
        Objects.requireNonNull(initial, "other is null");
        return Yf.l_2.h(initial, selected);
    }
}
