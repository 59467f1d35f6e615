package api;

/**
 * The category of a balance transaction, as the server sends it. The transactions list keeps
 * ORDER_CHARGE rows in the normal tone; the lists that derive a transaction type from the
 * category take ordinal 1 as a top-up. ORDER_AUTHORIZATION_WALLET is the hold an order puts on the
 * wallet before it is paid (app.numberformat.CaseMapper kind 10 expects it).
 */
public enum ChargeKind {
    ORDER_CHARGE,
    TOP_UP,
    ORDER_AUTHORIZATION_WALLET
}
