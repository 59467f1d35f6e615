// Stand-in for a library's generated factory state (a merged injection factory; not served here): the
// seven parts an Assembly is built from, in constructor order.
package wiring;

public class ProviderBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
