package input;

/**
 * Keeps the text of its parent input within the limit (RoutedConsumer kind 10 cuts it to 300
 * characters).
 */
public class TextLimitModel {
    public final InputViewModel parent;

    public TextLimitModel(InputViewModel parent) {
        this.parent = parent;
    }
}
