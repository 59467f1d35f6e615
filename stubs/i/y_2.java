// Stand-in for AppCompat's AppCompatDelegateImpl (androidx.appcompat.app, shrunk to i.y_2): Z the window,
// s closes the action menu once and tells the window's callback the panel closed.
package i;

import android.view.Window;

public class y_2 {
    public Window Z;
    private boolean closingActionMenu;

    public void s(n.k menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        try {
            Window.Callback callback = Z == null ? null : Z.getCallback();
            if (callback != null) {
                callback.onPanelClosed(108, menu);
            }
        } finally {
            closingActionMenu = false;
        }
    }
}
