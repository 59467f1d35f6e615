/*
 * An ArgumentScreen that carries ChargeDetails fixed at construction; its argument replay and its
 * view come from ArgumentScreen.
 */
package screen;

import core.AppContext;

import model.ChargeDetails;

/** Shows the details of a charge. */
public class ChargeScreen extends ArgumentScreen {
    public final ChargeDetails details;

    public ChargeScreen(AppContext appContext, ChargeDetails details) {
        super(appContext);
        this.details = details;
    }
}
