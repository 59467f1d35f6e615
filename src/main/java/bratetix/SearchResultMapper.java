/*
 * Supplies the two asynchronous steps of the region picker pipeline: kind 0 turns a (code list,
 * selected code) pair into a Single built by DispatchingSupplier, any other kind turns the
 * combined pair into a Single built by TaskSupplier with the model. SingleDefer calls the supplier
 * only at subscription, so the work starts when switchMapSingle subscribes, on the computation
 * scheduler.
 */
package bratetix;

import app.util.KeyedValue;

import app.dispatch.DispatchingSupplier;

import app.connection.TaskSupplier;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;


public final class SearchResultMapper implements Function {
    public final int kind;
    public final BrateTixModel owner;

    public SearchResultMapper(BrateTixModel brateTixModel, int i) {
        this.kind = i;
        this.owner = brateTixModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                KeyedValue keyedValue = (KeyedValue) obj;
                return RxJavaPlugins.onAssembly(new SingleDefer(new DispatchingSupplier(keyedValue, 2))).subscribeOn(Schedulers.computation());
            default:
                KeyedValue keyedValue2 = (KeyedValue) obj;
                BrateTixModel brateTixModel2 = this.owner;
                return RxJavaPlugins.onAssembly(new SingleDefer(new TaskSupplier(2, brateTixModel2, keyedValue2))).subscribeOn(Schedulers.computation());
        }
    }
}
