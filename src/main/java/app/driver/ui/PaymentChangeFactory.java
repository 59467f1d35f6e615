/*
 * Returns a new wrapper for one payment-change control each time it is invoked, and the kind fixed
 * at construction chooses which. The choices are two amount fields, a model dropdown, or its
 * label.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;

import kotlin.jvm.functions.Function0;

import views.DropdownView;
import views.FieldView;
import views.LabelView;

public final class PaymentChangeFactory implements Function0 {
    /**
     * 0 gives the tip amount field, 1 the amount field, 2 the model options dropdown, and any
     * other value the model label.
     */
    public final int kind;
    public final DriverPaymentChangeActivity activity;

    public PaymentChangeFactory(DriverPaymentChangeActivity driverPaymentChangeActivity, int kind) {
        this.kind = kind;
        this.activity = driverPaymentChangeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverPaymentChangeActivity driverPaymentChangeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int changeFlag = DriverPaymentChangeActivity.CHANGE_FLAG;
                return new FieldView(driverPaymentChangeActivity, R.id.driver_payment_change_tip_amount);
            }
            case 1: {
                int changeFlag = DriverPaymentChangeActivity.CHANGE_FLAG;
                return new FieldView(driverPaymentChangeActivity, R.id.driver_payment_change_amount);
            }
            case 2: {
                int changeFlag = DriverPaymentChangeActivity.CHANGE_FLAG;
                return new DropdownView(driverPaymentChangeActivity, R.id.driver_payment_change_model_options);
            }
            // Any kind above 2, or a negative one, lands here, so an unexpected kind yields the
            // label instead of an error.
            default: {
                int changeFlag = DriverPaymentChangeActivity.CHANGE_FLAG;
                return new LabelView(driverPaymentChangeActivity, R.id.driver_payment_change_model_label);
            }
        }
    }
}
