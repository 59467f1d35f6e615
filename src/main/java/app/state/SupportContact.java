package app.state;

/** How the driver reaches support from the settings ("Get in touch"): a phone number and an e-mail, either may be null. */
public final class SupportContact {
    public final String phone;
    public final String email;

    public SupportContact(String phone, String email) {
        this.phone = phone;
        this.email = email;
    }
}
