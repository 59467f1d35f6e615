package app.map.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Binder;
import android.os.Parcel;
import app.data.DataHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5.6: map padding set before the map exists is applied once it is ready, unchanged padding is not resent, an owner's disabled flag disables the map. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentBaseTest {
    private static final String DELEGATE = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
    /** The map renderer's side of the binder: the calls it got, as "code:int,int...". */
    private final List<String> calls = new ArrayList<>();
    private final DataHolder map = new DataHolder(new R4.h_2(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE);
            StringBuilder call = new StringBuilder().append(code).append(':');
            while (data.dataAvail() >= 4) {
                call.append(data.readInt()).append(data.dataAvail() >= 4 ? "," : "");
            }
            calls.add(call.toString());
            reply.writeNoException();
            return true;
        }
    }, DELEGATE));

    @Test
    public void pendingPaddingIsAppliedWhenTheMapIsReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapFragmentBase fragment = new MapFragmentBase();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setPadding(10, 20, 30, 40);
        assertTrue(fragment.paddingUpdatePending);
        assertTrue(calls.isEmpty());

        fragment.onMapAvailable(map);
        assertFalse(fragment.paddingUpdatePending);
        assertEquals(List.of("39:10,20,30,40"), calls);
        fragment.setPadding(10, 20, 30, 40);
        fragment.setPadding(10, 20, 30, 0);
        assertEquals(List.of("39:10,20,30,40", "39:10,20,30,0"), calls);
    }

    @Test
    public void ownersDisabledFlagDisablesTheMap() {
        MapFragment owner = new MapFragment();
        owner.disabled = true;
        new OwnerSettingsListener(owner).onMapReady(map);
        owner.disabled = false;
        new OwnerSettingsListener(owner).onMapReady(map);
        assertEquals(List.of("22:0", "22:1"), calls);
    }
}
