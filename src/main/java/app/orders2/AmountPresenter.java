/*
 * Handles the amount screen's events by action ordinal: 0 clears lastAmount and finishes, 1 stores
 * the payload as lastAmount, 2 finishes and keeps it, and any other ordinal is ignored. Its view
 * shows a cross icon and the amount title.
 */
package app.orders2;

public final class AmountPresenter extends BaseScreen {

    /**
     * Null until ordinal 1 arrives, and null again after ordinal 0; the payload must be a Long or
     * the cast fails.
     */
    public Long lastAmount;

    public AmountPresenter(core.AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void onEvent(core.BaseEvent event) {
        events.ContactEvent contactEvent = (events.ContactEvent) event;
        int ordinal = ((eventtypes.ContactAction) contactEvent.action).ordinal();
        if (ordinal == 0) {
            this.lastAmount = null;
            finish();
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            finish();
        } else {
            this.lastAmount = (Long) contactEvent.payload;
        }
    }

    @Override
    public final void inject(app.di2.AppComponent appComponent) {
    }

    @Override
    public final app.ui.binding.BoundView createView(app.ui.screen.ViewHost viewContext) {
        app.screen.ScreenFeature screenFeature = new app.screen.ScreenFeature(viewContext, 3);
        contactui.ContactBinding contactBinding = (contactui.ContactBinding) screenFeature.viewBinding;
        contactBinding.navIcon.bind(screenFeature.stringLookup.get("CROSS"));
        contactBinding.subtitle.bind(screenFeature.textProvider.texts().amountTitle());
        return screenFeature;
    }
}
