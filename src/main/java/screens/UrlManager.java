package screens;

import core.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen over a list of items (app.screen.factory.ListScreenSupplier kind 1 and default): it
 * keeps its own copy of the items it was opened with.
 */
public final class UrlManager extends screen.Screen {
    public final List items;

    public UrlManager(AppContext appContext, List items) {
        super(appContext);
        this.items = items != null ? new ArrayList(items) : new ArrayList();
    }
}
