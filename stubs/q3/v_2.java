// Stand-in for the Facebook SDK's LoggingBehavior (com.facebook, shrunk to q3.v_2): what the SDK's Logger
// (b7.b_2) writes about.
package q3;

public enum v_2 {
    APP_EVENTS
}
