package dto;

/** A config update the server sent; its relay hands it to the observers of its updates. */
public class ConfigUpdate extends core.DataUpdate {
    public ConfigUpdate(Object payload) {
        super(payload);
    }
}
