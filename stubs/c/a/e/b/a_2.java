// Stand-in for the VPN SDK's null check, which no registry serves: java.util.Objects does the work.
package c.a.e.b;

import java.util.Objects;

public class a_2 {
    public static <T> T c(T reference) {
        return Objects.requireNonNull(reference);
    }
}
