// Stand-in for Guava's Function as its lazy views use it (Lists.transform and the like; Guava internals
// merged into the app): makes one value of another, when the value is asked for.
package lazyinit;

public interface LazyFactory {
    Object transform(Object input);
}
