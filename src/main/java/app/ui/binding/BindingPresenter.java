package app.ui.binding;

import android.content.Context;

import app.labels.LabelSource;
import app.ui.screen.ViewHost;

import binding.PresenterBase;

import screenbase.FeatureBase;

/**
 * A screen's view whose view state callers name viewModel, with the yes/no labels its bindings
 * show for flags.
 */
public abstract class BindingPresenter extends FeatureBase {

    /** The view state; the same object as presenter. */
    public final PresenterBase viewModel;
    public final LabelSource labels;

    protected BindingPresenter(ViewHost host, int flags, Context textContext) {
        super(host, flags);
        this.viewModel = this.presenter;
        this.labels = new LabelSource(textContext);
    }
}
