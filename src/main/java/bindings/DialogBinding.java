package bindings;

/**
 * Where a view model's dialogs are shown (widgets.DialogHost): a dialog model (a sheet, a
 * selection or message dialog) replaces the one shown, dismiss closes it.
 */
public interface DialogBinding {

    void show(Object dialog);

    void dismiss();
}
