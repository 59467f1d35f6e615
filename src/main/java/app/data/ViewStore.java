package app.data;

import android.view.LayoutInflater;

/** The inflater screens' views are made with, in the app's context (AppComponent.queryPresenter()). */
public final class ViewStore {
    public final LayoutInflater inflater;

    public ViewStore(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
