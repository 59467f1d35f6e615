package topup;

/** A payment account as the top-up screen shows it: the name and the number. */
public final class AccountInfo {
    public final String name;
    public final String number;

    public AccountInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
