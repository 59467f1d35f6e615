// Stand-in for Firebase Crashlytics' BreadcrumbSource (shrunk to e6.b_2): takes the handler that analytics
// breadcrumbs go to (registerBreadcrumbHandler).
package e6;

public interface b_2 {
    void e(g6.o_2 handler);
}
