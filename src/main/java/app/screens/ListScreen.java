package app.screens;

import core.AppContext;

/**
 * A page that shows a list; its presenter comes from binding.lifecycle.viewModel (ObjectFactory 12).
 */
public class ListScreen extends Screen {

    public ListScreen(AppContext appContext) {
        super(appContext);
    }
}
