package status;

/**
 * What the trip page does in one order status: the swipe's text and what a swipe or a call does,
 * the flags the page shows in that status, and its timers.
 */
public interface StatusHandler {
    /** The driver swiped: the order moves on (or the page asks to confirm first). */
    void onSwipe();

    /** The driver tapped call. */
    void onCall();

    /** Status or progress changed: the swipe and its countdown are brought up to date. */
    void update();

    /** The page leaves this status: timers stop. */
    void release();

    /** The swipe's text in this status. */
    String swipeText();

    /** Shows the flags of this status on the page. */
    void refreshView();

    /** The driver's location changed. */
    void onLocationChanged();
}
