/*
 * Computes one PickerRow field from the row's PlatformSource, chosen by kind: 0 the code text (the
 * row's title), 1 the id (the row's code), 2 the formatted label, 3 the name, 4 the digit count as
 * text, and any other kind SUCCESS or NORMAL by the enabled flag.
 */
package bratetix;

import common.Formats;

import java.util.function.Supplier;

import viewstate.ScreenStatus;

public final class RowFieldSupplier implements Supplier {
    public final int kind;
    public final PickerRow owner;

    public RowFieldSupplier(PickerRow pickerRow, int i) {
        this.kind = i;
        this.owner = pickerRow;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.owner.source.getCode();
            case 1:
                return this.owner.source.id;
            case 2:
                return Formats.formatNumber(this.owner.source.getLabelText());
            case 3:
                return this.owner.source.name;
            case 4:
                return String.valueOf(this.owner.source.getDigitCount());
            default:
                return this.owner.isEnabled() ? ScreenStatus.SUCCESS : ScreenStatus.NORMAL;
        }
    }
}
