/*
 * Each method returns one string resource, read through the stored Context at call time, so the
 * text is in that Context's current language and nothing is cached. Most methods take no argument;
 * passengerLabel and the three fee and compensation methods pass their text as the resource's
 * format argument. The prompt texts come in sets named title, message and action.
 */
package localization;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the order details screen (its buttons, prompts, alerts and status texts), each a
 * string resource of the app read in the language of the given Context.
 */
public final class OrderDetailsStrings {

    /**
     * Every method reads through this Context, so it must stay usable for as long as texts are
     * asked for; a null Context fails with a NullPointerException on the first call.
     */
    public final Context context;

    public OrderDetailsStrings(Context context) {
        this.context = context;
    }

    public String switchDetailsView() {
        return context.getString(R.string.order_details_switch_view);
    }

    public String cancelOrderAction() {
        return context.getString(R.string.order_details_cancel_order_action);
    }

    public String openIntegration() {
        return context.getString(R.string.order_details_open_integration);
    }

    public String linkedOrderHeaderText() {
        return context.getString(R.string.order_details_linked_order_header);
    }

    /**
     * The order prompt, the linked-order prompt and the contact prompt each have a title and a
     * message method; the contact and chat prompts add an action text, and the chat prompt also
     * has a dismiss text.
     */
    public String orderPromptTitle() {
        return context.getString(R.string.order_details_order_prompt_title);
    }

    public String orderPromptMessage() {
        return context.getString(R.string.order_details_order_prompt_message);
    }

    public String linkedOrderPromptTitle() {
        return context.getString(R.string.order_details_linked_prompt_title);
    }

    public String linkedOrderPromptMessage() {
        return context.getString(R.string.order_details_linked_prompt_message);
    }

    public String contactPromptTitle() {
        return context.getString(R.string.order_details_contact_prompt_title);
    }

    public String contactPromptMessage() {
        return context.getString(R.string.order_details_contact_prompt_message);
    }

    public String contactPromptAction() {
        return context.getString(R.string.order_details_contact_prompt_action);
    }

    public String chatPromptTitle() {
        return context.getString(R.string.order_details_chat_prompt_title);
    }

    public String chatPromptMessage() {
        return context.getString(R.string.order_details_chat_prompt_message);
    }

    public String chatPromptAction() {
        return context.getString(R.string.order_details_chat_prompt_action);
    }

    public String chatPromptDismiss() {
        return context.getString(R.string.order_details_chat_prompt_dismiss);
    }

    /**
     * The title and the four names that follow come from resources too, so a navigation app's name
     * can be translated or changed without touching this class.
     */
    public String chooseNavigatorTitle() {
        return context.getString(R.string.order_details_choose_navigator_title);
    }

    public String googleMaps() {
        return context.getString(R.string.order_details_google_maps);
    }

    public String waze() {
        return context.getString(R.string.order_details_waze);
    }

    public String appleMaps() {
        return context.getString(R.string.order_details_apple_maps);
    }

    public String yandexNavigator() {
        return context.getString(R.string.order_details_yandex_navigator);
    }

    public String actionFailedMessage() {
        return context.getString(R.string.order_details_action_failed);
    }

    /**
     * There are three cancel messages, one for each stage named by the method: during the trip,
     * after arrival and while going.
     */
    public String cancelDuringTripMessage() {
        return context.getString(R.string.order_details_cancel_during_trip);
    }

    public String cancelAfterArrivalMessage() {
        return context.getString(R.string.order_details_cancel_after_arrival);
    }

    public String cancelWhileGoingMessage() {
        return context.getString(R.string.order_details_cancel_while_going);
    }

    public String cancelOrderTitle() {
        return context.getString(R.string.order_details_cancel_order_title);
    }

    public String cannotCancelLinkedOrderMessage() {
        return context.getString(R.string.order_details_cannot_cancel_linked);
    }

    public String cannotCancelOrderMessage() {
        return context.getString(R.string.order_details_cannot_cancel_order);
    }

    public String cannotCancelTitle() {
        return context.getString(R.string.order_details_cannot_cancel_title);
    }

    public String cancelReasonTitle() {
        return context.getString(R.string.order_details_cancel_reason_title);
    }

    public String callTitle() {
        return context.getString(R.string.order_details_call_title);
    }

    public String callMessage() {
        return context.getString(R.string.order_details_call_message);
    }

    public String callAction() {
        return context.getString(R.string.order_details_call_action);
    }

    public String cancelOrderConfirmMessage() {
        return context.getString(R.string.order_details_cancel_confirm_message);
    }

    /**
     * The status texts are plain resources, and nothing here maps an order's state to one of them.
     */
    public String statusAssigned() {
        return context.getString(R.string.order_details_status_assigned);
    }

    public String statusArrived() {
        return context.getString(R.string.order_details_status_arrived);
    }

    public String statusStarted() {
        return context.getString(R.string.order_details_status_started);
    }

    public String statusTransferring() {
        return context.getString(R.string.order_details_status_transferring);
    }

    /**
     * Formats the resource with name as its only argument, in the Context's locale; if the
     * resource has no placeholder, the extra argument is ignored and the name is not shown.
     */
    public String passengerLabel(String name) {
        return context.getString(R.string.order_details_passenger_label, name);
    }

    /**
     * The fee arrives as finished text, so the caller formats the amount and currency first; the
     * same holds for the compensation and charged-fee texts below.
     */
    public String cancelWithFeeMessage(String fee) {
        return context.getString(R.string.order_details_cancel_with_fee, fee);
    }

    public String cancelWithCompensationMessage(String compensation) {
        return context.getString(R.string.order_details_cancel_with_compensation, compensation);
    }

    public String cancellationFeeChargedMessage(String fee) {
        return context.getString(R.string.order_details_fee_charged, fee);
    }
}
