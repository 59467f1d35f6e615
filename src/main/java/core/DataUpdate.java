package core;

/** An update of the app's data the server sent: its payload. sync.UpdateRelay hands it on. */
public class DataUpdate {
    public final Object payload;

    public DataUpdate(Object payload) {
        this.payload = payload;
    }
}
