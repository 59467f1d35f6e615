package lists;

import core.AppContext;

import screen.ArgumentScreen;

import java.util.ArrayList;

/** Shows a list of options (the card options of a top-up); the list is copied. */
public class ListScreen extends ArgumentScreen {
    public final ArrayList items;

    public ListScreen(AppContext appContext, ArrayList items) {
        super(appContext);
        this.items = new ArrayList(items);
    }
}
