/*
 * Two event kinds for searching phone codes: set the search text and set the list of codes.
 */
package app.ui.contract;

public enum PhoneCodeSearchEvent {
    
    SET_SEARCH_TEXT,
    SET_PHONE_CODES
}
