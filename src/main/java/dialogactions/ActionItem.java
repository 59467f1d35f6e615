package dialogactions;

import app.ui2.TransitionConfig;
import java.util.function.Supplier;

/** A dialog action (DialogAction) under the name the credit screen's dialogs give it. */
public final class ActionItem extends DialogAction {
    public ActionItem(Supplier action, TransitionConfig config) {
        super(action, config);
    }
}
