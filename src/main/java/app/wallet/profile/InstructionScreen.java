package app.wallet.profile;

import android.app.Activity;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding2;
import binding.ViewBinding;

import com.lanviren.taxi.driver.R;

/**
 * Bindings of the wallet's instruction screen. The back button is built here, ScreenFlow (type 3)
 * builds the title and the instruction.
 */
public final class InstructionScreen extends PresenterBase {

    public final ViewBinding backButton = new ViewBinding(this, host -> ((Activity) host).findViewById(R.id.wallet_instruction_back_button));
    public TextBinding2 title;
    public TextBinding2 instruction;

    public InstructionScreen(PresenterHost host) {
        super(host);
    }
}
