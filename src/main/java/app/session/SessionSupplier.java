/*
 * Supplies Completables for a session by kind: kind 0 returns what the connector's provider gives,
 * kind 1 builds the profile-switch teardown, and any other kind builds the logout teardown. Each
 * teardown includes only the steps that apply right now: a deferred pending-request call when the
 * connection manager is active, and a close command when the channel is connected. The steps are
 * merged to run concurrently, and errors accepted by the handler predicates are turned into
 * completion.
 */
package app.session;

import app.client.ChannelClient;

import app.connection.ConnectionManager;
import app.connection.PendingRequestSupplier;

import app.dispatch3.DriverSessionPresenter;

import app.event.EventHandler;

import app.model.Command;
import app.model.CommandType;

import app.rx.ResultHandler;

import app.ui2.ChannelRunnable;

import io.reactivex.rxjava3.functions.Supplier;


import java.util.ArrayList;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;


public final class SessionSupplier implements Supplier
{
    public final int kind;
    public final SessionImpl owner;

    public SessionSupplier(SessionImpl sessionImpl, int i)
    {
        kind = i;
        owner = sessionImpl;
    }

    @Override
    public final Object get()
    {
        switch (kind)
        {
        case 0:
            return (Completable) owner.connector.provider().get();

        case 1:
        {
            owner.logger.info("Switching profile. Sending CloseSession, interrupt connection, clearing credentials(but hold AuthPermit) and resetting data...");
            // If neither condition holds, the list stays empty and the merged Completable
            // completes at once.
            ArrayList list = new ArrayList();
            ConnectionManager manager = owner.connectionManager;
            if (manager.isActive())
            {
                PendingRequestSupplier supplier = new PendingRequestSupplier(manager, 0);
                // Deferred, so the pending request is created only on subscription. Errors that
                // EventHandler accepts become completion, so such a failure does not cancel the
                // close command running beside it in the merge.
                Completable completable = RxJavaPlugins.onAssembly(new CompletableDefer(supplier));
                EventHandler handler = new EventHandler(27);
                list.add(RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(completable, handler)));
            }
            ChannelClient client = owner.presenter;
            if (client.isConnected())
            {
                list.add(client.send(new Command(CommandType.CLOSE_SESSION)));
            }
            // All parts run at the same time; the outer handler decides which remaining errors are
            // swallowed before reaching the subscriber.
            Completable merged = RxJavaPlugins.onAssembly(new CompletableMergeIterable(list));
            ResultHandler resultHandler = new ResultHandler(4);
            return RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(merged, resultHandler));
        }

        default:
        {
            ArrayList list = new ArrayList();
            ConnectionManager manager = owner.connectionManager;
            if (manager.isActive())
            {
                PendingRequestSupplier supplier = new PendingRequestSupplier(manager, 1);
                Completable completable = RxJavaPlugins.onAssembly(new CompletableDefer(supplier));
                EventHandler handler = new EventHandler(28);
                list.add(RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(completable, handler)));
            }
            // The same presenter field as in kind 1, here cast to DriverSessionPresenter.
            DriverSessionPresenter presenter = (DriverSessionPresenter) owner.presenter;
            if (presenter.isConnected())
            {
                // ChannelRunnable runs only after CLOSE_AUTH completes without error.
                list.add(presenter.send(new Command(CommandType.CLOSE_AUTH)).doOnComplete(new ChannelRunnable(presenter, 0)));
            }
            Completable merged = RxJavaPlugins.onAssembly(new CompletableMergeIterable(list));
            ResultHandler resultHandler = new ResultHandler(5);
            return RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(merged, resultHandler));
        }
        }
    }
}
