package bratetix;

import app.util.KeyedValue;

import app.dispatch.DispatchingSupplier;

import app.connection.TaskSupplier;

import w2.B_2;

/**
 * Kind 0 maps the code list together with its selection. Any other kind runs the model's filter
 * task on the combined input.
 */
public final class SearchResultMapper implements bg.h_2 {
    public final int kind;
    public final BrateTixModel owner;

    public SearchResultMapper(BrateTixModel brateTixModel, int i) {
        this.kind = i;
        this.owner = brateTixModel;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0:
                KeyedValue keyedValue = (KeyedValue) obj;
                return B_2.n(new mg.d_2(new DispatchingSupplier(keyedValue, 2), 0)).n(xg.e_2.b);
            default:
                KeyedValue keyedValue2 = (KeyedValue) obj;
                BrateTixModel brateTixModel2 = this.owner;
                return B_2.n(new mg.d_2(new TaskSupplier(2, brateTixModel2, keyedValue2), 0)).n(xg.e_2.b);
        }
    }
}
