package app.security.root;

import java.util.Objects;

/**
 * A phone number a verification code goes to (app.ui.contract.MessageInfo): the country calling
 * code and the national number, written as "+code number".
 */
public final class PhoneNumber {
    public final String countryCode;
    public final String nationalNumber;

    public PhoneNumber(String countryCode, String nationalNumber) {
        this.countryCode = countryCode;
        this.nationalNumber = nationalNumber;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PhoneNumber
                && Objects.equals(countryCode, ((PhoneNumber) other).countryCode)
                && Objects.equals(nationalNumber, ((PhoneNumber) other).nationalNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryCode, nationalNumber);
    }

    @Override
    public String toString() {
        return "+" + countryCode + " " + nationalNumber;
    }
}
