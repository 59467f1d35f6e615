package strings;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The texts of the order history's credit header (TransactionsPresenter mode 0), in the Context's language. */
public final class CreditStrings {
    public final Context context;

    public CreditStrings(Context context) {
        this.context = context;
    }

    public String titleText() {
        return context.getString(R.string.text_order_history_title);
    }

    public String descriptionText() {
        return context.getString(R.string.text_order_history_description);
    }
}
