package actions;

/** What a region event asks of the region screen. */
public enum RegionActionType {
    SELECT_REGION
}
