package components;

import app.screen.factory.ScreenContext;

/** The part of the graph screens open other screens through (AppComponent.components). */
public interface ScreenComponent {
    ScreenContext screenContext();
}
