package geo;

import app.core2.CardFlow;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import wallets.Wallet;

import wrappers.WalletStore;

/**
 * Lookup steps picked by kind:
 * <ul>
 * <li>13 (a CardFlow): a wallet found among the freshly loaded ones is written back into the wallet
 * cache of the flow's fallback (the flow that loaded it), so the cache keeps the loaded copy; the
 * wallet goes on.</li>
 * </ul>
 */
public final class LookupFunction implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public LookupFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 13: {
                CardFlow flow = (CardFlow) target;
                Wallet wallet = (Wallet) value;
                CardFlow loadingFlow = flow.fallback instanceof CardFlow ? (CardFlow) flow.fallback : flow;
                if (loadingFlow.store instanceof WalletStore) {
                    ((WalletStore) loadingFlow.store).cache.put(wallet);
                }
                return Maybe.just(wallet);
            }
            default:
                throw new IllegalStateException("LookupFunction kind " + kind + " is not known");
        }
    }
}
