package payments;

/**
 * A payment list row with two texts.
 */
public interface TextPairItem {
}
