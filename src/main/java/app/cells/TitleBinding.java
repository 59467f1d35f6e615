package app.cells;

/** The view of a title row: the holder kind 2 of app.screen2.EventMapper binds a TitledItem to. */
public interface TitleBinding {
}
