// Stand-in for a Google Analytics for Firebase task (app-measurement, shrunk to V4.w0_2): logs an event an app
// handed to the interceptor (owner) on the measurement host, under the app id. Kind 8 is a merged
// AppCompat runnable: the delayed step of a cascading menu's hover.
package V4;

import android.os.Bundle;

public final class w0_2 implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;
    /** Kind 8 (AppCompat's cascading-menu hover step): the menu shown after the hovered one, the item, its menu. */
    public final n.d_2 nextInfo;
    public final n.m_2 item;
    public final n.k menu;
    /** 0: the analytics event; 8: the hover step, which closes nextInfo's menu and opens the item's submenu. */
    public final int kind;

    public w0_2(Object owner, String appId, String name, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.nextInfo = null;
        this.item = null;
        this.menu = null;
        this.kind = 0;
    }

    public w0_2(Object owner, n.d_2 nextInfo, n.m_2 item, n.k menu, int kind) {
        this.owner = owner;
        this.appId = null;
        this.name = null;
        this.params = null;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            if (nextInfo != null) {
                nextInfo.b.close();
            }
            if (item.isEnabled() && item.hasSubMenu()) {
                menu.performIdentifierAction(item.getItemId(), 4);
            }
            return;
        }
        t0_2.instance().logEvent(appId, name, params);
    }
}
