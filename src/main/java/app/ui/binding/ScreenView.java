package app.ui.binding;

/** The view a profile-edit screen builds in bindView and hands out from createView (a BoundView). */
public interface ScreenView extends BoundView {
}
