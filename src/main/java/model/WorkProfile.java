package model;

/** The driver's work profile (message 144's workProfile): the name shown to passengers, the work area and the bill rate. */
public final class WorkProfile {
    public String displayName;
    public String area;
    public Double billRate;
}
