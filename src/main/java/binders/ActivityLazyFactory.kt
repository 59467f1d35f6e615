package binders

/**
 * The activities' lazy-value factory by kind (BaseDriverMapActivity kind 12: the map callbacks'
 * view reference): the same class as driver.bubble.LazyProvider, named here as its callers name it.
 */
typealias ActivityLazyFactory = driver.bubble.LazyProvider
