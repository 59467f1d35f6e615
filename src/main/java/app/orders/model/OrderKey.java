/*
 * Order record with final fields for an id, payer and payee amounts, transaction type, charge
 * kind, balance direction, timestamp and label. Its identity is the Money key alone: hashCode
 * hashes only key and equals compares only key, so records that differ in every other field are
 * still equal in maps and sets.
 */
package app.orders.model;

import api.BalanceDirection;
import api.ChargeKind;

import model.Amount;
import model.Money;

import java.util.Objects;

public final class OrderKey {

    public final Money key;

    public final BalanceDirection location;
    public final Amount payer;
    public final Amount payee;

    public final ChargeKind status;
    public final TransactionType type;
    public final String label;

    public final long timestamp;

    public OrderKey(Money code, Amount payer, Amount payee,
                    TransactionType type, ChargeKind status,
                    BalanceDirection location, long time, String label) {
        this.key = code;
        this.payer = payer;
        this.status = status;
        this.location = location;
        this.timestamp = time;
        this.type = type;
        this.payee = payee;
        this.label = label;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        // A null key on this side throws NullPointerException here, while hashCode accepts a null
        // key.
        return key.equals(((OrderKey) o).key);
    }
}
