package media;

/** A held image of an edit form that must be released when the form lets it go. */
public interface ActionListener {
    void release();
}
