package dialogactions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.lanviren.taxi.driver.R;

import dialogs.DialogManager;

import integration.IntegrationLink;

import io.reactivex.rxjava3.functions.Function;

/**
 * Makes the dialog of an order's partner page (kind 16): its address, and Open, which opens it in
 * the browser. An order without a page gets the dialog without Open.
 */
public final class IntegrationDialogAction implements Function<Activity, Dialog> {
    public final int kind;
    public final DialogManager manager;
    public final IntegrationLink link;

    public IntegrationDialogAction(int kind, DialogManager manager, IntegrationLink link) {
        this.kind = kind;
        this.manager = manager;
        this.link = link;
    }

    @Override
    public Dialog apply(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.on_the_way_integration_title)
                .setNegativeButton(R.string.action_close, null);
        if (!link.isEmpty()) {
            builder.setMessage(link.url);
            builder.setPositiveButton(R.string.on_the_way_integration_open,
                    (dialog, which) -> intents.IntentLauncher.startSafely(activity,
                            new Intent(Intent.ACTION_VIEW, Uri.parse(link.url)), R.string.on_the_way_no_browser));
        }
        return builder.create();
    }
}
