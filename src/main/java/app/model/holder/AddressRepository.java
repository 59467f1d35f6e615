package app.model.holder;

import app.model.source.AddressSource;
import app.wiring.ObjectHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import orders.OrdersRepository;

/**
 * Like the other holders here (OfferStreams): both sources write to the same state; each address
 * is kept in the holder (its latest ones) and published as Optional.of(address), each orders
 * emission publishes Optional.empty().
 */
public final class AddressRepository {
    public final BehaviorSubject state = BehaviorSubject.create();
    public final ObjectHolder holder;

    public AddressRepository(AddressSource source, ObjectHolder holder, OrdersRepository ordersRepository) {
        this.holder = holder;
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(source.addresses.subscribe(address -> {
            holder.add(address);
            state.onNext(Optional.of(address));
        }));
        disposables.add(ordersRepository.observe().subscribe(orders -> state.onNext(Optional.empty())));
    }
}
