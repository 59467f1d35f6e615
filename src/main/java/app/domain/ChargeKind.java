package app.domain;

/**
 * Kind of an additional charge of a tariff: charged on top of the fare, charged for the payment
 * transaction (on the fare plus the on-top charges), or a charge of the order itself.
 */
public enum ChargeKind {
    ADDITIONAL_ON_TOP,
    TRANSACTIONAL,
    ORDER_CHARGE
}
