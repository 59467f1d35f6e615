package post;

import core.AppContext;

import screen.ArgumentScreen;

/** Opens a URL with posted data (PostEvent.POST_URL argument). */
public class PostUrlScreen extends ArgumentScreen {
    public PostUrlScreen(AppContext appContext) {
        super(appContext);
    }
}
