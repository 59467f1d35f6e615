package Q4;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import Jb.ScreenView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import paddings.DynamicPaddingScope;

import com.lanviren.taxi.android.presentation.BaseMapFragment;

/** Helpers that tie a screen's views together. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /**
     * Keeps a map clear of the panels laid over it: {@code top} and {@code bottom} register the views
     * at the top and at the bottom of the screen (each with an extra padding), and the map's top and
     * bottom paddings follow their heights, never less than {@code minPadding}. The paddings are set
     * now and after each layout of a registered view. A view that is not a map is left as it is.
     */
    public static void attachSlider(ScreenView view, int minPadding, Function1<Object, Unit> top, Function1<Object, Unit> bottom) {
        if (!(view instanceof BaseMapFragment)) {
            return;
        }
        BaseMapFragment map = (BaseMapFragment) view;
        DynamicPaddingScope topScope = new DynamicPaddingScope();
        DynamicPaddingScope bottomScope = new DynamicPaddingScope();
        top.invoke(topScope);
        bottom.invoke(bottomScope);
        Runnable apply = () -> map.setMapPadding(minPadding, Math.max(minPadding, extent(topScope)),
                minPadding, Math.max(minPadding, extent(bottomScope)));
        List<View> followed = new ArrayList<>();
        for (Pair<View, Integer> entry : topScope.views) {
            followed.add(entry.getFirst());
        }
        for (Pair<View, Integer> entry : bottomScope.views) {
            followed.add(entry.getFirst());
        }
        for (View panel : followed) {
            panel.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> apply.run());
        }
        apply.run();
    }

    /** The height the scope's visible views take, each with its extra padding. */
    private static int extent(DynamicPaddingScope scope) {
        int total = 0;
        for (Pair<View, Integer> entry : scope.views) {
            View panel = entry.getFirst();
            if (panel.getVisibility() != View.GONE) {
                total += panel.getHeight() + entry.getSecond();
            }
        }
        return total;
    }
}
