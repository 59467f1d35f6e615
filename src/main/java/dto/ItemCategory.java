package dto;

/**
 * An item's category as the source sends it; app.util.AppUtils.mapToAppItemType maps its type's
 * ordinal to the app's item.ItemType.
 */
public final class ItemCategory {
    public final Enum<?> type;

    public ItemCategory(Enum<?> type) {
        this.type = type;
    }
}
