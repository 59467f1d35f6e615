package api;

import model.Money;

/** A card top-up request: the wallet account (money) to top up. */
public final class CardRequest {
    public Money money;
}
