/*
 * Enumerates funds outcomes: no funds, or a wrong total.
 */
package events;

public enum FundsAction {

    NO_FUNDS,
    WRONG_TOTAL;
}
