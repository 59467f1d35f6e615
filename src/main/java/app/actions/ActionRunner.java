package app.actions;

import android.view.View;
import android.widget.TextView;

import app.driver.credit.CreditSection;
import app.ui.command.FlaggedValue;
import app.util.KeyedValue;

import com.lanviren.taxi.driver.R;

import java.util.function.BiConsumer;

import screenbase.FeatureBase;

/**
 * Fills a row of a screen's list with its item; the kind says which list. Kind 27: a section row of
 * the credit screen (PaymentPresenter), an app.util.KeyedValue whose value is an
 * app.ui.command.FlaggedValue: the section's title, the row enabled as the flag says.
 */
public final class ActionRunner implements BiConsumer<View, Object> {
    public final FeatureBase flow;
    public final int kind;

    public ActionRunner(FeatureBase flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(View row, Object item) {
        switch (kind) {
            case 27: {
                FlaggedValue flagged = (FlaggedValue) ((KeyedValue) item).value;
                ((TextView) row).setText(title(flagged.value));
                row.setEnabled(flagged.enabled);
                return;
            }
            default:
                throw new IllegalStateException("ActionRunner kind " + kind + " binds no row");
        }
    }

    private String title(CreditSection section) {
        switch (section) {
            case PAYMENT_METHODS:
                return row(R.string.text_credit_section_payment_methods);
            case PAYOUT:
                return row(R.string.text_credit_section_payout);
            case PAYOUT_STRIPE:
                return row(R.string.text_credit_section_payout_stripe);
            default:
                return row(R.string.text_credit_section_transaction_history);
        }
    }

    private String row(int text) {
        return flow.context.activity.getString(text);
    }
}
