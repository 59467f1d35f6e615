package rides;

import model.Money;

/** An entry of a list of order entries, filed under the id of the order it belongs to. */
public class KeyHolder {
    public final Money key;

    public KeyHolder(Money key) {
        this.key = key;
    }
}
