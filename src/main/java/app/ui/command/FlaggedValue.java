/*
 * Immutable pair of a CreditSection and a boolean flag; the constructor takes the value first,
 * then enabled.
 */
package app.ui.command;

import app.driver.credit.CreditSection;

public final class FlaggedValue {
    public final boolean enabled;
    public final CreditSection value;

    public FlaggedValue(CreditSection value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
