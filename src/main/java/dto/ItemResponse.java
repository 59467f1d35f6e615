package dto;

/** The server's answer with one item; item is null when nothing was found. */
public final class ItemResponse {
    public Item item;
}
