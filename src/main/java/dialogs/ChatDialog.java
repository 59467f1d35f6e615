/*
 * Builds an order's chat dialog when DialogManager.show calls apply with the activity: it marks
 * the chat read, lists the messages so far and adds an input field. The order's id is the key for
 * every call to the manager's ChatRepository.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import model.Money;

import orders.Order;

/**
 * Makes the chat dialog of an order (kind 2): the chat's messages so far and a field for a new
 * one; Send sends it. Opening the chat marks it read.
 */
public final class ChatDialog implements Function<Activity, Dialog> {
    public final DialogManager manager;
    public final Order order;
    public final int kind;

    public ChatDialog(DialogManager manager, Order order, int kind) {
        this.manager = manager;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Dialog apply(Activity activity) {
        Money key = order.getInfo().id;
        // The chat is marked read as soon as the dialog is built, before the history is read, even
        // if the driver closes it without sending.
        manager.chatRepository.markRead(key);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        List<String> messages = manager.chatRepository.messages(key);
        TextView history = new TextView(activity);
        // Messages are joined one per line; an empty list leaves the history blank.
        history.setText(String.join("\n", messages));
        content.addView(history);
        EditText input = new EditText(activity);
        content.addView(input);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.on_the_way_chat_title)
                .setView(content)
                .setPositiveButton(R.string.text_send_button_text, (dialog, which) -> {
                    // Trimmed so input of only spaces sends nothing; the dialog closes either way.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        manager.chatRepository.send(key, text);
                    }
                })
                .setNegativeButton(R.string.action_close, null)
                .create();
    }
}
