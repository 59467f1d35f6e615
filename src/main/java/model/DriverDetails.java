package model;

/** The sending driver's details a transfer comment names: owner name, local account and foreign account. */
public final class DriverDetails {
    public String owner;
    public String localAccount;
    public ForeignAccount foreignAccount;

    /** An account abroad: its number. */
    public static final class ForeignAccount {
        public String number;

        public ForeignAccount(String number) {
            this.number = number;
        }
    }
}
