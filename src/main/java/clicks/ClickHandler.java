package clicks;

/**
 * A click handler of a screen's button; kind selects what the click does.
 * Kind 24 (the profile-edit screen's action button, ModePresenter mode 0) sends the screen's
 * "continue" event into the mode view state's action stream.
 */
public final class ClickHandler implements Runnable {
    public final int kind;
    /** The screen view (app.screen.ScreenFeature) the button belongs to. */
    public final Object feature;
    /** The icons the screen looked up (lookup.StringLookup). */
    public final Object lookup;

    public ClickHandler(int kind, Object feature, Object lookup) {
        this.kind = kind;
        this.feature = feature;
        this.lookup = lookup;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                modeui.ModeBinding binding = (modeui.ModeBinding) ((screenbase.FeatureBase) feature).viewBinding;
                binding.actions.onNext(new events.ProfileEditEvent(eventtypes.ProfileEditAction.CONTINUE, null));
                return;
            }
            default:
                throw new IllegalStateException("ClickHandler kind " + kind + " is not known");
        }
    }
}
