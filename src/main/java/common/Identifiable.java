package common;

import model.Money;

/** Something with an id (orders and their list rows). */
public interface Identifiable {
    Money getId();
}
