/*
 * Turns string resource ids into display texts for the app's screens, with one getter per text,
 * and each getter calls Context.getString on the stored context at the moment of the call. Nothing
 * is cached, so a text follows the context's configuration when it is read, and a resource missing
 * from every locale throws Resources.NotFoundException at that call. Getters that take arguments
 * pass them on as format arguments in the given order, so the resource's placeholders must match
 * their count and types. Many later getters named for one screen forward to earlier shared ones,
 * so both names read one resource.
 */
package strings;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The texts the screens share: actions, dialogs, hints and the titles of the smaller screens.
 * Files also name it localization.LocalizedStrings and locale.LocalizedStrings: all are this one type.
 * Each text is a string resource of the app, read in the language of the given Context.
 */
public final class Strings {

    /**
     * The context whose resources and language every getter reads. It is not checked for null, so
     * a null context fails with NullPointerException on the first text read rather than at
     * construction.
     */
    public final Context context;

    /**
     * Keeps the given context as it is, so the language of every text is set by that context's
     * configuration; a Strings built from a context with another locale reads other translations.
     */
    public Strings(Context context) {
        this.context = context;
    }

    public String addPhoto() {
        return context.getString(R.string.text_add_photo);
    }

    public String allow() {
        return context.getString(R.string.text_allow);
    }

    public String amountHint() {
        return context.getString(R.string.text_amount_hint);
    }

    /**
     * The camera and storage permission messages are reused further down as the photo screen's
     * denial messages.
     */
    public String cameraPermissionMessage() {
        return context.getString(R.string.text_camera_permission_message);
    }

    /**
     * cancel also backs cancelLabel and promptCancelLabel, so its resource labels all three
     * buttons.
     */
    public String cancel() {
        return context.getString(R.string.text_cancel);
    }

    public String changePhoto() {
        return context.getString(R.string.text_change_photo);
    }

    public String channelsDescription() {
        return context.getString(R.string.text_channels_description);
    }

    public String channelsDoneLabel() {
        return context.getString(R.string.text_channels_done_label);
    }

    public String channelsTitle() {
        return context.getString(R.string.text_channels_title);
    }

    public String chooseFromGallery() {
        return context.getString(R.string.text_choose_from_gallery);
    }

    public String close() {
        return context.getString(R.string.text_close);
    }

    public String colorHint() {
        return context.getString(R.string.text_color_hint);
    }

    public String confirmActionText() {
        return context.getString(R.string.text_confirm_action_text);
    }

    public String contactSupport() {
        return context.getString(R.string.text_contact_support);
    }

    public String contactsLabel() {
        return context.getString(R.string.text_contacts_label);
    }

    /**
     * dismissLabel returns this same text.
     */
    public String dismiss() {
        return context.getString(R.string.text_dismiss);
    }

    public String editTitle() {
        return context.getString(R.string.text_edit_title);
    }

    public String errorTitle() {
        return context.getString(R.string.text_error_title);
    }

    public String fullNameHint() {
        return context.getString(R.string.text_full_name_hint);
    }

    /**
     * The get-prefixed getters read their resources the same way as the others; backDescription
     * further down returns this same text.
     */
    public String getBackDescription() {
        return context.getString(R.string.text_back_description);
    }

    public String getFieldLabel() {
        return context.getString(R.string.text_field_label);
    }

    public String getHomeSubtitle() {
        return context.getString(R.string.text_home_subtitle);
    }

    public String getInfoSubtitle() {
        return context.getString(R.string.text_info_subtitle);
    }

    public String getLinkLabel() {
        return context.getString(R.string.text_link_label);
    }

    public String getLinkText() {
        return context.getString(R.string.text_link_text);
    }

    /**
     * getOkText and ok read two separate resources, text_ok_text and text_ok, so the two can
     * differ; okLabel follows ok.
     */
    public String getOkText() {
        return context.getString(R.string.text_ok_text);
    }

    public String getPasswordLabel() {
        return context.getString(R.string.text_password_label);
    }

    public String getSaveText() {
        return context.getString(R.string.text_save_text);
    }

    public String getTitle() {
        return context.getString(R.string.text_title);
    }

    public String goBack() {
        return context.getString(R.string.text_go_back);
    }

    /**
     * Each guide step from 1 to 4 has a title getter and a text getter, and both read resources
     * carrying the same step number.
     */
    public String guideStep1Text() {
        return context.getString(R.string.text_guide_step_1_text);
    }

    public String guideStep1Title() {
        return context.getString(R.string.text_guide_step_1_title);
    }

    public String guideStep2Text() {
        return context.getString(R.string.text_guide_step_2_text);
    }

    public String guideStep2Title() {
        return context.getString(R.string.text_guide_step_2_title);
    }

    public String guideStep3Text() {
        return context.getString(R.string.text_guide_step_3_text);
    }

    public String guideStep3Title() {
        return context.getString(R.string.text_guide_step_3_title);
    }

    public String guideStep4Text() {
        return context.getString(R.string.text_guide_step_4_text);
    }

    public String guideStep4Title() {
        return context.getString(R.string.text_guide_step_4_title);
    }

    public String guideTitle() {
        return context.getString(R.string.text_guide_title);
    }

    public String infoAction() {
        return context.getString(R.string.text_info_action);
    }

    public String infoMessage() {
        return context.getString(R.string.text_info_message);
    }

    public String infoTitle() {
        return context.getString(R.string.text_info_title);
    }

    public String labelHint() {
        return context.getString(R.string.text_label_hint);
    }

    public String leave() {
        return context.getString(R.string.text_leave);
    }

    public String leaveMessage() {
        return context.getString(R.string.text_leave_message);
    }

    public String leaveTitle() {
        return context.getString(R.string.text_leave_title);
    }

    public String licenseHint() {
        return context.getString(R.string.text_license_hint);
    }

    public String modelHint() {
        return context.getString(R.string.text_model_hint);
    }

    public String noticeTitle() {
        return context.getString(R.string.text_notice_title);
    }

    /**
     * okLabel returns this same text.
     */
    public String ok() {
        return context.getString(R.string.text_ok);
    }

    /** A value with its change: "4.8 (+0.1)". */
    public String withChange(String change, String value) {
        // The first format argument is change and the second is value, and the resource's
        // placeholders decide where each appears, as the example shows value before change. Both
        // are strings, so any number formatting and sign must already be in them.
        return context.getString(R.string.text_with_change, change, value);
    }

    public String openSettingsAction() {
        return context.getString(R.string.text_open_settings_action);
    }

    public String otherProfileInfo() {
        return context.getString(R.string.text_other_profile_info);
    }

    public String passengersHint() {
        return context.getString(R.string.text_passengers_hint);
    }

    public String permissionMessage() {
        return context.getString(R.string.text_permission_message);
    }

    public String permissionRequiredTitle() {
        return context.getString(R.string.text_permission_required_title);
    }

    public String permissionTitle() {
        return context.getString(R.string.text_permission_title);
    }

    public String personalProfileInfo() {
        return context.getString(R.string.text_personal_profile_info);
    }

    public String plateHint() {
        return context.getString(R.string.text_plate_hint);
    }

    public String primaryActionText() {
        return context.getString(R.string.text_primary_action_text);
    }

    public String profileCaption() {
        return context.getString(R.string.text_profile_caption);
    }

    public String profileInfoTitle() {
        return context.getString(R.string.text_profile_info_title);
    }

    public String removePhoto() {
        return context.getString(R.string.text_remove_photo);
    }

    public String restricted() {
        return context.getString(R.string.text_restricted);
    }

    /**
     * restricted is the bare word and restrictedUntil the form with a time; value is inserted as
     * given as the only format argument, so it must already be formatted for display.
     */
    public String restrictedUntil(String value) {
        return context.getString(R.string.text_restricted_until, value);
    }

    public String reviewMessage() {
        return context.getString(R.string.text_review_message);
    }

    public String saveFailedMessage() {
        return context.getString(R.string.text_save_failed_message);
    }

    /**
     * saveFailedTitle and saveFailedMessage also serve as confirmTitle and confirmMessage for the
     * profile screen.
     */
    public String saveFailedTitle() {
        return context.getString(R.string.text_save_failed_title);
    }

    public String searchTitle() {
        return context.getString(R.string.text_search_title);
    }

    public String sendButtonText() {
        return context.getString(R.string.text_send_button_text);
    }

    public String sendMoneyDescription() {
        return context.getString(R.string.text_send_money_description);
    }

    public String sendMoneyNote() {
        return context.getString(R.string.text_send_money_note);
    }

    /** The comment of a money transfer: from whom (owner and account) to whom (name and account). */
    public String transferComment(String owner, String account, String recipientName, String recipientAccount) {
        // The four arguments fill the resource's placeholders as arguments 1 to 4 in this order:
        // owner, account, recipient name, recipient account. Swapping two of them at a call site
        // swaps them in the text without any error.
        return context.getString(R.string.text_transfer_comment, owner, account, recipientName, recipientAccount);
    }

    public String sendMoneyTitle() {
        return context.getString(R.string.text_send_money_title);
    }

    public String stay() {
        return context.getString(R.string.text_stay);
    }

    public String storagePermissionMessage() {
        return context.getString(R.string.text_storage_permission_message);
    }

    public String takePhoto() {
        return context.getString(R.string.text_take_photo);
    }

    public String tooManyCancellations() {
        return context.getString(R.string.text_too_many_cancellations);
    }

    public String yearHint() {
        return context.getString(R.string.text_year_hint);
    }

    public String closeDescription() {
        return context.getString(R.string.text_close_description);
    }

    /**
     * Reads the phone-code search hint, which is a different resource from searchTitle's.
     */
    public String searchHint() {
        return context.getString(R.string.text_phone_code_search_hint);
    }

    /**
     * The default title and subtitle come from the operation resource group, as do the kind labels
     * below.
     */
    public String defaultTitle() {
        return context.getString(R.string.text_operation_default_title);
    }

    public String defaultSubtitle() {
        return context.getString(R.string.text_operation_default_subtitle);
    }

    /**
     * Each kind label reads the operation resource whose number matches its ordinal name; this
     * class has getters for kinds 1, 2 and 4 to 10.
     */
    public String firstKindLabel() {
        return context.getString(R.string.text_operation_kind_1);
    }

    public String secondKindLabel() {
        return context.getString(R.string.text_operation_kind_2);
    }

    public String fourthKindLabel() {
        return context.getString(R.string.text_operation_kind_4);
    }

    public String fifthKindLabel() {
        return context.getString(R.string.text_operation_kind_5);
    }

    public String sixthKindLabel() {
        return context.getString(R.string.text_operation_kind_6);
    }

    public String seventhKindLabel() {
        return context.getString(R.string.text_operation_kind_7);
    }

    public String eighthKindLabel() {
        return context.getString(R.string.text_operation_kind_8);
    }

    public String ninthKindLabel() {
        return context.getString(R.string.text_operation_kind_9);
    }

    public String tenthKindLabel() {
        return context.getString(R.string.text_operation_kind_10);
    }

    /** The option of the future-order sheet that adds the order to the calendar. */
    public String iconTitle() {
        // Reads from the orders_ resources, as do the next three getters.
        return context.getString(R.string.orders_add_to_calendar);
    }

    /** The button that closes a notice. */
    public String transitionName() {
        return context.getString(R.string.orders_notice_ok);
    }

    /** The option that closes a sheet without acting. */
    public String actionLabel() {
        return context.getString(R.string.orders_sheet_close);
    }

    /** The count of a row's further stops: the number and its word ("+3 stops"). */
    public String formatCount(String number, String word) {
        // number and word are both passed as strings, in that order. getString does no quantity
        // selection, so the caller must format the count and supply the matching word form before
        // calling.
        return context.getString(R.string.orders_more_stops, number, word);
    }

    /**
     * The company page's sheet when the driver has no company (app.screen2.HomeController): its
     * title, message and the labels of its exit and logout options.
     */
    public String supportTitle() {
        return context.getString(R.string.text_support_title);
    }

    public String supportMessage() {
        return context.getString(R.string.text_support_message);
    }

    public String phoneOptionLabel() {
        return context.getString(R.string.text_support_phone_option);
    }

    public String emailOptionLabel() {
        return context.getString(R.string.text_support_email_option);
    }

    /** The text of a progress shown over a screen. */
    public String pleaseWait() {
        return context.getString(R.string.text_please_wait);
    }
    // The contact settings (profile) screen, app.settings.contact.ContactSettingsPresenter.

    public String dismissLabel() {
        // From here on many getters only forward to an earlier one, so the contact screen's label
        // and the shared text stay the same; changing the shared resource changes both.
        return dismiss();
    }

    public String backDescription() {
        return getBackDescription();
    }

    /** The note under the profile form on what happens to changes. */
    public String infoText() {
        return context.getString(R.string.text_profile_edit_info);
    }

    public String addPhotoLabel() {
        return addPhoto();
    }

    public String changePhotoLabel() {
        return changePhoto();
    }

    public String okLabel() {
        return ok();
    }

    public String cancelLabel() {
        return cancel();
    }

    /** The dialog offered when saving the profile failed for want of a connection. */
    public String confirmTitle() {
        // The save-failure dialog reuses saveFailedTitle and saveFailedMessage, while its confirm
        // button reads its own retry resource.
        return saveFailedTitle();
    }

    public String confirmMessage() {
        return saveFailedMessage();
    }

    public String confirmLabel() {
        return context.getString(R.string.text_retry);
    }

    /** The message when a picked photo can't be loaded (its title is noticeTitle). */
    public String noticeMessage() {
        return context.getString(R.string.text_image_load_failed);
    }

    public String nameError() {
        return context.getString(R.string.text_name_error);
    }

    public String phoneNumberError() {
        return context.getString(R.string.text_phone_number_error);
    }

    public String emailError() {
        return context.getString(R.string.text_email_error);
    }

    /** The log-out confirmation. */
    public String promptTitle() {
        // The log-out prompt has its own title, message and confirm resources but borrows cancel
        // for its second button.
        return context.getString(R.string.text_logout_title);
    }

    public String promptMessage() {
        return context.getString(R.string.text_logout_message);
    }

    public String promptConfirmLabel() {
        return context.getString(R.string.text_logout);
    }

    public String promptCancelLabel() {
        return cancel();
    }

    /** The photo options: the camera while a photo is set, and while none is. */
    public String activeOptionLabel() {
        // The active option reads its own take-new-photo resource while the inactive one reuses
        // takePhoto, so the two labels can differ; the gallery and remove options reuse
        // chooseFromGallery and removePhoto.
        return context.getString(R.string.text_take_new_photo);
    }

    public String inactiveOptionLabel() {
        return takePhoto();
    }

    public String secondOptionLabel() {
        return chooseFromGallery();
    }

    public String extraOptionLabel() {
        return removePhoto();
    }

    /** Access to the camera (source 0) or to the photos (other sources) was declined. */
    public String sourceDeniedMessage() {
        // The two denial messages reuse the camera and storage permission texts, and the shared
        // title reuses permissionRequiredTitle, not permissionTitle.
        return cameraPermissionMessage();
    }

    public String otherSourceDeniedMessage() {
        return storagePermissionMessage();
    }

    public String accessDeniedTitle() {
        return permissionRequiredTitle();
    }

    /** The progress while the profile is saved. */
    public String savingMessage() {
        // Reads its own saving resource, separate from pleaseWait.
        return context.getString(R.string.text_saving);
    }

    /** The vehicle form's messages (app.vehicle.VehiclePresenter). */
    public String genericError() {
        return context.getString(R.string.text_vehicle_generic_error);
    }

    public String modelError() {
        return context.getString(R.string.text_vehicle_model_error);
    }

    public String colorError() {
        return context.getString(R.string.text_vehicle_color_error);
    }

    /**
     * A missing year and an invalid year each have their own message, so the caller picks the one
     * that applies.
     */
    public String yearRequiredError() {
        return context.getString(R.string.text_vehicle_year_required_error);
    }

    public String yearInvalidError() {
        return context.getString(R.string.text_vehicle_year_invalid_error);
    }

    public String plateNumberError() {
        return context.getString(R.string.text_vehicle_plate_number_error);
    }

    public String passengerCountError() {
        return context.getString(R.string.text_vehicle_passenger_count_error);
    }

    /** The allowed passenger count, from min to max. */
    public String passengerRangeError(String min, String max) {
        // min and max go in as the first and second format arguments, both as strings, so the
        // caller formats the bounds and the resource places them.
        return context.getString(R.string.text_vehicle_passenger_range_error, min, max);
    }
    // Pre-orders screen (app.orders2.PreordersViewModel).

    public String preordersTitle() {
        // The three pre-order texts read their own resources; none of them forwards to the shared
        // getters above.
        return context.getString(R.string.text_preorders_title);
    }

    public String preordersSubtitle() {
        return context.getString(R.string.text_preorders_subtitle);
    }

    public String ordersHistoryLabel() {
        return context.getString(R.string.text_orders_history_label);
    }
}
