package app.image;

/** The driver's profile photo: where it is loaded from (a url or a content uri). */
public final class Avatar {

    public final String url;

    public Avatar(String url) {
        this.url = url;
    }
}
