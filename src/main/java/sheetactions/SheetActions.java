/*
 * Maps a fixed kind to the event one option of the search-type sheet sends. Each get() call builds
 * a new SettingsEvent from the search action and, for a type choice, the chosen SearchType.
 */
package sheetactions;

import data.SearchType;

import events.SearchAction;
import events.SettingsEvent;

import java.util.function.Supplier;

/** The choices of the recipient search's type sheet: 13 by phone, 14 by name, 15 cancel. */
public final class SheetActions implements Supplier<Object> {
    public final int kind;

    public SheetActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 13:
                return new SettingsEvent(SearchAction.SET_SEARCH_TYPE, SearchType.PHONE);
            case 14:
                return new SettingsEvent(SearchAction.SET_SEARCH_TYPE, SearchType.NAME);
            case 15:
                // Dismissing carries no search type, so its payload is null.
                return new SettingsEvent(SearchAction.DISMISS_SET_SEARCH_TYPE, null);
            default:
                throw new IllegalStateException("SheetActions has no kind " + kind);
        }
    }
}
