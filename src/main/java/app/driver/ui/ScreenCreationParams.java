/*
 * An immutable value holding two layout ids and two action-slider colours. equals, hashCode and
 * toString all use the same four fields, so two instances with equal ints are equal and share a
 * hash code.
 */
package app.driver.ui;

import driver.bubble.TextBuilder;
import hashing.HashUtils;

public final class ScreenCreationParams {
    public final int actionSliderColor;
    public final int actionSliderContentColor;
    public final int mainLayoutId;
    public final int offerContainerHeaderLayoutId;

    public ScreenCreationParams(int mainLayoutId, int offerContainerHeaderLayoutId, int actionSliderColor, int actionSliderContentColor) {
        this.mainLayoutId = mainLayoutId;
        this.offerContainerHeaderLayoutId = offerContainerHeaderLayoutId;
        this.actionSliderColor = actionSliderColor;
        this.actionSliderContentColor = actionSliderContentColor;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. For example,
     * (1, 2, 3, 4) against (1, 2, 3, 5) passes three checks and fails on the content colour.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenCreationParams)) {
            return false;
        }
        ScreenCreationParams screenCreationParams = (ScreenCreationParams) obj;
        if (this.mainLayoutId != screenCreationParams.mainLayoutId) {
            return false;
        }
        if (this.offerContainerHeaderLayoutId != screenCreationParams.offerContainerHeaderLayoutId) {
            return false;
        }
        if (this.actionSliderColor != screenCreationParams.actionSliderColor) {
            return false;
        }
        return this.actionSliderContentColor == screenCreationParams.actionSliderContentColor;
    }

    @Override
    public final int hashCode() {
        // Starts from mainLayoutId times 31, then folds in the header layout id and the slider
        // colour through HashUtils.combine, and adds actionSliderContentColor last. It reads the
        // same four fields that equals compares, which keeps equal instances hashing equally.
        return Integer.hashCode(this.actionSliderContentColor) + HashUtils.combine(this.actionSliderColor, HashUtils.combine(this.offerContainerHeaderLayoutId, Integer.hashCode(this.mainLayoutId) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Hands the builder, the last field and the closing parenthesis to TextBuilder.finish.
        return TextBuilder.finish(new StringBuilder("ScreenCreationParams(mainLayoutId=").append(this.mainLayoutId)
                .append(", offerContainerHeaderLayoutId=").append(this.offerContainerHeaderLayoutId)
                .append(", actionSliderColor=").append(this.actionSliderColor)
                .append(", actionSliderContentColor="), this.actionSliderContentColor, ")");
    }
}
