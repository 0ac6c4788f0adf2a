package internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Host packages listed for the plain (non-accent) quick-action icons on spam calls.
 */
public class PackageChecks {

    /**
     * Synchronized because listing and checking may happen on different threads. Duplicates are
     * ignored and nothing is ever removed.
     */
    private static final Set<String> listed = Collections.synchronizedSet(new HashSet<>());

    public static void list(String packageName) {
        listed.add(packageName);
    }

    public static boolean isPackageListed(String packageName) {
        return listed.contains(packageName);
    }
}
