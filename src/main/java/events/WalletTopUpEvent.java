package events;

/** Commands of the wallet top-up screen (topup.DialogType names some of them too). */
public enum WalletTopUpEvent {
    SHOW_PAYMENT_INFO,
    NOTIFY_ERROR_ON_CREATE_WALLET,
    SHOW_PROGRESS,
    ENABLE_CONFIRM,
    SHOW_ERROR_ON_TOP_UP,
    REQUEST_CARD_CVV,
    SHOW_GOPAY_DIALOG,
    SHOW_DANA_DIALOG
}
