package app.form;

import app.util.KeyedValue;

/** The data a detail row shows now; each bind replaces it, with null too. */
public final class RowData {
    private KeyedValue value;

    public void setValue(KeyedValue value) {
        this.value = value;
    }

    public KeyedValue getValue() {
        return value;
    }
}
