/*
 * Converts each incoming value to an int and asks the host's navigator to open one fixed activity
 * class, with one fixed transition, for the current caseIndex. The number goes to navigateTo as
 * its int argument, and the navigator decides what it means. There are twenty-nine indexed cases
 * plus a default. Each case casts navigatorHost to either ActivityNavigator or DriverNavigator,
 * depending on which activity it opens, so the host's navigator type must match the index used.
 */
package app.dispatch5;

import app.ui2.TransitionType;

import navigation.ActivityNavigator;
import drivernav.DriverNavigator;
import app.screen.factory.ScreenContext;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.flocash.FlocashPaymentActivity;
import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import java.util.function.Consumer;

// Opens the activity chosen by caseIndex, passing on the received value.
public final class NavigateToActivityConsumer implements Consumer {
	/**
	 * Fixed at construction, so each consumer instance always opens the same activity with the
	 * same transition.
	 */
	public final int caseIndex;
	/**
	 * Only navigatorHost is read, and its runtime type must match the cast in the selected case.
	 */
	public final ScreenContext host;

	public NavigateToActivityConsumer(ScreenContext host, int caseIndex) {
		this.caseIndex = caseIndex;
		this.host = host;
	}

	@Override
	public final void accept(Object value) {
		// The unboxing cast throws ClassCastException for a non-Integer value and
		// NullPointerException for null, before any navigation is attempted.
		int intValue = (Integer) value;
		// Indexes outside 0 to 28 fall to the default branch.
		switch (caseIndex) {
			case 0:
				((ActivityNavigator) host.navigatorHost).navigateTo(CreditCardsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				// Each case returns immediately, so control never falls through into the next
				// case's navigation.
				return;

			case 1:
				((ActivityNavigator) host.navigatorHost).navigateTo(TopUpConfirmationActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 2:
				((ActivityNavigator) host.navigatorHost).navigateTo(TopUpStatusActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			// Cases 3 and 6 open the same activity with the same FROM_BOTTOM transition, so they
			// behave identically.
			case 3:
				((ActivityNavigator) host.navigatorHost).navigateTo(PaymentWithCodeActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 4:
				((ActivityNavigator) host.navigatorHost).navigateTo(CustomIntegrationActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 5:
				((ActivityNavigator) host.navigatorHost).navigateTo(FlocashPaymentActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 6:
				((ActivityNavigator) host.navigatorHost).navigateTo(PaymentWithCodeActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 7:
				((ActivityNavigator) host.navigatorHost).navigateTo(Card3DSecureActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 8:
				((ActivityNavigator) host.navigatorHost).navigateTo(NotificationsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			// Cases 9 and 10 open the same details activity and differ only in transition:
			// FROM_BOTTOM here and RIGHT_TO_LEFT in case 10.
			case 9:
				((ActivityNavigator) host.navigatorHost).navigateTo(NotificationDetailsActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 10:
				((ActivityNavigator) host.navigatorHost).navigateTo(NotificationDetailsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 11:
				((ActivityNavigator) host.navigatorHost).navigateTo(ProfileDeletionActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			// Cases 12 and 14 match in both target activity and transition.
			case 12:
				((ActivityNavigator) host.navigatorHost).navigateTo(PaymentAccountDetailsActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 13:
				((ActivityNavigator) host.navigatorHost).navigateTo(PixDetailsActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 14:
				((ActivityNavigator) host.navigatorHost).navigateTo(PaymentAccountDetailsActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			case 15:
				((ActivityNavigator) host.navigatorHost).navigateTo(GetInTouchActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 16:
				((ActivityNavigator) host.navigatorHost).navigateTo(TopUpActivity.class,intValue,TransitionType.FROM_BOTTOM);
				return;

			// This case and cases 18, 19, 22, 26 and 27 cast navigatorHost to DriverNavigator; if
			// the host's navigator is not one, the cast throws ClassCastException.
			case 17:
				((DriverNavigator) host.navigatorHost).navigateTo(DriverBackgroundRestrictionsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 18:
				((DriverNavigator) host.navigatorHost).navigateTo(DriverSubscriptionDetailsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 19:
				((DriverNavigator) host.navigatorHost).navigateTo(DriverPreorderOfferActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			// Case 20 and the default open the same add-card activity; case 20 slides
			// RIGHT_TO_LEFT, while the default comes FROM_BOTTOM.
			case 20:
				((ActivityNavigator) host.navigatorHost).navigateTo(AddCreditCardActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 21:
				((ActivityNavigator) host.navigatorHost).navigateTo(TransactionDetailsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 22:
				((DriverNavigator) host.navigatorHost).navigateTo(DriverAssignedPreorderActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 23:
				((ActivityNavigator) host.navigatorHost).navigateTo(UserInfoActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 24:
				((ActivityNavigator) host.navigatorHost).navigateTo(ChatActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 25:
				((ActivityNavigator) host.navigatorHost).navigateTo(DocumentsActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 26:
				((DriverNavigator) host.navigatorHost).navigateTo(DriverWorkProfileActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			case 27:
				((DriverNavigator) host.navigatorHost).navigateTo(DriverTimeInputActivity.class,intValue,TransitionType.RIGHT_TO_LEFT);
				return;

			// This is the only case that uses FADE.
			case 28:
				((ActivityNavigator) host.navigatorHost).navigateTo(SelectTopUpMethodActivity.class,intValue,TransitionType.FADE);
				return;

			// Reached by any caseIndex not listed above, including negative values; as the last
			// branch it needs no return.
			default:
				((ActivityNavigator) host.navigatorHost).navigateTo(AddCreditCardActivity.class,intValue,TransitionType.FROM_BOTTOM);
		}
	}
}
