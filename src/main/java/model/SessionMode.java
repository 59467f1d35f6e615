package model;

/** Whether the session runs against real orders or the demo. */
public enum SessionMode {
    PROD,
    DEMO
}
