package binding;

import android.view.View;
import android.widget.TimePicker;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** A time picker of the view state: each change goes to timeChanges as minutes of the day. */
public class TimePickerBinding extends ViewBinding {

    public final PublishSubject<Object> timeChanges = PublishSubject.create();

    public TimePickerBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    protected void prepare(View view) {
        ((TimePicker) view).setOnTimeChangedListener((picker, hour, minute) -> timeChanges.onNext(hour * 60 + minute));
    }
}
