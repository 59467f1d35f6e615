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

    public ActionSheetModel build() {
        return new ActionSheetModel(kind, title, message, new ArrayList<>(options));
    }
}
