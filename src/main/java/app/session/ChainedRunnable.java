/*
 * Holds up to three objects and a kind code, and on run performs one small step with them:
 * delivering a result and an error to a callback, tearing down a session around two caller
 * actions, recording an entry and announcing it, or logging a cancelled request.
 */
package app.session;

import app.callback.ResultCallback;

import app.crop.CropController;

import app.data.DataEntry;

import model.Money;

import app.platform.HttpClient;

import app.tuple.Pair2;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ChainedRunnable implements Action
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChainedRunnable(Object object, Object object1, Object object2, int i)
    {
        kind = i;
        first = object;
        second = object1;
        third = object2;
    }

    @Override
    public final void run()
        throws Throwable
    {
        switch (kind)
        {
        // Any kind other than 0, 1 or 2 reports second as the result and third as the error.
        default:
            ((ResultCallback) first).onResult(second, (Throwable) third);
            return;

        case 0:
            SessionImpl session = (SessionImpl) first;
            // Order matters: disconnect first, then the caller's first action, then the session
            // reset, then the final action, so the first action runs before state is cleared.
            session.presenter.disconnect(4);
            ((Action) second).run();
            session.reset();
            ((Action) third).run();
            return;

        case 1:
            CropController controller = (CropController) first;
            HashMap map = (HashMap) controller.entries;
            Money key = (Money) second;
            DataEntry value = (DataEntry) third;
            // put returns null for a new key, so addedSubject fires once per key (and also when
            // the key previously held null). updateSubject fires on every put.
            if (map.put(key, value) == null)
            {
                ((PublishSubject) controller.addedSubject).onNext(key);
            }
            Pair2 pair = new Pair2(key, value);
            ((PublishSubject) controller.updateSubject).onNext(pair);
            return;

        case 2:
            HttpClient client = (HttpClient) first;
            String message = (String) second + " url has been canceled. Url: " + (String) third;
            client.log.warn(message);
            return;
        }
    }
}
