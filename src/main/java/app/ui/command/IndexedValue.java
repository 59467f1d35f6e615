/*
 * Immutable pairing of an int index with an Amount, both fixed in the constructor.
 */
package app.ui.command;

import model.Amount;

public final class IndexedValue {
    public final int index;
    public final Amount value;

    public IndexedValue(int index, Amount value) {
        this.index = index;
        this.value = value;
    }
}
