// Stand-in for androidx.core's accessibility view command (androidx.core.view.accessibility
// AccessibilityViewCommand, shrunk to y1.t_2): an action performed on a view, true when it was handled.
package y1;

import android.view.View;

public interface t_2 {
    boolean l(View view);
}
