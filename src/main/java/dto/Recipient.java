package dto;

import model.Money;

/** A money-transfer recipient found by a search: id, name, phone number and login. */
public final class Recipient {
    public final Money money;
    public final String name;
    public final String phoneNumber;
    public final String login;

    public Recipient(Money money, String name, String phoneNumber, String login) {
        this.money = money;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.login = login;
    }
}
