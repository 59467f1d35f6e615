package app.parsing;

/** Turns a response body into the value the caller wants. */
public interface ResponseParser {

    Object parse(String body) throws Exception;
}
