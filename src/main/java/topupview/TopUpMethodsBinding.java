package topupview;

import screens.ViewField;

/** The views of the top-up methods picker (ScreenView kind 6). */
public final class TopUpMethodsBinding {
    public final ViewField titleText = new ViewField();
    public final ViewField methodsList = new ViewField();
}
