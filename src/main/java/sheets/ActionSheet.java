package sheets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds the model of a sheet a screen shows: a title, a message and its options, each a label and
 * the supplier of the event its choice sends (a supplier giving null only closes the sheet). The
 * options keep the order they were added in. kind is the sheet's style (3, a bottom sheet, at every
 * call site).
 */
public final class ActionSheet {

    public final int kind;
    public String title;
    public String message;
    /** The message under another name (the vehicle form's sheets); build uses it while message is null. */
    public String source;
    private final List<ActionSheetModel.Option> options = new ArrayList<>();

    public ActionSheet(int kind) {
        this.kind = kind;
    }

    /** The main action of the sheet, shown as its button. */
    public void addAction(Supplier event, String label) {
        options.add(new ActionSheetModel.Option(event, label, ActionSheetModel.ROLE_ACTION));
    }

    /** A plain option. */
    public void addOption(Supplier event, String label) {
        options.add(new ActionSheetModel.Option(event, label, ActionSheetModel.ROLE_OPTION));
    }

    /** An option shown with its icon. */
    public void addIconOption(Supplier event, String label) {
        options.add(new ActionSheetModel.Option(event, label, ActionSheetModel.ROLE_ICON_OPTION));
    }

    /** The cancel button: closing the sheet without a choice sends the same event. */
    public void setCancelAction(Supplier event, String label) {
        options.add(new ActionSheetModel.Option(event, label, ActionSheetModel.ROLE_CANCEL));
    }

    /** The close button (setCancelAction): closing the sheet without a choice sends the same event. */
    public void setCloseAction(Supplier event, String label) {
        setCancelAction(event, label);
    }

    /** The second choice of the sheet, shown beside its main action. */
    public void addSecondaryAction(Supplier event, String label) {
        options.add(new ActionSheetModel.Option(event, label, ActionSheetModel.ROLE_OPTION));
    }

    public ActionSheetModel build() {
        return new ActionSheetModel(kind, title, message != null ? message : source, new ArrayList<>(options));
    }

    /** A plain option (addOption). */
    public void put(Supplier event, String label) {
        addOption(event, label);
    }

    /** An option offered only in some states (addOption). */
    public void putOptional(Supplier event, String label) {
        addOption(event, label);
    }

    /** The cancel button (setCancelAction). */
    public void putSupplier(Supplier event, String label) {
        setCancelAction(event, label);
    }
}
