package app.views;

import android.widget.Button;
import android.widget.Toolbar;

import app.screen.ScreenFeature;
import app.toolbar.ToolbarBinding;
import app.ui.screen.ViewHost;
import app.view.BoundScreenView;
import app.view.ScreenParent;
import app.view.ViewSlot;

import binding.NamedView;

import io.reactivex.rxjava3.core.Observable;

/**
 * A list screen's view with a toolbar (title, navigation icon) and a primary and a secondary
 * button, over the screen feature of its kind in the activity's layout: kind 2 is the driver's
 * profile (ScreenFeature variant 2, the profile list), kind 12 the settings (variant 12, the item
 * choice). The presenter sets the toolbar; the feature shows the items it lists (ProfileItem,
 * SettingsItem), applies its commands and sends the taps of their rows (SELECT_PROFILE_ITEM,
 * CHOOSE_ITEM) and of its dialogs' buttons.
 */
public final class ToolbarScreenView extends BoundScreenView {
    public final int kind;
    public final ToolbarBinding binding;
    public final ScreenFeature feature;
    /** The container the feature shows the listed items in (the page's item_list), a row each. */
    public final android.widget.LinearLayout rows;

    public ToolbarScreenView(ScreenParent parent, int kind) {
        super(parent);
        if (kind != 2 && kind != 12) {
            throw new IllegalArgumentException("No toolbar view of kind " + kind);
        }
        this.kind = kind;
        Toolbar toolbar = new Toolbar(parent.getContext());
        Button primary = new Button(parent.getContext());
        Button secondary = new Button(parent.getContext());
        // The presenters label neither button nor give it a click (they only hide one): both stay hidden.
        primary.setVisibility(android.view.View.GONE);
        secondary.setVisibility(android.view.View.GONE);
        root.addView(toolbar);
        root.addView(primary);
        root.addView(secondary);
        this.binding = new ToolbarBinding(new ViewSlot(toolbar), new ViewSlot(toolbar), new ViewSlot(toolbar), new ViewSlot(primary), new ViewSlot(secondary));
        this.feature = new ScreenFeature(new ViewHost(parent.getActivity()), kind);
        this.rows = (android.widget.LinearLayout) NamedView.find(parent.getActivity(), "item_list");
    }

    @Override
    public Observable<core.BaseEvent> bind() {
        return Observable.merge(super.bind(), feature.bind());
    }

    @Override
    public void reduce(core.BaseEvent command) {
        super.reduce(command);
        feature.reduce(command);
    }

    @Override
    public Object getBinding() {
        return binding;
    }
}
