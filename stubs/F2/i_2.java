// Stand-in for WorkManager's WorkGenerationalId (androidx.work.impl.model, shrunk to F2.i_2; WorkManager is
// served only as an AAR): a work spec id (a) with its generation (b).
package F2;

import java.util.Objects;

public final class i_2 {
    public final String a;
    public final int b;

    public i_2(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof i_2)) {
            return false;
        }
        i_2 id = (i_2) other;
        return a.equals(id.a) && b == id.b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + a + ", generation=" + b + ")";
    }
}
