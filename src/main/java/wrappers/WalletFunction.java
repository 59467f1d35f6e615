package wrappers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import model.Money;

import wallets.Wallet;

/**
 * The steps of the wallet lookup (TaskSupplier case 18), picked by kind:
 * <ul>
 * <li>12 (the flow holding the wallet cache, an owner id): from the loaded wallets, the first one
 * the owner owns, as an Optional (empty when the owner has none).</li>
 * <li>14 (the flow, a wallet id): the current account's wallet when it has that id, else
 * nothing.</li>
 * </ul>
 */
public final class WalletFunction implements Function<Object, Object> {
    public final int kind;
    public final Object flow;
    public final Object argument;

    public WalletFunction(int kind, Object flow, Object argument) {
        this.kind = kind;
        this.flow = flow;
        this.argument = argument;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12: {
                Money ownerId = (Money) argument;
                for (Object item : (List<?>) value) {
                    Wallet wallet = (Wallet) item;
                    if (wallet != null && Objects.equals(wallet.ownerId, ownerId)) {
                        return Optional.of(wallet);
                    }
                }
                return Optional.empty();
            }
            case 14: {
                Money walletId = (Money) argument;
                Wallet current = (Wallet) value;
                return walletId.equals(current.id) ? Maybe.just(current) : Maybe.empty();
            }
            default:
                throw new IllegalStateException("WalletFunction kind " + kind + " is not known");
        }
    }
}
