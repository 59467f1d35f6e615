package domain;

/**
 * What a pair of bounds (app.ui.command.PairedIntegers) belongs to. The only caller
 * (app.orders2.MultiFunction) pairs the driver's status with the two bounds, so the driver status
 * type is one.
 */
public interface RangeInfo {
}
