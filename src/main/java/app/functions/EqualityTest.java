package app.functions;

/** Tells whether two list items stand for the same row (a list differ's item test). */
public interface EqualityTest {
    boolean isSame(Object value, Object other);
}
