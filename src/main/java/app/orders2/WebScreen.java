package app.orders2;

import core.AppContext;
import screen.Screen;

/** Shows a web page; standalone screens are opened on their own rather than from a menu. */
public class WebScreen extends Screen {
    public final boolean standalone;
    public String url;

    public WebScreen(AppContext appContext, boolean standalone) {
        super(appContext);
        this.standalone = standalone;
    }
}
