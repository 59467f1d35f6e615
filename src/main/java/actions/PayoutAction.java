package actions;

/** Commands of the payout screen: the review status of the driver's payout account (a PayoutStatus). */
public enum PayoutAction {
    SET_PAYOUT_REVIEW_STATUS
}
