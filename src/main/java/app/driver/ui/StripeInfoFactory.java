/*
 * Each invoke creates a new wrapper for one field or message of its activity's account and address
 * form, chosen by the kind set at construction.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import kotlin.jvm.functions.Function0;

import views.FieldView;
import views.LabelView;

public final class StripeInfoFactory implements Function0 {
    /**
     * 0 gives the city autocomplete field, 1 the city field, 2 the account number field, 3 the
     * account required-field message, and any other value the address required-field message.
     */
    public final int kind;
    public final DriverStripeInfoActivity activity;

    public StripeInfoFactory(DriverStripeInfoActivity driverStripeInfoActivity, int kind) {
        this.kind = kind;
        this.activity = driverStripeInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverStripeInfoActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = DriverStripeInfoActivity.DEFAULT_INDEX;
                return new FieldView(activity, R.id.driver_stripe_address_city_autocomplete);
            }
            // Kinds 0 and 1 both wrap city inputs but use different view ids, so they return
            // separate wrappers.
            case 1: {
                int defaultIndex = DriverStripeInfoActivity.DEFAULT_INDEX;
                return new FieldView(activity, R.id.driver_stripe_address_city);
            }
            case 2: {
                int defaultIndex = DriverStripeInfoActivity.DEFAULT_INDEX;
                return new FieldView(activity, R.id.driver_stripe_account_no);
            }
            case 3: {
                int defaultIndex = DriverStripeInfoActivity.DEFAULT_INDEX;
                return new LabelView(activity, R.id.driver_stripe_account_required_field_msg);
            }
            default: {
                int defaultIndex = DriverStripeInfoActivity.DEFAULT_INDEX;
                return new LabelView(activity, R.id.driver_stripe_address_required_field_msg);
            }
        }
    }
}
