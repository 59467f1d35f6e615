// Stand-in for the object a library's injection factory builds (not served here): its four components,
// two settings and guard.
package runtime;

import components.Dependency;
import guards.Guard;

public class Assembly {
    public final Dependency first;
    public final Dependency second;
    public final Dependency third;
    public final Dependency fourth;
    public final Setting fifth;
    public final Setting sixth;
    public final Guard seventh;

    public Assembly(Dependency first, Dependency second, Dependency third, Dependency fourth,
            Setting fifth, Setting sixth, Guard seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
