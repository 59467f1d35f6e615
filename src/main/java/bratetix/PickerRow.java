/*
 * Wraps a PlatformSource as a picker list row whose fields are computed on demand through Memoized
 * suppliers: RowFieldSupplier kinds 0 to 5 give title, code, formatted code, note, digits and
 * status, and the enabled flag comes from a SwitchSupplier given the row and a string. Rows count
 * as the same item when their codes are equal.
 */
package bratetix;

import common.Memoized;

import app.numberformat.SwitchSupplier;

import listitems.Row;

import platform.PlatformSource;

public final class PickerRow implements Row {
    public final Memoized digits;
    public final Memoized enabled;
    public final Memoized formattedCode;
    public final Memoized note;
    public final PlatformSource source;
    public final Memoized status;
    public final Memoized title;
    public final Memoized code;

    public PickerRow(PlatformSource platformSource, String str) {
        this.title = new Memoized(new RowFieldSupplier(this, 0));
        this.code = new Memoized(new RowFieldSupplier(this, 1));
        this.formattedCode = new Memoized(new RowFieldSupplier(this, 2));
        this.note = new Memoized(new RowFieldSupplier(this, 3));
        this.digits = new Memoized(new RowFieldSupplier(this, 4));
        this.status = new Memoized(new RowFieldSupplier(this, 5));
        this.source = platformSource;
        this.enabled = new Memoized(new SwitchSupplier(3, this, str));
    }

    @Override
    public final Object getItemType() {
        return ListItemType.ITEM;
    }

    @Override
    public final boolean hasSameContent(Row row) {
        // Only the enabled flag is compared, so a row with the same code but other changed fields
        // still counts as unchanged content.
        return isEnabled() == ((PickerRow) row).isEnabled();
    }

    @Override
    public final boolean isSameItem(Row row) {
        return ((String) this.code.get()).equals((String) ((PickerRow) row).code.get());
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabled.get()).booleanValue();
    }
}
