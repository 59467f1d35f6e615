package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import documents.DocumentsHost;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ContainerWidget;

/**
 * The documents the driver's payouts need. The navigator opens it for the screen it shows (the
 * controller_id extra). Its views are looked up on first read, so none may be read before onCreate
 * has set the layout.
 */
public class DriverPayoutDocumentsActivity extends RecaptchaHolder implements DocumentsHost {
    /** The container payout_documents_list; read by ViewFieldMapper kind 25. */
    public final Lazy<Object> documentsLazy =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.payout_documents_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, layout());
    }

    /** The page's layout, which holds payout_documents_list. */
    protected int layout() {
        return R.layout.activity_driver_payout_documents;
    }

    /** Gets the image picked or taken for a document (request 13), or null when none came; set by the page's view. */
    public java.util.function.Consumer<android.net.Uri> imagePicked;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode != 13 || imagePicked == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        imagePicked.accept(resultCode == RESULT_OK ? (data != null && data.getData() != null ? data.getData() : android.net.Uri.EMPTY) : null);
    }
}
