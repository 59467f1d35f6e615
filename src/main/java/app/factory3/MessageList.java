/*
 * Wraps a list of items, comparing them element by element with a ScreenConfigurator-based
 * comparer and hashing them with Utils.listHash.
 */
package app.factory3;

import app.screen.ScreenConfigurator;
import app.util.ElementEquality;
import app.util.Utils;

import java.util.ArrayList;

public final class MessageList {
    public final ArrayList items;
    public byte[] checksum;

    public MessageList(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || MessageList.class != obj.getClass()) return false;
        MessageList other = (MessageList) obj;
        return Utils.listsEqual(this.items, other.items, new ElementEquality(new ScreenConfigurator(20)));
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the boxed value, so the hash is exactly Utils.listHash(items).
        return Integer.valueOf(Utils.listHash(this.items)).hashCode();
    }
}
