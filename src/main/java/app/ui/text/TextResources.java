package app.ui.text;

/** The texts of the balance screen (app.driver.credit.CreditServices gives them). */
public interface TextResources {
    String creditBalanceTitle();

    String topUpLabel();

    String transferLabel();
}
