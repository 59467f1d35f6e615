/*
 * Single-constant action enum whose only value is EXIT.
 */
package events;

public enum DismissAction {
    EXIT;
}
