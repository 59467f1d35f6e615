package formatting;

import app.screen.ScreenFeature;

import java.util.function.Function;

/** Texts of a screen made from a value: kind 4 the amount line of a payment status (the formatted amount as it is). */
public final class FeatureTextMapper implements Function<Object, Object> {
    public final ScreenFeature feature;
    public final int kind;

    public FeatureTextMapper(ScreenFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4:
                return value == null ? null : value.toString();
            default:
                throw new IllegalStateException("FeatureTextMapper has no kind " + kind);
        }
    }
}
