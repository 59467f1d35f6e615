package com.lanviren.taxi.android.presentation.view;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import forms.DocumentsView;

import kotlin.Lazy;

import relays.ValueRelay;

/**
 * The driver's documents. The navigator opens it for the screen it shows (the controller_id
 * extra): the profile page's documents (app.orders2.ProfileScreen, NavigateToActivityConsumer 25) in
 * the list of the payout documents page it extends. Its relay is made on first read.
 */
public class DocumentsActivity extends com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity implements DocumentsView {
    /** The relay of the values the form's fields bind; read by ActionConsumer kind 4. */
    public final Lazy<Object> relay = LazyHelper.createLazy(ValueRelay::new);

    @Override
    protected int layout() {
        return R.layout.activity_documents;
    }

    /**
     * Shows the documents below the title, one row each (RoutedConsumer kind 12); rows of an
     * earlier call are replaced.
     */
    public void showDocuments(core.DocumentsState state) {
        android.view.View title = findViewById(R.id.documents_title);
        if (title == null) {
            return;
        }
        android.view.ViewGroup list = (android.view.ViewGroup) title.getParent();
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if ("document_row".equals(list.getChildAt(i).getTag())) {
                list.removeViewAt(i);
            }
        }
        for (String documentTitle : state.titles) {
            android.widget.TextView row = new android.widget.TextView(this);
            row.setTag("document_row");
            row.setText(documentTitle);
            list.addView(row);
        }
    }
}
