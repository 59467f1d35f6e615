package reasons;

import model.CancelReason;

import strings.CommonStrings;

/** The label of a cancellation reason in the list the driver chooses from. */
public final class ReasonTexts {

    private ReasonTexts() {
    }

    /**
     * The reason's label; a custom reason shows the driver's own text when one is given, otherwise
     * the generic label. A null reason has no label.
     */
    public static String label(CancelReason reason, String customText, CommonStrings strings) {
        if (reason == null) {
            return null;
        }
        switch (reason) {
            case NO_PASSENGER:
                return strings.reasonNoPassenger();
            case DRIVER_CANNOT_GO:
                return strings.reasonDriverCannotGo();
            default:
                return customText != null && !customText.trim().isEmpty() ? customText : strings.reasonCustom();
        }
    }
}
