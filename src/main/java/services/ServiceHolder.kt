package services

/**
 * A pair of services handed to a page, as the app's kind-switch holder carries them: primary is the
 * launcher of other apps (navigationapps.NavigationLauncher), secondary the service the page uses
 * with it (a logger for the navigation holder, the messaging module for the messaging holder).
 * ObjectFactory 25 hands the trip page its navigation services as this holder.
 */
typealias ServiceHolder = app.callbacks2.DispatchHolder
