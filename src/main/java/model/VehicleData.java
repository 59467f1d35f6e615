/*
 * Mutable record of the driver's vehicle; copy detaches the feature list, so edits to a copy's
 * list leave the original alone.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/** The driver's vehicle as the profile keeps it; toString lists every field, so equal texts mean no change. */
public final class VehicleData {
    public String model;
    public String color;
    public String plate;
    public String label;
    public Integer passengers;
    public Integer year;
    public String imageId;
    public List features;

    public VehicleData copy() {
        VehicleData copy = new VehicleData();
        copy.model = model;
        copy.color = color;
        copy.plate = plate;
        copy.label = label;
        copy.passengers = passengers;
        copy.year = year;
        copy.imageId = imageId;
        // A new list, so adding or removing features on the copy leaves this list untouched; the
        // elements themselves are shared, and a null list stays null.
        copy.features = features == null ? null : new ArrayList(features);
        return copy;
    }

    @Override
    public String toString() {
        return "VehicleData(model=" + model + ", color=" + color + ", plate=" + plate + ", label=" + label
                + ", passengers=" + passengers + ", year=" + year + ", imageId=" + imageId + ", features=" + features + ")";
    }
}
