/*
 * Names four sections of the credit screen as enum constants.
 */
package app.driver.credit;

public enum CreditSection {PAYMENT_METHODS, PAYOUT, PAYOUT_STRIPE, TRANSACTION_HISTORY}
