/*
 * Abstract ConstraintLayout base that implements LayoutContract and exposes a static DEFAULT_MODE
 * of zero.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewcontracts.LayoutContract;

public abstract class BaseLayout extends ConstraintLayout implements LayoutContract {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseLayout() {
        super(null);
    }
}
