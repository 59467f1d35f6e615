package driverui;

/**
 * The document list of the payout documents screen. bratetix.ViewFieldMapper casts the value of the host
 * activity's lazy view field to it; a screen's binding uses it as its widget.
 */
public interface DocumentsConfig {
}
