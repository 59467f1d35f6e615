package intents;

import android.net.Uri;

import api.ContentType;

/** What a picker activity handed back: the kind of content, where it is, and its image id (blank when new). */
public final class IntentResult {
    public final ContentType kind;
    public final Uri uri;
    public final String imageId;

    public IntentResult(ContentType kind, Uri uri, String imageId) {
        this.kind = kind;
        this.uri = uri;
        this.imageId = imageId;
    }
}
