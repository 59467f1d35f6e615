package binding;

import android.view.View;
import android.widget.TimePicker;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/**
 * A time input of the view state: each change goes to timeChanges, as minutes of the day from a
 * time picker, or as the typed text from a minutes field (settime.TimeMapper reads both). The
 * widget is picked when timeChanges is first followed.
 */
public class TimePickerBinding extends ViewBinding {

    public final Observable<Object> timeChanges = Observable.create(emitter -> {
        View view = (View) view();
        if (view instanceof TimePicker) {
            TimePicker picker = (TimePicker) view;
            picker.setOnTimeChangedListener((changed, hour, minute) -> emitter.onNext(hour * 60 + minute));
            emitter.setCancellable(() -> picker.setOnTimeChangedListener(null));
            return;
        }
        Observable<String> texts = textChanges();
        emitter.setDisposable(texts.subscribe(emitter::onNext, emitter::onError));
    });

    public TimePickerBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
