package search;

/** Which list of accounts a search looks through (search.AccountSearch). */
public enum SearchSource {
    /** The accounts the app recommends to the driver (the side menu's search, app.orders2.MainMenuScreen). */
    RECOMMENDED
}
