package functional;

/** A one-argument function that throws nothing checked. */
public interface ValueFunction {
    Object apply(Object input);
}
