/*
 * Event kinds for the company picker: progress, exit and logout rights, company listings,
 * selection and login button state.
 */
package app.ui.contract;

public enum CompanySelectEvent {

    SHOW_PROGRESS,
    HIDE_PROGRESS,
    ALLOW_EXIT,
    ALLOW_LOGOUT,
    SHOW_NO_COMPANIES_NOTIFICATION,
    SHOW_COMPANIES,
    SET_LOGIN_BUTTON_ENABLED,
    SET_SELECTED_COMPANY_ID
}
