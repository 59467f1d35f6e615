// Stand-in for Firebase In-App Messaging display's dismiss hook (served only from Google's Maven repository).
package fiamui;

public interface DismissListener {
    void dismissFiam();
}
