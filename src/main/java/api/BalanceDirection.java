package api;

/**
 * The direction of a balance transaction: money credited to the driver's balance or debited from
 * it. The transactions list shows credits in the success tone and debits in the error tone, and
 * writes a "+" before credited amounts.
 */
public enum BalanceDirection {
    CREDIT,
    DEBIT
}
