package app.urls;

import payments.PaymentMethod;

import results.ResultCallback;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Optional;

// Kind 0 maps any signal to the held list; other kinds yield the only method, or null when there are several.
public final class TopUpMethods implements Function {
	public final int kind;
	public final List methods;

	public TopUpMethods(int kind, List methods) {
		this.kind = kind;
		this.methods = methods;
	}

	@Override
	public final Object apply(Object o) {
		switch (kind) {
			case 0:
				ResultCallback signal = (ResultCallback) o;
				return this.methods;
			default:
				// The incoming list is ignored; only the list given at construction counts. An
				// empty one yields an error instead of a value.
				List list = (List) o;
				List methods = this.methods;
				return !methods.isEmpty() ? Maybe.fromOptional(Optional.ofNullable(methods.size() == 1 ? (PaymentMethod) methods.get(0) : null))
						: Maybe.error(new IllegalArgumentException("Empty topUp methods."));
		}
	}
}
