package texts;

/** Titles of the orders list's section rows. */
public interface OrderTexts {
    /** The title of the orders section. */
    String orderTitle();

    /** The title of the offers section. */
    String offerTitle();
}
