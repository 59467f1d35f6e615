package clicks;

import android.view.View;

import java.util.function.Consumer;

/**
 * Hands each tap on a view to a consumer, with the view.
 */
public final class ClickListener implements View.OnClickListener {
    public final Consumer<Object> consumer;

    @SuppressWarnings("unchecked")
    public ClickListener(Consumer<?> consumer) {
        this.consumer = (Consumer<Object>) consumer;
    }

    @Override
    public void onClick(View view) {
        consumer.accept(view);
    }
}
