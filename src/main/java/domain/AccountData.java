package domain;

/** The driver's account as the account store holds it; payoutReviewStatus is null before any review. */
public final class AccountData {
    public final String accountId;
    public final PayoutStatus payoutReviewStatus;

    public AccountData(String accountId, PayoutStatus payoutReviewStatus) {
        this.accountId = accountId;
        this.payoutReviewStatus = payoutReviewStatus;
    }
}
