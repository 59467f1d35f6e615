package domain;

import java.util.ArrayList;
import java.util.List;

import model.Amount;

/**
 * The part of a trip being driven: whether it has a price of its own (amount) and the options
 * (ToggleState) that price it.
 */
public final class Leg {
    public boolean hasPrice;
    public Amount amount;
    public List toggles = new ArrayList();
}
