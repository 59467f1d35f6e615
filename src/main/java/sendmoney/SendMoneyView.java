package sendmoney;

import android.view.View;

/** The send-money form's view, as the activity showing it hands its widgets out. */
public interface SendMoneyView {
    View back();

    View content();

    View title();

    View description();

    View amountInput();

    View sendButton();

    View note();
}
