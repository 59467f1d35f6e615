/*
 * One class that plays several unrelated roles chosen by the constructor, reusing its three fields
 * for each: reader is the wrapped object, context is a helper or shared state, and closed is a
 * per-role flag. As an image source it wraps an ImageReader and guards every call with a lock
 * object held in context. As a single-value observer it runs a Consumer on subscription and
 * forwards results downstream unless that consumer failed. It also keeps a best-so-far Location
 * for filtering, writes field=value pairs into a ToStringBuilder under a FieldFilter, and passes
 * transport events on to a subchannel's executor.
 */
package app.location;

import C.V_2;

import E.I_2;
import E.J_2;

import F.n_2;

import app.format.FieldFilter;
import app.format.FieldRule;

import app.logging.Logger;

import app.model.Location;

import app.proto.Printable;

import app.text.ToStringBuilder;

import app.util.CollectionUtils;
import util.GeoUtils;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.functions.Consumer;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.lifecycle.Y_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import uf.e_2;
import uf.i0_2;
import uf.m0_2;

import vf.O0_2;
import vf.U_2;
import vf.h0_2;
import vf.j0_2;
import vf.l0_2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;


/**
 * Only the methods of the role picked by the constructor may be called, because every other method
 * casts reader or context to a different type.
 */
public class ImageReaderProxy implements J_2, SingleObserver, O0_2
{

    /**
     * The wrapped object: an ImageReader, a downstream SingleObserver, a Logger, a ToStringBuilder
     * or a transport, depending on the constructor.
     */
    public final Object reader;
    /**
     * The second object: a lock, a Consumer, the last accepted Location, a FieldFilter or a
     * subchannel. It is not final because the location role replaces it with each accepted
     * location.
     */
    public Object context;
    /**
     * Per-role flag: listener detached for the image reader, consumer failed for the observer,
     * warning already logged for the location filter, a field already written for the string
     * builder, and shutdown seen for the transport.
     */
    public boolean closed;

    public ImageReaderProxy(Object object, Object object1)
    {
        reader = object;
        context = object1;
    }

    public ImageReaderProxy()
    {
        // Location-filter role: context starts null, so isBetter accepts the first non-null
        // location that has a defined accuracy.
        reader = Logger.forClass(ImageReaderProxy.class);
    }

    public ImageReaderProxy(String s, String s1, boolean flag)
    {
        reader = s;
        context = s1;
        closed = flag;
    }

    public ImageReaderProxy(ImageReader imagereader)
    {
        // A private lock object, so every reader call below is serialised on it rather than on
        // this instance.
        context = new Object();
        // Starts true because no image-available listener is registered yet; h clears it and f
        // sets it again.
        closed = true;
        reader = imagereader;
    }

    public ImageReaderProxy(l0_2 subchannel, h0_2 transport)
    {
        context = subchannel;
        // Transport role: the flag stays false until s reports shutdown, and t requires that
        // first.
        closed = false;
        reader = transport;
    }

    @Override
    public int a()
    {
        synchronized (context)
        {
            return ((ImageReader) reader).getHeight();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
        SingleObserver observer = (SingleObserver) reader;
        try
        {
            ((Consumer) context).accept(disposable);
        }
        catch (Throwable throwable)
        {
            // If the consumer throws, the subscription is disposed, but the downstream observer
            // still gets onSubscribe with an empty disposable before onError. Setting closed makes
            // later successes be dropped and later errors go to the global RxJava handler.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(throwable);
            closed = true;
            disposable.dispose();
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(throwable);
            return;
        }
        // On the normal path, downstream receives the same disposable only after the consumer has
        // accepted it.
        observer.onSubscribe(disposable);
    }

    @Override
    public int c()
    {
        synchronized (context)
        {
            return ((ImageReader) reader).getWidth();
        }
    }

    @Override
    public void close()
    {
        synchronized (context)
        {
            ((ImageReader) reader).close();
        }
    }

    @Override
    public V_2 d()
    {
        synchronized (context)
        {
            Image image;
            try
            {
                // Takes the newest queued image, whereas j takes the next one in order.
                image = ((ImageReader) reader).acquireLatestImage();
            }
            catch (RuntimeException runtimeexception)
            {
                // Only this one message is treated as "no image"; any other runtime error from the
                // reader is rethrown to the caller.
                if (!"ImageReaderContext is not initialized".equals(runtimeexception.getMessage()))
                {
                    throw runtimeexception;
                }
                image = null;
            }
            if (image != null)
            {
                return new C.b_2(image);
            }
        }
        // The method returns null when the reader has no image or when that specific error
        // occurred.
        return null;
    }

    @Override
    public int e()
    {
        synchronized (context)
        {
            return ((ImageReader) reader).getImageFormat();
        }
    }

    @Override
    public void f()
    {
        synchronized (context)
        {
            // Marks the listener as detached; the reader itself stays open until close.
            closed = true;
            ((ImageReader) reader).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public Surface g()
    {
        synchronized (context)
        {
            return ((ImageReader) reader).getSurface();
        }
    }

    @Override
    public void h(I_2 listener, Executor executor)
    {
        synchronized (context)
        {
            closed = false;
            // The wrapper gets this proxy together with the caller's executor and listener; the
            // reader's callbacks are posted to the handler obtained from n_2.i().
            C.c_2 imageListener = new C.c_2(this, executor, listener);
            ((ImageReader) reader).setOnImageAvailableListener(imageListener, n_2.i());
        }
    }

    @Override
    public int i()
    {
        synchronized (context)
        {
            return ((ImageReader) reader).getMaxImages();
        }
    }

    @Override
    public V_2 j()
    {
        synchronized (context)
        {
            Image image;
            try
            {
                image = ((ImageReader) reader).acquireNextImage();
            }
            catch (RuntimeException runtimeexception)
            {
                if (!"ImageReaderContext is not initialized".equals(runtimeexception.getMessage()))
                {
                    throw runtimeexception;
                }
                image = null;
            }
            if (image != null)
            {
                return new C.b_2(image);
            }
        }
        return null;
    }

    public ArrayList filterNewer(AbstractList abstractlist, boolean flag)
    {
        // Each input is compared with the current reference in context, and an accepted one
        // becomes the new reference, so each kept element beats the one before it. Example: with a
        // reference accuracy of 10 and inputs of 9 then 8.8 at one spot, 9 < 9.5 is kept; then 8.8
        // < 8.55 fails and distance 0 < 6.75 fails, so only 9 remains.
        ArrayList arraylist = new ArrayList(abstractlist.size());
        for (Iterator iterator = abstractlist.iterator(); iterator.hasNext();)
        {
            Location location = (Location) iterator.next();
            if (isBetter(location, (Location) context))
            {
                context = location;
                arraylist.add(location);
            }
        }

        // Optionally keep the last location when none qualified.
        if (flag && arraylist.isEmpty() && !abstractlist.isEmpty())
        {
            // The forced element also becomes the new reference for the next call.
            arraylist.add(context = (Location) CollectionUtils.last(abstractlist));
        }
        return arraylist;
    }

    public boolean isBetter(Location location, Location location1)
    {
        // A null candidate is never better, and a null reference lets any candidate win.
        if (location == null)
        {
            return false;
        }
        if (location1 == null)
        {
            return true;
        }
        float accuracy = location.accuracy;
        // Negative accuracy means the value is undefined, and such a location is always rejected;
        // the closed flag limits the log entry to the first occurrence per instance.
        if (accuracy < 0.0F)
        {
            // Reported only once.
            if (!closed)
            {
                closed = true;
                IllegalArgumentException exception = new IllegalArgumentException("Location with undefined accuracy: "
                        .concat(String.valueOf(location)));
                ((Logger) reader).error(exception);
            }
            return false;
        }
        // A candidate at least 5% more accurate wins outright: with a reference of 10, anything
        // below 9.5 passes.
        if (accuracy < location1.accuracy * 0.95)
        {
            return true;
        }
        // Otherwise it must have moved at least three quarters of the larger accuracy. For
        // example, accuracies of 20 and 10 need a distance of 15 or more, so jitter inside the
        // uncertainty radius is dropped.
        return GeoUtils.distance(location, location1) >= Math.max(location.accuracy, location1.accuracy) * 0.75;
    }

    public void appendMessage(int i, String s, Printable message)
    {
        FieldRule rule = ((FieldFilter) context).field(i);
        // Hidden fields, and null values whose rule does not show nulls, write nothing, not even a
        // separator.
        if (rule.isHidden() || message == null && !rule.showsNull())
        {
            return;
        }
        ToStringBuilder out = (ToStringBuilder) reader;
        // closed records that some field was already written, so a separator goes before every
        // field except the first.
        if (closed)
        {
            out.append(", ");
        }
        closed = true;
        out.builder.append(s);
        out.append("=");
        if (message == null)
        {
            out.append("null");
            return;
        }
        if (rule.isCollapsed())
        {
            out.append("{..}");
            return;
        } else
        {
            // The nested message prints with the child rule for its id, so filtering applies again
            // at each nesting level.
            message.printTo(out, rule.child(message.getId()));
            return;
        }
    }

    public void appendMessageList(int i, String s, List list)
    {
        FieldRule rule = ((FieldFilter) context).field(i);
        if (rule.isHidden() || list == null && !rule.showsNull())
        {
            return;
        }
        ToStringBuilder out = (ToStringBuilder) reader;
        if (closed)
        {
            out.append(", ");
        }
        closed = true;
        out.builder.append(s);
        out.append("=");
        if (list == null)
        {
            out.append("null");
            return;
        }
        // A collapsed list shows only its size; for example, three items print as {..}[3].
        if (rule.isCollapsed())
        {
            out.append("{..}");
            out.builder.append("[").append(list.size());
            out.append("]");
            return;
        }
        out.append("[");
        boolean flag = true;
        // flag marks the first element so separators go only between elements; null elements print
        // as null.
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            Printable message = (Printable) iterator.next();
            if (!flag)
            {
                out.append(", ");
            }
            if (message == null)
            {
                out.append("null");
                flag = false;
            } else
            {
                message.printTo(out, rule.child(message.getId()));
                flag = false;
            }
        }

        out.append("]");
    }

    public void appendValue(Object obj, int i, String s)
    {
        FieldRule rule = ((FieldFilter) context).field(i);
        // There is no null check here: unless the field is collapsed, a null obj goes to the
        // builder's appendValue.
        if (rule.isHidden())
        {
            return;
        }
        ToStringBuilder out = (ToStringBuilder) reader;
        if (closed)
        {
            out.append(", ");
        }
        closed = true;
        out.builder.append(s);
        out.append("=");
        if (rule.isCollapsed())
        {
            out.append("{..}");
            return;
        }
        out.appendValue(obj);
    }

    @Override
    public void onError(Throwable throwable)
    {
        // After a consumer failure, downstream has already received an error, so this one goes to
        // the global handler instead.
        if (closed)
        {
            RxJavaPlugins.onError(throwable);
            return;
        } else
        {
            ((SingleObserver) reader).onError(throwable);
            return;
        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        // Results are dropped after a consumer failure, because downstream already got onError.
        if (closed)
        {
            return;
        } else
        {
            ((SingleObserver) reader).onSuccess(obj);
            return;
        }
    }

    public void appendValueList(int i, String s, List list)
    {
        FieldRule rule = ((FieldFilter) context).field(i);
        if (rule.isHidden() || list == null && !rule.showsNull())
        {
            return;
        }
        ToStringBuilder out = (ToStringBuilder) reader;
        if (closed)
        {
            out.append(", ");
        }
        closed = true;
        out.builder.append(s);
        out.append("=");
        if (list == null)
        {
            out.append("null");
            return;
        }
        if (rule.isCollapsed())
        {
            out.append("{..}");
            out.builder.append("[").append(list.size());
            out.append("]");
            return;
        }
        out.append("[");
        boolean flag = true;
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            Object value = iterator.next();
            if (!flag)
            {
                out.append(", ");
            }
            // Elements use the builder's own value formatting, nulls included.
            out.appendValue(value);
            flag = false;
        }

        out.append("]");
    }

    public void appendString(int i, String s, String s1)
    {
        FieldRule rule = ((FieldFilter) context).field(i);
        if (rule.isHidden() || s1 == null && !rule.showsNull())
        {
            return;
        }
        ToStringBuilder out = (ToStringBuilder) reader;
        if (closed)
        {
            out.append(", ");
        }
        closed = true;
        out.builder.append(s);
        out.append("=");
        if (s1 == null)
        {
            out.append("null");
            return;
        }
        if (rule.isCollapsed())
        {
            out.append("{..}");
            return;
        } else
        {
            // Non-null strings are wrapped in single quotes, giving s='value'.
            out.builder.append('\'').append(s1);
            out.appendChar('\'');
            return;
        }
    }

    @Override
    public void r(boolean flag)
    {
        h0_2 transport = (h0_2) reader;
        l0_2 subchannel = (l0_2) context;
        // The event is not handled here; a task carrying the subchannel, transport and flag is
        // queued on the subchannel's executor k.
        subchannel.k.execute(new Y_2(2, subchannel, transport, flag));
    }

    @Override
    public void s(i0_2 status)
    {
        l0_2 subchannel = (l0_2) context;
        // Logs the shutdown through the subchannel's logger, then sets closed, which t checks, and
        // queues the follow-up task on executor k.
        subchannel.i.j("{0} SHUTDOWN with {1}", 2, ((h0_2) reader).e(), l0_2.i(status));
        closed = true;
        vf.B_2 task = new vf.B_2(16, this, status);
        subchannel.k.execute(task);
    }

    @Override
    public void t()
    {
        // Precondition: s must already have run on this instance.
        C.d_2.T("transportShutdown() must be called before transportTerminated().", closed);
        l0_2 subchannel = (l0_2) context;
        e_2 channelLogger = subchannel.i;
        U_2 transport = (h0_2) reader;
        channelLogger.j("{0} Terminated", 2, new Object[] {
            transport.e()
        });
        // Removes this transport's entry from subchannel.g.c, keyed by the Long of
        // transport.e().c, before any follow-up task is queued.
        subchannel.g.c.remove(Long.valueOf(transport.e().c));
        Y_2 task = new Y_2(2, subchannel, transport, false);
        m0_2 executor = subchannel.k;
        executor.execute(task);
        Iterator iterator = subchannel.j.iterator();
        if (!iterator.hasNext())
        {
            // When the subchannel's j collection is empty, one more task is queued and the method
            // returns.
            executor.execute(new j0_2(this, 1));
            return;
        }
        if (iterator.next() == null)
        {
            transport.b();
            throw null;
        }
        throw new ClassCastException();
    }
}
