package screens;

import toolbar.ToolbarView;
import widgets.CodeInputView;

/** The views of the verification screen (ScreenView kind 0). */
public final class VerificationBinding {
    public final ToolbarView toolbar = new ToolbarView();
    public final CodeInputView codeInput = new CodeInputView();
    public final ViewField confirmButton = new ViewField();
    public final ViewField confirmLabel = new ViewField();
}
