package app.parsing;

/** Turns a loaded (stored or received) text into a value of type T. */
public interface StringParser<T> extends ResponseParser {
    @Override
    T parse(String loaded);
}
