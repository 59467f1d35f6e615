package app.orders2;

import content.ContentModel;
import core.AppContext;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import screen.Screen;

/** A screen showing a page of text content; showContent() replaces the page its view observes. */
public class ContentViewModel extends Screen {
    public final BehaviorSubject<ContentModel> contents = BehaviorSubject.create();

    public ContentViewModel(AppContext appContext) {
        super(appContext);
    }

    public void showContent(ContentModel content) {
        contents.onNext(content);
    }
}
