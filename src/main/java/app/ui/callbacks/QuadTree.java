/*
 * Indexes heat map polygons by their bounding boxes so that query can skip whole areas instead of
 * testing every polygon. Insert walks down into the child whose box fully holds the polygon's box.
 * A leaf that grows past SPLIT_AT polygons splits once into four quarters and pushes down each
 * polygon that fits one. Collect prunes every node whose box misses the asked area.
 */
package app.ui.callbacks;

import geometry.GeoBounds;

import java.util.HashSet;
import java.util.Set;

/**
 * An index of heat map polygons by area: a node keeps the polygons that fit no single quarter of
 * its box and splits into four children, down to MAX_DEPTH, for the rest.
 */
public final class QuadTree {
    /**
     * Nodes at depth 6 never split, so a leaf there keeps any number of polygons.
     */
    public static final int MAX_DEPTH = 6;
    /**
     * A leaf splits on its ninth polygon (size 9 > 8), not on its eighth.
     */
    public static final int SPLIT_AT = 8;

    public final GeoBounds bounds;
    public final int depth;
    public QuadTree[] children;
    public Set<HeatmapPolygon> items = new HashSet<>();

    public QuadTree(GeoBounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public void insert(HeatmapPolygon polygon) {
        if (children != null) {
            QuadTree child = childHolding(polygon.bounds);
            if (child != null) {
                child.insert(polygon);
                return;
            }
        }
        items.add(polygon);
        // A node splits at most once; after that, polygons straddling its quarters pile up here.
        // An empty box cannot be quartered, so that node stays a leaf.
        if (children == null && items.size() > SPLIT_AT && depth < MAX_DEPTH && !bounds.isEmpty()) {
            children = new QuadTree[4];
            for (int i = 0; i < 4; i++) {
                children[i] = new QuadTree(bounds.quarter(i), depth + 1);
            }
            Set<HeatmapPolygon> kept = new HashSet<>();
            for (HeatmapPolygon item : items) {
                QuadTree child = childHolding(item.bounds);
                if (child != null) {
                    // Re-placing through insert lets a quarter that receives more than eight
                    // polygons split in turn.
                    child.insert(item);
                } else {
                    kept.add(item);
                }
            }
            items = kept;
        }
    }

    /** The polygons whose box meets the area. */
    public Set<HeatmapPolygon> query(GeoBounds area) {
        Set<HeatmapPolygon> found = new HashSet<>();
        collect(area, found);
        return found;
    }

    private void collect(GeoBounds area, Set<HeatmapPolygon> found) {
        if (!bounds.intersects(area)) {
            return;
        }
        if (items != null) {
            for (HeatmapPolygon item : items) {
                if (item.bounds.intersects(area)) {
                    found.add(item);
                }
            }
        }
        if (children != null) {
            for (QuadTree child : children) {
                child.collect(area, found);
            }
        }
    }

    private QuadTree childHolding(GeoBounds box) {
        // A null or empty box fits no quarter, so such a polygon stays at the node it reached.
        if (box == null || box.isEmpty()) {
            return null;
        }
        for (QuadTree child : children) {
            GeoBounds b = child.bounds;
            // Containment counts shared edges, and the first child in quarter order that holds the
            // box wins.
            if (box.minLatitude >= b.minLatitude && box.maxLatitude <= b.maxLatitude
                    && box.minLongitude >= b.minLongitude && box.maxLongitude <= b.maxLongitude) {
                return child;
            }
        }
        return null;
    }
}
