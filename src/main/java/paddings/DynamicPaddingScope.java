package paddings;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Collects the views whose padding follows a panel that changes size: each view with the extra padding
 * it keeps on top of the panel's size.
 */
public final class DynamicPaddingScope {
    public final List<Pair<View, Integer>> views = new ArrayList<>();
}
