/*
 * Immutable holder of two ints, fixed once at construction.
 */
package app.ui.command;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
