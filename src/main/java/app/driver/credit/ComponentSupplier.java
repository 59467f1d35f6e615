/*
 * Supplies a flow only when get is called: kind 0 returns the driver component's child flow and
 * any other kind the credit services' detail flow, as launched by the credit screen's commands 4
 * and 7.
 */
package app.driver.credit;

import java.util.function.Supplier;

public final class ComponentSupplier implements Supplier {
    public final int kind;
    public final CreditInfoFlow flow;

    public ComponentSupplier(CreditInfoFlow creditInfoFlow, int i) {
        this.kind = i;
        this.flow = creditInfoFlow;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.flow.component().childFlow();
            default:
                return this.flow.services().detailFlow();
        }
    }
}
