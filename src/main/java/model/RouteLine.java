package model;

/**
 * The route drawn for an offer (app.ui.command.OfferDetails.route). The first commit reads nothing
 * from it; it only travels with the offer's details.
 */
public final class RouteLine {
}
