package app.orders2

/** The levels page (ModePresenter mode 0) under the name TaskDispatcher 12 gives it. */
typealias SubscriptionsViewModel = ModePresenter
