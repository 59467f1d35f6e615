/*
 * Maps a host object to one of its parts or to a derived value, choosing the branch by the kind
 * fixed at construction, so one class stands in for many small Function instances. Most kinds cast
 * the input to a particular activity and resolve one of its lazy fields through getValue. The
 * credit flow uses kinds 0–3 for its screen bindings, 4 to unwrap history item clicks and 27 for
 * show-more clicks. The input must have the type its branch casts to, or the cast throws
 * ClassCastException.
 */
package app.driver.credit;

import amount.EnterAmountHost;

import app.lazy.LazyValue;

import auth.AuthHost;

import results.ResultCallback;

import chat.ChatHost;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import display.AmountView;

import entries.ActivityEntry;

import app.ui.command.FlaggedValue;

import floating.FloatingButtonHost;

import java.util.function.Function;

import login.LoginState;

import payout.PayoutInfo;

import preorder.AssignedPreorderHost;

import qr.QrActivityModel;

import signin.SignInState;

import tasks.ConnectionState;
import tasks.TaskState;

import app.util.KeyedValue;

import widgets.ContactState;
import widgets.PhoneState;
import widgets.ProfileInfo;
import widgets.RecaptchaHandle;
import widgets.RouteInfo;
import widgets.SessionEvent;
import widgets.SessionInfo;
import widgets.TripState;

public final class ActivityFieldExtractor implements Function {
    /**
     * Fixed at construction; 0–28 pick a case, and any other value, negatives included, falls to
     * the route-info branch.
     */
    public final int kind;

    public ActivityFieldExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0–3 read the credit screen's lazy balance view, top-up button, transfer
                // button and history list, so the input must be a DriverCreditInfoActivity.
                return (AmountView) ((LazyValue) ((DriverCreditInfoActivity) (CreditInfoView) obj).balanceView).getValue();
            case 1:
                return (SessionEvent) ((LazyValue) ((DriverCreditInfoActivity) (CreditInfoView) obj).topUpButton).getValue();
            case 2:
                return (SessionEvent) ((LazyValue) ((DriverCreditInfoActivity) (CreditInfoView) obj).transferButton).getValue();
            case 3:
                return (ConnectionState) ((LazyValue) ((DriverCreditInfoActivity) (CreditInfoView) obj).historyList).getValue();
            case 4:
                // The input is a KeyedValue whose value is a FlaggedValue; the inner value is
                // returned, which is how history item clicks become the SELECT_ITEM payload.
                return ((FlaggedValue) ((KeyedValue) obj).value).value;
            case 5:
                // Returns the entry's own value with no lazy lookup.
                return ((ActivityEntry) obj).value;
            case 6:
                // Returns the KeyedValue's value itself, cast to PayoutInfo, without unwrapping it
                // further.
                return (PayoutInfo) ((KeyedValue) obj).value;
            case 7:
                // Kinds 7–9 read lazy fields of DriverEnterAmountActivity.
                return (RecaptchaHandle) ((LazyValue) ((DriverEnterAmountActivity) (EnterAmountHost) obj).recaptchaHandle).getValue();
            case 8:
                return (SessionInfo) ((LazyValue) ((DriverEnterAmountActivity) (EnterAmountHost) obj).sessionInfo).getValue();
            case 9:
                return (ProfileInfo) ((LazyValue) ((DriverEnterAmountActivity) (EnterAmountHost) obj).profileInfo).getValue();
            case 10:
                // Unlike its neighbours, this asks the input, as a QrActivityModel, for its
                // current model instead of reading a field.
                return ((QrActivityModel) (AuthHost) obj).currentModel();
            case 11:
                // Kinds 11–20 read lazy fields of AuthActivity; 11, 14, 19 and 20 all yield
                // ProfileInfo, each from a different field.
                return (ProfileInfo) ((LazyValue) ((AuthActivity) (AuthHost) obj).profileInfo).getValue();
            case 12:
                return (LoginState) ((LazyValue) ((AuthActivity) (AuthHost) obj).loginState).getValue();
            case 13:
                return (SignInState) ((LazyValue) ((AuthActivity) (AuthHost) obj).signInState).getValue();
            case 14:
                return (ProfileInfo) ((LazyValue) ((AuthActivity) (AuthHost) obj).accountInfo).getValue();
            case 15:
                return (ContactState) ((LazyValue) ((AuthActivity) (AuthHost) obj).contactState).getValue();
            case 16:
                return (PhoneState) ((LazyValue) ((AuthActivity) (AuthHost) obj).phoneState).getValue();
            case 17:
                return (TripState) ((LazyValue) ((AuthActivity) (AuthHost) obj).tripState).getValue();
            case 18:
                return (RecaptchaHandle) ((LazyValue) ((AuthActivity) (AuthHost) obj).recaptchaHandle).getValue();
            case 19:
                return (ProfileInfo) ((LazyValue) ((AuthActivity) (AuthHost) obj).userInfo).getValue();
            case 20:
                return (ProfileInfo) ((LazyValue) ((AuthActivity) (AuthHost) obj).customerInfo).getValue();
            case 21:
                // Kinds 21 and 22 return the floating-button views directly, with no lazy lookup.
                return ((DriverFloatingButtonActivity) (FloatingButtonHost) obj).buttonView;
            case 22:
                return ((DriverFloatingButtonActivity) (FloatingButtonHost) obj).panelView;
            case 23:
                return (RecaptchaHandle) ((LazyValue) ((DriverFloatingButtonActivity) (FloatingButtonHost) obj).recaptchaHandle).getValue();
            case 24:
                // Kinds 24–26 read lazy fields of ChatActivity.
                return (PhoneState) ((LazyValue) ((ChatActivity) (ChatHost) obj).phoneState).getValue();
            case 25:
                return (ProfileInfo) ((LazyValue) ((ChatActivity) (ChatHost) obj).profileInfo).getValue();
            case 26:
                return (TaskState) ((LazyValue) ((ChatActivity) (ChatHost) obj).taskState).getValue();
            case 27:
                {
                    // The cast rejects anything but a ResultCallback; the result is always null,
                    // which is the payload the trip list's show-more clicks carry.
                    ResultCallback callback = (ResultCallback) obj;
                    return null;
                }
            case 28:
                // True only for strings longer than 300 characters, so a string of exactly 300
                // gives false; a null input throws NullPointerException.
                return Boolean.valueOf(((String) obj).length() > 300);
            default:
                // Any kind without its own case reads the lazy route info of a
                // DriverAssignedPreorderActivity.
                return (RouteInfo) ((LazyValue) ((DriverAssignedPreorderActivity) (AssignedPreorderHost) obj).routeInfo).getValue();
        }
    }
}
