package app.location.ui;

import android.view.View;

import app.view.BoundScreenView;
import app.view.ScreenParent;
import app.view.ViewSlot;
import app.widgets.LocationBinding;

import events.LocationPolicyAction;
import events.LocationPolicyEvent;

/**
 * The location access screen's view: a title and two buttons (the location page's own). Kind 1 is the screen the location
 * presenter shows: the primary button sends PRIMARY_ACTION, the secondary one EXIT. Until the driver
 * accepts the location policy (SHOW_LOCATION_POLICY: the backend's text, else the app's) it is asked
 * first; Accept sends CONFIRM_LOCATION_POLICY.
 */
public final class LocationScreenView extends BoundScreenView {
    public final int kind;
    public final LocationBinding binding;

    public LocationScreenView(ScreenParent parent, int kind) {
        super(parent);
        this.kind = kind;
        if (kind != 1) {
            throw new IllegalArgumentException("No location view of kind " + kind);
        }
        View title = widget(16);
        View primary = widget(17);
        View secondary = widget(18);
        this.binding = new LocationBinding(new ViewSlot(root), new ViewSlot(title), new ViewSlot(primary), new ViewSlot(secondary));
        binding.primaryButton.setListener(() -> emit(new LocationPolicyEvent(LocationPolicyAction.PRIMARY_ACTION, null)));
        binding.secondaryButton.setListener(() -> emit(new LocationPolicyEvent(LocationPolicyAction.EXIT, null)));
    }

    /** The location page's (T7.LocationHost) own title or button of that ViewFieldMapper kind. */
    private View widget(int kind) {
        return ((widget.ViewWidget) new bratetix.ViewFieldMapper(kind).apply(parent.getActivity())).view;
    }

    @Override
    public Object getBinding() {
        return binding;
    }

    @Override
    public void reduce(core.BaseEvent command) {
        super.reduce(command);
        if (command.type == app.ui.command.LocationCommand.SHOW_LOCATION_POLICY) {
            android.content.Context context = parent.getContext();
            root.post(() -> new android.app.AlertDialog.Builder(context).setCancelable(false)
                    .setTitle(com.lanviren.taxi.driver.R.string.common_location_permission_title)
                    .setMessage(command.payload != null ? (String) command.payload : context.getString(com.lanviren.taxi.driver.R.string.common_location_permission_details))
                    .setPositiveButton(com.lanviren.taxi.driver.R.string.location_policy_accept,
                            (dialog, which) -> emit(new LocationPolicyEvent(LocationPolicyAction.CONFIRM_LOCATION_POLICY, null)))
                    .show());
        }
        // Turn on with location switched off: the system's location settings, where the driver switches it on.
        if (command.type == app.ui.command.LocationCommand.TURN_ON_LOCATION_SERVICE) {
            parent.getActivity().startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
