package args;

import domain.PaymentMethod2;
import model.Money;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The wallet accounts (money) a driver can top up, by method and currency. */
public final class MethodAccounts {
    private final Map<PaymentMethod2, Map<String, Collection<Money>>> accounts = new LinkedHashMap<>();

    public void add(PaymentMethod2 method, String currency, Money account) {
        accounts.computeIfAbsent(method, m -> new LinkedHashMap<>())
                .computeIfAbsent(currency, c -> new ArrayList<>()).add(account);
    }

    /** Puts the account first among the method's accounts in each currency that has it (a card picked for top-ups). */
    public void pick(PaymentMethod2 method, Money account) {
        for (Collection<Money> inCurrency : accounts.getOrDefault(method, Map.of()).values()) {
            if (inCurrency.remove(account)) {
                ((List<Money>) inCurrency).add(0, account);
            }
        }
    }

    /** The accounts of a method in a currency, or null when it has none. */
    public Collection<Money> keysFor(PaymentMethod2 method, String currency) {
        Map<String, Collection<Money>> byCurrency = accounts.get(method);
        return byCurrency == null ? null : byCurrency.get(currency);
    }
}
