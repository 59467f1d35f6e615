package app.factory2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.tariffs.TariffSourceImpl;
import dependencies.MessageInterceptors;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A9.12: a session given no interceptors builds its tariff source once (ObjectFactory 26) and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ObjectFactoryLookupsTest {
    @Test
    public void sessionBuildsItsTariffSourceOnceAndKeepsIt() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        MessageInterceptors first = session.getAvailableTariffs();

        assertTrue(first instanceof TariffSourceImpl);
        assertSame(session, ((TariffSourceImpl) first).presenter);
        assertSame(first, session.interceptors);
        assertSame(first, session.getAvailableTariffs());
    }
}
