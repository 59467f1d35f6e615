package domain;

import model.Amount;

/** The taximeter's result: the distance counted (metres, fare) and the price for it. */
public final class FareResult {
    public final double fare;
    public final Amount amount;

    public FareResult(double fare, Amount amount) {
        this.fare = fare;
        this.amount = amount;
    }
}
