package app.layout

/** Where a layout was placed: its host, handed to the placed callbacks. */
class PlacedCoordinates(@JvmField val host: PlacementHost)
