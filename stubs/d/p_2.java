// Stand-in for AndroidX's ComponentActivity (shrunk to d.p_2): only registerForActivityResult, run
// through startActivityForResult and onActivityResult instead of the activity result registry.
package d;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.E_2;

import java.util.ArrayList;
import java.util.List;

public class p_2 extends Activity {
    /** Request codes of the registered launchers start here, one per launcher. */
    private static final int FIRST_REQUEST_CODE = 0x2e00;
    private final List<Launcher> launchers = new ArrayList<>();

    /** Registers a launch whose result goes to the callback; register before the activity starts. */
    public Launcher registerForActivityResult(E_2 contract, f.b_2 callback) {
        Launcher launcher = new Launcher(FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Launcher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.g(launcher.contract.parseResult(resultCode, data));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Stand-in for ActivityResultLauncher: a(input) launches. */
    public final class Launcher {
        public final int requestCode;
        public final E_2 contract;
        public final f.b_2 callback;

        Launcher(int requestCode, E_2 contract, f.b_2 callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        public void a(Object input) {
            startActivityForResult(contract.createIntent(p_2.this, input), requestCode);
        }
    }
}
