package app.host;

/** Builds the requests a host sends: the converter turns a time into the request's value, requests() wraps it. */
public interface RequestFactory {
    Requests requests();

    Converter converter();

    interface Requests {
        Object create(Object value);
    }

    interface Converter {
        Object convert(long time);
    }
}
