package usecase;

import app.screen.factory.ScreenContext;

/** The signed-in session's view of navigation: the ScreenContext screens open others through (null before sign-in). */
public interface SessionProvider {
    ScreenContext screenContext();
}
