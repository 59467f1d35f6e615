/*
 * Maps a fixed kind number to one of the subscription row labels in the screen's texts. The texts
 * are fetched afresh on each get, so a label reflects the texts object at the time it is shown.
 */
package subscription;

import app.screen.ScreenFeature;

import java.util.function.Supplier;

/**
 * The labels of the subscription rows: 0 trips remaining, 1 trip limit, 2 price, 3 valid until,
 * 4 next payment, 5 duration.
 */
public final class RowLabels implements Supplier<String> {
    public final ScreenFeature feature;
    public final int kind;

    public RowLabels(ScreenFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public String get() {
        // The texts object is fetched once per call, before the switch, so even an unknown kind
        // calls screenTexts before failing.
        texts.ScreenTexts texts = feature.screenTexts();
        switch (kind) {
            case 0:
                return texts.subscriptionRemainingLabel();
            case 1:
                return texts.subscriptionTripLimitLabel();
            case 2:
                return texts.subscriptionPriceLabel();
            case 3:
                return texts.subscriptionValidUntilLabel();
            case 4:
                return texts.subscriptionNextPaymentLabel();
            case 5:
                return texts.subscriptionDurationLabel();
            default:
                // A kind outside 0 to 5 throws IllegalStateException when the label is read, not
                // when the object is built.
                throw new IllegalStateException("RowLabels has no kind " + kind);
        }
    }
}
