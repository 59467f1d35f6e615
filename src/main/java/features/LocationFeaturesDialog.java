package features;

import app.ui2.ButtonStyle;
import app.ui2.ContentCallback;
import app.ui2.TransitionConfig;

import commontexts.CommonTexts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import location.LocationRequirement;

/**
 * The content of the dialog asking the driver to turn on what location needs (app.orders2.
 * LocationAwareScreen, tag "turnOnLocationFeaturesDialog"): its title and one line per missing
 * requirement. A result with the primary button takes the driver on: navigation gives what opens
 * the next step (run when it is a Runnable); any other result only closes the dialog.
 */
public final class LocationFeaturesDialog {
    public final Object host;
    public final Set requirements;
    public final Supplier navigation;
    public final CommonTexts texts;
    /** The button the driver closed the dialog with, or null before a result. */
    public TransitionConfig choice;

    public LocationFeaturesDialog(Object host, Set requirements, Supplier navigation, CommonTexts texts) {
        this.host = host;
        this.requirements = requirements == null ? Collections.emptySet() : requirements;
        this.navigation = navigation;
        this.texts = texts;
    }

    /** The title and the lines of the missing requirements, into the dialog's content. */
    public void fill(ContentCallback content) {
        content.clear();
        content.setTitle(texts.locationPermissionTitle());
        content.setItems(lines());
    }

    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (Object requirement : requirements) {
            if (requirement == LocationRequirement.LOCATION_PERMISSION) {
                lines.add(texts.locationPermissionMessage());
            }
        }
        return lines;
    }

    /** The dialog was closed with the button (null when dismissed); content is refreshed when given. */
    public void onResult(TransitionConfig button, ContentCallback content) {
        this.choice = button;
        if (button != null && button.style == ButtonStyle.PRIMARY && navigation != null) {
            Object next = navigation.get();
            if (next instanceof Runnable) {
                ((Runnable) next).run();
            }
        }
        if (content != null) {
            fill(content);
        }
    }
}
