package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.contact.ContactActionConsumer;
import app.contact.GetInTouchView;
import app.ui.binding.BoundView;
import app.ui.callbacks.RoutedConsumer;
import app.ui.contract.ContactEvent;
import app.ui.contract.DialogEvent;

import com.lanviren.taxi.driver.R;

import core.BaseEvent;

import events.ChooseEvent;
import events.ChooseItemAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * Ways to get in touch with support: links to open and phone numbers to call
 * (app.contact.ContactActionConsumer), addresses to write to (RoutedConsumer kind 15). The navigator
 * opens it for the screen it shows (the controller_id extra, a ui.PhoneNumberState), whose view it is.
 */
public class GetInTouchActivity extends RecaptchaHolder implements GetInTouchView, BoundView {
    private final PublishSubject<BaseEvent> taps = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_get_in_touch);
    }

    @Override
    public Observable<BaseEvent> bind() {
        return taps;
    }

    /** The page's commands: the items to list, and the tapped one handed to the app that reaches it. */
    @Override
    public void reduce(BaseEvent command) {
        switch ((ContactEvent) command.type) {
            case SHOW_ITEMS -> {
                ViewGroup list = findViewById(R.id.get_in_touch_items);
                list.removeAllViews();
                for (Object item : (List<?>) command.payload) {
                    TextView row = new TextView(this);
                    row.setText((String) item);
                    row.setOnClickListener(v -> taps.onNext(new ChooseEvent(ChooseItemAction.CHOOSE_ITEM, item)));
                    list.addView(row);
                }
            }
            case OPEN_URL -> new ContactActionConsumer((DialogEvent) command, 0).accept(this);
            case CALL -> new ContactActionConsumer((DialogEvent) command, 1).accept(this);
            case SEND_EMAIL -> new RoutedConsumer(command.payload, 15).accept(this);
            default -> {
            }
        }
    }
}
