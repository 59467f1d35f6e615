package app.payments;

/**
 * The outcome of deleting saved cards (app.platform.ResultMapper 22 folds the outcomes of several
 * deletions: any ERROR wins, then CARD_HAS_ACTIVE_PAYMENTS, else OK); the order is fixed.
 */
public enum DeleteCardResult {
    ERROR,
    OK,
    CARD_HAS_ACTIVE_PAYMENTS
}
