/*
 * Single-constant action enum; EXIT is its only value.
 */
package events;

public enum ExitAction {
    EXIT;
}
