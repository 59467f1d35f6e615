package settingsui;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.ViewBinding;

/** The view state of the contact-manager screen: back icon, title, body text and footer of its SettingsView. */
public class SettingsBinding extends PresenterBase {
    public final ViewBinding navIcon = new ViewBinding(this, host -> ((SettingsView) host).navIcon());
    public final ViewBinding title = new ViewBinding(this, host -> ((SettingsView) host).title());
    public final ViewBinding body = new ViewBinding(this, host -> ((SettingsView) host).body());
    public final ViewBinding footer = new ViewBinding(this, host -> ((SettingsView) host).footer());

    public SettingsBinding(PresenterHost host) {
        super(host);
    }
}
