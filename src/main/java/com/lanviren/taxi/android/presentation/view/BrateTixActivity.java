package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import A3.LazyHelper;

import bratetix.BrateTixView;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ContainerWidget;
import widget.TextWidget;

/**
 * The picker of a phone code by region. The navigator opens it for the screen it shows (the
 * controller_id extra). Its views are looked up on first read, so none may be read before onCreate
 * has set the layout.
 */
public class BrateTixActivity extends RecaptchaHolder implements BrateTixView {
    /** The list of codes brate_tix_region_task; read by ViewFieldMapper kind 0. */
    public final Lazy<Object> regionTask =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.brate_tix_region_task));
    /** The search field brate_tix_region_list; read by ViewFieldGetter kind default. */
    public final Lazy<Object> regionList =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.brate_tix_region_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_brate_tix);
    }
}
