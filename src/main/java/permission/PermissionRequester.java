/*
 * Collects the permissions to ask for through chained calls, then request checks them against the
 * context. If every one is already held, the callback hears at once; otherwise RxPermissions asks
 * the user and each permission is reported as granted or denied. The RxPermissions instance is
 * made when the requester is created, from an activity or fragment that can host the request. A
 * plain context leaves it null, and any request that would need asking is then reported as denied.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions (through RxPermissions' headless fragment) and answers the callback
 * with the granted and the denied ones; nothing is asked when all are granted already.
 */
public class PermissionRequester {

    private final Context context;
    private final RxPermissions requester;
    /**
     * Grows with each permission or permissionGroups call; duplicates are kept.
     */
    private final List<String> permissions = new ArrayList<>();
    private Object interceptor;

    private PermissionRequester(Context context, RxPermissions requester) {
        this.context = context;
        this.requester = requester;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context,
                context instanceof FragmentActivity ? new RxPermissions((FragmentActivity) context) : null);
    }

    public static PermissionRequester with(Fragment fragment) {
        return new PermissionRequester(fragment.requireContext(), new RxPermissions(fragment));
    }

    public PermissionRequester permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequester permissionGroups(String[][] groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    /** The caller's explanation of the request while the system asks. */
    public PermissionRequester interceptor(Object interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // An empty list counts as all granted, so the callback gets onGranted with an empty list.
        String[] asked = permissions.toArray(new String[0]);
        boolean all = true;
        for (String p : asked) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) all = false;
        }
        if (all) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (requester == null) {
            callback.onDenied(new ArrayList<>(permissions), false);
            return;
        }
        // Every collected permission is asked again, including ones already held, and each is then
        // sorted by its current state. granted is true only when all were granted. For example,
        // asking for camera and microphone with only camera allowed gives onGranted([camera],
        // false), then onDenied([microphone], false).
        requester.request(asked).subscribe(granted -> {
            List<String> yes = new ArrayList<>();
            List<String> no = new ArrayList<>();
            for (String p : asked) (requester.isGranted(p) ? yes : no).add(p);
            if (!yes.isEmpty()) callback.onGranted(yes, granted);
            if (!no.isEmpty()) callback.onDenied(no, false);
        });
    }
}
