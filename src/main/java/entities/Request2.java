package entities;

/** A request the driver sent to the service, identified by its id. */
public final class Request2 {
    public final String id;
    public final RequestType type;

    public Request2(String id, RequestType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Request2(id=" + this.id + ", type=" + this.type + ")";
    }
}
