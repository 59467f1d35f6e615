package app.list;

/** Shows a list item in the holder of its row. */
public interface ItemBinder {
    void bind(Object value, UrlCodec holder);
}
