package app.views;

import android.widget.Button;
import android.widget.Toolbar;

import app.toolbar.ToolbarBinding;
import app.view.BoundScreenView;
import app.view.ScreenParent;
import app.view.ViewSlot;

/**
 * A list screen's view with a toolbar (title, navigation icon) and a primary and a secondary
 * button. Kind 2 is the driver's profile, kind 12 the settings; the presenter sets the rest.
 */
public final class ToolbarScreenView extends BoundScreenView {
    public final int kind;
    public final ToolbarBinding binding;

    public ToolbarScreenView(ScreenParent parent, int kind) {
        super(parent);
        if (kind != 2 && kind != 12) {
            throw new IllegalArgumentException("No toolbar view of kind " + kind);
        }
        this.kind = kind;
        Toolbar toolbar = new Toolbar(parent.getContext());
        Button primary = new Button(parent.getContext());
        Button secondary = new Button(parent.getContext());
        root.addView(toolbar);
        root.addView(primary);
        root.addView(secondary);
        this.binding = new ToolbarBinding(new ViewSlot(toolbar), new ViewSlot(toolbar), new ViewSlot(toolbar), new ViewSlot(primary), new ViewSlot(secondary));
    }

    @Override
    public Object getBinding() {
        return binding;
    }
}
