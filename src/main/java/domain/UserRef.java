package domain;

/** The currency a wallet is kept in, as a top-up names it to the payment gateway (entity.DohRequest is one). */
public interface UserRef {
}
