package data;

/** A person money is sent to: the name and phone number shown. */
public class Recipient {
    public final String name;
    public final String phone;

    public Recipient(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
