/*
 * Builds a money-related screen from the stored Money value and the host's appContext, choosing
 * the screen type by caseIndex. Cases 1 and 2 produce identical screens, and the default branch
 * repeats case 0, so any index other than 1, 2 or 3 gives the balance screen. Every branch closes
 * TO_BOTTOM.
 */
package app.dispatch5;

import domain.PaymentMethod2;

import model.Money;

import app.ui2.TransitionType;

import screen.Screen;

import app.screen.factory.ScreenContext;

import java.util.function.Supplier;

import balance.BalanceScreen;
import transaction.TransactionScreen;
import app.dispatch6.MtnPaymentScreen;

public final class ScreenFactory implements Supplier {
	public final int caseIndex;
	public final ScreenContext host;
	public final Money params;

	public ScreenFactory(ScreenContext host, Money params, int caseIndex) {
		this.caseIndex = caseIndex;
		this.host = host;
		this.params = params;
	}

	@Override
	public final Object get() {
		switch (caseIndex) {
			case 0:
			{
				Screen screen = new BalanceScreen(host.appContext,params);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 1:
			{
				Screen screen = new TransactionScreen(host.appContext,params);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 2:
			{
				Screen screen = new TransactionScreen(host.appContext,params);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			case 3:
			{
				// This is the only branch that passes a payment method constant along with the
				// amount.
				Screen screen = new MtnPaymentScreen(host.appContext,params,PaymentMethod2.BY_MTN);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			default:
			{
				Screen screen = new BalanceScreen(host.appContext,params);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
		}
	}
}
