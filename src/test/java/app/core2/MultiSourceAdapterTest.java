package app.core2;

import static org.junit.Assert.assertEquals;

import app.dispatch7.QueryService;
import app.ui3.DispatchHolder;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.rxjava3.core.Single;
import java.util.Optional;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.28: the FCM token comes as a Single; wallet answers are reduced to their optional parts; a geocoding subscription is counted. */
@RunWith(RobolectricTestRunner.class)
public class MultiSourceAdapterTest {
    @Test
    public void pushTokenIsEmittedByTheSingle() {
        Object token = Single.create(new MultiSourceAdapter(0)).blockingGet();
        assertEquals(FirebaseMessaging.getInstance(T5.h_2.c()).blockingGetToken(), token);
    }

    @Test
    public void answersAreReducedToTheirOptionalPartsAndGeocodingIsCounted() {
        DispatchHolder holder = new DispatchHolder(new QueryService(request -> Single.just(new Fa.a_2(new xa.b_2("card-" + request, null)))), 0);

        Single<?> first = (Single<?>) new ResponseMapper(holder, 0).apply(Money.parse("7"));
        Single<?> second = (Single<?>) new ResponseMapper(holder, 1).apply(Money.parse("7"));
        assertEquals(Optional.of("card-7"), first.blockingGet());
        assertEquals(Optional.empty(), second.blockingGet());

        int before = K7.h_2.count("DEV_Geo_Geocode_For_Order_Status");
        new MultiSourceAdapter(21).accept(io.reactivex.rxjava3.disposables.Disposable.empty());
        assertEquals(before + 1, K7.h_2.count("DEV_Geo_Geocode_For_Order_Status"));
    }
}
