package app.platform;

import work.WorkItem;
import workrun.WorkRunner;

import java.util.function.Function;

/**
 * Kind 16: does the work item on the WorkRunner it is applied to and gives the item's result
 * (app.numberformat.CaseMapper's default kind maps its runner source with it).
 */
public final class WorkAdapter implements Function, io.reactivex.rxjava3.functions.Function {
    public final Object target;
    public final int kind;

    public WorkAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        if (kind == 16) {
            return ((WorkItem) target).runOn((WorkRunner) obj);
        }
        throw new IllegalStateException("No work adapter of kind " + kind);
    }
}
