/*
 * Implements both callbacks MainMenuScreen needs. As a Consumer, kind 1 sends a menu list to the
 * view, kind 2 reloads the item cache from the profile, and every other kind empties the cache.
 * Kinds 2 and the clearing branch then tick menuItemsSubject so the menu is recombined. As a
 * Function, it switches the pix details stream on or off and ignores kind.
 */
package app.orders2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import app.ui.command.MenuCommand;
import model.DriverProfile;
import session.ItemTracker;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Callbacks of {@link MainMenuScreen}; {@code kind} selects the behaviour.
 */
public final class ScreenEventHandler implements Consumer, Function {
    public final int kind;
    public final MainMenuScreen screen;

    public ScreenEventHandler(MainMenuScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            // The combined list goes to the view unchanged.
            case 1 -> { List list = (List) value; screen.send(MenuCommand.SET_MENU_ITEMS, list); }
            case 2 -> {
                // The cache is replaced from the current profile, not from the value received.
                ArrayList items = ((DriverProfile) screen.presenter().driverProfile).menuItems;
                screen.menuItemsCache.update(items);
                screen.menuItemsSubject.onNext(kotlin.Unit.INSTANCE);
            }
            default -> {
                // Items, their id index and the invalidated flag are reset together; the tick
                // afterwards re-runs the menu combination.
                ItemTracker cache = screen.menuItemsCache;
                ((LinkedList) cache.items).clear();
                ((HashMap) cache.itemsById).clear();
                cache.invalidated = true;
                screen.menuItemsSubject.onNext(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public Object apply(Object value) {
        Boolean bool = (Boolean) value;
        MainMenuScreen menuScreen = this.screen;
        // true maps to a live stream of details; false gives a single empty Optional, so the menu
        // still combines.
        return bool.booleanValue() ? menuScreen.menuItemsSource.observeDetails().map(new MultiFunction(11)) : Observable.just(Optional.empty());
    }
}
