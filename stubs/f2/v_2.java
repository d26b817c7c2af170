// Stand-in for the Facebook SDK's settings (as the app names them): auto-logging of app events and logging behaviours.
package f2;

import java.util.HashSet;
import java.util.Set;

public class v_2 {
    private static boolean autoLogAppEvents = true;
    private static final Set<g0_2> loggingBehaviors = new HashSet<>();

    public static void W(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void j(g0_2 behavior) {
        loggingBehaviors.add(behavior);
    }
}
