package selectitem;

/**
 * The screen that lists items to pick one from, as bratetix.ViewFieldMapper names it; U8.SelectItemHost
 * (SelectItemActivity) is this host.
 */
public interface SelectHost extends app.ui2.ProfileState {
}
