// Stand-in for Google's datatransport Priority (shrunk to P3.d_2).
package P3;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
