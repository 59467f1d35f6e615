/*
 * Wraps a Context and turns each call into one string-resource lookup through Context.getString,
 * or, for daysCount, a plural lookup through the Context's Resources. Nothing is cached, so each
 * call reads the resource again and follows the Context's configuration at that moment. Methods
 * that take String arguments pass them as format arguments, in order, into the resource's
 * placeholders. They do no formatting of their own, so numbers and dates must arrive already as
 * text.
 */
package texts;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The titles and labels of the driver's screens: levels, subscription, trip notices, time check,
 * payment results, permission prompts.
 * Each text is a string resource of the app, read in the language of the given Context.
 */
public final class ScreenTexts {

    /**
     * The only state; a null Context makes every method throw NullPointerException on first use
     * rather than at construction.
     */
    public final Context context;

    public ScreenTexts(Context context) {
        this.context = context;
    }

    /** The amount field's hint with the currency; without a currency, the plain hint. */
    public String amountHint(String currency) {
        // Only null selects the plain hint. An empty string is not null, so it goes through the
        // formatted resource with "" as its argument.
        if (currency == null) {
            return context.getString(R.string.text_amount_hint);
        }
        // getString with arguments formats like String.format under the Context's locale, and the
        // currency text fills the resource's placeholder.
        return context.getString(R.string.screen_amount_hint, currency);
    }

    public String amountTooHighHint() {
        return context.getString(R.string.screen_amount_too_high_hint);
    }

    public String backgroundMessage() {
        return context.getString(R.string.screen_background_message);
    }

    public String backgroundTitle() {
        return context.getString(R.string.screen_background_title);
    }

    public String balanceText(String value) {
        // The value is placed into the resource as given; any grouping or currency sign must
        // already be in it.
        return context.getString(R.string.screen_balance_text, value);
    }

    /** The map's prompts (ScreenFeature 6): the add-credit sheet and its action, going online refused for want of credit. */
    public String addCreditTitle() {
        // Read from an orders_ resource rather than a screen_ one, so editing the screen_ strings
        // leaves this title unchanged.
        return context.getString(R.string.orders_add_credit_title);
    }

    public String addCreditMessage() {
        return context.getString(R.string.screen_add_credit_message);
    }

    public String notEnoughCreditMessage() {
        return context.getString(R.string.screen_not_enough_credit_message);
    }

    public String addCreditAction() {
        // Also an orders_ resource, shared by name with whatever else reads
        // orders_add_credit_action.
        return context.getString(R.string.orders_add_credit_action);
    }

    /** The map's other prompts: no order channel, a future order assigned (and its calendar action), no location fix. */
    public String noChannelsTitle() {
        return context.getString(R.string.screen_no_channels_title);
    }

    public String noChannelsMessage() {
        return context.getString(R.string.screen_no_channels_message);
    }

    public String futureOrderMessage() {
        // Reads orders_future_order_created, so the text follows that orders_ resource, not a
        // screen_ one.
        return context.getString(R.string.orders_future_order_created);
    }

    public String addToCalendarAction() {
        return context.getString(R.string.orders_add_to_calendar);
    }

    public String locationIdleTitle() {
        return context.getString(R.string.screen_location_idle_title);
    }

    public String locationIdleMessage() {
        return context.getString(R.string.screen_location_idle_message);
    }

    public String blockedMessage() {
        return context.getString(R.string.screen_blocked_message);
    }

    public String cancellationRequirement() {
        return context.getString(R.string.screen_cancellation_requirement);
    }

    public String cancelledByDispatcher() {
        return context.getString(R.string.screen_cancelled_by_dispatcher);
    }

    public String cancelledByPassenger() {
        return context.getString(R.string.screen_cancelled_by_passenger);
    }

    public String chargeTitle() {
        return context.getString(R.string.screen_charge_title);
    }

    public String connectAction() {
        return context.getString(R.string.screen_connect_action);
    }

    public String connectedTitle() {
        return context.getString(R.string.screen_connected_title);
    }

    public String continueAction() {
        return context.getString(R.string.screen_continue_action);
    }

    public String currentBadge() {
        return context.getString(R.string.screen_current_badge);
    }

    public String currentLevelSince(String value) {
        // The value fills the resource's placeholder as already formatted text, for example a date
        // the caller has turned into a string.
        return context.getString(R.string.screen_current_level_since, value);
    }

    public String currentLevelText() {
        return context.getString(R.string.screen_current_level_text);
    }

    public String currentLevelTitle() {
        return context.getString(R.string.screen_current_level_title);
    }

    public String dayRangeLabel() {
        return context.getString(R.string.screen_day_range_label);
    }

    /** The time check's server time (the time in the device's zone by the server's clock). */
    public String deviceTimeZone(String value) {
        // Reads the same resource as serverTime, so both methods return identical text for the
        // same value, and changing that resource changes both.
        return context.getString(R.string.screen_server_time, value);
    }

    public String hoursRequirement() {
        return context.getString(R.string.screen_hours_requirement);
    }

    public String licenseRequired() {
        return context.getString(R.string.screen_license_required);
    }

    public String locationTitle() {
        return context.getString(R.string.screen_location_title);
    }

    /** The driver's profile screen's title. */
    public String profileTitle() {
        // Reads a driver_menu_ resource, so this title is the same text as any other use of that
        // resource.
        return context.getString(R.string.driver_menu_profile);
    }

    /** The driver's settings screen's title. */
    public String settingsTitle() {
        // Likewise reads a driver_menu_ resource rather than a screen_ one.
        return context.getString(R.string.driver_menu_settings);
    }

    public String lockedBadge() {
        return context.getString(R.string.screen_locked_badge);
    }

    public String lockedLevel() {
        return context.getString(R.string.screen_locked_level);
    }

    public String nameSearchHint() {
        return context.getString(R.string.screen_name_search_hint);
    }

    public String nextLevelText(String value) {
        return context.getString(R.string.screen_next_level_text, value);
    }

    public String nextLevelTitle() {
        return context.getString(R.string.screen_next_level_title);
    }

    public String nightRangeLabel() {
        return context.getString(R.string.screen_night_range_label);
    }

    public String notConnectedTitle() {
        return context.getString(R.string.screen_not_connected_title);
    }

    public String noticeMessage(String value) {
        return context.getString(R.string.screen_notice_message, value);
    }

    public String numberLabel(String value) {
        return context.getString(R.string.screen_number_label, value);
    }

    public String passedBadge() {
        return context.getString(R.string.screen_passed_badge);
    }

    public String passedLevel() {
        return context.getString(R.string.screen_passed_level);
    }

    public String passedLevelText(String value) {
        // The value is inserted as given; this method does not check it against the current level.
        return context.getString(R.string.screen_passed_level_text, value);
    }

    public String passedLevelTitle() {
        return context.getString(R.string.screen_passed_level_title);
    }

    public String paymentDeclinedText() {
        return context.getString(R.string.screen_payment_declined_text);
    }

    public String paymentErrorText() {
        return context.getString(R.string.screen_payment_error_text);
    }

    public String paymentFailedTitle() {
        return context.getString(R.string.screen_payment_failed_title);
    }

    public String paymentLimitText() {
        return context.getString(R.string.screen_payment_limit_text);
    }

    public String paymentRejectedText() {
        return context.getString(R.string.screen_payment_rejected_text);
    }

    public String pendingMessage() {
        return context.getString(R.string.screen_pending_message);
    }

    public String phoneSearchHint() {
        return context.getString(R.string.screen_phone_search_hint);
    }

    public String rateLabel() {
        return context.getString(R.string.screen_rate_label);
    }

    public String ratingRequirement() {
        return context.getString(R.string.screen_rating_requirement);
    }

    public String refundTitle() {
        return context.getString(R.string.screen_refund_title);
    }

    public String requirementsLabel() {
        return context.getString(R.string.screen_requirements_label);
    }

    public String searchByNameAction() {
        return context.getString(R.string.screen_search_by_name_action);
    }

    public String searchByPhoneAction() {
        return context.getString(R.string.screen_search_by_phone_action);
    }

    public String searchTypeTitle() {
        return context.getString(R.string.screen_search_type_title);
    }

    /**
     * The caller's text is placed unchanged into the resource; this class computes no time itself.
     */
    public String serverTime(String value) {
        return context.getString(R.string.screen_server_time, value);
    }

    public String startLevelText() {
        return context.getString(R.string.screen_start_level_text);
    }

    public String startLevelTitle() {
        return context.getString(R.string.screen_start_level_title);
    }

    public String stripeNoticeMessage() {
        return context.getString(R.string.screen_stripe_notice_message);
    }

    public String stripeNoticeTitle() {
        return context.getString(R.string.screen_stripe_notice_title);
    }

    public String thanksTitle() {
        return context.getString(R.string.screen_thanks_title);
    }

    public String timeCorrect() {
        return context.getString(R.string.screen_time_correct);
    }

    /** The time check's device time (shown while only the time is off). */
    public String timeDifference(String value) {
        // Reads screen_device_time and computes no difference; the caller's text is inserted
        // unchanged.
        return context.getString(R.string.screen_device_time, value);
    }

    public String timeIncorrect() {
        return context.getString(R.string.screen_time_incorrect);
    }

    public String tipsLabel() {
        return context.getString(R.string.screen_tips_label);
    }

    public String topLevelText() {
        return context.getString(R.string.screen_top_level_text);
    }

    public String topLevelTitle() {
        return context.getString(R.string.screen_top_level_title);
    }

    public String tripCancelledTitle() {
        return context.getString(R.string.screen_trip_cancelled_title);
    }

    public String tripCharged() {
        return context.getString(R.string.screen_trip_charged);
    }

    public String tripChargedAmount(String value) {
        // The amount arrives formatted; the resource only supplies the surrounding words.
        return context.getString(R.string.screen_trip_charged_amount, value);
    }

    public String tripNoticeDefault() {
        return context.getString(R.string.screen_trip_notice_default);
    }

    public String tripNoticeTitle() {
        return context.getString(R.string.screen_trip_notice_title);
    }

    public String tripPaid() {
        return context.getString(R.string.screen_trip_paid);
    }

    public String tripPaidAmount(String value) {
        // Same pattern as tripChargedAmount, but reads the paid resource.
        return context.getString(R.string.screen_trip_paid_amount, value);
    }

    public String tripsRequirement() {
        return context.getString(R.string.screen_trips_requirement);
    }

    public String validUntil(String value) {
        // The value is inserted as given, so the date format shown is whatever the caller
        // produced.
        return context.getString(R.string.screen_valid_until, value);
    }

    /** The title of the profile and vehicle edit screens. */
    public String editTitle() {
        // Reads a text_ resource, so one string serves both edit screens, and changing it retitles
        // both.
        return context.getString(R.string.text_edit_title);
    }

    /** The caption over the vehicle edit form. */
    public String vehicleCaption() {
        return context.getString(R.string.text_vehicle_caption);
    }

    public String levelBonus(String count, String unit) {
        // The two arguments fill the placeholders in call order, count first and unit second;
        // swapping them at a call site swaps them in the shown text.
        return context.getString(R.string.screen_level_bonus, count, unit);
    }

    public String ratingText(String rating) {
        return context.getString(R.string.screen_rating_text, rating);
    }

    public String hoursOnline(String hours, String unit) {
        // Hours, then unit, fill the placeholders in that order, under the same rule as
        // levelBonus.
        return context.getString(R.string.screen_hours_online, hours, unit);
    }

    public String tripsToday(String count) {
        // A single format argument; unlike daysCount, no plural form is chosen from the count.
        return context.getString(R.string.screen_trips_today, count);
    }

    public String bonusTrips(String count, String unit) {
        // Count, then unit, in that order; the unit word is passed in, not picked by plural rules
        // here.
        return context.getString(R.string.screen_bonus_trips, count, unit);
    }

    public String amountReceived(String amount) {
        // The amount is inserted as given, with no currency added by this method.
        return context.getString(R.string.screen_amount_received, amount);
    }

    /** "30 days": the count picks the plural, the formatted count is shown. */
    public String daysCount(int count, String formatted) {
        // getQuantityString picks the form from count by the locale's plural rules and prints
        // formatted, so count and shown text can differ. For example, count 30 with formatted "30"
        // selects the locale's form for 30 and shows "30".
        return context.getResources().getQuantityString(R.plurals.screen_days, count, formatted);
    }

    public String subscriptionRemainingLabel() {
        // The subscription labels take no arguments, so each call returns the same text for a
        // given language.
        return context.getString(R.string.screen_subscription_remaining);
    }

    public String subscriptionTripLimitLabel() {
        return context.getString(R.string.screen_subscription_trip_limit);
    }

    public String subscriptionPriceLabel() {
        return context.getString(R.string.screen_subscription_price);
    }

    public String subscriptionValidUntilLabel() {
        return context.getString(R.string.screen_subscription_valid_until);
    }

    public String subscriptionNextPaymentLabel() {
        // Like the other labels, a plain lookup with no value inserted.
        return context.getString(R.string.screen_subscription_next_payment);
    }

    public String subscriptionDurationLabel() {
        return context.getString(R.string.screen_subscription_duration);
    }

    /** The title of the wallet top-up screen. */
    public String title() {
        // Reads a wallet_ resource, so this title follows that resource rather than the screen_
        // strings.
        return context.getString(R.string.wallet_top_up_title);
    }
}
