// Stands in for XXPermissions' renamed OnPermissionCallback: a = onGranted(permissions, allGranted), b = onDenied(permissions, doNotAskAgain).
package lb;

import java.util.List;

public interface i_2 {
    void a(List<String> permissions, boolean allGranted);

    default void b(List<String> permissions, boolean doNotAskAgain) {
    }
}
