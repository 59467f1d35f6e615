package dto;

/** A sync update the server sent; its relay hands it to the observers of its updates. */
public class SyncUpdate extends core.DataUpdate {
    public SyncUpdate(Object payload) {
        super(payload);
    }
}
