package app.cardscan;

import android.graphics.Rect;

import kotlin.Unit;

import Gg.e_2;
import Hg.a_2;
import Xe.s_2;
import bh.h_2;
import bh.i_2;

public final class FrameFlow implements h_2 {
    /**
     * Zero selects the first branch; any other value builds the collector with mode 1.
     */
    public final int mode;
    public final h_2 upstream;
    public final Rect cropRect;

    public FrameFlow(h_2 upstream, Rect cropRect, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.cropRect = cropRect;
    }

    // Collects the upstream through a collector bound to the crop rect; a suspended result is passed on as is.
    public final Object a(i_2 collector, e_2 completion) {
        // Both branches differ only in the mode passed to s_2, so mode values above 1 behave like
        // 1.
        switch(this.mode) {
            case 0:
                s_2 combiner = new s_2(collector, this.cropRect, 0);
                Object res = this.upstream.a(combiner, completion);
                // Any result other than the suspend marker is replaced with Unit, so callers see
                // only Unit or the marker.
                if (res != a_2.COROUTINE_SUSPENDED) {
                    res = Unit.a;
                }
                return res;
            default:
                s_2 combiner2 = new s_2(collector, this.cropRect, 1);
                Object res2 = this.upstream.a(combiner2, completion);
                if (res2 != a_2.COROUTINE_SUSPENDED) {
                    res2 = Unit.a;
                }
                return res2;
        }
    }
}
