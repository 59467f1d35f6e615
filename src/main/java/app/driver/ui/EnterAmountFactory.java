/*
 * Builds a new view wrapper for one control of the enter-amount activity each time it is invoked,
 * and the kind fixed at construction decides which control. As a Function0 it can be handed to
 * Kotlin code that expects a no-argument function.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;

import kotlin.jvm.functions.Function0;

import views.DropdownView;
import views.FieldView;
import views.LabelView;

public final class EnterAmountFactory implements Function0 {
    /**
     * Selects the control: 0 gives the amount field, 1 the currency dropdown, and any other value
     * the currency label.
     */
    public final int kind;
    public final DriverEnterAmountActivity activity;

    public EnterAmountFactory(DriverEnterAmountActivity driverEnterAmountActivity, int kind) {
        this.kind = kind;
        this.activity = driverEnterAmountActivity;
    }

    /**
     * For example, kind 1 returns a DropdownView on enter_amount_currencies, while kind 7 falls to
     * the default branch and returns the LabelView.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverEnterAmountActivity driverEnterAmountActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = DriverEnterAmountActivity.DEFAULT_INDEX;
                return new FieldView(driverEnterAmountActivity, R.id.enter_amount_amount);
            }
            case 1: {
                int defaultIndex = DriverEnterAmountActivity.DEFAULT_INDEX;
                return new DropdownView(driverEnterAmountActivity, R.id.enter_amount_currencies);
            }
            default: {
                int defaultIndex = DriverEnterAmountActivity.DEFAULT_INDEX;
                return new LabelView(driverEnterAmountActivity, R.id.enter_amount_currencies_label);
            }
        }
    }
}
