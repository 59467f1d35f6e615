// Stand-in for the cached campaign response of Firebase In-App Messaging
// (FetchEligibleCampaignsResponse, read back from the campaign cache); Firebase In-App Messaging is
// served only from Google's Maven repository. The app only casts to it.
package store;

public final class CachedResponse {
}
