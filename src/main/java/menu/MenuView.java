package menu;

import app.orders2.MenuItem;
import app.ui.screen.ViewHost;

import events.MenuAction;
import events.StripeEvent;

import screen.CommandView;

/**
 * The driver's side-menu view (app.orders2.MainMenuScreen): keeps the latest of each menu command
 * (the items to show, app.ui.command.MenuCommand) for the activity that shows it, and sends the
 * driver's taps to the screen: an item selected (MenuAction.SELECT_MENU_ITEM with the MenuItem) and
 * the menu shown or hidden (MenuAction.TOGGLE_MENU with a Boolean).
 */
public final class MenuView extends CommandView {
    /** The activity the menu is shown in. */
    public final ViewHost host;

    public MenuView(ViewHost host) {
        this.host = host;
    }

    /** The driver tapped an item. */
    public void select(MenuItem item) {
        if (item == null) {
            throw new IllegalArgumentException("No menu item selected");
        }
        send(new StripeEvent(MenuAction.SELECT_MENU_ITEM, item));
    }

    /** The menu was opened (true) or closed (false). */
    public void toggle(boolean shown) {
        send(new StripeEvent(MenuAction.TOGGLE_MENU, Boolean.valueOf(shown)));
    }
}
