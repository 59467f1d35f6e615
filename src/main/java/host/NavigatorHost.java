package host;

/**
 * The navigator a screen context hands on (BaseContext.navigatorHost). Navigation itself runs
 * through navigation.ActivityNavigator, which implements this type; callers cast to it.
 */
public interface NavigatorHost {
}
