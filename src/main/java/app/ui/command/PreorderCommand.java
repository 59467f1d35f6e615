package app.ui.command;

/**
 * Commands the pre-orders presenter sends to its view. The view (app.orders.ui.OrdersPresenter)
 * dispatches on the ordinal: progress, the offline switch, the filter, the jobs list, then the
 * add-credit sheet and the three notices.
 */
public enum PreorderCommand {
    SHOW_PROGRESS,
    ENABLE_PREORDERS_WHEN_OFFLINE,
    SET_FILTER,
    SHOW_JOBS,
    REQUEST_ADD_CREDIT,
    NOTIFY_SWITCHING_SUBSCRIPTION,
    NOTIFY_ORDER_STATUS_UPDATE_FAILED,
    NOTIFY_FUTURE_ORDER_CREATED
}
