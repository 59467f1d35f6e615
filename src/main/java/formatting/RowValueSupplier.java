/*
 * Supplies a row's counted value as text; only kind 15 is handled, giving the subscription's
 * remaining trips through the feature's number formatter.
 */
package formatting;

import app.screen.ScreenFeature;

import java.util.function.Supplier;

/** A counted value of a row: kind 15 the trips remaining of a subscription. */
public final class RowValueSupplier implements Supplier<String> {
    public final int kind;
    public final ScreenFeature feature;
    public final Integer count;

    public RowValueSupplier(int kind, ScreenFeature feature, Integer count) {
        this.kind = kind;
        this.feature = feature;
        this.count = count;
    }

    @Override
    public String get() {
        switch (kind) {
            case 15:
                return feature.resources.numbers().format(count);
            default:
                // An unknown kind fails only when get is called, not when the supplier is built.
                throw new IllegalStateException("RowValueSupplier has no kind " + kind);
        }
    }
}
