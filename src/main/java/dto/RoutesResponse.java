package dto;

import java.util.List;

import app.protocol.RouteResponse;

/** The server's answer with the routes found; routes is null when none were found. */
public final class RoutesResponse {
    public List<RouteResponse> routes;
}
