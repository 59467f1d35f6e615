package dto;

/** One item a lookup answered with (e.g. the address found for a position): its id and title. */
public final class Item {
    public String id;
    public String title;
}
