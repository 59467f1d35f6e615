package actions;

/** An event of the top-up methods picker (TopUpMethodsViewModel): a TopUpMethodsActionType and the picked method. */
public final class TopUpMethodsAction extends mvp.Action {
    public TopUpMethodsAction(Enum type, Object data) {
        super(type, data);
    }
}
