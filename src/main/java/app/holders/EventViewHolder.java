package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.images.ImageSource;
import app.presentation.TextStyle;
import app.theme.Themes;
import i2.X_2;

/** The holder of an event list row (app.ui.EventViewObject): an avatar, a toned time and a title. */
public final class EventViewHolder extends X_2 {
    public final Image avatar;
    public final Text time;
    public final Text title;

    public EventViewHolder(View itemView, ImageView avatar, TextView time, TextView title) {
        super(itemView);
        this.avatar = new Image(avatar);
        this.time = new Text(time);
        this.title = new Text(title);
    }

    /** The row's image view. */
    public static final class Image {
        public final ImageView view;

        public Image(ImageView view) {
            this.view = view;
        }

        public void setImage(ImageSource image) {
            if (image == null) {
                view.setImageDrawable(null);
            } else {
                image.showIn(view);
            }
        }
    }

    /** A text view of the row, whose colour follows a TextStyle. */
    public static final class Text {
        public final TextView view;

        public Text(TextView view) {
            this.view = view;
        }

        public void setText(String text) {
            view.setText(text);
        }

        /** Colours the text from the view's theme: plain, warning or error. */
        public void setStyle(TextStyle style) {
            Themes.Palette palette = Themes.resolver.forContext(view.getContext());
            switch (style) {
                case WARNING:
                    view.setTextColor(palette.warning.color);
                    break;
                case ERROR:
                    view.setTextColor(palette.error.color);
                    break;
                default:
                    view.setTextColor(palette.text.shade(5));
                    break;
            }
        }
    }
}
