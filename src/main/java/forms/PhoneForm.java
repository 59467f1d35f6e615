package forms;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import events.FormEvent;
import phone.PhoneCode;

/**
 * A form with a phone number field and the country code picked for it. Changes are dispatched to
 * the form's listeners (its presenter and its view) as a FormEvent with its value.
 */
public class PhoneForm {
    /** The code picked now; null until one is picked. */
    public PhoneCode phoneCode;
    public final List<BiConsumer<FormEvent, Object>> listeners = new ArrayList<>();

    public PhoneForm() {
    }

    public PhoneForm(PhoneCode phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void addListener(BiConsumer<FormEvent, Object> listener) {
        listeners.add(listener);
    }

    /** Hands {@code event} with {@code value} to each listener, in the order they were added. */
    public void dispatch(FormEvent event, Object value) {
        for (BiConsumer<FormEvent, Object> listener : new ArrayList<>(listeners)) {
            listener.accept(event, value);
        }
    }
}
