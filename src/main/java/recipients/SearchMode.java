package recipients;

/** What a recipient search looks up: the phone number or the login. */
public enum SearchMode {
    BY_PHONE_NUMBER,
    BY_LOGIN
}
