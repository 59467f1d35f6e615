/*
 * Creates a payment-code screen from the name, PaymentId and Single captured at construction,
 * passing them together with the host's appContext. caseIndex 0 selects one ApiPaymentType
 * constant, and every other value selects the second. Both branches close TO_BOTTOM.
 */
package app.dispatch5;

import domain.ApiPaymentType;

import model.PaymentId;

import app.ui2.TransitionType;

import screen.Screen;

import payment.PaymentCodeViewModel;

import app.screen.factory.ScreenContext;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Supplier;

public final class PaymentScreenSupplier implements Supplier {
	public final int caseIndex;
	public final ScreenContext host;
	public final String name;
	public final PaymentId params;
	/**
	 * Handed to the screen constructor as it is; nothing in this class subscribes to it.
	 */
	public final Single scheduler;

	public PaymentScreenSupplier(ScreenContext host, String name, PaymentId params, Single scheduler, int caseIndex) {
		this.caseIndex = caseIndex;
		this.host = host;
		this.name = name;
		this.params = params;
		this.scheduler = scheduler;
	}

	@Override
	public final Object get() {
		switch (caseIndex) {
			case 0:
			{
				Screen screen = new PaymentCodeViewModel(host.appContext,name,params,scheduler,ApiPaymentType.BY_FAWRY);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
			default:
			{
				Screen screen = new PaymentCodeViewModel(host.appContext,name,params,scheduler,ApiPaymentType.BY_PIX);
				screen.closeTransition = TransitionType.TO_BOTTOM;
				return screen;
			}
		}
	}
}
