/*
 * Sits between a RootDetector source and its own listeners, passing on only locations that beat
 * the last accepted one and are not duplicates. Single fixes and location lists go through one
 * filter, deduplicator and timer; batches go through a second set. Registration with the source
 * follows the listener list: the first added listener subscribes this collector, and removing the
 * last one unsubscribes it and resets both sets of state, pending timer callbacks included. After
 * each delivery the matching timer is given the latest accepted location.
 */
package app.location;

import B5.D_2;

import app.model.Location;

import app.os.MainHandler;

import app.security.root.RootDetector;

import app.tracking.LocationObserver;

import app.util.CollectionUtils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import w.l_2;

public final class LocationListCollector
    implements LocationObserver
{
    /**
     * Observers in insertion order; every delivery iterates them synchronously.
     */
    public final LinkedList listeners = new LinkedList();
    public final RootDetector owner;
    public final LocationTimer locationTimer;
    public final ImageReaderProxy locationFilter;
    public final LocationDeduplicator locationDeduplicator;
    public final LocationTimer batchTimer;
    public final ImageReaderProxy batchFilter;
    public final LocationDeduplicator batchDeduplicator;
    /**
     * When true, the next batch keeps its last location even if none beats the reference;
     * onBatchReceived clears it after one use.
     */
    public boolean pending;

    public LocationListCollector(RootDetector rootdetector, MainHandler handler)
    {
        owner = rootdetector;
        locationTimer = new LocationTimer(this, handler, 1);
        locationFilter = new ImageReaderProxy();
        locationDeduplicator = new LocationDeduplicator(0);
        batchTimer = new LocationTimer(this, handler, 2);
        batchFilter = new ImageReaderProxy();
        batchDeduplicator = new LocationDeduplicator(0);
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        LocationTimer timer = locationTimer;
        // The raw location is recorded before filtering, so a rejected fix still updates
        // lastLocation.
        timer.lastLocation = location;
        ImageReaderProxy filter = locationFilter;
        boolean better = filter.isBetter(location, (Location) filter.context);
        Location accepted = null;
        // There are two checks in order: isBetter against the last accepted location, then the
        // deduplicator against the last delivered one. Each reference advances only when its own
        // check passes.
        if (better)
        {
            filter.context = location;
        } else
        {
            location = null;
        }
        if (location != null)
        {
            LocationDeduplicator deduplicator = locationDeduplicator;
            if (deduplicator.isNewer(location, (Location) deduplicator.last))
            {
                deduplicator.last = location;
                accepted = location;
            }
            if (accepted != null)
            {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext())
                {
                    ((LocationObserver) iterator.next()).onLocationChanged(accepted);
                }
                // The timer is scheduled only for a location that was actually delivered.
                timer.schedule(accepted);
            }
        }
    }

    @Override
    public final void onLocationsAvailable(AbstractList abstractlist, boolean flag)
    {
        // Filtering, and the state it changes, happen only when flag is set and the list exists;
        // otherwise listeners receive null along with the flag.
        ArrayList filtered = flag && abstractlist != null ? filterLocations(abstractlist) : null;
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext())
        {
            ((LocationObserver) iterator.next()).onLocationsAvailable(filtered, flag);
        }
    }

    @Override
    public final void onLocationsReceived(AbstractList abstractlist)
    {
        ArrayList filtered = filterLocations(abstractlist);
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext())
        {
            ((LocationObserver) iterator.next()).onLocationsReceived(filtered);
        }
    }

    public final void addListener(LocationObserver observer)
    {
        LinkedList linkedlist = listeners;
        if (linkedlist.isEmpty())
        {
            // Subscribes to the owner only for the first listener, so adding more listeners does
            // not register twice.
            owner.addListener(this);
        }
        linkedlist.add(observer);
    }

    @Override
    public final void onBatchReceived(ArrayList arraylist)
    {
        Location location = (Location) CollectionUtils.last(arraylist);
        batchTimer.lastLocation = location;
        // The batch reference carries over between calls inside batchFilter; pending is passed
        // once and then reset.
        ArrayList filtered = batchFilter.filterNewer(arraylist, pending);
        pending = false;
        dispatch(2, filtered);
    }

    public final ArrayList filterLocations(AbstractList abstractlist)
    {
        // Seeds the per-location filter with the batch path's last accepted location, so a list is
        // judged against what batches already delivered rather than against earlier single fixes.
        Location last = (Location) batchFilter.context;
        ImageReaderProxy filter = locationFilter;
        filter.context = last;
        ArrayList arraylist = filter.filterNewer(abstractlist, false);
        boolean flag = abstractlist.isEmpty();
        LocationTimer timer = locationTimer;
        if (!flag)
        {
            // lastLocation takes the last raw input even when all inputs were rejected; an empty
            // input leaves it unchanged.
            timer.lastLocation = (Location) CollectionUtils.last(abstractlist);
        }
        if (!arraylist.isEmpty())
        {
            timer.schedule((Location) CollectionUtils.last(arraylist));
        }
        return arraylist;
    }

    public final void removeListener(LocationObserver observer)
    {
        LinkedList linkedlist = listeners;
        linkedlist.remove(observer);
        if (linkedlist.isEmpty())
        {
            owner.removeListener(this);
            // Clears every reference and removes both timers' queued callbacks, so the next first
            // listener starts fresh and its first location with defined accuracy passes.
            locationFilter.context = null;
            LocationTimer timer = locationTimer;
            timer.lastLocation = null;
            timer.pendingLocation = null;
            D_2 task = (D_2) timer.timeoutTask;
            ((MainHandler) timer.handler).removeCallbacks(task);
            locationDeduplicator.last = null;
            batchFilter.context = null;
            LocationTimer batch = batchTimer;
            batch.lastLocation = null;
            batch.pendingLocation = null;
            D_2 batchTask = (D_2) batch.timeoutTask;
            ((MainHandler) batch.handler).removeCallbacks(batchTask);
            batchDeduplicator.last = null;
            pending = false;
        }
    }

    public final void dispatch(int i, List list)
    {
        // Nothing is delivered or scheduled for an empty list.
        if (list.isEmpty())
        {
            return;
        }
        // The kind is mapped through l_2.h: a result of 0 takes the per-location path, 1 takes the
        // batch path, and any other value does nothing.
        int ordinal = l_2.h(i);
        List observers = listeners;
        if (ordinal != 0)
        {
            if (ordinal == 1)
            {
                ArrayList filtered = batchDeduplicator.filter(list);
                for (LocationObserver observer : (List<LocationObserver>) observers)
                {
                    observer.onBatchReceived(filtered);
                }
                Location location = (Location) CollectionUtils.last(filtered);
                batchTimer.schedule(location);
            }
        } else
        {
            ArrayList filtered = locationDeduplicator.filter(list);
            for (LocationObserver observer : (List<LocationObserver>) observers)
            {
                // Each observer receives every surviving location in order before the next
                // observer is called.
                for (Location location : (ArrayList<Location>) filtered)
                {
                    observer.onLocationChanged(location);
                }
            }
            Location location = (Location) CollectionUtils.last(filtered);
            locationTimer.schedule(location);
        }
    }
}
