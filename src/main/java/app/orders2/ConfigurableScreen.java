/*
 * Builds a screen whose behaviour is fixed at construction by one integer. That integer picks both
 * the event type onEvent expects and the layout createView builds. In both cases, the first action
 * of the event's enum closes the screen, and every other action is ignored. The guide view takes
 * its view host from the session presenter's component. The info view uses the host passed in, so
 * building the guide needs a live driver's session presenter.
 */
package app.orders2;

import java.util.LinkedList;

import core.AppContext;
import app.di2.AppComponent;
import events.DismissAction;
import events.ExitAction;
import events.RatingEvent;
import events.SearchTypeEvent;
import android.graphics.drawable.Drawable;
import icons.IconProvider;
import info.InfoLayout;
import layouts.GuideLayout;
import layouts.GuideStep;
import app.screen.ScreenFeature;
import app.callbacks.DispatchListener;
import lists.ListBinding;
import strings.Strings;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;
import core.BaseEvent;

/**
 * Screen whose event handling and view depend on {@code variant}:
 * 0 shows a guide with four steps, any other value an info page.
 */
public final class ConfigurableScreen extends BaseScreen {
    /**
     * Never changes after construction, so onEvent's cast and createView's layout always agree for
     * one instance.
     */
    public final int variant;

    public ConfigurableScreen(AppContext appContext, int variant) {
        super(appContext);
        this.variant = variant;
    }

    private void bindNoOp(AppComponent component) {
    }

    /**
     * The event must match the variant: RatingEvent for 0 and SearchTypeEvent otherwise. Any other
     * event type fails the cast with a ClassCastException.
     */
    @Override
    public final void onEvent(BaseEvent event) {
        switch (variant) {
            case 0 -> {
                RatingEvent ratingEvent = (RatingEvent) event;
                // Only ordinal 0 of ExitAction closes the screen; every other action falls through
                // with no effect.
                if (((ExitAction) ratingEvent.type).ordinal() == 0) {
                    close();
                }
            }
            default -> {
                SearchTypeEvent typeEvent = (SearchTypeEvent) event;
                if (((DismissAction) typeEvent.type).ordinal() == 0) {
                    close();
                }
            }
        }
    }

    @Override
    public final void inject(AppComponent appComponent) {
        // Neither branch injects anything, so for this class injectDependencies has no effect
        // beyond the call itself.
        switch (variant) {
            case 0 -> {
            }
            default -> {
            }
        }
    }

    @Override
    public final BoundView createView(ViewHost contextReg) {
        switch (variant) {
            case 0 -> {
                // The passed contextReg is ignored here. presenter() throws IllegalStateException
                // if no session presenter exists yet.
                ViewHost viewContext = ((AppComponent) presenter().tariffOptions.parent).viewContext();
                F.n_2.c(viewContext);
                ScreenFeature component = new ScreenFeature(viewContext, 0);
                Strings labels = component.strings();
                GuideLayout layout = (GuideLayout) component.layout;
                IconProvider resources = component.icons;
                layout.back.set(resources.icon("ARROW_LEFT"));
                layout.title.set(component.strings().guideTitle());
                ListBinding steps = layout.steps;
                steps.setRenderer(new DispatchListener(24));
                // One icon is reused for every step, so only the titles and texts tell the steps
                // apart.
                Drawable modeState = resources.icon("IC_BOOK");
                LinkedList<GuideStep> actionRegistry = new LinkedList<>();
                actionRegistry.add(new GuideStep(modeState, labels.guideStep1Title(), labels.guideStep1Text()));
                actionRegistry.add(new GuideStep(modeState, labels.guideStep2Title(), labels.guideStep2Text()));
                actionRegistry.add(new GuideStep(modeState, labels.guideStep3Title(), labels.guideStep3Text()));
                actionRegistry.add(new GuideStep(modeState, labels.guideStep4Title(), labels.guideStep4Text()));
                // The list's insertion order is the order the steps are rendered, step 1 first.
                steps.set(actionRegistry);
                return component;
            }
            default -> {
                // The info page is built from the host passed in, unlike the guide branch.
                ScreenFeature component = new ScreenFeature(contextReg, 4);
                InfoLayout layout = (InfoLayout) component.layout;
                layout.back.set(component.icons.icon("ARROW_LEFT"));
                layout.title.set(component.strings().infoTitle());
                layout.message.set(component.strings().infoMessage());
                layout.action.set(component.strings().infoAction());
                return component;
            }
        }
    }
}
