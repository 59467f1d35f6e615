package localization;

/** The texts of the payment screens. */
public final class Texts {
    public String getPaymentsTitle() {
        return "Payments";
    }

    public String getPaymentsDescription() {
        return "Your payment methods and wallet";
    }

    public String getNotificationsLabel() {
        return "Notifications";
    }

    public String getVerificationTitle() {
        return "Verification";
    }

    public String getConfirmLabel() {
        return "Confirm";
    }

    public String getTopUpMethodsTitle() {
        return "Top up with";
    }

    /** The title of the notice (and calendar event) of a pre-order assigned to the driver. */
    public String futureOrderTitle(String driverName) {
        return driverName == null || driverName.isEmpty() ? "New pre-order" : driverName + ", you have a new pre-order";
    }
}
