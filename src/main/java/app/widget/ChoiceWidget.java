package app.widget;

/** A container widget a choice is shown in (widget.ContainerWidget). */
public interface ChoiceWidget {
}
