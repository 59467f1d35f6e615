package binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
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
        TextView field = (TextView) view;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                emitter.onNext(text.toString());
            }
        };
        field.addTextChangedListener(watcher);
        emitter.setCancellable(() -> field.removeTextChangedListener(watcher));
    });

    public TimePickerBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
