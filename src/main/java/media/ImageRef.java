package media;

/** An image an edit form shows (picked, taken or stored); it holds its bytes until released. */
public interface ImageRef extends ActionListener {
    /** The image's bytes (JPEG or PNG), or null once released. */
    byte[] bytes();
}
