package listitems;

/**
 * A list row with a text and an image.
 */
public interface TextImageItem {
}
