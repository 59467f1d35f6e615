package app.settings.ui;

import app.views.ToolbarScreenView;

import events.ChooseEvent;
import events.ChooseItemAction;

/** The settings toolbar's clicks, by kind: 14 the navigation icon, which sends EXIT to the presenter. */
public final class SettingsToolbarAction implements Runnable {
    public final ToolbarScreenView view;
    public final int kind;

    public SettingsToolbarAction(ToolbarScreenView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) {
            view.emit(new ChooseEvent(ChooseItemAction.EXIT, null));
        } else {
            throw new IllegalStateException("No settings toolbar action of kind " + kind);
        }
    }
}
