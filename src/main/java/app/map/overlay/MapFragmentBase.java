package app.map.overlay;

import geo.GeoPoint;
import entities.GeoRange;

import util.GeoUtils;

import convert.LatLngConverter;

import factory.CameraFactory;

import delegate.MapDelegate;

import errors.MapException;

import parcel.ParcelUtils;

import camera.CameraUpdate;

import checks.Checks;

import binder.CameraBinder;
import binder.CameraUpdates;

import app.data.DataHolder;

import app.logging.Logger;

import mapview.BaseFragment;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A BaseFragment containing a map
 *
 * Keeps track of the map padding and builds camera updates that fit
 * a bounding box using {@link #computeMapPadding}.
 */
public class MapFragmentBase extends BaseFragment {
    public final Logger log = Logger.forClass(getClass());

    /**
     * The map instance
     */
    public DataHolder map;

    /**
     * The paddings around the map in pixels
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * If this is true, the padding still has to be applied to the map
     */
    public boolean paddingUpdatePending;

    /**
     * The default padding around the map border in pixels
     */
    public int edgePadding;

    @Override
    public void onDestroyView() {
        // The map is disabled before teardown and cleared last, so onMapRelease still sees it.
        if(map != null) {
            map.setEnabledFlag(false);
        }
        super.onDestroyView();
        onMapRelease();
        map = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // 64 dp is converted to pixels, for example 128 px at density 2.0. Until this runs,
        // edgePadding is 0.
        edgePadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f,
                getResources().getDisplayMetrics()));
        getMapAsync(new UrlManager(this, view));
    }

    /**
     * Computes a reasonable padding for a tightly fit map area
     * @return the padding distance to the screen border in pixels
     */
    public int computeMapPadding() {
        final View tView = rootView;
        // If the view is missing, the fragment is not added, or the fragment is detached, the
        // default padding is used.
        if(tView == null || !isAdded() || isDetached()) {
            return edgePadding;
        }
        final View view = rootView;
        final IBinder token = view != null ? view.getWindowToken() : null;
        // Without a window token, or while not visible, the view size cannot be used, so the
        // default padding is used.
        if(token == null || rootView.getVisibility() != View.VISIBLE) {
            return edgePadding;
        }

        // we calculate the padding needed to see one third of the map
        final int paddingWidth = (tView.getWidth() - paddingLeft - paddingRight) / 3;
        final int paddingHeight = (tView.getHeight() - paddingTop - paddingBottom) / 3;
        // For example, a 1080 × 1920 view with 200 px top and bottom padding gives 360 and 506.
        // With edgePadding at 128 the result is 128.
        return Math.min(edgePadding, Math.min(paddingWidth, paddingHeight));
    }

    public final CameraUpdate newBoundsUpdate(GeoRange box) {
        // calculate LatLngBounds
        final GeoPoint southwest = GeoUtils.southwestOf(box);
        final GeoPoint northeast = GeoUtils.northeastOf(box);
        LatLng sw = LatLngConverter.toLatLng(southwest);
        LatLng ne = LatLngConverter.toLatLng(northeast);
        final LatLngBounds latLngBox = new LatLngBounds(sw, ne);

        // use the current padding window to calculate the proper padded camera bounds
        final View tView = rootView;
        // Before layout the view reports a size of 0, so the display size is used instead.
        final int width   = tView != null ? tView.getWidth() : 0;
        final int height  = tView != null ? tView.getHeight() : 0;
        final int displayWidth = width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
        final int displayHeight = height > 0 ? height : getResources().getDisplayMetrics().heightPixels;

        final int padding = computeMapPadding();

        try {
            MapDelegate delegate = CameraFactory.delegate;
            // CameraFactory.delegate must be set before any bounds update is built.
            Checks.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
            Parcel data = delegate.obtainParcel();
            // The write order must match what the remote side reads: bounds, width, height, then
            // padding.
            ParcelUtils.writeParcelable(data, latLngBox);
            data.writeInt(displayWidth);
            data.writeInt(displayHeight);
            data.writeInt(padding);
            // remote call 11 with the bounds, the size and the padding
            Parcel reply = delegate.transact(data, 11);
            CameraBinder binder = CameraUpdates.fromBinder(reply.readStrongBinder());
            // The binder is read before the reply is recycled. After recycling, the reply must not
            // be touched.
            reply.recycle();
            return new CameraUpdate(binder);
        } catch (RemoteException e) {
            // Remote failures surface as MapException with code 7.
            throw new MapException(7, e);
        }
    }

    /**
     * A hook for fragments that need dispose their map
     */
    public void onMapRelease() {

    }

    /**
     * Apply the pending padding to the map instance
     * and notify {@link #onMapUpdated}.
     */
    public void applyPendingUpdate() {
        // The flag is cleared first and restored when there is no map yet, so the padding stays
        // pending until a map exists.
        if (paddingUpdatePending) {
            paddingUpdatePending = false;
            if(map != null) {
                map.setPaddingValues(paddingLeft, paddingTop, paddingRight, paddingBottom);
                onMapUpdated();
            }
            else {
                // no map yet, keep the update pending
                paddingUpdatePending = true;
            }
        }
    }

    /**
     * A hook for subclasses to be notified of a map padding change
     */
    public void onMapUpdated()
    {

    }

    /**
     * Keep track of the padding attributes and react to delta updates.
     *
     * Without a map the padding stays pending.
     */
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        // Only a real change is applied. Repeating the same values does not call onMapUpdated.
        if(paddingLeft != left || paddingTop != top || paddingRight != right || paddingBottom != bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            if(map != null) {
                map.setPaddingValues(left, top, right, bottom);
                onMapUpdated();
            }
            else {
                paddingUpdatePending = true;
            }
        }
    }
}
