/*
 * Reasons a code check can fail: a wrong code, an unknown code or an expired code.
 */
package app.ui.contract;

public enum CodeCheckResult {

    CODE_DOES_NOT_MATCH,
    CODE_NOT_FOUND,
    CODE_IS_EXPIRED
}
