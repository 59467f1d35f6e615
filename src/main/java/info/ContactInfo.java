package info;

/**
 * How the driver may reach the passenger of an order: the passenger's number in international form
 * and whether a call, an SMS or the messaging app may be used for it.
 */
public final class ContactInfo {
    public final String internationalNumber;
    public final boolean callAvailable;
    public final boolean smsAvailable;
    public final boolean openAvailable;

    public ContactInfo(String internationalNumber, boolean callAvailable, boolean smsAvailable, boolean openAvailable) {
        this.internationalNumber = internationalNumber;
        this.callAvailable = callAvailable;
        this.smsAvailable = smsAvailable;
        this.openAvailable = openAvailable;
    }

    /**
     * The contact for a phone number as the order gives it: without a number nothing is available;
     * with one, calls and SMS are, and the messaging app when the order allows messaging.
     */
    public static ContactInfo of(String phone, boolean messagingEnabled) {
        String number = phone != null ? phone.replaceAll("[^+0-9]", "") : "";
        if (number.isEmpty()) {
            return new ContactInfo(null, false, false, false);
        }
        if (!number.startsWith("+")) {
            number = "+" + number;
        }
        return new ContactInfo(number, true, true, messagingEnabled);
    }
}
