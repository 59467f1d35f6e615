package topup;

import events.WalletTopUpEvent;

/**
 * The wallet top-up screen's commands as WalletTopUpPresenter names them; they are the
 * events.WalletTopUpEvent constants (PaymentRunnable and WalletPaymentHandler send the same
 * commands under that name).
 */
public interface DialogType {
    WalletTopUpEvent ENABLE_CONFIRM = WalletTopUpEvent.ENABLE_CONFIRM;
    WalletTopUpEvent REQUEST_CARD_CVV = WalletTopUpEvent.REQUEST_CARD_CVV;
    WalletTopUpEvent SHOW_GOPAY_DIALOG = WalletTopUpEvent.SHOW_GOPAY_DIALOG;
    WalletTopUpEvent SHOW_DANA_DIALOG = WalletTopUpEvent.SHOW_DANA_DIALOG;
}
