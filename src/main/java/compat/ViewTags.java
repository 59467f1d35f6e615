package compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Values kept per view outside the view itself; a view that is gone drops its entry with it.
 */
public final class ViewTags {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewTags() {
    }
}
