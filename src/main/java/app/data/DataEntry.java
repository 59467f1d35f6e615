package app.data;

/** An entry that app.crop.CropController keeps by id (model.Booking). */
public interface DataEntry {
}
