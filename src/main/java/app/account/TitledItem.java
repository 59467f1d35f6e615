package app.account;

/** A title row of a list (app.screen2.EventMapper kind 2 shows its title in a TitleViewHolder). */
public final class TitledItem {
    public final String title;

    public TitledItem(String title) {
        this.title = title;
    }
}
