/*
 * The only event kind of the image preview: show an image.
 */
package app.ui.contract;

public enum ImagePreviewEvent {
    
    SHOW_IMAGE
}
