package binding;

/** What a state is bound to (a screen's or a row's view model). */
public interface BindingTarget {
}
