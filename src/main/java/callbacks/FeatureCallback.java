package callbacks;

import app.screen.ScreenFeature;

import java.util.function.Consumer;

/** What a screen does with a value before it becomes an event: kind 6, a new amount clears the amount confirm field's error. */
public final class FeatureCallback implements Consumer<Object> {
    public final ScreenFeature feature;
    public final int kind;

    public FeatureCallback(ScreenFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((amountconfirm.AmountConfirmPresenter) feature.presenter).amountInput.setError(null);
                return;
            default:
                throw new IllegalStateException("FeatureCallback has no kind " + kind);
        }
    }
}
