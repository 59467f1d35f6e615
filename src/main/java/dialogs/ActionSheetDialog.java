package dialogs;

/** A built action sheet, ready for a dialog host to show (sheets.ActionSheetModel). */
public interface ActionSheetDialog {
}
