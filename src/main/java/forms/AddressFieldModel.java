package forms;

import fields.FieldEvent;
import subjects.EventRelay;

/** An address field of a form; events carries its focus changes (RoutedConsumer kind 11). */
public class AddressFieldModel {
    public final EventRelay<FieldEvent> events = new EventRelay<>();
}
