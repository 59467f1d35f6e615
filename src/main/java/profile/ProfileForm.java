package profile;

import entities.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The profile edit form: profile is the copy being edited (null clears the form), validate() finds
 * the required fields left empty, render() hands what to show to the listener.
 */
public final class ProfileForm {
    /** Hears what the form shows: the profile (null for an empty form), the fields in error, save enabled. */
    public interface Listener {
        void show(Profile profile, List<String> invalidFields, boolean saveEnabled);
    }

    public final List<String> requiredFields;
    public Profile profile;
    public final List<String> invalidFields = new ArrayList<>();
    public Listener listener;

    public ProfileForm(List<String> requiredFields) {
        this.requiredFields = requiredFields == null ? Collections.emptyList() : requiredFields;
    }

    /** Recomputes invalidFields: the required fields empty in the profile (none for an empty form). */
    public boolean validate() {
        invalidFields.clear();
        if (profile != null) {
            for (String field : requiredFields) {
                String value = profile.get(field);
                if (value == null || value.trim().isEmpty()) {
                    invalidFields.add(field);
                }
            }
        }
        return invalidFields.isEmpty();
    }

    /** Shows the form; errors only when showErrors, save enabled only when allowed and valid. */
    public void render(boolean showErrors, boolean allowSave) {
        Listener target = listener;
        if (target != null) {
            List<String> errors = showErrors ? new ArrayList<>(invalidFields) : Collections.emptyList();
            target.show(profile, errors, allowSave && profile != null && invalidFields.isEmpty());
        }
    }
}
