package domain;

/** An organization drivers work for; phone is its contact number (shown among the SOS phones). */
public class Organization {
    public String name;
    public String phone;
}
