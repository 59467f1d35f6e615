package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import screens.RecaptchaHolder;

import topupview.TopUpMethodsBinding;

import u3.ActivityLauncher;

/**
 * The choice of how to top up the wallet. The navigator opens it for the screen it shows (the
 * controller_id extra). It renders the screen's binding (TopUpMethodsBinding): the methods the
 * screen shows (its SHOW_TOP_UP_METHODS), one row each by its name; a tapped row goes to the list's item
 * callback.
 */
public class SelectTopUpMethodActivity extends RecaptchaHolder {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_select_top_up_method);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (screen == null || !(screen.view instanceof ui.Screen)) {
            return;
        }
        ui.Screen view = (ui.Screen) screen.view;
        TopUpMethodsBinding binding = (TopUpMethodsBinding) view.binding;
        ViewGroup list = findViewById(R.id.select_top_up_method_list);
        list.removeAllViews();
        List<?> methods = (List<?>) view.state.get(events.TopUpMethodsEvent.SHOW_TOP_UP_METHODS);
        for (Object method : methods == null ? List.of() : methods) {
            TextView row = new TextView(this);
            row.setText(paymentnames.PaymentMethodNames.nameOf(payments.PaymentMethod.valueOf(((Enum) method).name())));
            row.setOnClickListener(clicked -> {
                try {
                    ((Consumer<Object>) binding.methodsList.itemCallback).accept(method);
                } catch (Throwable error) {
                    throw new IllegalStateException(error);
                }
            });
            list.addView(row);
        }
    }
}
