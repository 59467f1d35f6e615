/*
 * Immutable RangeInfo with boxed min and max Integers, either possibly null; the constructor takes
 * min before max.
 */
package app.ui.command;

import domain.RangeInfo;

public final class PairedIntegers {
    public final RangeInfo info;
    public final Integer maxValue;
    public final Integer minValue;

    public PairedIntegers(RangeInfo info, Integer minValue, Integer maxValue) {
        this.info = info;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
