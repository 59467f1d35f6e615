/*
 * Drives a set of unrelated screens from one class, with the integer variant choosing the screen:
 * recipient search, transfer, account status, driver map, subscription, time check, profile edit
 * and others. createState builds the presenter for that variant and attaches a binding, each with
 * its own selector, to the fields it sets. events and buildEventStream turn that presenter's
 * clicks, toggles, text and dialog results into an action stream, and reduce writes each incoming
 * command back into the same bindings or opens dialogs. All of these cast the base class's
 * presenter field to the variant's presenter type, so a variant must mean the same screen in every
 * switch or the casts throw ClassCastException. Variants 9 to 11 and 13 to 16 hand their commands
 * to private helpers, and any value outside 0 to 16 falls to the profile-edit branch.
 */
package app.screen;

import appresources.AppResources;

import binding.BadgeBinding;
import binding.ButtonBinding;
import binding.PresenterBase;
import binding.SearchFieldBinding;
import binding.TextBinding;
import binding.ValueBinding;

import app.ui2.ButtonStyle;

import command.Command;
import app.ui.screen.ViewHost;

import commands.AccountStatusCommand;
import commands.AccountStatusCommandType;
import commands.AmountConfirmCommandType;
import commands.ItemChoiceCommand;
import commands.PaymentStatusCommand;
import commands.PaymentStatusCommandType;
import commands.ProfileEditCommand;
import commands.ProfileEditCommandType;
import commands.ProfileListCommand;
import commands.RecipientSearchCommand;
import commands.RecipientSearchCommandType;
import commands.ServerTime;
import commands.SetTimeCommand;

import commands.StripeOnboardingCommand;
import app.ui.command.OnboardingCommand;
import commands.SubscriptionCommand;
import app.ui.command.SubscriptionInfoCommand;
import commands.SubscriptionInfo;
import commands.TimeCheckCommand;
import app.ui.command.TimeSettingsCommand;
import commands.TransferCommand;
import app.ui.command.TransferFormCommand;
import commands.TripNotice;

import driver.bubble.EventSupplier;

import commontexts.CommonTexts;

import data.SearchType;

import sheets.ActionSheet;

import model.Amount;
import domain.Restriction;
import domain.RestrictionReason;
import state.StateData;

import events.ContactAction;
import events.AmountConfirmAction;
import events.DismissAction;
import events.LogoutAction;
import events.SearchAction;
import events.TimeChangeAction;
import events.StripeAction;
import events.ExitOnlyAction;

import app.numberformat.MoneyFormatter;
import app.numberformat.DateFormats;
import app.numberformat.NumberFormatter;

import android.graphics.drawable.Drawable;

import presenter.PickMode;

import orders.CancelTarget;
import entity.DohRequest;
import model.PaymentFailure;
import entity.PaymentResult;
import model.PriceRange;
import model.SubscriptionPeriod;
import model.SubscriptionStatus;

import navigation.NavigatorActions;

import strings.Strings;

import texts.ScreenTexts;
import texts.ModeSource;
import lookup.StringLookup;
import view.ScreenModel;

import util.BuildInfo;

import io.reactivex.rxjava3.functions.Function;

import Yf.k;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


import views.DialogChannel;
import views.ProgressOverlay;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * One instance serves one screen for its whole life, because variant is final and is read by
 * createState, events, buildEventStream and reduce. The presenter field comes from the base class
 * and is typed only as PresenterBase, so each branch downcasts it to the concrete presenter that
 * createState returned for the same variant.
 */
public final class ScreenFeature extends screenbase.FeatureBase {
    /**
     * Values 0 to 16 pick a screen in createState, events and reduce; any other value, negative
     * ones included, lands in the default branch of each, which is the profile-edit screen.
     * buildEventStream treats only 1 specially and passes every other value to the base class.
     */
    public final int variant;

    public ScreenFeature(ViewHost context, int variant) {
        // The variant has to be known before the base constructor builds the presenter.
        this.variant = variant;
        super(context, 0);
    }

    // Thin members the screens read beside the view state (see ScreenServices).
    public final StringLookup stringLookup = new StringLookup(icons);
    /**
     * textProvider is not a second object: both names refer to the one ScreenServices built from
     * resources, so state changed through either name is seen through the other.
     */
    public final ScreenServices services = new ScreenServices(resources), textProvider = services;
    /**
     * Delegates to the host-based constructor with the model's host, so both construction paths
     * set variant before the base constructor runs.
     */
    public ScreenFeature(ScreenModel model, int variant) { this(model.host, variant); }
    /**
     * services, formatter, styles and view all return the same ScreenServices instance; they
     * differ only in the name the calling screens use.
     */
    public ScreenServices services() { return services; }
    public ScreenServices formatter() { return services; }
    public ScreenServices styles() { return services; }
    public ScreenServices view() { return services; }
    /**
     * A new ModeSource is created on each call from context.activity as it is at that moment, so
     * nothing is cached between calls.
     */
    public ModeSource source() { return new ModeSource(context.activity); }
    /** The current time (ms), the stamp of status changes read from the server. */
    public long current() { return System.currentTimeMillis(); }

    /**
     * Applies a recipient-search command (variant 9). The type's ordinal picks the step: 0 loading
     * view, 1 switch the search mode, 2 open the mode picker sheet, 3 navigate, 4 focus the field,
     * 5 fill the result list, 6 toggle the empty state; other ordinals do nothing. Each step casts
     * the presenter, so this must only run when createState built a RecipientSearchPresenter.
     */
    private final void reducePrimaryAction(Command command) {
        // The cast throws ClassCastException if a command meant for another screen reaches this
        // helper; the payload is kept untyped and cast separately in each case.
        Command searchCommand = (RecipientSearchCommand) command;
        int ordinal = ((RecipientSearchCommandType) searchCommand.type).ordinal();
        PresenterBase view = presenter;
        Object payload = searchCommand.payload;
        switch (ordinal) {
            case 0:
                {
                    ButtonBinding loader = ((recipients.RecipientSearchPresenter) view).loadingView;
                    Boolean loading = (Boolean) payload;
                    loader.visibility.d(loading);
                    break;
                }
            case 1:
                {
                    // The button shows the mode the user can switch to, not the current one.
                    // Ordinal 0 sets up phone search: name-search label, input type 2, phone hint,
                    // contacts button shown. Ordinal 1 sets up name search: phone-search label,
                    // input type 1, name hint, contacts hidden. Any other ordinal leaves these
                    // controls as they were.
                    SearchType searchType = (SearchType) payload;
                    ScreenTexts screen = screenTexts();
                    int typeOrdinal = searchType.ordinal();
                    if (typeOrdinal != 0) {
                        if (typeOrdinal == 1) {
                            recipients.RecipientSearchPresenter searchPresenter = (recipients.RecipientSearchPresenter) view;
                            searchPresenter.searchTypeButton.setValue(screen.searchByPhoneAction());
                            Integer inputType = 1;
                            SearchFieldBinding searchField = searchPresenter.searchField;
                            searchField.setInputType(inputType);
                            searchField.setHint(screen.nameSearchHint());
                            searchPresenter.contactsButton.setVisible(false);
                        }
                    } else {
                        recipients.RecipientSearchPresenter searchPresenter = (recipients.RecipientSearchPresenter) view;
                        searchPresenter.searchTypeButton.setValue(screen.searchByNameAction());
                        Integer inputType = 2;
                        SearchFieldBinding searchField = searchPresenter.searchField;
                        searchField.setInputType(inputType);
                        searchField.setHint(screen.phoneSearchHint());
                        searchPresenter.contactsButton.setVisible(true);
                    }
                    ((recipients.RecipientSearchPresenter) view).searchField.setText(null);
                    break;
                }
            case 2:
                {
                    ScreenTexts screen = screenTexts();
                    // The sheet offers both modes plus a cancel entry and is shown on the
                    // presenter's dialog channel, whose results events merges into the action
                    // stream for variant 9.
                    ActionSheet sheet = new ActionSheet(3);
                    sheet.title = screen.searchTypeTitle();
                    sheet.addOption(new sheetactions.SheetActions(13), screen.searchByPhoneAction());
                    sheet.addOption(new sheetactions.SheetActions(14), screen.searchByNameAction());
                    sheet.setCancelAction(new sheetactions.SheetActions(15), this.resources.strings().cancel());
                    dialogs.ActionSheetDialog dialog = sheet.build();
                    ((recipients.RecipientSearchPresenter) view).dialogs.show(dialog);
                    break;
                }
            case 3:
                // Navigation happens only when a navigator is present; otherwise this command has
                // no effect.
                navigator().ifPresent(new NavigatorActions(13));
                break;
            case 4:
                ((recipients.RecipientSearchPresenter) view).searchField.requestFocus();
                break;
            case 5:
                {
                    // Each item is mapped through a search selector before the list receives it,
                    // so the list holds mapped rows rather than the raw payload entries.
                    List list = (List) payload;
                    ((recipients.RecipientSearchPresenter) view).recipientList.setItems(util.Functional.map(list, new searchselectors.SearchSelectors(19)));
                    break;
                }
            case 6:
                {
                    Boolean empty = (Boolean) payload;
                    // Unboxing here throws NullPointerException on a null payload, before either
                    // view changes. The list receives the negated flag, so one value drives the
                    // empty text and the list in opposite directions.
                    boolean booleanValue = empty;
                    recipients.RecipientSearchPresenter searchPresenter = (recipients.RecipientSearchPresenter) view;
                    searchPresenter.emptyText.visibility.d(empty);
                    searchPresenter.recipientList.setVisible(!booleanValue);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Applies an account-status command (variant 10). Ordinal 0 picks the blocked or pending
     * message and hands the same flag to the confirm button, 1 drives the contact button, 2 shows
     * or hides the progress overlay; higher ordinals are ignored.
     */
    private final void reduceToggleAction(Command command) {
        Command statusCommand = (AccountStatusCommand) command;
        int ordinal = ((AccountStatusCommandType) statusCommand.type).ordinal();
        PresenterBase view = presenter;
        Object payload = statusCommand.payload;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The payload is unboxed in the condition, so null throws
                    // NullPointerException. True shows the overlay with a fresh ProgressModel each
                    // time; false hides it.
                    if ((Boolean) payload) {
                        ProgressOverlay progress = ((account.AccountStatusPresenter) view).progress;
                        Strings appStrings = this.resources.strings();
                        progress.show(new overlays.ProgressModel(appStrings, 1));
                    } else {
                        ((account.AccountStatusPresenter) view).progress.hide();
                    }
                }
            } else {
                ButtonBinding contactButton = ((account.AccountStatusPresenter) view).contactButton;
                Boolean visible = (Boolean) payload;
                contactButton.visibility.d(visible);
            }
        } else {
            Boolean blocked = (Boolean) payload;
            boolean booleanValue = blocked;
            account.AccountStatusPresenter statusPresenter = (account.AccountStatusPresenter) view;
            // True selects the blocked message and false the pending one; the same flag then goes
            // to the confirm button, so message and button always change together.
            statusPresenter.messageText.setValue(booleanValue ? screenTexts().blockedMessage() : screenTexts().pendingMessage());
            statusPresenter.confirmButton.visibility.d(blocked);
        }
    }

    /**
     * Applies a transfer command (variant 11). Ordinals: 0 loading view, 1 currency and zero
     * amount, 2 recipient name and phone, 3 send button enabled state, 4 success dialog, 5 failure
     * dialog; others are ignored. Resources and icons are fetched before the inner branches so the
     * dialog cases can share them.
     */
    private final void reduceDetailAction(Command command) {
        Command transferCommand = (TransferCommand) command;
        int ordinal = ((TransferFormCommand) transferCommand.type).ordinal();
        PresenterBase view = presenter;
        Object payload = transferCommand.payload;
        if (ordinal != 0) {
            AppResources appResources = this.resources;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        icons.IconProvider iconProvider = icons;
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                DialogChannel dialogChannel = ((transfer.TransferPresenter) view).dialogs;
                                ArrayList list = new ArrayList<>();
                                Drawable icon = iconProvider.get("PAYMENT_FAILED");
                                String title = screenTexts().paymentFailedTitle();
                                model.SendStatus failure = (model.SendStatus) payload;
                                ScreenTexts screen = screenTexts();
                                int failureOrdinal = failure.ordinal();
                                // Maps the failure ordinal to its text: 1 declined, 2 rejected, 3
                                // limit, 4 general error; 0 and any later ordinal fall back to the
                                // enum's toString. Example: a SendStatus with ordinal 3 gives
                                // paymentLimitText.
                                String message = failureOrdinal != 1
                                        ? failureOrdinal != 2
                                        ? failureOrdinal != 3 ? failureOrdinal != 4 ? failure.toString() : screen.paymentErrorText() : screen.paymentLimitText()
                                        : screen.paymentRejectedText() : screen.paymentDeclinedText();
                                // The failure dialog carries a single Close action in secondary
                                // style, so its only way out is dismissal.
                                EventSupplier dismiss = new EventSupplier(18);
                                String closeText = appResources.strings().close();
                                ButtonStyle style = ButtonStyle.SECONDARY;
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(closeText, style);
                                list.add(new dialogactions.DialogAction(dismiss, spec));
                                if (list.size() == 0) {
                                    throw new RuntimeException("SelectionDialog should have at least one action to select");
                                }
                                dialogChannel.show(new dialogs.SelectionDialog(icon, title, message, null, list, null));
                            }
                        } else {
                            results.TransferResult result = (results.TransferResult) payload;
                            DialogChannel dialogChannel = ((transfer.TransferPresenter) view).dialogs;
                            ArrayList list = new ArrayList<>();
                            Drawable icon = iconProvider.get("LIKE");
                            // The title puts the thanks text and the formatted amount on two
                            // lines, and the message does the same for recipient name and phone,
                            // both using CRLF separators.
                            String title = util.TextJoiner.join(screenTexts().thanksTitle(), "\r\n", appResources.amounts().format((Amount) result.amount));
                            data.Recipient recipient = (data.Recipient) result.recipient;
                            String message = recipient.name + "\r\n" + recipient.phone;
                            k okAction = new k(3);
                            String okText = appResources.strings().ok();
                            ButtonStyle style = ButtonStyle.PRIMARY;
                            buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, style);
                            // The success dialog has one OK action in primary style.
                            list.add(new dialogactions.DialogAction(okAction, spec));
                            if (list.size() == 0) {
                                throw new RuntimeException("SelectionDialog should have at least one action to select");
                            }
                            dialogChannel.show(new dialogs.SelectionDialog(icon, title, message, null, list, null));
                        }
                    } else {
                        ButtonBinding sendButton = ((transfer.TransferPresenter) view).sendButton;
                        Boolean enabled = (Boolean) payload;
                        sendButton.enabled.d(enabled);
                    }
                } else {
                    data.Recipient recipient = (data.Recipient) payload;
                    transfer.TransferPresenter transferPresenter = (transfer.TransferPresenter) view;
                    transferPresenter.recipientName.setValue(recipient.name);
                    transferPresenter.recipientPhone.setValue(recipient.phone);
                }
            } else {
                // The currency is stored on the amount input, the hint is built from the currency
                // code or from null when the payload is null, and the displayed amount resets to a
                // zero Amount in that currency. Reduce variants 3 and 7 repeat these steps for
                // their own inputs, so a change here likely belongs there too.
                model.CurrencyCode currency = (model.CurrencyCode) payload;
                transfer.TransferPresenter transferPresenter = (transfer.TransferPresenter) view;
                binding.AmountInputBinding amountInput = transferPresenter.amountInput;
                amountInput.currency = currency;
                ScreenTexts screen = screenTexts();
                int level = BuildInfo.level;
                amountInput.setHint(screen.amountHint(currency == null ? null : currency.toString()));
                views.BaseAmountBinding amountBase = transferPresenter.amountInput;
                appResources.amounts();
                // The zero amount is built with Long 0 and the new currency and formatted through
                // the static MoneyFormatter.formatAmount.
                String zeroAmount = MoneyFormatter.formatAmount(new Amount(Long.valueOf(0L), currency));
                amountBase.formattedAmount.d(zeroAmount);
            }
        } else {
            ButtonBinding loader = ((transfer.TransferPresenter) view).loadingView;
            Boolean loading = (Boolean) payload;
            loader.visibility.d(loading);
        }
    }

    /**
     * Applies a Stripe onboarding command (variant 13). Ordinal 0 switches the screen between
     * connected and not connected, 1 shows or hides progress, 2 shows a notice alert with one
     * Close action; other ordinals are ignored.
     */
    private final void reduceDatesAction(Command command) {
        Command stripeCommand = (StripeOnboardingCommand) command;
        int ordinal = ((OnboardingCommand) stripeCommand.type).ordinal();
        PresenterBase view = presenter;
        Object payload = stripeCommand.payload;
        if (ordinal != 0) {
            AppResources appResources = this.resources;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    binding.DialogHost dialogHost = ((stripe.StripeOnboardingPresenter) view).dialogs;
                    k closeAction = new k(4);
                    String closeText = appResources.strings().close();
                    dialogactions.DialogAction action = new dialogactions.DialogAction(closeAction, new buttons.ButtonSpec(closeText, ButtonStyle.PRIMARY));
                    alerts.Alerts.show(screenTexts().stripeNoticeTitle(), screenTexts().stripeNoticeMessage(), action, dialogHost);
                }
            } else if ((Boolean) payload) {
                ProgressOverlay progress = ((stripe.StripeOnboardingPresenter) view).progress;
                Strings appStrings = appResources.strings();
                progress.show(new overlays.ProgressModel(appStrings, 1));
            } else {
                ((stripe.StripeOnboardingPresenter) view).progress.hide();
            }
        } else {
            // Unboxing throws on a null payload. Connected shows the connected title and text, a
            // continue label and the already-have button; not connected reverses each of these
            // four, so no setting from a previous state survives.
            boolean connected = (Boolean) payload;
            ScreenTexts screen = screenTexts();
            if (connected) {
                stripe.StripeOnboardingPresenter stripePresenter = (stripe.StripeOnboardingPresenter) view;
                stripePresenter.titleText.setValue(screen.connectedTitle());
                stripePresenter.connectedText.setVisible(true);
                stripePresenter.stripeButton.setValue(screen.continueAction());
                stripePresenter.alreadyHaveButton.setVisible(true);
            } else {
                stripe.StripeOnboardingPresenter stripePresenter = (stripe.StripeOnboardingPresenter) view;
                stripePresenter.titleText.setValue(screen.notConnectedTitle());
                stripePresenter.connectedText.setVisible(false);
                stripePresenter.stripeButton.setValue(screen.connectAction());
                stripePresenter.alreadyHaveButton.setVisible(false);
            }
        }
    }

    /**
     * Fills the subscription screen (variant 14); only SHOW_SUBSCRIPTION_INFO is handled and other
     * types leave the screen unchanged. The current and next periods are laid out independently,
     * each with a block, a count text and a list of rows.
     */
    private final void reduceSubscriptionInfo(Command command) {
        Command subscriptionCommand = (SubscriptionCommand) command;
        if (subscriptionCommand.type == SubscriptionInfoCommand.SHOW_SUBSCRIPTION_INFO) {
            SubscriptionInfo info = (SubscriptionInfo) subscriptionCommand.payload;
            SubscriptionStatus status = info.status;
            SubscriptionPeriod current = status.current;
            boolean no = false;
            boolean hasCurrent;
            if (current != null) {
                hasCurrent = true;
            } else {
                hasCurrent = false;
            }
            boolean hasNext;
            if (status.next != null) {
                hasNext = true;
            } else {
                hasNext = false;
            }
            // The no-subscription text shows only when neither period exists. Example: current
            // null and next present gives hasCurrent false and hasNext true, so the placeholder
            // and current block are hidden and the next block is shown.
            boolean hasAny = hasCurrent || hasNext;
            subscription.SubscriptionPresenter subscriptionPresenter = (subscription.SubscriptionPresenter) presenter;
            subscriptionPresenter.noSubscriptionText.setVisible(!hasAny);
            subscriptionPresenter.currentBlock.setVisible(hasCurrent);
            TextBinding currentCount = subscriptionPresenter.currentCount;
            // The current count is checked on its own, not against hasCurrent, so a count with no
            // current period is still made visible. When the count is null the old text is kept
            // and the view is hidden.
            Integer count = info.currentCount;
            if (count != null) {
                currentCount.setValue(screenTexts().numberLabel(String.valueOf(count)));
            }
            currentCount.setVisible(count != null);
            List currentRows;
            if (hasCurrent) {
                SubscriptionPeriod period = status.current;
                long startTime = status.startTime;
                Integer remaining = status.remaining;
                // The base rows come from buildSubscriptionItems, which returns a mutable list so
                // extra rows can be appended: a remaining-count row only for a positive value, and
                // a row built from the status start time only when the period has a trip limit.
                ArrayList rows = buildSubscriptionItems(period);
                currentRows = rows;
                if (remaining != null && remaining.intValue() > 0) {
                    rows.add(new subscription.SubscriptionRow(new subscription.RowLabels(this, 0), new formatting.RowValueSupplier(15, this, remaining)));
                }
                if (period.tripLimit != null) {
                    rows.add(new subscription.SubscriptionRow(new subscription.RowLabels(this, 3), new subscription.DurationRowValues(this, startTime, 0)));
                }
            } else {
                // This is the shared immutable empty list, so anything that tries to add to the
                // rows it receives would throw UnsupportedOperationException.
                currentRows = Collections.emptyList();
            }
            subscriptionPresenter.currentRows.setValue(currentRows);
            subscriptionPresenter.nextBlock.setVisible(hasNext);
            String nextStart;
            if (hasNext) {
                ScreenTexts screen = screenTexts();
                DateFormats formats = this.resources.dateFormats();
                long startTime = status.startTime;
                // The next block's date comes from status.startTime, formatted with the date
                // format and wrapped in the valid-until text; without a next period the text is
                // set to null.
                nextStart = screen.validUntil(formats.dateFormat.format(Long.valueOf(startTime)));
            } else {
                nextStart = null;
            }
            subscriptionPresenter.nextStartText.setValue(nextStart);
            TextBinding nextCount = subscriptionPresenter.nextCount;
            Integer nextCountValue = info.nextCount;
            if (hasNext && nextCountValue != null) {
                nextCount.setValue(screenTexts().numberLabel(String.valueOf(nextCountValue)));
            }
            // Visible only when a next period exists and carries a count; otherwise the count text
            // keeps its old value but is hidden.
            nextCount.setVisible(hasNext && nextCountValue != null ? true : no);
            List nextRows;
            if (hasNext) {
                SubscriptionPeriod next = status.next;
                ArrayList rows = buildSubscriptionItems(next);
                nextRows = rows;
                // The next period gets one extra row beyond the shared ones, built from the period
                // itself, appended after duration, trip limit and price.
                rows.add(new subscription.SubscriptionRow(new subscription.RowLabels(this, 4), new subscription.PeriodRowValues(this, next, 2)));
            } else {
                nextRows = Collections.emptyList();
            }
            subscriptionPresenter.nextRows.setValue(nextRows);
        }
    }

    /**
     * Applies a time-check command (variant 15). Ordinal 0 shows whether the device time is
     * correct, 1 the server time, 2 the device time zone, 3 the time difference, 4 the checking
     * state, 5 navigates; others are ignored.
     */
    private final void reduceTimeZoneAction(Command command) {
        Command timeCommand = (TimeCheckCommand) command;
        int ordinal = ((TimeSettingsCommand) timeCommand.type).ordinal();
        // noText starts as null and is reused: the difference branch uses it as the empty value,
        // and ordinal 0 overwrites it with the result text, so an unknown or null result clears
        // the label.
        String noText = null;
        PresenterBase view = presenter;
        boolean yes = true;
        Object payload = timeCommand.payload;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                navigator().ifPresent(new NavigatorActions(16));
                            }
                        } else {
                            Boolean checking = (Boolean) payload;
                            boolean booleanValue = checking;
                            timecheck.TimeCheckPresenter timePresenter = (timecheck.TimeCheckPresenter) view;
                            timePresenter.progressView.visibility.d(checking);
                            // The verify button takes the negated flag as its clickable state, so
                            // it cannot be tapped while a check is running; the same flag goes to
                            // the progress view.
                            timePresenter.verifyButton.setClickable(!booleanValue);
                        }
                    } else {
                        String difference = (String) payload;
                        timecheck.TimeCheckPresenter timePresenter = (timecheck.TimeCheckPresenter) view;
                        // A null difference hides the text and sets its value to null; otherwise
                        // the value is wrapped by timeDifference.
                        timePresenter.differenceText.setVisible(difference == null ? false : yes);
                        String differenceText = difference != null ? screenTexts().timeDifference(difference) : noText;
                        timePresenter.differenceText.setValue(differenceText);
                    }
                } else {
                    ((timecheck.TimeCheckPresenter) view).timeZoneText.setValue(screenTexts().deviceTimeZone((String) payload));
                }
            } else {
                ServerTime serverTime = (ServerTime) payload;
                timecheck.TimeCheckPresenter timePresenter = (timecheck.TimeCheckPresenter) view;
                timePresenter.serverTimeText.setVisible(serverTime == null ? false : yes);
                views.BaseTextBinding serverTimeText = timePresenter.serverTimeText;
                if (serverTime != null) {
                    DateFormats formats = resources.dateFormats();
                    // TimeZone.getAvailableIDs takes a raw offset in milliseconds, ignoring
                    // daylight saving, and returns every zone with that offset; the first match is
                    // used. Example: an offset of 3600000 matches the zones one hour ahead of UTC.
                    // With no match the time is formatted in the formatter's own zone. The cast to
                    // int truncates a long offset.
                    String[] availableIDs = TimeZone.getAvailableIDs((int) serverTime.offset);
                    int length = availableIDs.length;
                    long time = serverTime.time;
                    String formatted;
                    if (length > 0) {
                        // Format in the server's zone, then restore the formatter's own zone.
                        TimeZone timeZone = formats.timeFormat.getTimeZone();
                        formats.timeFormat.setTimeZone(TimeZone.getTimeZone(availableIDs[0]));
                        formatted = formats.timeFormat.format(Long.valueOf(time));
                        formats.timeFormat.setTimeZone(timeZone);
                    } else {
                        formatted = formats.timeFormat.format(Long.valueOf(time));
                    }
                    serverTimeText.setValue(screenTexts().serverTime(formatted));
                } else {
                    serverTimeText.setValue(null);
                }
            }
        } else {
            // Result ordinal 0 maps to the correct text and 1 to the incorrect text; a null result
            // or any other ordinal leaves noText null and clears the label.
            app.ui.command.TimeZoneCommand result = (app.ui.command.TimeZoneCommand) payload;
            views.BaseTextBinding resultText = ((timecheck.TimeCheckPresenter) view).resultText;
            if (result != null) {
                int resultOrdinal = result.ordinal();
                if (resultOrdinal != 0) {
                    if (resultOrdinal == 1) {
                        noText = screenTexts().timeIncorrect();
                    }
                } else {
                    noText = screenTexts().timeCorrect();
                }
            }
            resultText.setValue(noText);
        }
    }

    private final void reduceTimeChangeAction(Command command) {
        Command setTimeCommand = (SetTimeCommand) command;
        // Only ENABLE_SET_TIME is handled, and its Boolean payload goes to the set-time button's
        // enabled state; other set-time command types are ignored.
        if (setTimeCommand.type == app.ui.command.SetTimeCommand.ENABLE_SET_TIME) {
            ButtonBinding setTimeButton = ((settime.SetTimePresenter) presenter).setTimeButton;
            Boolean enabled = (Boolean) setTimeCommand.payload;
            setTimeButton.enabled.d(enabled);
        }
    }

    /**
     * Builds the action stream for the current variant from the presenter's controls. Most
     * variants create an ActionStore with their reducer object, bind each control to an action
     * constant with bindClick, bindMapped, bindToggle or bindFiltered, merge dialog results, and
     * return build(); variant 1 returns an empty stream and variant 8 merges its streams directly.
     * The presenter cast must match the type createState made for the same variant.
     */
    @Override
    public final Observable events() {
        PresenterBase view = presenter;
        switch (variant) {
            case 0:
                {
                    // The info screen binds only its back button to EXIT.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(0));
                    binder.bindClick(((InfoPresenter) view).backButton, events.ExitAction.EXIT);
                    return binder.build();
                }
            case 1:
                // The checklist screen emits nothing here; its selections, back presses and two
                // buttons are merged in buildEventStream instead.
                return RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
            case 2:
                {
                    // Profile list: back maps to EXIT and a selected item to SELECT_PROFILE_ITEM
                    // through a selector.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(4));
                    itemlist.ItemListPresenter listPresenter = (itemlist.ItemListPresenter) view;
                    binder.bindClick(listPresenter.backButton, LogoutAction.EXIT);
                    binder.bindMapped(listPresenter.itemList.selections, LogoutAction.SELECT_PROFILE_ITEM, new selectors.CommonSelectors(6));
                    // Merging dialogs.results makes the results of the dialogs shown on this
                    // presenter, such as the leave sheet and the profile info alert from reduce,
                    // part of the screen's action stream.
                    binder.merge(listPresenter.dialogs.results);
                    return binder.build();
                }
            case 3:
                {
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(5));
                    amount.AmountPresenter amountPresenter = (amount.AmountPresenter) view;
                    binder.bindClick(amountPresenter.backButton, events.AmountAction.EXIT);
                    // Amount changes are mapped into CHANGE_AMOUNT actions; the same
                    // TransferBindings mapper is used for the transfer screen in variant 11.
                    binder.bindMapped(amountPresenter.amountInput.amountChanges(), events.AmountAction.CHANGE_AMOUNT, new transfer.TransferBindings(23));
                    binder.bindClick(amountPresenter.doneButton, events.AmountAction.DONE);
                    return binder.build();
                }
            case 4:
                {
                    // The notice screen only has an exit action.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(7));
                    binder.bindClick(((notice.NoticePresenter) view).backButton, DismissAction.EXIT);
                    return binder.build();
                }
            case 5:
                {
                    // Levels: the back and action buttons map to BACK and CONTINUE.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(16));
                    levels.LevelsPresenter levelsPresenter = (levels.LevelsPresenter) view;
                    binder.bindClick(levelsPresenter.backButton, eventtypes.ProfileEditAction.BACK);
                    binder.bindClick(levelsPresenter.actionButton, eventtypes.ProfileEditAction.CONTINUE);
                    return binder.build();
                }
            case 6:
                {
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(19));
                    drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                    binder.bindClick(mapPresenter.exitButton, events.DriverAction.EXIT);
                    // Message clicks are mapped to SHOW_MESSAGE_DETAILS; the four switches are
                    // bound with bindToggle rather than bindClick, and dialog results are merged
                    // last so the map's alerts and sheets join the stream.
                    binder.bindMapped(mapPresenter.messageList.itemClicks, events.DriverAction.SHOW_MESSAGE_DETAILS, new drivermap.DriverMapSelectors(7));
                    binder.bindToggle(mapPresenter.heatmapSwitch, events.DriverAction.REQUEST_HEATMAP_UPDATES);
                    binder.bindToggle(mapPresenter.driversSwitch, events.DriverAction.REQUEST_DRIVERS_UPDATES);
                    binder.bindToggle(mapPresenter.statusSwitch, events.DriverAction.SWITCH_DRIVER_STATUS);
                    binder.bindClick(mapPresenter.backToTripButton, events.DriverAction.BACK_TO_TRIP);
                    binder.bindToggle(mapPresenter.trafficSwitch, events.DriverAction.SWITCH_TRAFFIC_STATE);
                    binder.bindClick(mapPresenter.sosButton, events.DriverAction.SOS_REQUESTED);
                    binder.bindClick(mapPresenter.workingRadiusButton, events.DriverAction.SHOW_WORKING_RADIUS);
                    binder.bindClick(mapPresenter.scheduledJobsButton, events.DriverAction.SHOW_SCHEDULED_JOBS);
                    binder.bindClick(mapPresenter.walletButton, events.DriverAction.SHOW_WALLET);
                    binder.merge(mapPresenter.dialogs.results);
                    return binder.build();
                }
            case 7:
                {
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new ScreenReducers(27));
                    amountconfirm.AmountConfirmPresenter confirmPresenter = (amountconfirm.AmountConfirmPresenter) view;
                    binder.bindClick(confirmPresenter.backButton, AmountConfirmAction.EXIT);
                    binding.AmountInputBinding amountInput = confirmPresenter.amountInput;
                    // Amount changes are not bound with bindMapped here: each change first passes
                    // through a doOnEach step whose onNext runs the feature callback, and only
                    // then is mapped by a ResultMapper tied to the binder and merged in. Errors
                    // and completion get no extra handling from that step.
                    callbacks.FeatureCallback callback = new callbacks.FeatureCallback(this, 6);
                    Observable amountChanges = amountInput.amountChanges();
                    consumers.ConsumerAdapter onAmount = new consumers.ConsumerAdapter(callback, 26);
                    Consumer onError = Functions.emptyConsumer();
                    Action onComplete = Functions.EMPTY_ACTION;
                    Observable observedChanges = RxJavaPlugins.onAssembly(new ObservableDoOnEach(amountChanges, onAmount, onError, onComplete, Functions.EMPTY_ACTION));
                    app.ui.binding.ResultMapper forwarder = new app.ui.binding.ResultMapper(binder, 2);
                    binder.merge(RxJavaPlugins.onAssembly(new ObservableMap(observedChanges, forwarder)));
                    binder.bindClick(confirmPresenter.confirmButton, AmountConfirmAction.CONFIRM);
                    binder.merge(confirmPresenter.dialogs.results);
                    return binder.build();
                }
            case 8:
                {
                    // Variant 8 skips ActionStore. Slider changes, tips-button clicks and
                    // action-button clicks are each mapped to an event and merged with flatMap
                    // over an identity function and a concurrency of 3, which subscribes to all
                    // three at once like Observable.merge.
                    paymentstatus.PaymentStatusPresenter statusPresenter = (paymentstatus.PaymentStatusPresenter) view;
                    PublishSubject tipChanges = statusPresenter.tipSlider.clicks;
                    paymentmappers.StatusMappers tipMapper = new paymentmappers.StatusMappers(19);
                    Observable tips = RxJavaPlugins.onAssembly(new ObservableMap(tipChanges, tipMapper));
                    PublishSubject tipsClicks = statusPresenter.tipsButton.clicks;
                    paymentmappers.StatusMappers tipsMapper = new paymentmappers.StatusMappers(20);
                    Observable tipsEvents = RxJavaPlugins.onAssembly(new ObservableMap(tipsClicks, tipsMapper));
                    PublishSubject actionClicks = statusPresenter.actionButton.clicks;
                    paymentmappers.StatusMappers actionMapper = new paymentmappers.StatusMappers(21);
                    Observable actionEvents = RxJavaPlugins.onAssembly(new ObservableMap(actionClicks, actionMapper));
                    // These checks throw NullPointerException with the given messages if a mapped
                    // stream is null, before any subscription is made.
                    Objects.requireNonNull(tips, "source1 is null");
                    Objects.requireNonNull(tipsEvents, "source2 is null");
                    Objects.requireNonNull(actionEvents, "source3 is null");
                    Observable sources = Observable.fromArray(new ObservableSource[]{tips, tipsEvents, actionEvents});
                    Function identity = Functions.identity();
                    return sources.flatMap(identity, false, 3, Flowable.bufferSize());
                }
            case 9:
                {
                    // Recipient search: back, mode switch and contacts buttons are plain clicks;
                    // the search text and list clicks are wired below.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new media.MediaReducers(24));
                    recipients.RecipientSearchPresenter searchPresenter = (recipients.RecipientSearchPresenter) view;
                    binder.bindClick(searchPresenter.backButton, SearchAction.EXIT);
                    binder.bindClick(searchPresenter.searchTypeButton, SearchAction.CHANGE_SEARCH_TYPE);
                    binder.bindClick(searchPresenter.contactsButton, SearchAction.SET_PHONE_FROM_CONTACTS);
                    PublishSubject textChanges = searchPresenter.searchField.textChanges;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // The raw text changes go through an operator given milliseconds and the
                    // computation scheduler; observeOn(uiScheduler) moves its output back to the
                    // UI scheduler before the ResultMapper hands each text to the binder.
                    Observable searchTexts = RxJavaPlugins.onAssembly(new lg.o_2(textChanges, unit, scheduler, 0)).observeOn(uiScheduler);
                    app.ui.binding.ResultMapper forwarder = new app.ui.binding.ResultMapper(binder, 0);
                    binder.merge(RxJavaPlugins.onAssembly(new ObservableMap(searchTexts, forwarder)));
                    // A clicked recipient becomes SELECT_RECIPIENT through a selector, and dialog
                    // results, including the mode picker sheet, are merged after it.
                    binder.bindMapped(searchPresenter.recipientList.itemClicks, SearchAction.SELECT_RECIPIENT, new searchselectors.SearchSelectors(20));
                    binder.merge(searchPresenter.dialogs.results);
                    return binder.build();
                }
            case 10:
                {
                    // Account status: four buttons, each mapped to one contact action; no dialog
                    // results are merged for this screen.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new media.MediaReducers(29));
                    account.AccountStatusPresenter statusPresenter = (account.AccountStatusPresenter) view;
                    binder.bindClick(statusPresenter.backButton, ContactAction.EXIT);
                    binder.bindClick(statusPresenter.actionButton, ContactAction.LOGOUT);
                    binder.bindClick(statusPresenter.confirmButton, ContactAction.CONFIRM);
                    binder.bindClick(statusPresenter.contactButton, ContactAction.CONTACT);
                    return binder.build();
                }
            case 11:
                {
                    // Transfer: back, amount changes, notes and send, plus dialog results for the
                    // success and failure dialogs opened by reduceDetailAction.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new reducers.Reducers(5));
                    transfer.TransferPresenter transferPresenter = (transfer.TransferPresenter) view;
                    binder.bindClick(transferPresenter.backButton, events.PaymentAction.EXIT);
                    binder.bindMapped(transferPresenter.amountInput.amountChanges(), events.PaymentAction.CHANGE_AMOUNT, new transfer.TransferBindings(23));
                    // The notes field is bound with bindToggle, the same call used for the map
                    // switches and the profile name field.
                    binder.bindToggle(transferPresenter.notesField, events.PaymentAction.CHANGE_NOTES);
                    binder.bindClick(transferPresenter.sendButton, events.PaymentAction.SEND);
                    binder.merge(transferPresenter.dialogs.results);
                    return binder.build();
                }
            case 12:
                {
                    // Item choice: back and a chosen item mapped through a TransferBindings
                    // selector; no dialog results are merged.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new reducers.Reducers(8));
                    itemlist.ItemListPresenter listPresenter = (itemlist.ItemListPresenter) view;
                    binder.bindClick(listPresenter.backButton, events.ChooseItemAction.EXIT);
                    binder.bindMapped(listPresenter.itemList.selections, events.ChooseItemAction.CHOOSE_ITEM, new transfer.TransferBindings(11));
                    return binder.build();
                }
            case 13:
                {
                    // Stripe onboarding: back, go-to-Stripe and already-have buttons, plus dialog
                    // results from the notice alert.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new reducers.Reducers(11));
                    stripe.StripeOnboardingPresenter stripePresenter = (stripe.StripeOnboardingPresenter) view;
                    binder.bindClick(stripePresenter.backButton, StripeAction.EXIT);
                    binder.bindClick(stripePresenter.stripeButton, StripeAction.GO_TO_STRIPE);
                    binder.bindClick(stripePresenter.alreadyHaveButton, StripeAction.CONFIRM_ALREADY_HAVE);
                    binder.merge(stripePresenter.dialogs.results);
                    return binder.build();
                }
            case 14:
                {
                    // Subscription: back is the only bound control.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new reducers.Reducers(13));
                    binder.bindClick(((subscription.SubscriptionPresenter) view).backButton, ExitOnlyAction.EXIT);
                    return binder.build();
                }
            case 15:
                {
                    // Time check: the settings and verify buttons each map to one action.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new reducers.Reducers(15));
                    timecheck.TimeCheckPresenter timePresenter = (timecheck.TimeCheckPresenter) view;
                    binder.bindClick(timePresenter.settingsButton, events.TimeVerifyAction.OPEN_TIME_SETTINGS);
                    binder.bindClick(timePresenter.verifyButton, events.TimeVerifyAction.VERIFY_TIME);
                    return binder.build();
                }
            case 16:
                {
                    // Set time: back, picker changes and the set-time button.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new reducers.Reducers(18));
                    settime.SetTimePresenter setTimePresenter = (settime.SetTimePresenter) view;
                    binder.bindClick(setTimePresenter.backButton, TimeChangeAction.EXIT);
                    // Picker changes go through a TimeMapper built with this feature before
                    // becoming TIME_CHANGED actions.
                    binder.bindMapped(setTimePresenter.timePicker.timeChanges, TimeChangeAction.TIME_CHANGED, new settime.TimeMapper(this, 0));
                    binder.bindClick(setTimePresenter.setTimeButton, TimeChangeAction.SET_TIME);
                    return binder.build();
                }
            default:
                {
                    // Default branch: the profile-edit screen. The photo view and photo button
                    // both send the same EDIT_IMAGE action, so reducers cannot tell them apart,
                    // and license text passes through LicenseFilter before LICENSE_CHANGED is
                    // emitted.
                    app.urls.ActionStore binder = new app.urls.ActionStore(this, new profilereducers.ProfileReducers(7));
                    profileedit.ProfileEditPresenter editPresenter = (profileedit.ProfileEditPresenter) view;
                    binder.bindClick(editPresenter.backButton, events.ProfileAction.EXIT);
                    binder.bindClick(editPresenter.actionButton, events.ProfileAction.SAVE);
                    binding.ImageBinding photoView = editPresenter.photoView;
                    events.ProfileAction editImage = events.ProfileAction.EDIT_IMAGE;
                    binder.bindClick(photoView, editImage);
                    binder.bindClick(editPresenter.photoButton, editImage);
                    binder.bindToggle(editPresenter.nameField, events.ProfileAction.NAME_CHANGED);
                    binder.bindFiltered(editPresenter.licenseField, events.ProfileAction.LICENSE_CHANGED, new license.LicenseFilter(this, 10));
                    binder.merge(editPresenter.dialogs.results);
                    return binder.build();
                }
        }
    }

    /**
     * Creates the presenter for the current variant and attaches a binding to each field it sets,
     * each binding getting its own selector instance. Fields that events and reduce read but that
     * are not set here, such as backButton, dialogs, loadingView and progress, come from the
     * presenter classes themselves. Any value outside 0 to 16 builds the profile-edit presenter.
     */
    @Override
    public final PresenterBase createState() {
        switch (variant) {
            case 0:
                {
                    // Info screen: a message text and a rows list.
                    InfoPresenter infoPresenter = new InfoPresenter(this);
                    formatting.SelectorFunctions messageSelector = new formatting.SelectorFunctions(7);
                    infoPresenter.messageText = new TextBinding(infoPresenter, messageSelector);
                    formatting.SelectorFunctions rowsSelector = new formatting.SelectorFunctions(8);
                    infoPresenter.rows = new binding.RowsBinding(infoPresenter, rowsSelector);
                    return infoPresenter;
                }
            case 1:
                {
                    // Checklist: header and empty views, a title, two action buttons and the item
                    // list whose selections buildEventStream reads.
                    checklist.ChecklistPresenter checklistPresenter = new checklist.ChecklistPresenter(this);
                    formatting.SelectorFunctions headerSelector = new formatting.SelectorFunctions(11);
                    checklistPresenter.headerView = new ButtonBinding(checklistPresenter, headerSelector);
                    formatting.SelectorFunctions titleSelector = new formatting.SelectorFunctions(12);
                    checklistPresenter.titleText = new TextBinding(checklistPresenter, titleSelector);
                    formatting.SelectorFunctions firstSelector = new formatting.SelectorFunctions(13);
                    checklistPresenter.firstButton = new binding.ActionButtonBinding(checklistPresenter, firstSelector);
                    formatting.SelectorFunctions secondSelector = new formatting.SelectorFunctions(14);
                    checklistPresenter.secondButton = new binding.ActionButtonBinding(checklistPresenter, secondSelector);
                    formatting.SelectorFunctions emptySelector = new formatting.SelectorFunctions(15);
                    checklistPresenter.emptyView = new ButtonBinding(checklistPresenter, emptySelector);
                    formatting.SelectorFunctions itemsSelector = new formatting.SelectorFunctions(16);
                    checklistPresenter.itemList = new binding.ListBinding(checklistPresenter, itemsSelector);
                    return checklistPresenter;
                }
            case 2:
                // Variants 2 and 12 share ItemListPresenter with no extra bindings; they differ
                // only in events and reduce, where 2 handles profile lists and dialogs and 12 only
                // sets items.
                return new itemlist.ItemListPresenter(this);
            case 3:
                {
                    // Amount screen: title, amount input and done button.
                    amount.AmountPresenter amountPresenter = new amount.AmountPresenter(this);
                    selectors.CommonSelectors titleSelector = new selectors.CommonSelectors(7);
                    amountPresenter.titleText = new TextBinding(amountPresenter, titleSelector);
                    selectors.CommonSelectors amountSelector = new selectors.CommonSelectors(8);
                    amountPresenter.amountInput = new binding.AmountInputBinding(amountPresenter, amountSelector);
                    selectors.CommonSelectors doneSelector = new selectors.CommonSelectors(9);
                    amountPresenter.doneButton = new binding.ActionButtonBinding(amountPresenter, doneSelector);
                    return amountPresenter;
                }
            case 4:
                {
                    // Notice screen: title, message and detail texts.
                    notice.NoticePresenter noticePresenter = new notice.NoticePresenter(this);
                    selectors.CommonSelectors titleSelector = new selectors.CommonSelectors(21);
                    noticePresenter.titleText = new TextBinding(noticePresenter, titleSelector);
                    selectors.CommonSelectors messageSelector = new selectors.CommonSelectors(22);
                    noticePresenter.messageText = new TextBinding(noticePresenter, messageSelector);
                    selectors.CommonSelectors detailSelector = new selectors.CommonSelectors(23);
                    noticePresenter.detailText = new TextBinding(noticePresenter, detailSelector);
                    return noticePresenter;
                }
            case 5:
                {
                    // Levels screen: one list that reduce fills with LevelItem entries and scrolls
                    // to the current level.
                    levels.LevelsPresenter levelsPresenter = new levels.LevelsPresenter(this);
                    overlays.ValueSelectors listSelector = new overlays.ValueSelectors(1);
                    levelsPresenter.levelList = new binding.ListBinding(levelsPresenter, listSelector);
                    return levelsPresenter;
                }
            case 6:
                {
                    // Driver map: indicators, switches, buttons and stat texts, all of which
                    // reduce variant 6 updates by command ordinal.
                    drivermap.DriverMapPresenter mapPresenter = new drivermap.DriverMapPresenter(this);
                    overlays.ValueSelectors statusSelector = new overlays.ValueSelectors(14);
                    mapPresenter.statusIndicator = new ButtonBinding(mapPresenter, statusSelector);
                    overlays.ValueSelectors exitSelector = new overlays.ValueSelectors(16);
                    mapPresenter.exitButton = new binding.ActionButtonBinding(mapPresenter, exitSelector);
                    overlays.ValueSelectors noticeSelector = new overlays.ValueSelectors(20);
                    mapPresenter.noticeView = new ButtonBinding(mapPresenter, noticeSelector);
                    // Switches are made with toggle rather than a constructor; reduce sets their
                    // values with Booleans and also drives their visibility and enabled state.
                    mapPresenter.statusSwitch = mapPresenter.toggle(new overlays.ValueSelectors(21));
                    overlays.ValueSelectors backToTripSelector = new overlays.ValueSelectors(22);
                    mapPresenter.backToTripButton = new binding.ActionButtonBinding(mapPresenter, backToTripSelector);
                    overlays.ValueSelectors messagesSelector = new overlays.ValueSelectors(23);
                    mapPresenter.messageList = new binding.ListBinding(mapPresenter, messagesSelector);
                    overlays.ValueSelectors restrictionSelector = new overlays.ValueSelectors(24);
                    mapPresenter.restrictionView = new ButtonBinding(mapPresenter, restrictionSelector);
                    overlays.ValueSelectors reasonSelector = new overlays.ValueSelectors(26);
                    mapPresenter.restrictionReason = new TextBinding(mapPresenter, reasonSelector);
                    overlays.ValueSelectors untilSelector = new overlays.ValueSelectors(27);
                    mapPresenter.restrictionUntil = new TextBinding(mapPresenter, untilSelector);
                    overlays.ValueSelectors scheduledSelector = new overlays.ValueSelectors(28);
                    mapPresenter.scheduledJobsButton = new binding.ActionButtonBinding(mapPresenter, scheduledSelector);
                    overlays.ValueSelectors tripsSelector = new overlays.ValueSelectors(25);
                    mapPresenter.tripsTodayText = new TextBinding(mapPresenter, tripsSelector);
                    overlays.ValueSelectors bonusSelector = new overlays.ValueSelectors(29);
                    mapPresenter.bonusText = new TextBinding(mapPresenter, bonusSelector);
                    mapPresenter.driversSwitch = mapPresenter.toggle(new drivermap.DriverMapSelectors(0));
                    mapPresenter.trafficSwitch = mapPresenter.toggle(new drivermap.DriverMapSelectors(1));
                    drivermap.DriverMapSelectors radiusSelector = new drivermap.DriverMapSelectors(2);
                    mapPresenter.workingRadiusButton = new binding.ActionButtonBinding(mapPresenter, radiusSelector);
                    drivermap.DriverMapSelectors ratingSelector = new drivermap.DriverMapSelectors(3);
                    mapPresenter.ratingText = new TextBinding(mapPresenter, ratingSelector);
                    drivermap.DriverMapSelectors hoursSelector = new drivermap.DriverMapSelectors(4);
                    mapPresenter.hoursText = new TextBinding(mapPresenter, hoursSelector);
                    drivermap.DriverMapSelectors onlineSelector = new drivermap.DriverMapSelectors(5);
                    mapPresenter.onlineTimeText = new TextBinding(mapPresenter, onlineSelector);
                    drivermap.DriverMapSelectors earningsSelector = new drivermap.DriverMapSelectors(6);
                    mapPresenter.earningsText = new TextBinding(mapPresenter, earningsSelector);
                    overlays.ValueSelectors balanceSelector = new overlays.ValueSelectors(15);
                    mapPresenter.balanceText = new TextBinding(mapPresenter, balanceSelector);
                    mapPresenter.heatmapSwitch = mapPresenter.toggle(new overlays.ValueSelectors(17));
                    overlays.ValueSelectors sosSelector = new overlays.ValueSelectors(18);
                    binding.ActionButtonBinding sosButton = mapPresenter.sosButton = new binding.ActionButtonBinding(mapPresenter, sosSelector);
                    overlays.ValueSelectors walletSelector = new overlays.ValueSelectors(19);
                    mapPresenter.walletButton = new binding.ActionButtonBinding(mapPresenter, walletSelector);
                    // The SOS button starts hidden; among the map commands only ordinal 16 changes
                    // its visibility afterwards.
                    sosButton.setVisible(false);
                    return mapPresenter;
                }
            case 7:
                {
                    // Amount confirmation: title, subtitle, amount input and confirm button.
                    amountconfirm.AmountConfirmPresenter confirmPresenter = new amountconfirm.AmountConfirmPresenter(this);
                    confirmselectors.ConfirmSelectors titleSelector = new confirmselectors.ConfirmSelectors(24);
                    confirmPresenter.titleText = new TextBinding(confirmPresenter, titleSelector);
                    confirmselectors.ConfirmSelectors subtitleSelector = new confirmselectors.ConfirmSelectors(25);
                    confirmPresenter.subtitleText = new TextBinding(confirmPresenter, subtitleSelector);
                    confirmselectors.ConfirmSelectors amountSelector = new confirmselectors.ConfirmSelectors(26);
                    confirmPresenter.amountInput = new binding.AmountInputBinding(confirmPresenter, amountSelector);
                    confirmselectors.ConfirmSelectors confirmSelector = new confirmselectors.ConfirmSelectors(27);
                    confirmPresenter.confirmButton = new binding.ActionButtonBinding(confirmPresenter, confirmSelector);
                    return confirmPresenter;
                }
            case 8:
                {
                    // Payment status: amount, state, description, badge, tip slider and tips
                    // button; the slider is a ValueBinding so reduce writes floats into it and
                    // events reads its clicks.
                    paymentstatus.PaymentStatusPresenter statusPresenter = new paymentstatus.PaymentStatusPresenter(this);
                    paymentselectors.PaymentSelectors amountSelector = new paymentselectors.PaymentSelectors(8);
                    statusPresenter.amountText = new TextBinding(statusPresenter, amountSelector);
                    paymentselectors.PaymentSelectors stateSelector = new paymentselectors.PaymentSelectors(9);
                    statusPresenter.statusView = new ValueBinding(statusPresenter, stateSelector);
                    paymentselectors.PaymentSelectors descriptionSelector = new paymentselectors.PaymentSelectors(10);
                    statusPresenter.descriptionText = new TextBinding(statusPresenter, descriptionSelector);
                    paymentselectors.PaymentSelectors badgeSelector = new paymentselectors.PaymentSelectors(11);
                    statusPresenter.statusBadge = new BadgeBinding(statusPresenter, badgeSelector);
                    paymentselectors.PaymentSelectors tipSelector = new paymentselectors.PaymentSelectors(12);
                    statusPresenter.tipSlider = new ValueBinding(statusPresenter, tipSelector);
                    paymentselectors.PaymentSelectors tipsSelector = new paymentselectors.PaymentSelectors(13);
                    statusPresenter.tipsButton = new binding.ActionButtonBinding(statusPresenter, tipsSelector);
                    return statusPresenter;
                }
            case 9:
                {
                    // Recipient search: title, mode button, search field, contacts button, empty
                    // text and result list.
                    recipients.RecipientSearchPresenter searchPresenter = new recipients.RecipientSearchPresenter(this);
                    searchselectors.SearchSelectors titleSelector = new searchselectors.SearchSelectors(13);
                    searchPresenter.titleText = new TextBinding(searchPresenter, titleSelector);
                    searchselectors.SearchSelectors searchTypeSelector = new searchselectors.SearchSelectors(14);
                    searchPresenter.searchTypeButton = new binding.ActionButtonBinding(searchPresenter, searchTypeSelector);
                    // The search field comes from textField, which gives the textChanges stream
                    // that events reads for variant 9.
                    searchPresenter.searchField = searchPresenter.textField(new searchselectors.SearchSelectors(15));
                    searchselectors.SearchSelectors contactsSelector = new searchselectors.SearchSelectors(16);
                    searchPresenter.contactsButton = new binding.ImageBinding(searchPresenter, contactsSelector);
                    searchselectors.SearchSelectors emptySelector = new searchselectors.SearchSelectors(17);
                    searchPresenter.emptyText = new TextBinding(searchPresenter, emptySelector);
                    searchselectors.SearchSelectors recipientsSelector = new searchselectors.SearchSelectors(18);
                    searchPresenter.recipientList = new binding.ListBinding(searchPresenter, recipientsSelector);
                    return searchPresenter;
                }
            case 10:
                {
                    // Account status: title, message, confirm and contact buttons.
                    account.AccountStatusPresenter statusPresenter = new account.AccountStatusPresenter(this);
                    accountselectors.AccountSelectors titleSelector = new accountselectors.AccountSelectors(7);
                    statusPresenter.titleText = new TextBinding(statusPresenter, titleSelector);
                    accountselectors.AccountSelectors messageSelector = new accountselectors.AccountSelectors(8);
                    statusPresenter.messageText = new TextBinding(statusPresenter, messageSelector);
                    accountselectors.AccountSelectors confirmSelector = new accountselectors.AccountSelectors(9);
                    statusPresenter.confirmButton = new binding.ActionButtonBinding(statusPresenter, confirmSelector);
                    accountselectors.AccountSelectors contactSelector = new accountselectors.AccountSelectors(10);
                    statusPresenter.contactButton = new binding.ActionButtonBinding(statusPresenter, contactSelector);
                    return statusPresenter;
                }
            case 11:
                {
                    // Transfer: titles, recipient name and phone, amount input, notes field, hint
                    // and send button.
                    transfer.TransferPresenter transferPresenter = new transfer.TransferPresenter(this);
                    transferselectors.TransferTitleSelectors titleSelector = new transferselectors.TransferTitleSelectors(28);
                    transferPresenter.titleText = new TextBinding(transferPresenter, titleSelector);
                    transferselectors.TransferTitleSelectors subtitleSelector = new transferselectors.TransferTitleSelectors(29);
                    transferPresenter.subtitleText = new TextBinding(transferPresenter, subtitleSelector);
                    transfer.TransferBindings nameSelector = new transfer.TransferBindings(0);
                    transferPresenter.recipientName = new TextBinding(transferPresenter, nameSelector);
                    transfer.TransferBindings phoneSelector = new transfer.TransferBindings(1);
                    transferPresenter.recipientPhone = new TextBinding(transferPresenter, phoneSelector);
                    transfer.TransferBindings amountSelector = new transfer.TransferBindings(2);
                    transferPresenter.amountInput = new binding.AmountInputBinding(transferPresenter, amountSelector);
                    transferPresenter.notesField = transferPresenter.textField(new transfer.TransferBindings(3));
                    transfer.TransferBindings hintSelector = new transfer.TransferBindings(4);
                    transferPresenter.hintText = new TextBinding(transferPresenter, hintSelector);
                    transfer.TransferBindings sendSelector = new transfer.TransferBindings(5);
                    transferPresenter.sendButton = new binding.ActionButtonBinding(transferPresenter, sendSelector);
                    return transferPresenter;
                }
            case 12:
                return new itemlist.ItemListPresenter(this);
            case 13:
                {
                    // Stripe onboarding: title, status and connected texts, and the two action
                    // buttons that reduceDatesAction relabels and shows or hides.
                    stripe.StripeOnboardingPresenter stripePresenter = new stripe.StripeOnboardingPresenter(this);
                    transfer.TransferBindings titleSelector = new transfer.TransferBindings(25);
                    stripePresenter.titleText = new TextBinding(stripePresenter, titleSelector);
                    transfer.TransferBindings statusSelector = new transfer.TransferBindings(26);
                    stripePresenter.statusText = new TextBinding(stripePresenter, statusSelector);
                    transfer.TransferBindings connectedSelector = new transfer.TransferBindings(27);
                    stripePresenter.connectedText = new TextBinding(stripePresenter, connectedSelector);
                    transfer.TransferBindings stripeSelector = new transfer.TransferBindings(28);
                    stripePresenter.stripeButton = new binding.ActionButtonBinding(stripePresenter, stripeSelector);
                    transfer.TransferBindings alreadyHaveSelector = new transfer.TransferBindings(29);
                    stripePresenter.alreadyHaveButton = new binding.ActionButtonBinding(stripePresenter, alreadyHaveSelector);
                    return stripePresenter;
                }
            case 14:
                {
                    // Subscription: a placeholder text and, for each of the current and next
                    // periods, a block, a title or start text, a count and a rows list.
                    subscription.SubscriptionPresenter subscriptionPresenter = new subscription.SubscriptionPresenter(this);
                    subscriptionselectors.SubscriptionSelectors noneSelector = new subscriptionselectors.SubscriptionSelectors(8);
                    subscriptionPresenter.noSubscriptionText = new TextBinding(subscriptionPresenter, noneSelector);
                    subscriptionselectors.SubscriptionSelectors currentSelector = new subscriptionselectors.SubscriptionSelectors(9);
                    subscriptionPresenter.currentBlock = new ButtonBinding(subscriptionPresenter, currentSelector);
                    subscriptionselectors.SubscriptionSelectors currentTitleSelector = new subscriptionselectors.SubscriptionSelectors(10);
                    subscriptionPresenter.currentTitle = new TextBinding(subscriptionPresenter, currentTitleSelector);
                    subscriptionselectors.SubscriptionSelectors currentCountSelector = new subscriptionselectors.SubscriptionSelectors(11);
                    subscriptionPresenter.currentCount = new TextBinding(subscriptionPresenter, currentCountSelector);
                    subscriptionselectors.SubscriptionSelectors currentRowsSelector = new subscriptionselectors.SubscriptionSelectors(12);
                    subscriptionPresenter.currentRows = new binding.RowsBinding(subscriptionPresenter, currentRowsSelector);
                    subscriptionselectors.SubscriptionSelectors nextSelector = new subscriptionselectors.SubscriptionSelectors(13);
                    subscriptionPresenter.nextBlock = new ButtonBinding(subscriptionPresenter, nextSelector);
                    subscriptionselectors.SubscriptionSelectors nextStartSelector = new subscriptionselectors.SubscriptionSelectors(14);
                    subscriptionPresenter.nextStartText = new TextBinding(subscriptionPresenter, nextStartSelector);
                    subscriptionselectors.SubscriptionSelectors nextCountSelector = new subscriptionselectors.SubscriptionSelectors(15);
                    subscriptionPresenter.nextCount = new TextBinding(subscriptionPresenter, nextCountSelector);
                    subscriptionselectors.SubscriptionSelectors nextRowsSelector = new subscriptionselectors.SubscriptionSelectors(16);
                    subscriptionPresenter.nextRows = new binding.RowsBinding(subscriptionPresenter, nextRowsSelector);
                    return subscriptionPresenter;
                }
            case 15:
                {
                    // Time check: close, settings and verify buttons, a progress view and four
                    // texts for result, server time, time zone and difference.
                    timecheck.TimeCheckPresenter timePresenter = new timecheck.TimeCheckPresenter(this);
                    subscriptionselectors.SubscriptionSelectors closeSelector = new subscriptionselectors.SubscriptionSelectors(23);
                    timePresenter.closeButton = new binding.ActionButtonBinding(timePresenter, closeSelector);
                    subscriptionselectors.SubscriptionSelectors progressSelector = new subscriptionselectors.SubscriptionSelectors(24);
                    timePresenter.progressView = new ButtonBinding(timePresenter, progressSelector);
                    subscriptionselectors.SubscriptionSelectors resultSelector = new subscriptionselectors.SubscriptionSelectors(25);
                    timePresenter.resultText = new TextBinding(timePresenter, resultSelector);
                    subscriptionselectors.SubscriptionSelectors serverTimeSelector = new subscriptionselectors.SubscriptionSelectors(26);
                    timePresenter.serverTimeText = new TextBinding(timePresenter, serverTimeSelector);
                    subscriptionselectors.SubscriptionSelectors timeZoneSelector = new subscriptionselectors.SubscriptionSelectors(27);
                    timePresenter.timeZoneText = new TextBinding(timePresenter, timeZoneSelector);
                    subscriptionselectors.SubscriptionSelectors differenceSelector = new subscriptionselectors.SubscriptionSelectors(28);
                    timePresenter.differenceText = new TextBinding(timePresenter, differenceSelector);
                    subscriptionselectors.SubscriptionSelectors settingsSelector = new subscriptionselectors.SubscriptionSelectors(29);
                    timePresenter.settingsButton = new binding.ActionButtonBinding(timePresenter, settingsSelector);
                    timecheck.TimeSelectors verifySelector = new timecheck.TimeSelectors(0);
                    timePresenter.verifyButton = new binding.ActionButtonBinding(timePresenter, verifySelector);
                    return timePresenter;
                }
            case 16:
                {
                    // Set time: title, time picker and set-time button.
                    settime.SetTimePresenter setTimePresenter = new settime.SetTimePresenter(this);
                    timecheck.TimeSelectors titleSelector = new timecheck.TimeSelectors(8);
                    setTimePresenter.titleText = new TextBinding(setTimePresenter, titleSelector);
                    timecheck.TimeSelectors pickerSelector = new timecheck.TimeSelectors(9);
                    setTimePresenter.timePicker = new binding.TimePickerBinding(setTimePresenter, pickerSelector);
                    timecheck.TimeSelectors setTimeSelector = new timecheck.TimeSelectors(10);
                    setTimePresenter.setTimeButton = new binding.ActionButtonBinding(setTimePresenter, setTimeSelector);
                    return setTimePresenter;
                }
            default:
                {
                    profileedit.ProfileEditPresenter editPresenter = new profileedit.ProfileEditPresenter(this);
                    profileselectors.ProfileSelectors titleSelector = new profileselectors.ProfileSelectors(27);
                    editPresenter.titleText = new TextBinding(editPresenter, titleSelector);
                    profileselectors.ProfileSelectors photoSelector = new profileselectors.ProfileSelectors(28);
                    editPresenter.photoView = new binding.ImageBinding(editPresenter, photoSelector);
                    profileselectors.ProfileSelectors photoButtonSelector = new profileselectors.ProfileSelectors(29);
                    editPresenter.photoButton = new binding.ActionButtonBinding(editPresenter, photoButtonSelector);
                    // Name and license are text fields so reduce can set their text, error, focus
                    // and enabled state.
                    editPresenter.nameField = editPresenter.textField(new profileedit.ProfileFieldSelectors(0));
                    editPresenter.licenseField = editPresenter.textField(new profileedit.ProfileFieldSelectors(1));
                    return editPresenter;
                }
        }
    }

    /**
     * Only variant 1 builds its own stream here: it maps checklist selections, back presses and
     * both action-button clicks to events and merges them with flatMap over identity and a
     * concurrency of 4, one per source. Every other variant defers to the base class.
     */
    @Override
    public Observable buildEventStream() {
        switch (variant) {
            case 1:
                {
                    checklist.ChecklistPresenter checklistPresenter = (checklist.ChecklistPresenter) presenter;
                    PublishSubject selections = checklistPresenter.itemList.selections;
                    selection.SelectionMapper selectionMapper = new selection.SelectionMapper();
                    Observable selectionEvents = RxJavaPlugins.onAssembly(new ObservableMap(selections, selectionMapper));
                    // The back button is read through presses, not through clicks as the other
                    // controls are.
                    PublishSubject backPresses = checklistPresenter.backButton.presses;
                    checklist.ChecklistMappers backMapper = new checklist.ChecklistMappers(0);
                    Observable backEvents = RxJavaPlugins.onAssembly(new ObservableMap(backPresses, backMapper));
                    PublishSubject firstClicks = checklistPresenter.firstButton.clicks;
                    checklist.ChecklistMappers firstMapper = new checklist.ChecklistMappers(1);
                    Observable firstEvents = RxJavaPlugins.onAssembly(new ObservableMap(firstClicks, firstMapper));
                    PublishSubject secondClicks = checklistPresenter.secondButton.clicks;
                    checklist.ChecklistMappers secondMapper = new checklist.ChecklistMappers(2);
                    Observable sources = Observable.fromArray(new ObservableSource[]{selectionEvents, backEvents, firstEvents, RxJavaPlugins.onAssembly(new ObservableMap(secondClicks, secondMapper))});
                    Function identity = Functions.identity();
                    return sources.flatMap(identity, false, 4, Flowable.bufferSize());
                }
            default:
                return super.buildEventStream();
        }
    }

    /**
     * Handles one command for the current screen. The event is cast to Command first, so a
     * non-command throws ClassCastException, and each branch then casts the command and the
     * presenter to its own types. Icons, the primary button style, resources, the presenter and a
     * null text are read once up front and shared by the branches.
     */
    @Override
    public final void reduce(core.BaseEvent event) {
        Command command = (Command) event;
        icons.IconProvider iconProvider = icons;
        ButtonStyle primary = ButtonStyle.PRIMARY;
        String noText = null;
        AppResources appResources = this.resources;
        PresenterBase view = presenter;
        switch (variant) {
            case 0:
                {
                    commands.InfoCommand infoCommand = (commands.InfoCommand) command;
                    // Variant 0 changes nothing; the cast only checks that the command is an
                    // InfoCommand and throws otherwise.
                    return;
                }
            case 1:
                {
                    // Checklist commands: ordinal 0 maps and sets the items, 1 applies the loading
                    // flag, 2 hides the second button; others are ignored.
                    Command checklistCommand = (commands.ChecklistCommand) command;
                    int ordinal = ((commands.ChecklistCommandType) checklistCommand.type).ordinal();
                    Object payload = checklistCommand.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ((checklist.ChecklistPresenter) view).secondButton.setVisible(false);
                            }
                        } else {
                            Boolean loading = (Boolean) payload;
                            boolean booleanValue = loading;
                            checklist.ChecklistPresenter checklistPresenter = (checklist.ChecklistPresenter) view;
                            checklistPresenter.firstButton.visibility.d(loading);
                            checklistPresenter.secondButton.visibility.d(loading);
                            checklistPresenter.headerView.visibility.d(loading);
                            // The loading flag goes to both buttons and the header, while the
                            // empty view gets its negation; unboxing above throws on a null
                            // payload.
                            checklistPresenter.emptyView.setVisible(!booleanValue);
                        }
                    } else {
                        List list = (List) payload;
                        ((checklist.ChecklistPresenter) view).itemList.setItems(util.Functional.map(list, new formatting.SelectorFunctions(17)));
                    }
                    return;
                }
            case 2:
                {
                    // Profile-list commands (variant 2): 0 description, 1 items, 2 leave sheet, 3
                    // loading, 4 attention dialog, 5 profile-type info alert; others are ignored.
                    Command listCommand = (ProfileListCommand) command;
                    int ordinal = ((commands.ProfileListCommandType) listCommand.type).ordinal();
                    Object payload = listCommand.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        if (ordinal == 5) {
                                            domain.ProfileType profileType = (domain.ProfileType) payload;
                                            binding.DialogHost dialogHost = ((itemlist.ItemListPresenter) view).dialogs;
                                            EventSupplier dismiss = new EventSupplier(18);
                                            String okText = appResources.strings().ok();
                                            buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                            dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                            String title = appResources.strings().profileInfoTitle();
                                            String message;
                                            // A null type gets the default text; ordinal 0 the
                                            // personal text, 1 the business text, and any other
                                            // ordinal the generic text. Example: ordinal 1 shows
                                            // businessProfileInfo.
                                            if (profileType == null) {
                                                message = commonTexts().defaultProfileInfo();
                                            } else {
                                                int typeOrdinal = profileType.ordinal();
                                                message = typeOrdinal != 0 ? typeOrdinal != 1 ? appResources.strings().otherProfileInfo() : commonTexts().businessProfileInfo() : appResources.strings().personalProfileInfo();
                                            }
                                            alerts.Alerts.show(title, message, okAction, dialogHost);
                                        }
                                    } else {
                                        DialogChannel dialogChannel = ((itemlist.ItemListPresenter) view).dialogs;
                                        ArrayList list = new ArrayList<>();
                                        EventSupplier dismiss = new EventSupplier(18);
                                        buttons.ButtonSpec emptySpec = new buttons.ButtonSpec("", primary);
                                        dialogactions.DialogAction cancelAction = new dialogactions.DialogAction(dismiss, emptySpec);
                                        Drawable icon = iconProvider.get("DIALOG_ATTENTION");
                                        String title = commonTexts().attentionTitle();
                                        String message = commonTexts().attentionMessage();
                                        EventSupplier goBack = new EventSupplier(3);
                                        String goBackText = appResources.strings().goBack();
                                        ButtonStyle secondary = ButtonStyle.SECONDARY;
                                        buttons.ButtonSpec goBackSpec = new buttons.ButtonSpec(goBackText, secondary);
                                        // The go-back action is added first in secondary style and
                                        // cancel second in primary style; the separate
                                        // cancelAction argument passed to the dialog carries its
                                        // own dismiss supplier.
                                        list.add(new dialogactions.DialogAction(goBack, goBackSpec));
                                        EventSupplier stayAction = new EventSupplier(18);
                                        String cancelText = appResources.strings().cancel();
                                        buttons.ButtonSpec cancelSpec = new buttons.ButtonSpec(cancelText, primary);
                                        list.add(new dialogactions.DialogAction(stayAction, cancelSpec));
                                        if (list.size() == 0) {
                                            throw new RuntimeException("SelectionDialog should have at least one action to select");
                                        }
                                        dialogChannel.show(new dialogs.SelectionDialog(icon, title, message, null, list, cancelAction));
                                    }
                                } else {
                                    Boolean loading = (Boolean) payload;
                                    boolean booleanValue = loading;
                                    itemlist.ItemListPresenter listPresenter = (itemlist.ItemListPresenter) view;
                                    listPresenter.loadingView.visibility.d(loading);
                                    ButtonBinding backButton = listPresenter.backButton;
                                    boolean idle = !booleanValue;
                                    // While loading, the back button is neither clickable nor
                                    // visible, so it cannot be tapped mid-load; both return when
                                    // the flag clears.
                                    backButton.setClickable(idle);
                                    listPresenter.backButton.setVisible(idle);
                                }
                            } else {
                                Strings appStrings = appResources.strings();
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.title = appStrings.leaveTitle();
                                sheet.message = appStrings.leaveMessage();
                                // The leave entry is a normal action and stay is the cancel
                                // action, each with its own event supplier.
                                sheet.addAction(new EventSupplier(2), appStrings.leave());
                                sheet.setCancelAction(new EventSupplier(18), appStrings.stay());
                                dialogs.ActionSheetDialog dialog = sheet.build();
                                ((itemlist.ItemListPresenter) view).dialogs.show(dialog);
                            }
                        } else {
                            ((itemlist.ItemListPresenter) view).itemList.setValue((List) payload);
                        }
                    } else {
                        String description = (String) payload;
                        itemlist.ItemListPresenter listPresenter = (itemlist.ItemListPresenter) view;
                        listPresenter.descriptionText.setValue(description);
                        // The description is always written, but shown only when isNotBlank
                        // accepts it, so a blank description hides the text.
                        listPresenter.descriptionText.setVisible(util.Functional.isNotBlank(description));
                    }
                    return;
                }
            case 3:
                {
                    // Amount-screen commands (variant 3): 0 sets the title from the mode, 1 sets
                    // currency, hint and a zero amount, 2 writes an amount as formatted text;
                    // others are ignored.
                    Command amountCommand = (commands.AmountCommand) command;
                    int ordinal = ((app.ui.command.TransferDetailsCommand) amountCommand.type).ordinal();
                    Object payload = amountCommand.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Amount amountValue = (Amount) payload;
                                views.EditableBinding amountInput = ((amount.AmountPresenter) view).amountInput;
                                appResources.amounts();
                                // The text comes from the static MoneyFormatter.formatAmount, not
                                // from the formatter instance that amounts() returns.
                                amountInput.setText(MoneyFormatter.formatAmount(amountValue));
                            }
                        } else {
                            model.CurrencyCode currency = (model.CurrencyCode) payload;
                            amount.AmountPresenter amountPresenter = (amount.AmountPresenter) view;
                            binding.AmountInputBinding amountInput = amountPresenter.amountInput;
                            amountInput.currency = currency;
                            ScreenTexts screen = screenTexts();
                            int level = BuildInfo.level;
                            amountInput.setHint(screen.amountHint(currency == null ? null : currency.toString()));
                            views.BaseAmountBinding amountBase = amountPresenter.amountInput;
                            appResources.amounts();
                            String zeroAmount = MoneyFormatter.formatAmount(new Amount(Long.valueOf(0L), currency));
                            amountBase.formattedAmount.d(zeroAmount);
                        }
                    } else {
                        // Mode ordinal 0 gives the charge title and 1 the refund title; other
                        // modes leave the title unchanged.
                        int modeOrdinal = ((amount.AmountMode) payload).ordinal();
                        if (modeOrdinal != 0) {
                            if (modeOrdinal == 1) {
                                ((amount.AmountPresenter) view).titleText.setValue(screenTexts().refundTitle());
                            }
                        } else {
                            ((amount.AmountPresenter) view).titleText.setValue(screenTexts().chargeTitle());
                        }
                    }
                    return;
                }
            case 4:
                if (command != null) {
                    throw new ClassCastException();
                }
                return;
            case 5:
                {
                    // Levels (variant 5): only ordinal 0 is handled. Each level in the payload
                    // becomes one LevelItem with its state, badge, detail rows, heading and
                    // requirements, and the list then scrolls to the current level.
                    Command levelsCommand = (commands.LevelsCommand) command;
                    if (((commands.LevelsCommandType) levelsCommand.type).ordinal() == 0) {
                        data.LevelsData levelsData = (data.LevelsData) levelsCommand.payload;
                        ArrayList levelEntries = levelsData.levels;
                        int size = levelEntries.size();
                        // Items are added in the order of levelEntries, so the list shows levels
                        // in payload order; the ArrayList is presized to that count.
                        ArrayList items = new ArrayList<>(size);
                        boolean empty = levelEntries.isEmpty();
                        Integer zero = 0;
                        int selectedIndex;
                        if (!empty) {
                            Strings appStrings = appResources.strings();
                            CommonTexts common = commonTexts();
                            ScreenTexts screen = screenTexts();
                            NumberFormatter numbers = appResources.numbers();
                            MoneyFormatter amounts = appResources.amounts();
                            // minLevel and maxLevel are the smallest and largest values the
                            // selector yields across all entries; orElse(0) only applies to an
                            // empty stream, which this branch never sees. They mark the first and
                            // top levels below.
                            int minLevel = (Integer) levelEntries.stream().map(new overlays.ValueSelectors(2))
                                    .min(Comparator.comparingInt(new levels.LevelKeys(0))).orElse(zero);
                            int maxLevel = (Integer) levelEntries.stream().map(new overlays.ValueSelectors(3))
                                    .max(Comparator.comparingInt(new levels.LevelKeys(1))).orElse(zero);
                            // The since date is formatted once with the day format and reused in
                            // the current state text and in the passed and next headings.
                            String since = appResources.dateFormats().dayFormat.format(Long.valueOf(levelsData.since));
                            selectedIndex = -1;
                            for (data.Level level : (ArrayList<data.Level>) levelEntries) {
                                Integer currentLevel = levelsData.currentLevel;
                                boolean passed;
                                // With currentLevel 3: levels 1 and 2 are passed, 3 is current, 4
                                // is next, and 5 and above are locked. A null currentLevel makes
                                // every level locked, none current and none next.
                                if (currentLevel != null && level.number < currentLevel.intValue()) {
                                    passed = true;
                                } else {
                                    passed = false;
                                }
                                int number = level.number;
                                int isFirst;
                                // isFirst and isTop compare the level's number with the extremes
                                // found above, so several entries with the same number would all
                                // be marked.
                                if (number == minLevel) {
                                    isFirst = 1;
                                } else {
                                    isFirst = 0;
                                }
                                boolean isTop;
                                if (number == maxLevel) {
                                    isTop = true;
                                } else {
                                    isTop = false;
                                }
                                boolean isCurrent;
                                if (currentLevel != null && number == currentLevel.intValue()) {
                                    isCurrent = true;
                                } else {
                                    isCurrent = false;
                                }
                                int levelNumber = level.number;
                                int isNext = currentLevel != null && levelNumber == currentLevel.intValue() + 1 ? 1 : 0;
                                // State text and badge follow the same priority: passed, then
                                // current, then locked.
                                String stateText = passed ? screen.passedLevel() : isCurrent ? screen.currentLevelSince(since) : screen.lockedLevel();
                                String numberText = screen.numberLabel(numbers.format(levelNumber));
                                String badgeText = passed ? screen.passedBadge() : isCurrent ? screen.currentBadge() : screen.lockedBadge();
                                ArrayList details = new ArrayList<>();
                                Amount bonus = level.bonus;
                                // A bonus row is added only when the level has a bonus; the trip
                                // count is cast to int for number formatting and for the plural
                                // unit.
                                if (bonus != null) {
                                    int bonusTrips = (int) level.bonusTrips;
                                    String label = screen.levelBonus(numbers.format(bonusTrips), appResources.plurals().unitFor(bonusTrips));
                                    String value = amounts.format(bonus);
                                    details.add(new levels.LevelDetail(label, value));
                                }
                                int rate = level.rate;
                                // A rate of 0 adds no row. On the current level a non-null
                                // rateChange is combined with the rate through withChange; e.g. a
                                // change of 2 with a rate of 10 gives withChange(formatChange(2),
                                // formatted 10).
                                if (rate != 0) {
                                    String label = screen.rateLabel();
                                    String value = numbers.format(rate);
                                    if (isCurrent) {
                                        Integer rateChange = levelsData.rateChange;
                                        if (rateChange != null) {
                                            value = appStrings.withChange(numbers.formatChange(rateChange), value);
                                        }
                                    }
                                    details.add(new levels.LevelDetail(label, value));
                                }
                                PriceRange dayRange = level.dayRange;
                                if (dayRange != null) {
                                    String label = screen.dayRangeLabel();
                                    String value = ranges.RangeFormat.format(dayRange, amounts, numbers);
                                    details.add(new levels.LevelDetail(label, value));
                                }
                                PriceRange nightRange = level.nightRange;
                                if (nightRange != null) {
                                    String label = screen.nightRangeLabel();
                                    String value = ranges.RangeFormat.format(nightRange, amounts, numbers);
                                    details.add(new levels.LevelDetail(label, value));
                                }
                                String heading;
                                String subheading;
                                String requirementsLabel;
                                // Heading priority: the first level wins even if passed or
                                // current, then passed, then current and top, then current, then
                                // any other level. Only the first level gets an empty requirements
                                // label.
                                if (isFirst != 0) {
                                    heading = screen.startLevelTitle();
                                    subheading = screen.startLevelText();
                                    requirementsLabel = "";
                                } else if (passed) {
                                    heading = screen.passedLevelTitle();
                                    subheading = screen.passedLevelText(since);
                                    requirementsLabel = screen.requirementsLabel();
                                } else if (isCurrent && isTop) {
                                    heading = screen.topLevelTitle();
                                    subheading = screen.topLevelText();
                                    requirementsLabel = screen.requirementsLabel();
                                } else if (isCurrent) {
                                    heading = screen.currentLevelTitle();
                                    subheading = screen.currentLevelText();
                                    requirementsLabel = screen.requirementsLabel();
                                } else {
                                    heading = screen.nextLevelTitle();
                                    subheading = screen.nextLevelText(since);
                                    requirementsLabel = screen.requirementsLabel();
                                }
                                List requirements;
                                // Requirements are listed only for levels that are neither first
                                // nor passed; the others get the immutable empty list.
                                if (isFirst == 0 && !passed) {
                                    // Progress against a requirement is shown only for the current and the next level.
                                    int showProgress;
                                    if (!isCurrent && isNext == 0) {
                                        showProgress = 0;
                                    } else {
                                        showProgress = 1;
                                    }
                                    ArrayList requirementList = new ArrayList<>();
                                    double requiredRating = level.requiredRating;
                                    // A negative threshold means the requirement is absent, so it
                                    // adds no entry. The rating requirement is met only when
                                    // progress is shown and the rating in levelsData reaches it,
                                    // so locked levels beyond the next always show it unmet.
                                    if (requiredRating >= 0.0) {
                                        boolean met;
                                        if (showProgress != 0 && levelsData.rating >= requiredRating) {
                                            met = true;
                                        } else {
                                            met = false;
                                        }
                                        String label = screen.ratingRequirement();
                                        String value = numbers.formatDecimal(requiredRating);
                                        requirementList.add(new levels.LevelRequirement(label, value, met));
                                    }
                                    int requiredTrips = level.requiredTrips;
                                    if (requiredTrips >= 0) {
                                        String label = screen.tripsRequirement();
                                        String value = numbers.format(requiredTrips);
                                        if (showProgress != 0) {
                                            int trips = levelsData.trips;
                                            boolean met = trips >= requiredTrips;
                                            // With progress shown the value reads current over
                                            // required; e.g. 45 trips against 100 gives "45 / 100"
                                            // with met false. Without progress only the required
                                            // count is shown, marked unmet.
                                            String progressText = util.TextJoiner.join(numbers.format(trips), " / ", value);
                                            requirementList.add(new levels.LevelRequirement(label, progressText, met));
                                        } else {
                                            requirementList.add(new levels.LevelRequirement(label, value, false));
                                        }
                                    }
                                    int requiredHours = level.requiredHours;
                                    if (requiredHours >= 0) {
                                        String label = screen.hoursRequirement();
                                        String value = numbers.format(requiredHours);
                                        if (showProgress != 0) {
                                            long hours = levelsData.hours;
                                            boolean met = hours >= requiredHours;
                                            // Hours follow the same pattern as trips, with the
                                            // current hours formatted as a long.
                                            String progressText = util.TextJoiner.join(numbers.formatLong(hours), " / ", value);
                                            requirementList.add(new levels.LevelRequirement(label, progressText, met));
                                        } else {
                                            requirementList.add(new levels.LevelRequirement(label, value, false));
                                        }
                                    }
                                    double maxCancellation = level.maxCancellation;
                                    if (maxCancellation >= 0.0) {
                                        // Cancellation is met when the rate is at most the
                                        // maximum, and only with progress shown. The displayed
                                        // value is the maximum divided by 100: 15.0 gives
                                        // formatDecimal(0.15) wrapped by percentText, while 0.0 is
                                        // shown as formatDecimal(0.0) without the wrapper.
                                        boolean met = showProgress != 0 && levelsData.cancellationRate <= maxCancellation;
                                        String label = screen.cancellationRequirement();
                                        String value = numbers.formatDecimal(maxCancellation / 100.0);
                                        if (maxCancellation != 0.0) {
                                            value = common.percentText(value);
                                        }
                                        requirementList.add(new levels.LevelRequirement(label, value, met));
                                    }
                                    requirements = requirementList;
                                } else {
                                    requirements = Collections.emptyList();
                                }
                                items.add(new levels.LevelItem(passed, isTop, isCurrent, stateText, numberText, badgeText, details, heading, subheading, requirements, requirementsLabel));
                                if (isCurrent) {
                                    // selectedIndex ends as the index of the last current item, or
                                    // stays -1 when no level is current.
                                    selectedIndex = items.size() - 1;
                                }
                            }
                        } else {
                            selectedIndex = -1;
                        }
                        levels.LevelsPresenter levelsPresenter = (levels.LevelsPresenter) view;
                        levelsPresenter.levelList.setItems(items);
                        // Nothing is scrolled when no level is current, so the list keeps whatever
                        // position it had.
                        if (selectedIndex >= 0) {
                            // Scroll now if the list is attached, otherwise keep the position for later.
                            scrolling.ScrollPosition position = new scrolling.ScrollPosition(0, selectedIndex);
                            binding.ListBinding levelList = levelsPresenter.levelList;
                            levelList.pendingScroll = position;
                            lists.ScrollableList listView = (lists.ScrollableList) levelList.view;
                            if (listView != null) {
                                listView.scrollTo(position);
                                levelList.pendingScroll = null;
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Driver map commands (variant 6), ordinals 0 to 29: switch values, visibility
                    // and enabled states, summary and stats texts, the restriction banner, and a
                    // set of alerts and sheets; ordinals above 29 are ignored.
                    Command mapCommand = (commands.DriverMapCommand) command;
                    // The cases are the ordinals of app.ui.command.DriverMapCommand, the enum the map page's senders use.
                    int ordinal = ((app.ui.command.DriverMapCommand) mapCommand.type).ordinal();
                    Object payload = mapCommand.payload;
                    switch (ordinal) {
                        case 0:
                            {
                                ButtonBinding statusIndicator = ((drivermap.DriverMapPresenter) view).statusIndicator;
                                Boolean visible = (Boolean) payload;
                                statusIndicator.visibility.d(visible);
                                break;
                            }
                        case 1:
                            {
                                // The mapped messages are set and the list is hidden when the
                                // collection is empty, so an empty update both clears and hides
                                // it.
                                Collection collection = (Collection) payload;
                                drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                                mapPresenter.messageList.setItems(util.Functional.map(collection, new drivermap.DriverMapSelectors(8)));
                                mapPresenter.messageList.setVisible(!collection.isEmpty());
                                break;
                            }
                        case 2:
                            {
                                ButtonBinding heatmapSwitch = ((drivermap.DriverMapPresenter) view).heatmapSwitch;
                                Boolean enabled = (Boolean) payload;
                                heatmapSwitch.enabled.d(enabled);
                                break;
                            }
                        case 3:
                            ((drivermap.DriverMapPresenter) view).heatmapSwitch.setValue((Boolean) payload);
                            break;
                        case 4:
                            {
                                ButtonBinding heatmapSwitch = ((drivermap.DriverMapPresenter) view).heatmapSwitch;
                                Boolean visible = (Boolean) payload;
                                heatmapSwitch.visibility.d(visible);
                                break;
                            }
                        case 5:
                            {
                                ButtonBinding driversSwitch = ((drivermap.DriverMapPresenter) view).driversSwitch;
                                Boolean visible = (Boolean) payload;
                                driversSwitch.visibility.d(visible);
                                break;
                            }
                        case 6:
                            {
                                ButtonBinding driversSwitch = ((drivermap.DriverMapPresenter) view).driversSwitch;
                                Boolean enabled = (Boolean) payload;
                                driversSwitch.enabled.d(enabled);
                                break;
                            }
                        case 7:
                            ((drivermap.DriverMapPresenter) view).driversSwitch.setValue((Boolean) payload);
                            break;
                        case 8:
                            {
                                data.DriverSummary summary = (data.DriverSummary) payload;
                                ScreenTexts screen = screenTexts();
                                drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                                // The summary fills five texts: rating through the percentage
                                // formatter, earnings and balance through the amount formatter,
                                // hours with a plural unit, and online time through the duration
                                // formatter. The hours value is cast to int only for choosing the
                                // plural unit.
                                mapPresenter.ratingText.setValue(screen.ratingText(appResources.percentages().format(summary.rating)));
                                String earnings = appResources.amounts().format(summary.earnings);
                                mapPresenter.earningsText.setValue(earnings);
                                String balance = appResources.amounts().format(summary.balance);
                                // If the amount formatter returns null for the balance, the
                                // balance text is cleared rather than wrapped.
                                String balanceText = balance != null ? screen.balanceText(balance) : null;
                                mapPresenter.balanceText.setValue(balanceText);
                                NumberFormatter numbers = appResources.numbers();
                                long hours = summary.hours;
                                String hoursText = screen.hoursOnline(numbers.formatLong(hours), appResources.plurals().unitFor((int) hours));
                                mapPresenter.hoursText.setValue(hoursText);
                                String onlineTime = appResources.durations(null).format(summary.onlineDuration, true);
                                mapPresenter.onlineTimeText.setValue(onlineTime);
                                break;
                            }
                        case 9:
                            {
                                Boolean online = (Boolean) payload;
                                drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                                mapPresenter.statusSwitch.setValue(online);
                                mapPresenter.workingRadiusButton.visibility.d(online);
                                break;
                            }
                        case 10:
                            {
                                ButtonBinding statusSwitch = ((drivermap.DriverMapPresenter) view).statusSwitch;
                                Boolean enabled = (Boolean) payload;
                                statusSwitch.enabled.d(enabled);
                                break;
                            }
                        case 11:
                            {
                                ButtonBinding statusSwitch = ((drivermap.DriverMapPresenter) view).statusSwitch;
                                Boolean visible = (Boolean) payload;
                                statusSwitch.visibility.d(visible);
                                break;
                            }
                        case 12:
                            {
                                ButtonBinding backToTripButton = ((drivermap.DriverMapPresenter) view).backToTripButton;
                                Boolean visible = (Boolean) payload;
                                backToTripButton.visibility.d(visible);
                                break;
                            }
                        case 13:
                            {
                                ButtonBinding noticeView = ((drivermap.DriverMapPresenter) view).noticeView;
                                Boolean visible = (Boolean) payload;
                                noticeView.visibility.d(visible);
                                break;
                            }
                        case 14:
                            {
                                Restriction restriction = (Restriction) payload;
                                // A null restriction hides the banner and leaves its old texts in
                                // place. Otherwise the banner shows the too-many-cancellations
                                // text for that reason and the generic restricted text for any
                                // other, plus the end time formatted with the date-time format.
                                if (restriction == null) {
                                    ((drivermap.DriverMapPresenter) view).restrictionView.setVisible(false);
                                    break;
                                }
                                drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                                mapPresenter.restrictionView.setVisible(true);
                                DateFormats formats = appResources.dateFormats();
                                Long until = restriction.until;
                                String untilText = formats.dateTimeFormat.format(until);
                                RestrictionReason reason = restriction.reason;
                                Strings appStrings = appResources.strings();
                                String reasonText = reason == RestrictionReason.TOO_MANY_CANCELLATIONS ? appStrings.tooManyCancellations() : appStrings.restricted();
                                mapPresenter.restrictionReason.setValue(reasonText);
                                String untilLabel = appResources.strings().restrictedUntil(untilText);
                                mapPresenter.restrictionUntil.setValue(untilLabel);
                                break;
                            }
                        case 15:
                            ((drivermap.DriverMapPresenter) view).trafficSwitch.setValue((Boolean) payload);
                            break;
                        case 16:
                            {
                                ButtonBinding sosButton = ((drivermap.DriverMapPresenter) view).sosButton;
                                Boolean visible = (Boolean) payload;
                                sosButton.visibility.d(visible);
                                break;
                            }
                        case 17:
                            {
                                commands.DriverStats stats = (commands.DriverStats) payload;
                                NumberFormatter numbers = appResources.numbers();
                                ScreenTexts screen = screenTexts();
                                drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                                mapPresenter.tripsTodayText.setValue(screen.tripsToday(numbers.format(stats.tripsToday)));
                                int bonusTrips = stats.bonusTrips;
                                boolean hasBonus;
                                // The bonus text is visible only for a positive count and its
                                // value is written only then, so a zero count keeps the old text
                                // but hidden.
                                if (bonusTrips > 0) {
                                    hasBonus = true;
                                } else {
                                    hasBonus = false;
                                }
                                TextBinding bonusText = mapPresenter.bonusText;
                                bonusText.setVisible(hasBonus);
                                if (hasBonus) {
                                    bonusText.setValue(screen.bonusTrips(numbers.format(bonusTrips), appResources.plurals().unitFor(bonusTrips)));
                                }
                                break;
                            }
                        case 18:
                            {
                                // The wallet button's label is reset, and the amount value only
                                // decides whether the button is visible.
                                Amount walletAmount = (Amount) payload;
                                drivermap.DriverMapPresenter mapPresenter = (drivermap.DriverMapPresenter) view;
                                mapPresenter.walletButton.setValue("");
                                boolean hasWallet = walletAmount != null;
                                mapPresenter.walletButton.setVisible(hasWallet);
                                break;
                            }
                        case 19:
                            {
                                DialogChannel dialogChannel = ((drivermap.DriverMapPresenter) view).dialogs;
                                ActionSheet sheet = new ActionSheet(3);
                                // Add-credit sheet with one action, a cancel entry, a title and a
                                // message.
                                sheet.addAction(new driveractions.DriverDialogActions(4), screenTexts().addCreditAction());
                                sheet.setCancelAction(new EventSupplier(18), appResources.strings().cancel());
                                sheet.title = screenTexts().addCreditTitle();
                                sheet.message = screenTexts().addCreditMessage();
                                dialogChannel.show(sheet.build());
                                break;
                            }
                        case 20:
                            {
                                binding.DialogHost dialogHost = ((drivermap.DriverMapPresenter) view).dialogs;
                                EventSupplier dismiss = new EventSupplier(18);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                alerts.Alerts.show(screenTexts().noChannelsTitle(), screenTexts().noChannelsMessage(), okAction, dialogHost);
                                break;
                            }
                        case 21:
                            {
                                CancelTarget target = (CancelTarget) payload;
                                int targetOrdinal = target.ordinal();
                                // Target ordinal 0 gives the passenger text, 1 the dispatcher
                                // text, any other the enum's toString.
                                String message = targetOrdinal != 0 ? targetOrdinal != 1 ? target.toString() : screenTexts().cancelledByDispatcher() : screenTexts().cancelledByPassenger();
                                binding.DialogHost dialogHost = ((drivermap.DriverMapPresenter) view).dialogs;
                                driveractions.DriverDialogActions dismiss = new driveractions.DriverDialogActions(6);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                alerts.Alerts.show(screenTexts().tripCancelledTitle(), message, okAction, dialogHost);
                                break;
                            }
                        case 22:
                            {
                                TripNotice tripNotice = (TripNotice) payload;
                                // Kind ordinal 0 uses the default text, 4 the paid text and 5 the
                                // charged text, each with the formatted amount when one is
                                // present; other kinds fall back to toString. Example: kind 4 with
                                // paid null shows tripPaid.
                                int kindOrdinal = tripNotice.kind.ordinal();
                                String message;
                                if (kindOrdinal != 0) {
                                    if (kindOrdinal != 4) {
                                        if (kindOrdinal != 5) {
                                            message = tripNotice.kind.toString();
                                        } else {
                                            Amount charged = tripNotice.charged;
                                            if (charged != null) {
                                                String chargedText = appResources.amounts().format(charged);
                                                message = screenTexts().tripChargedAmount(chargedText);
                                            } else {
                                                message = screenTexts().tripCharged();
                                            }
                                        }
                                    } else {
                                        Amount paid = tripNotice.paid;
                                        if (paid != null) {
                                            String paidText = appResources.amounts().format(paid);
                                            message = screenTexts().tripPaidAmount(paidText);
                                        } else {
                                            message = screenTexts().tripPaid();
                                        }
                                    }
                                } else {
                                    message = screenTexts().tripNoticeDefault();
                                }
                                binding.DialogHost dialogHost = ((drivermap.DriverMapPresenter) view).dialogs;
                                driveractions.DriverDialogActions dismiss = new driveractions.DriverDialogActions(1);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                alerts.Alerts.show(screenTexts().tripNoticeTitle(), message, okAction, dialogHost);
                                break;
                            }
                        case 23:
                            {
                                Amount received = (Amount) payload;
                                binding.DialogHost dialogHost = ((drivermap.DriverMapPresenter) view).dialogs;
                                driveractions.DriverDialogActions dismiss = new driveractions.DriverDialogActions(2);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                alerts.Alerts.show(screenTexts().tripNoticeTitle(), screenTexts().amountReceived(appResources.amounts().format(received)), okAction, dialogHost);
                                break;
                            }
                        case 24:
                            {
                                DialogChannel dialogChannel = ((drivermap.DriverMapPresenter) view).dialogs;
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.addAction(new driveractions.DriverDialogActions(7), screenTexts().addToCalendarAction());
                                sheet.addAction(new EventSupplier(18), appResources.strings().ok());
                                sheet.message = screenTexts().futureOrderMessage();
                                dialogChannel.show(sheet.build());
                                break;
                            }
                        case 25:
                            {
                                binding.DialogHost dialogHost = ((drivermap.DriverMapPresenter) view).dialogs;
                                EventSupplier dismiss = new EventSupplier(18);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                // This alert has no title, only the message and an OK action.
                                alerts.Alerts.show(null, screenTexts().notEnoughCreditMessage(), okAction, dialogHost);
                                break;
                            }
                        case 26:
                            {
                                DialogChannel dialogChannel = ((drivermap.DriverMapPresenter) view).dialogs;
                                driveractions.DriverDialogActions allowAction = new driveractions.DriverDialogActions(5);
                                String allowText = appResources.strings().allow();
                                // The background-restrictions dialog has a single allow action, an
                                // icon looked up by key, and the dismiss string as its footnote.
                                dialogs.InfoDialog infoDialog = new dialogs.InfoDialog(allowAction, allowText);
                                infoDialog.icon = iconProvider.get("IC_BACKGROUND_RESTRICTIONS");
                                infoDialog.title = screenTexts().backgroundTitle();
                                infoDialog.message = screenTexts().backgroundMessage();
                                infoDialog.footnote = appResources.strings().dismiss();
                                dialogChannel.show(infoDialog.build());
                                break;
                            }
                        case 27:
                            {
                                DialogChannel dialogChannel = ((drivermap.DriverMapPresenter) view).dialogs;
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.title = screenTexts().locationIdleTitle();
                                sheet.message = screenTexts().locationIdleMessage();
                                sheet.addAction(new EventSupplier(18), appResources.strings().close());
                                dialogChannel.show(sheet.build());
                                break;
                            }
                        case 28:
                            {
                                // Unboxing throws on a null payload. The open-settings action is
                                // added only when the payload is true; the OK cancel entry is
                                // added in every case.
                                boolean canOpenSettings = (Boolean) payload;
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.title = appResources.strings().permissionTitle();
                                sheet.message = appResources.strings().permissionMessage();
                                sheet.setCancelAction(new EventSupplier(18), appResources.strings().ok());
                                if (canOpenSettings) {
                                    sheet.addAction(new driveractions.DriverDialogActions(8), systemTexts().openSettings());
                                }
                                ((drivermap.DriverMapPresenter) view).dialogs.show(sheet.build());
                                break;
                            }
                        case 29:
                            {
                                binding.DialogHost dialogHost = ((drivermap.DriverMapPresenter) view).dialogs;
                                driveractions.DriverDialogActions dismiss = new driveractions.DriverDialogActions(3);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                // The payload string is inserted into the notice message under the
                                // generic notice title.
                                alerts.Alerts.show(appResources.strings().noticeTitle(), screenTexts().noticeMessage((String) payload), okAction, dialogHost);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 7:
                {
                    // Amount confirmation (variant 7): 0 sets currency, hint and zero amount from
                    // the request, 1 shows the maximum as the input value and clears the error, 2
                    // shows the maximum and a hint as an error, 3 enables the confirm button, 4
                    // toggles progress.
                    Command confirmCommand = (commands.AmountConfirmCommand) command;
                    int ordinal = ((AmountConfirmCommandType) confirmCommand.type).ordinal();
                    Object payload = confirmCommand.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        if ((Boolean) payload) {
                                            ProgressOverlay progress = ((amountconfirm.AmountConfirmPresenter) view).progress;
                                            Strings appStrings = appResources.strings();
                                            progress.show(new overlays.ProgressModel(appStrings, 1));
                                        } else {
                                            ((amountconfirm.AmountConfirmPresenter) view).progress.hide();
                                        }
                                    }
                                } else {
                                    ButtonBinding confirmButton = ((amountconfirm.AmountConfirmPresenter) view).confirmButton;
                                    Boolean enabled = (Boolean) payload;
                                    confirmButton.enabled.d(enabled);
                                }
                            } else {
                                // The error text puts the maximum-amount line and the too-high
                                // hint on separate lines joined by a newline.
                                Amount maxAmount = mapping.PaymentMapping.toAmount((PaymentResult) payload);
                                ((amountconfirm.AmountConfirmPresenter) view).amountInput.setError(commonTexts().maxAmount(appResources.amounts().format(maxAmount)) + "\n" + screenTexts().amountTooHighHint());
                            }
                        } else {
                            Amount maxAmount = mapping.PaymentMapping.toAmount((PaymentResult) payload);
                            amountconfirm.AmountConfirmPresenter confirmPresenter = (amountconfirm.AmountConfirmPresenter) view;
                            confirmPresenter.amountInput.setValue(commonTexts().maxAmount(appResources.amounts().format(maxAmount)));
                            confirmPresenter.amountInput.setError(null);
                        }
                    } else {
                        // The currency comes from the request through PaymentMapping; a null
                        // currency passes the null noText into the hint.
                        model.CurrencyCode currency = mapping.PaymentMapping.toCurrency((DohRequest) payload);
                        amountconfirm.AmountConfirmPresenter confirmPresenter = (amountconfirm.AmountConfirmPresenter) view;
                        binding.AmountInputBinding amountInput = confirmPresenter.amountInput;
                        amountInput.currency = currency;
                        CommonTexts common = commonTexts();
                        int level = BuildInfo.level;
                        amountInput.setHint(common.amountHintFor(currency != null ? currency.toString() : noText));
                        appResources.amounts();
                        String zeroAmount = MoneyFormatter.formatAmount(new Amount(Long.valueOf(0L), currency));
                        confirmPresenter.amountInput.formattedAmount.d(zeroAmount);
                    }
                    return;
                }
            case 8:
                {
                    // Payment status (variant 8): 0 fills amount, state, description, badge and
                    // tips; 1 updates the tip alone; 2 drives the action button; others are
                    // ignored.
                    Command statusCommand = (PaymentStatusCommand) command;
                    int ordinal = ((PaymentStatusCommandType) statusCommand.type).ordinal();
                    Object payload = statusCommand.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ButtonBinding actionButton = ((paymentstatus.PaymentStatusPresenter) view).actionButton;
                                Boolean visible = (Boolean) payload;
                                actionButton.visibility.d(visible);
                            }
                        } else {
                            int tip = (Integer) payload;
                            paymentstatus.PaymentStatusPresenter statusPresenter = (paymentstatus.PaymentStatusPresenter) view;
                            statusPresenter.tipSlider.setValue((float) tip);
                            // The tip is unboxed, so null throws; the slider takes it as a float
                            // and the tips button is visible only for a positive tip.
                            statusPresenter.tipsButton.setVisible(tip > 0);
                        }
                    } else {
                        commands.PaymentStatus paymentStatus = (commands.PaymentStatus) payload;
                        int tips = paymentStatus.tips;
                        paymentstatus.PaymentStatusPresenter statusPresenter = (paymentstatus.PaymentStatusPresenter) view;
                        views.BaseTextBinding amountText = statusPresenter.amountText;
                        formatting.FeatureTextMapper textMapper = new formatting.FeatureTextMapper(this, 4);
                        Strings appStrings = appResources.strings();
                        MoneyFormatter amounts = appResources.amounts();
                        payments.PaymentInfo paymentInfo = paymentStatus.payment;
                        amountText.setValue(w2.B_2.h(paymentInfo, textMapper, appStrings, amounts));
                        int stateIndex = enums.EnumOrdinals.ordinal(paymentInfo.status);
                        // Status index 0 or 1 gives PAID, 3 gives PARTIALLY_PAID, and 2 or
                        // anything from 4 up gives NOT_PAID.
                        paymentstatus.PaymentState state = stateIndex != 0 && stateIndex != 1 ? stateIndex != 3 ? paymentstatus.PaymentState.NOT_PAID : paymentstatus.PaymentState.PARTIALLY_PAID : paymentstatus.PaymentState.PAID;
                        statusPresenter.statusView.setValue(state);
                        statusPresenter.descriptionText.setValue(paymentStatus.description);
                        badges.StatusBadge badge = badges.StatusBadge.of(paymentStatus.badge);
                        statusPresenter.statusBadge.setValue(badge);
                        Float tipValue = (float) tips;
                        statusPresenter.tipSlider.setValue(tipValue);
                        String tipsLabel = screenTexts().tipsLabel();
                        binding.ActionButtonBinding tipsButton = statusPresenter.tipsButton;
                        tipsButton.setValue(tipsLabel);
                        // Same tips rule as ordinal 1: the button is shown only when tips are
                        // positive.
                        tipsButton.setVisible(tips > 0);
                    }
                    return;
                }
            // Variants 9 to 11 and 13 to 16 are handled by the private helpers above, each with
            // its own command type.
            case 9:
                reducePrimaryAction(command);
                return;
            case 10:
                reduceToggleAction(command);
                return;
            case 11:
                reduceDetailAction(command);
                return;
            case 12:
                {
                    Command choiceCommand = (ItemChoiceCommand) command;
                    // Only SET_ITEMS is applied; any other item-list type is ignored.
                    if (((app.ui.command.ItemListCommand) choiceCommand.type).equals(app.ui.command.ItemListCommand.SET_ITEMS)) {
                        ((itemlist.ItemListPresenter) view).itemList.setValue((List) choiceCommand.payload);
                    }
                    return;
                }
            case 13:
                reduceDatesAction(command);
                return;
            case 14:
                reduceSubscriptionInfo(command);
                return;
            case 15:
                reduceTimeZoneAction(command);
                return;
            case 16:
                reduceTimeChangeAction(command);
                return;
            default:
                {
                    // Profile edit (any variant outside 0 to 16): ordinals 0 to 10 cover the
                    // editable state, photo, name and license text, photo sheet, navigation,
                    // permission sheet, license error, error alert, review sheet and save failure;
                    // others are ignored.
                    Command profileCommand = (ProfileEditCommand) command;
                    int ordinal = ((ProfileEditCommandType) profileCommand.type).ordinal();
                    Object payload = profileCommand.payload;
                    switch (ordinal) {
                        case 0:
                            {
                                Boolean editable = (Boolean) payload;
                                profileedit.ProfileEditPresenter editPresenter = (profileedit.ProfileEditPresenter) view;
                                // One flag drives the save button's visibility and the enabled
                                // state of the save button, photo view, photo button and both
                                // fields, so a read-only profile disables every input at once.
                                editPresenter.actionButton.visibility.d(editable);
                                editPresenter.actionButton.enabled.d(editable);
                                editPresenter.photoView.enabled.d(editable);
                                editPresenter.photoButton.enabled.d(editable);
                                editPresenter.nameField.enabled.d(editable);
                                editPresenter.licenseField.enabled.d(editable);
                                break;
                            }
                        case 1:
                            {
                                images.ProfileImage image = (images.ProfileImage) payload;
                                profileedit.ProfileEditPresenter editPresenter = (profileedit.ProfileEditPresenter) view;
                                editPresenter.photoView.setValue(image);
                                // The photo button reads change-photo when an image is set and
                                // add-photo when it is null.
                                editPresenter.photoButton.setValue(image != null ? appResources.strings().changePhoto() : appResources.strings().addPhoto());
                                break;
                            }
                        case 2:
                            ((profileedit.ProfileEditPresenter) view).nameField.setText((String) payload);
                            break;
                        case 3:
                            ((profileedit.ProfileEditPresenter) view).licenseField.setText((String) payload);
                            break;
                        case 4:
                            {
                                boolean hasPhoto = (Boolean) payload;
                                Strings appStrings = appResources.strings();
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.setCancelAction(new EventSupplier(18), appStrings.cancel());
                                sheet.addAction(new k(14), appStrings.takePhoto());
                                sheet.addAction(new k(15), appStrings.chooseFromGallery());
                                // Remove photo is added only when a photo exists, and as an option
                                // rather than an action.
                                if (hasPhoto) {
                                    sheet.addOption(new k(16), appStrings.removePhoto());
                                }
                                ((profileedit.ProfileEditPresenter) view).dialogs.show(sheet.build());
                                break;
                            }
                        case 5:
                            // The whole command is passed to the navigation action, which runs
                            // only when a navigator is present.
                            navigator().ifPresent(new navactions.CommandNavigation(profileCommand, 12));
                            break;
                        case 6:
                            {
                                PickMode source = (PickMode) payload;
                                Strings appStrings = appResources.strings();
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.title = appStrings.permissionRequiredTitle();
                                // CAMERA selects the camera message; any other pick mode,
                                // including null, selects the storage message.
                                sheet.message = source == PickMode.CAMERA ? appStrings.cameraPermissionMessage() : appStrings.storagePermissionMessage();
                                sheet.addAction(new k(13), systemTexts().openSettings());
                                sheet.setCancelAction(new EventSupplier(18), appStrings.cancel());
                                dialogs.ActionSheetDialog dialog = sheet.build();
                                ((profileedit.ProfileEditPresenter) view).dialogs.show(dialog);
                                break;
                            }
                        case 7:
                            {
                                profileedit.ProfileEditPresenter editPresenter = (profileedit.ProfileEditPresenter) view;
                                editPresenter.licenseField.setError(screenTexts().licenseRequired());
                                // The error is set first so the field that takes focus already
                                // carries it.
                                editPresenter.licenseField.requestFocus();
                                break;
                            }
                        case 8:
                            {
                                binding.DialogHost dialogHost = ((profileedit.ProfileEditPresenter) view).dialogs;
                                EventSupplier dismiss = new EventSupplier(18);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                alerts.Alerts.show(appResources.strings().errorTitle(), errors.ErrorTexts.describe(appResources.strings(), (StateData) payload, null), okAction, dialogHost);
                                break;
                            }
                        case 9:
                            {
                                DialogChannel dialogChannel = ((profileedit.ProfileEditPresenter) view).dialogs;
                                ActionSheet sheet = new ActionSheet(3);
                                sheet.setCancelAction(new EventSupplier(18), appResources.strings().cancel());
                                sheet.title = appResources.strings().errorTitle();
                                sheet.message = appResources.strings().reviewMessage();
                                // Review sheet with a contact-support action and a cancel entry.
                                sheet.addAction(new k(12), appResources.strings().contactSupport());
                                dialogChannel.show(sheet.build());
                                break;
                            }
                        case 10:
                            {
                                binding.DialogHost dialogHost = ((profileedit.ProfileEditPresenter) view).dialogs;
                                EventSupplier dismiss = new EventSupplier(18);
                                String okText = appResources.strings().ok();
                                buttons.ButtonSpec spec = new buttons.ButtonSpec(okText, primary);
                                dialogactions.DialogAction okAction = new dialogactions.DialogAction(dismiss, spec);
                                alerts.Alerts.show(appResources.strings().saveFailedTitle(), appResources.strings().saveFailedMessage(), okAction, dialogHost);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    /**
     * Builds the rows shared by the current and next periods, in order: duration, trip limit,
     * price. It returns a mutable ArrayList because reduceSubscriptionInfo appends more rows to
     * it.
     */
    public ArrayList buildSubscriptionItems(SubscriptionPeriod period) {
        ArrayList rows = new ArrayList<>();
        long duration = period.duration;
        if (duration > 0L) {
            // Duration is kept in milliseconds and shown in days.
            long days = duration / 86400000L;
            // Integer division truncates: 2592000000 ms gives 30 days, and a day and a half gives
            // 1; a zero or negative duration adds no row at all.
            rows.add(new subscription.SubscriptionRow(new subscription.RowLabels(this, 5), new subscription.DurationRowValues(this, days, 1)));
        }
        // Trip-limit and price rows appear only when those values are set.
        if (period.tripLimit != null) {
            rows.add(new subscription.SubscriptionRow(new subscription.RowLabels(this, 1), new subscription.PeriodRowValues(this, period, 0)));
        }
        if (period.price != null) {
            rows.add(new subscription.SubscriptionRow(new subscription.RowLabels(this, 2), new subscription.PeriodRowValues(this, period, 1)));
        }
        return rows;
    }
}
