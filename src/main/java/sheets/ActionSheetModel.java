package sheets;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** A sheet to show, as sheets.ActionSheet built it; bindings.LoadAction shows it. */
public final class ActionSheetModel implements dialogs.ActionSheetDialog {

    public static final int ROLE_ACTION = 0;
    public static final int ROLE_OPTION = 1;
    public static final int ROLE_ICON_OPTION = 2;
    /** What closing the sheet without a choice sends; shown as its cancel button. */
    public static final int ROLE_CANCEL = 3;

    public final int kind;
    public final String title;
    public final String message;
    public final List<Option> options;

    public ActionSheetModel(int kind, String title, String message, List<Option> options) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.options = Collections.unmodifiableList(options);
    }

    /** One choice of the sheet: its label and the supplier of the event it sends. */
    public static final class Option {
        public final Supplier event;
        public final String label;
        public final int role;

        public Option(Supplier event, String label, int role) {
            this.event = event;
            this.label = label;
            this.role = role;
        }
    }
}
