package app.keys;

import model.Money;

/**
 * Says whose a cached record is and which one it is: the owner's id (the key a record index files
 * it under) and the record's own id.
 */
public final class RecordHeader {
    public final Money ownerId;
    public final Money itemId;

    public RecordHeader(Money ownerId, Money itemId) {
        this.ownerId = ownerId;
        this.itemId = itemId;
    }
}
