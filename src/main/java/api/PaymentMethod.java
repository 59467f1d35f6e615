package api;

import domain.TopUpMethod;

/**
 * A top-up method as the payment API reports it with an outcome. Same constants as
 * domain.TopUpMethod (domain.PaymentMethod2 implements both).
 */
public interface PaymentMethod extends TopUpMethod {
}
