package events

/**
 * The action a list reports when a result is to be handed back to its screen (RoutedConsumer kind
 * 2 emits it on the bound presenter's actions); it carries nothing.
 */
object ResultCallback
