package strings;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The texts the screens share: actions, dialogs, hints and the titles of the smaller screens.
 * Files also name it localization.LocalizedStrings and locale.LocalizedStrings: all are this one type.
 * Each text is a string resource of the app, read in the language of the given Context.
 */
public final class Strings {

    public final Context context;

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

    public String cameraPermissionMessage() {
        return context.getString(R.string.text_camera_permission_message);
    }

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

    public String ok() {
        return context.getString(R.string.text_ok);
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

    public String restrictedUntil(String value) {
        return context.getString(R.string.text_restricted_until, value);
    }

    public String reviewMessage() {
        return context.getString(R.string.text_review_message);
    }

    public String saveFailedMessage() {
        return context.getString(R.string.text_save_failed_message);
    }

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

    public String searchHint() {
        return context.getString(R.string.text_phone_code_search_hint);
    }

    public String defaultTitle() {
        return context.getString(R.string.text_operation_default_title);
    }

    public String defaultSubtitle() {
        return context.getString(R.string.text_operation_default_subtitle);
    }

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
}
