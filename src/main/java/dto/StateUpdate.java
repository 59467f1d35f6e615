package dto;

/** A state update the server sent; its relay hands it to the observers of its updates. */
public class StateUpdate extends core.DataUpdate {
    public StateUpdate(Object payload) {
        super(payload);
    }
}
