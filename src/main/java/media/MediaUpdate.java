package media;

import entities.Profile;
import gallery.MediaSelection;

/** The media the user picked for a profile, to be uploaded and attached to it. */
public final class MediaUpdate {
    public final MediaSelection selection;
    public final Profile profile;

    public MediaUpdate(MediaSelection selection, Profile profile) {
        this.selection = selection;
        this.profile = profile;
    }
}
