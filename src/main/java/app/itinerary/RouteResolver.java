/*
 * Resolves a trajectory against polygon lists, returning either one Triple3 or, with destination
 * polygons added, an ArrayList.
 */
package app.itinerary;

import app.tuple.Triple3;

import java.util.ArrayList;
import java.util.List;

public interface RouteResolver {
    Triple3 resolve(List trajectory, List geofencePolygons, List bufferPolygons);

    ArrayList resolveList(List trajectory, List destinationPolygons, List geofencePolygons, List bufferPolygons);
}
