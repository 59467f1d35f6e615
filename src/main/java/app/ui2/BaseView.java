package app.ui2;

/**
 * The base of the views a screen drives (NavigationController extends it); it declares nothing the
 * first commit calls.
 */
public interface BaseView {
}
