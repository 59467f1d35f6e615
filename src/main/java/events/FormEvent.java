package events;

/**
 * Commands of a form that has a phone field (PhoneForm): the country code picked for the phone
 * number, the number itself, and the form's error.
 */
public enum FormEvent {
    SET_PHONE_CODE,
    SET_PHONE_NUMBER,
    SET_ERROR
}
