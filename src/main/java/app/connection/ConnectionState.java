/*
 * Lists connection and app lifecycle states; each constant carries one mutable reason string.
 */
package app.connection;

public enum ConnectionState {
   Connected,
   InitializingApp,
   ProfileAccessDenied,
   AuthAccessDenied,
   OutdatedApp,
   JustUpdatedApp,
   NewVersionAvailable,
   AppDisabled,
   AppVersionActual,
   InvalidBundle,
   ServerError,
   AlreadyRegistered,
   NoRegistration,
   PublicRegistrationIsNotAllowed,
   RedirectToAnotherApp,
   LogoutAccount,
   SwitchProfile,
   RemoteDisconnect,
   InternalDisconnect,
   SigningIn,
   NoConnection,
   SignedIn;

   /**
    * Shared by every holder of the same constant.
    */
   public String reason;
}
