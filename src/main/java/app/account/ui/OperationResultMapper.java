/*
 * Turns results into screen updates and requests for a BrateTix presenter. As a consumer it shows
 * a boolean as a localized yes or no in the view model's balanceStore. As a function it builds a
 * PROCESS_CHOSEN_OPERATION request from a value in the owner's state map, with mode choosing the
 * key.
 */
package app.account.ui;

import app.ui.binding.BindingPresenter;

import app.labels.Labels;

import app.functions.Consumer2;
import operators.Function3;

import java.util.HashMap;
import java.util.Optional;

import app.results.ResultCallback;

import app.actions.OperationAction;
import app.actions.OperationRequest;

import bratetix.BrateTixPresenter;

public final class OperationResultMapper implements Consumer2, Function3 {

    public final int mode;

    public final BrateTixPresenter owner;

    public OperationResultMapper(BrateTixPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void accept(Object _in) {
        // get() on an empty Optional throws NoSuchElementException, so the input must hold a
        // Boolean.
        final Optional optional = (Optional) _in;
        final BindingPresenter vm = owner;
        final Labels value = vm.labels.resolve();
        ((AuthViewModel) vm.viewModel).balanceStore.setText(
            ((Boolean) optional.get()).booleanValue() ? value.yes() : value.no());
    }

    @Override
    public Object apply(Object _in) {
        final ResultCallback callback = (ResultCallback) _in;
        // Mode 1 keys the lookup on secondaryAction, and every other mode value, 0 included, keys
        // it on primaryAction; a key missing from the map gives a request with a null argument.
        switch (this.mode) {
            case 1: {
                final BrateTixPresenter vm = owner;
                return new OperationRequest(OperationAction.PROCESS_CHOSEN_OPERATION, 
                    ((HashMap) vm.state).get(((AuthViewModel) vm.viewModel).secondaryAction));
            }
            default: {
                final BrateTixPresenter vm2 = owner;
                return new OperationRequest(OperationAction.PROCESS_CHOSEN_OPERATION, 
                    ((HashMap) vm2.state).get(((AuthViewModel) vm2.viewModel).primaryAction));
            }
        }
    }
}
