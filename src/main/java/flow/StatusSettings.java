package flow;

/** The settings a status tracker gives its status screens: the state they start in. */
public class StatusSettings {
    public Object statusState;
}
