package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The driver levels (the ladder). The navigator opens it for the screen it shows (the
 * controller_id extra).
 */
public class DriverLadderActivity extends RecaptchaHolder implements modeui.ModeView {
    /** The levels list (driver.bubble.LazyProvider 13: ladder_levels_list), made on first use; each row shows its level. */
    public final kotlin.Lazy<Object> levels = kotlin.LazyKt.lazy(() -> {
        recycler.RecyclerWidget list = (recycler.RecyclerWidget) new driver.bubble.LazyProvider(this, 13).invoke();
        list.adapter.binder = (level, holder) -> ((app.driver.ui.DetailsViewHolder) holder).bind((levels.LevelItem) level);
        return list;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_ladder);
    }

    @Override
    public android.view.View navIcon() {
        return findViewById(R.id.back_button);
    }

    @Override
    public android.view.View title() {
        return findViewById(R.id.ladder_title);
    }

    @Override
    public android.view.View actionButton() {
        return findViewById(R.id.action_button);
    }
}
