package app.drawer;

import android.content.Context;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** The side menu: the layout holding it and the drawer view, and the context its links open from. */
public final class DrawerBinding {
    public final Context context;
    public final DrawerLayout drawerLayout;
    public final View drawerView;

    public DrawerBinding(Context context, DrawerLayout drawerLayout, View drawerView) {
        this.context = context;
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
    }
}
