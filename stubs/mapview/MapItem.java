// Stand-in for a Maps SDK utility object (a shape or marker kept by a map collection; Google Maps
// utilities, not served by Maven Central).
package mapview;

public interface MapItem {
}
