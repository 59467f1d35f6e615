package app.views;

import android.widget.Button;
import android.widget.Toolbar;

import app.toolbar.ToolbarBinding;
import app.view.BoundScreenView;
import app.view.ScreenParent;
import app.view.ViewSlot;

import events.ChooseEvent;
import events.ChooseItemAction;
import events.LogoutAction;
import events.PaymentEvent;

/**
 * A list screen's view with a toolbar (title, navigation icon) and a primary and a secondary
 * button. Kind 2 is the driver's profile, kind 12 the settings; the presenter sets the rest. The
 * items the presenter lists (ProfileItem, SettingsItem) are rows whose tap sends the item:
 * SELECT_PROFILE_ITEM on the profile, CHOOSE_ITEM on the settings.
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

    /** The rows of the items the presenter listed last. */
    public final android.widget.LinearLayout rows = new android.widget.LinearLayout(root.getContext());

    @Override
    public void reduce(core.BaseEvent command) {
        super.reduce(command);
        // The profile asks the driver to confirm logging out: Log out sends LOGOUT_CONFIRMED (driver.bubble.EventSupplier kind 2).
        if (command.type == app.ui.command.ProfileCommand.REQUEST_CONFIRM_LOGOUT) {
            android.content.Context context = parent.getContext();
            new android.app.AlertDialog.Builder(context)
                    .setTitle(com.lanviren.taxi.driver.R.string.text_logout_title)
                    .setMessage(com.lanviren.taxi.driver.R.string.text_logout_message)
                    .setPositiveButton(com.lanviren.taxi.driver.R.string.text_logout,
                            (dialog, which) -> emit((core.BaseEvent) new driver.bubble.EventSupplier(2).get()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        if (command.payload instanceof java.util.List && ((java.util.List<?>) command.payload).stream().allMatch(Enum.class::isInstance)) {
            if (rows.getParent() == null) {
                rows.setOrientation(android.widget.LinearLayout.VERTICAL);
                root.addView(rows);
            }
            rows.removeAllViews();
            for (Object item : (java.util.List<?>) command.payload) {
                Button row = new Button(root.getContext());
                row.setText(String.valueOf(item));
                row.setOnClickListener(v -> emit(kind == 2 ? new PaymentEvent(LogoutAction.SELECT_PROFILE_ITEM, item)
                        : new ChooseEvent(ChooseItemAction.CHOOSE_ITEM, item)));
                rows.addView(row);
            }
        }
    }

    @Override
    public Object getBinding() {
        return binding;
    }
}
