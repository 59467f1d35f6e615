package jobs;

/** What the recipient search looks for (files also name it orders.SearchType). */
public enum SearchType {
    BY_PHONE_NUMBER,
    BY_VEHICLE_NUMBER
}
