package app.orders2;

import core.AppContext;
import screen.Screen;

/** The document editor screen; its commands (ENABLE_SAVE ...) go to the view through post(). */
public class EditorViewModel extends Screen {
    public EditorViewModel(AppContext appContext) {
        super(appContext);
    }
}
