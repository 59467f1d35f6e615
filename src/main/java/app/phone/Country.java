package app.phone;

/** A country the driver can pick for a phone number, by its ISO 3166 code ("RU", "KZ"). */
public final class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
