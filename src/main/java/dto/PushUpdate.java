package dto;

/** A push update the server sent; its relay hands it to the observers of its updates. */
public class PushUpdate extends core.DataUpdate {
    public PushUpdate(Object payload) {
        super(payload);
    }
}
