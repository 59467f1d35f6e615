package tasks;

/**
 * The list of phone codes by region of the phone-code picker. bratetix.ViewFieldMapper casts the value of the host
 * activity's lazy view field to it; a screen's binding uses it as its widget.
 */
public interface RegionTask {
}
