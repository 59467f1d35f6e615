package cards;

import model.Money;

/**
 * What the app's card and driver indexes (app.chatcache) file a record by: the record's id, the group
 * it belongs to (DriverCache.byKey keeps the active card of each group) and whether it is active.
 */
public final class CardData {
    public final Money id;
    public final Money groupId;
    public final boolean active;

    public CardData(Money id, Money groupId, boolean active) {
        this.id = id;
        this.groupId = groupId;
        this.active = active;
    }
}
