/*
 * Another single-constant enum holding only EXIT, separate from ExitAction.
 */
package events;

public enum ExitOnlyAction {

    EXIT;
}
