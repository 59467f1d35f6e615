// Stand-in for Stripe CardScan's InvalidCivException (shrunk to C.l_2): the card image verification intent
// could not be used; the message is the Stripe API's error message.
package C;

public final class l_2 extends Exception {
    public l_2(String message) {
        super(message);
    }
}
