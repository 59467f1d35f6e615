package dispatch;

import bindings.LoadAction;

import sheets.ActionSheet;

import transitions.TransitionAction;

/** Shows notices: a message with one button, in the dialog host of a screen. */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    /** Shows message under title (none when null) with the button of action, through host. */
    public static void show(String title, String message, TransitionAction action, LoadAction host) {
        ActionSheet sheet = new ActionSheet(3);
        sheet.title = title;
        sheet.message = message;
        sheet.addAction(action.supplier, action.config.name);
        host.show(sheet.build());
    }
}
