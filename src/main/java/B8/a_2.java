package B8;

/** Where a geocoding ChildViewManager's addresses come from. */
public interface a_2 {
}
