/*
 * Looks up each part of the recipient search view by name through ScreenView.property, once, in
 * the constructor, and keeps the handles for the view's commands to set.
 */
package searchlayout;

import view.ScreenView;

import widgets.ViewProperty;

/** The parts of the recipient search view. */
public final class SearchLayout {
    public final ViewProperty backButton;
    public final ViewProperty title;
    public final ViewProperty hint;
    public final ViewProperty input;
    public final ViewProperty searchButton;
    public final ViewProperty contactsButton;
    public final ViewProperty contactsLabel;
    public final ViewProperty searchType;
    public final ViewProperty progress;
    public final ViewProperty results;
    public final ViewProperty emptyPlaceholder;

    public SearchLayout(ScreenView view) {
        backButton = view.property("backButton");
        title = view.property("title");
        hint = view.property("hint");
        input = view.property("input");
        searchButton = view.property("searchButton");
        contactsButton = view.property("contactsButton");
        contactsLabel = view.property("contactsLabel");
        searchType = view.property("searchType");
        progress = view.property("progress");
        // The progress indicator and the empty-results placeholder start hidden; SearchView's
        // commands show them only when their payload is Boolean true.
        progress.setVisible(false);
        results = view.property("results");
        emptyPlaceholder = view.property("emptyPlaceholder");
        emptyPlaceholder.setVisible(false);
    }
}
