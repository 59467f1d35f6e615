package app.ui2;

/**
 * A view a presenter drives while it is bound to it: the presenter keeps the bound one (see
 * app.recycler.RecyclerPresenter.dataStream) and reaches it through this type, casting it to the
 * view contract it needs (CreditInfoView, FragmentHost, NavigationController ...).
 */
public interface ProfileState extends BaseView {
}
