/*
 * Screen that lists top-up methods and records the one the user picks. The constructor copies the
 * given list, and onResume pushes it to the view on every resume. A pick stores selectedMethod and
 * closes, while the close action closes and leaves selectedMethod null. Its actionFactory is
 * BiFunctionMapper type 0, which pairs a TopUpMethodsEvent with its argument into a
 * TopUpMethodsUpdate.
 */
package payment;

import actions.TopUpMethodsAction;
import actions.TopUpMethodsActionType;

import core.AppContext;

import callbacks.ScreenCallback;

import domain.TopUpMethod;

import events.TopUpMethodsEvent;

import mvp.Action;
import app.screen.factory.ScreenContext;


import screens.ScreenView;

import topupview.TopUpMethodsBinding;

import ui.Screen;

import java.util.ArrayList;
import java.util.List;

public final class TopUpMethodsViewModel extends screen.Screen {

    public final ArrayList<TopUpMethod> topUpMethods;
    public TopUpMethod selectedMethod;

    public TopUpMethodsViewModel(final AppContext navigationFunction, final List methods) {
        super(navigationFunction);
        actionFactory = new BiFunctionMapper(0);
        // The copy keeps later changes to the caller's list away from this screen.
        topUpMethods = new ArrayList<>(methods);
    }

    @Override
    public final void handleAction(final Action action) {
        final var method = ((TopUpMethodsActionType) ((TopUpMethodsAction) action).type).ordinal();
        final var data = ((TopUpMethodsAction) action).data;
        switch (method) {
            case 0:
                finish();
                break;
            case 1:
                // Stored before finish so that the choice is already set when the page closes.
                selectedMethod = (TopUpMethod) data;
                finish();
                break;
            default:
        }
    }

    @Override
    public final void injectDependencies() {
        // Only fetches the components; nothing is injected.
        getComponents();
    }

    @Override
    public final void onResume() {
        super.onResume();
        setState(TopUpMethodsEvent.SHOW_TOP_UP_METHODS, topUpMethods);
    }

    @Override
    public final Screen createState(final ScreenContext viewModel) {
        // ScreenView kind 6 is expected to carry a TopUpMethodsBinding, and the cast below depends
        // on that.
        final Screen screen = new ScreenView(viewModel, 6);
        final TopUpMethodsBinding binding = (TopUpMethodsBinding) screen.binding;
        binding.titleText.setText(screen.localizer.getTexts().getTopUpMethodsTitle());
        binding.methodsList.setItemCallback(new ScreenCallback(screen, 13));
        return screen;
    }

}
