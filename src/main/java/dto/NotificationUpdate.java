package dto;

/** A notification update the server sent; its relay hands it to the observers of its updates. */
public class NotificationUpdate extends core.DataUpdate {
    public NotificationUpdate(Object payload) {
        super(payload);
    }
}
