/*
 * Works as a Function whose kind, fixed at construction, picks the conversion apply performs. Kind
 * 0 builds a DefaultNumberFormatter from NumberFormatSettings; NumberFormatter.DEFAULT passes
 * ValueExtractor(0) to CACHE.computeIfAbsent, so it runs only for a settings key that has no entry
 * yet. Most other kinds cast the input to a view or dialog class and return the value held in one
 * of its LazyValue fields through getValue. The rest are plain casts, field reads, Optional.get,
 * stream and unmodifiable-list wrappers.
 */
package app.numberformat;

import about.AboutView;

import captcha.CaptchaButton;
import captcha.CaptchaView;

import channels.SelectChannelsView;

import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import components.ButtonState;
import components.CaptchaState;
import components.PhoneNumberState;
import components.ToggleState;

import app.driver.credit.CreditInfoView;

import dialog.CloseButtonState;
import dialog.TooltipState;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import app.lazy.LazyValue;

import links.CallLink;
import links.SupportLink;

import payment.PaymentItem;

import permissions.PermissionState;

import presenter.PresenterView;

import profiles.UserProfile;

import recaptcha.RecaptchaDialog;
import recaptcha.RecaptchaHolder;

import restrictions.BackgroundRestrictionsView;
import restrictions.RestrictionItem;

import ride.ValueHolder;

import session.SessionData;

import transition.TransitionTarget;

/**
 * Maps a value to the object or part of it selected by {@link #kind}.
 */
public final class ValueExtractor implements Function {

    /**
     * Explicit branches cover 0 to 28; any other value uses the default branch.
     */
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return new DefaultNumberFormatter((NumberFormatSettings) value);
            case 1:
                // Only a cast; the same object is returned, and the wrong type throws
                // ClassCastException.
                return (SessionData) value;
            case 2:
                return ((UserProfile) value).details;
            case 3:
                // An empty Optional throws NoSuchElementException from get.
                return (UserProfile) ((Optional) value).get();
            case 4:
                return ((ValueHolder) value).value;
            case 5:
                // Streams over the given list itself; no copy is made.
                return ((List) value).stream();
            case 6:
                // An unmodifiable view: the caller cannot change the list through it, but later
                // changes to the underlying list still show.
                return Collections.unmodifiableList((List) value);
            case 7:
                // The value must be an AboutFeatureActivity, or the second cast throws
                // ClassCastException.
                return (PhoneNumberState) ((LazyValue) ((AboutFeatureActivity) (AboutView) value).emergencyPhone).getValue();
            case 8:
                return (SupportLink) ((LazyValue) ((AboutFeatureActivity) (AboutView) value).supportLink).getValue();
            case 9:
                return ((PaymentItem) value).value;
            case 10:
                // Kinds 9 and 10 both return the payment item's value.
                return ((PaymentItem) value).value;
            case 11:
                return (ToggleState) ((LazyValue) ((DriverBackgroundRestrictionsActivity) (BackgroundRestrictionsView) value).contactToggle).getValue();
            case 12:
                return (PhoneNumberState) ((LazyValue) ((DriverBackgroundRestrictionsActivity) (BackgroundRestrictionsView) value).emergencyPhone).getValue();
            case 13:
                return (ButtonState) ((LazyValue) ((DriverBackgroundRestrictionsActivity) (BackgroundRestrictionsView) value).foregroundServiceButton).getValue();
            case 14:
                return (ButtonState) ((LazyValue) ((DriverBackgroundRestrictionsActivity) (BackgroundRestrictionsView) value).notificationButton).getValue();
            case 15:
                return (PermissionState) ((LazyValue) ((DriverBackgroundRestrictionsActivity) (BackgroundRestrictionsView) value).permissionState).getValue();
            case 16:
                return (CallLink) ((LazyValue) ((DriverBackgroundRestrictionsActivity) (BackgroundRestrictionsView) value).callLink).getValue();
            case 17:
                // The only branch besides kind 0 that creates a new object, built from a String.
                return new RestrictionItem((String) value);
            case 18:
                return (PhoneNumberState) ((LazyValue) ((DriverSelectChannelsActivity) (SelectChannelsView) value).riderHelpPhone).getValue();
            case 19:
                return (PhoneNumberState) ((LazyValue) ((DriverSelectChannelsActivity) (SelectChannelsView) value).emergencyPhone).getValue();
            case 20:
                return (CallLink) ((LazyValue) ((DriverSelectChannelsActivity) (SelectChannelsView) value).driverHelpLink).getValue();
            case 21:
                return (ButtonState) ((LazyValue) ((DriverSelectChannelsActivity) (SelectChannelsView) value).selectButton).getValue();
            case 22:
                // Returns the content field directly, without going through getValue.
                return ((RecaptchaHolder) (TransitionTarget) value).content;
            case 23:
                // The holder fields are read through getValue without a LazyValue cast, unlike the
                // view branches.
                return (CaptchaButton) ((RecaptchaHolder) (TransitionTarget) value).buttonHolder.getValue();
            case 24:
                return (CaptchaView) ((RecaptchaHolder) (TransitionTarget) value).viewHolder.getValue();
            case 25:
                // Kinds 25 to 28 require the value to be a RecaptchaDialog.
                return (CaptchaState) ((LazyValue) ((RecaptchaDialog) (PresenterView) value).captchaState).getValue();
            case 26:
                return (ButtonState) ((LazyValue) ((RecaptchaDialog) (PresenterView) value).confirmButton).getValue();
            case 27:
                return (TooltipState) ((LazyValue) ((RecaptchaDialog) (PresenterView) value).tooltip).getValue();
            case 28:
                return (CloseButtonState) ((LazyValue) ((RecaptchaDialog) (PresenterView) value).closeButton).getValue();
            default:
                // Any kind other than 0 to 28 treats the value as a DriverCreditInfoActivity and
                // returns its emergency phone state.
                return (PhoneNumberState) ((LazyValue) ((DriverCreditInfoActivity) (CreditInfoView) value).emergencyPhone).getValue();
        }
    }
}
