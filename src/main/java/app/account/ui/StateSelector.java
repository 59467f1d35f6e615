/*
 * Maps one input to a value chosen by caseIndex, which is fixed at construction. Most cases take a
 * screen object and read one of its Kotlin Lazy properties, which getValue() creates on first
 * access and returns again after. Cases 0 to 5 read a SignInStatusActivity, 6 to 9 a
 * NotificationsActivity, 13 to 18 a DriverRecipientSearchActivity, 21 to 26 an
 * IdentityCodeActivity, and the default a PaymentAccountDetailsActivity. The other cases wrap or
 * unwrap a ConnectionState or build a password request from a string. An input of another class
 * than the one a case expects fails with ClassCastException.
 */
package app.account.ui;

import kotlin.Lazy;

import app.identity.IdentityCodeView;

import app.account.model.AccountState;
import app.account.model.IdentityState;

import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import java.util.function.Function;

import app.payment.BankState;
import app.payment.CardState;
import app.payment.PaymentState;

import app.connection.ConnectionState;

import app.states.IdentityDetails;
import app.states.PasswordState;
import app.states.PhoneState;
import app.states.RecipientState;
import app.states.ScreenState;
import app.states.VerificationState;

import tasks.TaskState;

import app.notifications.NotificationsState;
import app.notifications.NotificationsView;

import app.util.KeyedValue;

import app.recipients.ConnectionStateHolder;
import app.recipients.RecipientSearchView;

import app.paymentdetails.PaymentDetailsView;

import app.actions.PasswordAction;
import app.actions.PasswordRequest;

public final class StateSelector implements Function {

    /**
     * Any value outside 0 to 28, negative ones included, falls to the default branch and reads the
     * payment details screen.
     */
    public final int caseIndex;

    public StateSelector(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object of) {
        switch (this.caseIndex){
            case 0: 
                // The cast through UiEvent still needs the object to be a SignInStatusActivity at
                // run time.
                return (AccountState) ((Lazy) ((SignInStatusActivity) (UiEvent) of).accountState).getValue();
            case 1: 
                return (CardState) ((Lazy) ((SignInStatusActivity) (UiEvent) of).cardState).getValue();
            case 2: 
                return (BankState) ((Lazy) ((SignInStatusActivity) (UiEvent) of).bankState).getValue();
            case 3: 
                return (ScreenState) ((Lazy) ((SignInStatusActivity) (UiEvent) of).screenState).getValue();
            case 4: 
                return (VerificationState) ((Lazy) ((SignInStatusActivity) (UiEvent) of).verificationState).getValue();
            case 5: 
                // Reads a second VerificationState property, verificationFallback, separate from
                // the one read in case 4.
                return (VerificationState) ((Lazy) ((SignInStatusActivity) (UiEvent) of).verificationFallback).getValue();
            case 6: 
                // Cases 6 and 9 both return a ScreenState, but from two different properties,
                // screenState and notificationScreenState.
                return (ScreenState) ((Lazy) ((NotificationsActivity) (NotificationsView) of).screenState).getValue();
            case 7: 
                return (TaskState) ((Lazy) ((NotificationsActivity) (NotificationsView) of).taskState).getValue();
            case 8: 
                return (PasswordState) ((Lazy) ((NotificationsActivity) (NotificationsView) of).passwordState).getValue();
            case 9: 
                return (ScreenState) ((Lazy) ((NotificationsActivity) (NotificationsView) of).notificationScreenState).getValue();
            case 10: 
                // Only a null input yields a fresh NotificationsState; any non-null input throws
                // ClassCastException.
                if (of != null) {
                    throw new ClassCastException();
                }
                return new NotificationsState();
            case 11: 
                ((NotificationsState) of).getClass();
                return null;
			case 12:
    			((NotificationsState) ((KeyedValue) of).value).getClass(); 
                throw null;
            case 13: 
                return (ScreenState) ((Lazy) ((DriverRecipientSearchActivity) (RecipientSearchView) of).screenState).getValue();
            case 14: 
                return (VerificationState) ((Lazy) ((DriverRecipientSearchActivity) (RecipientSearchView) of).verificationState).getValue();
            case 15: 
                return (PhoneState) ((Lazy) ((DriverRecipientSearchActivity) (RecipientSearchView) of).phoneState).getValue();
            case 16: 
                return (RecipientState) ((Lazy) ((DriverRecipientSearchActivity) (RecipientSearchView) of).recipientState).getValue();
            case 17: 
                return (ScreenState) ((Lazy) ((DriverRecipientSearchActivity) (RecipientSearchView) of).recipientScreenState).getValue();
            case 18: 
                return (TaskState) ((Lazy) ((DriverRecipientSearchActivity) (RecipientSearchView) of).taskState).getValue();
            case 19: 
                // Cases 19 and 20 are inverses: 19 wraps a ConnectionState in a holder and 20
                // returns the wrapped value.
                return new ConnectionStateHolder((ConnectionState) of);
            case 20: 
                return ((ConnectionStateHolder) of).value;
            case 21: 
                return (ScreenState) ((Lazy) ((IdentityCodeActivity) (IdentityCodeView) of).screenState).getValue();
            case 22: 
                return (PaymentState) ((Lazy) ((IdentityCodeActivity) (IdentityCodeView) of).paymentState).getValue();
            case 23: 
                return (ScreenState) ((Lazy) ((IdentityCodeActivity) (IdentityCodeView) of).secondaryScreenState).getValue();
            case 24: 
                return (IdentityState) ((Lazy) ((IdentityCodeActivity) (IdentityCodeView) of).identityState).getValue();
            case 25: 
                return (IdentityDetails) ((Lazy) ((IdentityCodeActivity) (IdentityCodeView) of).identityDetails).getValue();
            case 26: 
                return (ScreenState) ((Lazy) ((IdentityCodeActivity) (IdentityCodeView) of).identityScreenState).getValue();
			case 27:
    			// Cases 27 and 28 build the same PasswordRequest from the input string and differ
    			// only in the action, current password versus merge password.
    			return new PasswordRequest(PasswordAction.INPUT_CURRENT_PASSWORD, (String) of);
			case 28:
    			return new PasswordRequest(PasswordAction.INPUT_MERGE_PASSWORD, (String) of);
			default:
				return (ScreenState) ((Lazy) ((PaymentAccountDetailsActivity) (PaymentDetailsView) of).screenState).getValue();
        }
    }
}
