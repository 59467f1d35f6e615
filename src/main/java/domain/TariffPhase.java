package domain;

/**
 * The phase of an order a tariff is set for; AFTER_FINISHED is the tariff that prices an order
 * once it finished (a tariff without a phase prices the running order).
 */
public enum TariffPhase {
    AFTER_FINISHED
}
