// Stand-in for the Facebook SDK's HttpMethod (com.facebook, shrunk to q3.u_2).
package q3;

public enum u_2 {
    GET,
    POST,
    DELETE
}
