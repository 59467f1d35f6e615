/*
 * Screen state on BasePresenter holding 23 public, non-final binding fields: six ViewBinding,
 * three ButtonBinding, four ValueBinding, one SwitchBinding and nine TextBinding2. The constructor
 * only passes the host to the superclass and sets none of them, so each field is null until
 * something assigns it.
 */
package app.screens;

import app.ui.binding.BasePresenter;

import binding.ButtonBinding;
import binding.PresenterHost;
import binding.TextBinding2;
import binding.SwitchBinding;
import binding.ValueBinding;
import binding.ViewBinding;

public final class ScreenState extends BasePresenter {
    public ViewBinding iconBinding;
    public ButtonBinding primaryButton;
    public ValueBinding counterBinding;
    public ViewBinding titleBinding;
    public SwitchBinding toggleBinding;
    public ButtonBinding secondaryButton;
    public TextBinding2 messageBinding;
    public TextBinding2 detailBinding;
    public ViewBinding subtitleBinding;
    public TextBinding2 labelBinding;
    public TextBinding2 captionBinding;
    public ValueBinding badgeBinding;
    public ValueBinding valueBinding;
    public ViewBinding spacerBinding;
    public TextBinding2 noteBinding;
    public TextBinding2 footerBinding;
    public TextBinding2 headerBinding;
    public TextBinding2 errorBinding;
    public TextBinding2 hintBinding;
    public ValueBinding progressBinding;
    public ViewBinding overlayBinding;
    public ViewBinding dividerBinding;
    public ButtonBinding root;

    public ScreenState(PresenterHost host) {
        super(host);
    }
}
