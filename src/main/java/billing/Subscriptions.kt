package billing

/** The driver's levels under the name TaskDispatcher 12 gives them (the levels page's data). */
typealias Subscriptions = data.LevelsData
