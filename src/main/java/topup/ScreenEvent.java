package topup;

/**
 * Commands the wallet top-up presenter sends to its view: the balance, the chosen card, the fee
 * and the account of each payment provider.
 */
public enum ScreenEvent {
    SHOW_BALANCE,
    SHOW_CARD,
    SHOW_FEE,
    SHOW_PIX_ACCOUNT,
    SHOW_FAWRY_ACCOUNT,
    SHOW_FLOCASH_ACCOUNT
}
