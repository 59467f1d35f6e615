/*
 * Tests map entries or key holders against one stored id, choosing the check by kind. Kinds 0 to 3
 * match entries whose wrapped card has that id. Kind 4 removes the id from an inner map and
 * reports whether that map became empty. Any other kind matches holders whose key differs from the
 * id.
 */
package app.chatcache;

import model.Money;

import primary.WrapperA;
import secondary.WrapperB;
import tertiary.WrapperC;
import app.wrapper.IndexedWrapper;

import rides.KeyHolder;

import cards.CardData;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class EntryMatcher implements Predicate {
    public final int kind;
    public final Money key;

    public EntryMatcher(Money id, int i) {
        kind = i;
        key = id;
    }

@Override
public final boolean test(java.lang.Object o) {
        Money key = this.key;
        switch (kind) {
            case 0:
                // Each of kinds 0 to 3 expects a different wrapper type as the entry value, and a
                // mismatch throws ClassCastException.
                return ((CardData) ((WrapperA) ((Map.Entry) o).getValue()).data).id.equals(key);
            case 1:
                return ((CardData) ((WrapperB) ((Map.Entry) o).getValue()).data).id.equals(key);
            case 2:
                return ((CardData) ((WrapperC) ((Map.Entry) o).getValue()).data).id.equals(key);
            case 3:
                return ((CardData) ((IndexedWrapper) ((Map.Entry) o).getValue()).data).id.equals(key);
            case 4: {
                Map value = (Map) ((Map.Entry) o).getValue();
                // This branch mutates: the id is removed from the inner map before the emptiness
                // test.
                value.remove(key);
                return value.isEmpty();
            }
            default: {
                KeyHolder holder = (KeyHolder) o;
                Money other = holder.key;
                Money sentinel = Money.DEFAULT;
                // Objects.equals makes the test null-safe; a null id matches every holder whose
                // key is not null.
                return !Objects.equals(key, other);
            }
        }
    }
}
