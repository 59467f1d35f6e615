/*
 * Maps each shared trip-screen text to one string resource and looks it up through the held
 * Context on every call, so no text is cached and each call reflects that Context's current
 * configuration.
 */
package strings;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The texts the trip screens share (actions, dialog buttons, cancellation texts), each a string
 * resource of the app read in the language of the given Context.
 */
public final class CommonStrings {

    /**
     * Held for this object's whole life; its resources decide the language, so the texts follow
     * whichever Context was passed in.
     */
    public final Context context;

    public CommonStrings(Context context) {
        this.context = context;
    }

    public String cancelOrder() {
        return context.getString(R.string.common_cancel_order);
    }

    public String call() {
        return context.getString(R.string.common_call);
    }

    public String message() {
        return context.getString(R.string.common_message);
    }

    /**
     * Unlike most getters here, close, cancel and ok read text_ resources rather than common_
     * ones.
     */
    public String close() {
        return context.getString(R.string.text_close);
    }

    public String confirm() {
        return context.getString(R.string.common_confirm);
    }

    public String cancel() {
        return context.getString(R.string.text_cancel);
    }

    public String ok() {
        return context.getString(R.string.text_ok);
    }

    public String genericError() {
        return context.getString(R.string.common_generic_error);
    }

    public String back() {
        return context.getString(R.string.common_back);
    }

    public String confirmCancelTitle() {
        return context.getString(R.string.common_confirm_cancel_title);
    }

    public String keepOrder() {
        return context.getString(R.string.common_keep_order);
    }

    public String cancelWithFee() {
        return context.getString(R.string.common_cancel_with_fee);
    }

    public String doNotCancel() {
        return context.getString(R.string.common_do_not_cancel);
    }

    public String reasonNoPassenger() {
        return context.getString(R.string.common_reason_no_passenger);
    }

    public String reasonDriverCannotGo() {
        return context.getString(R.string.common_reason_driver_cannot_go);
    }

    public String reasonCustom() {
        return context.getString(R.string.common_reason_custom);
    }

    /**
     * fee is passed as the resource's format argument and fills its placeholder as String.format
     * would, so the amount must already be formatted text.
     */
    public String cancellationFeeMessage(String fee) {
        return context.getString(R.string.common_cancellation_fee_message, fee);
    }
}
