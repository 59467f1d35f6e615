package driver.onboarding;

import domain.ProfileCollection;

/** What the registration flow knows: the profiles the driver can register under. */
public final class RegistrationModel {
    public final ProfileCollection profiles = new ProfileCollection();
}
