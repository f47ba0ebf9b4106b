// Stands in for XXPermissions' renamed request builder: n/o = with(activity or fragment), h/j = permission(s), c = interceptor,
// l = request(callback), f = isGranted(context, permissions). Asks through RxPermissions' headless fragment.
package lb;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class q0_2 {
    private final Context context;
    private final RxPermissions requester;
    private final List<String> permissions = new ArrayList<>();
    private Object interceptor;

    private q0_2(Context context, RxPermissions requester) {
        this.context = context;
        this.requester = requester;
    }

    public static q0_2 n(Context context) {
        return new q0_2(context, context instanceof FragmentActivity ? new RxPermissions((FragmentActivity) context) : null);
    }

    public static q0_2 o(Fragment fragment) {
        return new q0_2(fragment.requireContext(), new RxPermissions(fragment));
    }

    public static boolean f(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public q0_2 h(String permission) {
        permissions.add(permission);
        return this;
    }

    public q0_2 j(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public q0_2 c(Object interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void l(i_2 callback) {
        String[] asked = permissions.toArray(new String[0]);
        if (f(context, asked)) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        if (requester == null) {
            callback.b(new ArrayList<>(permissions), false);
            return;
        }
        requester.request(asked).subscribe(all -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : asked) (requester.isGranted(p) ? granted : denied).add(p);
            if (!granted.isEmpty()) callback.a(granted, all);
            if (!denied.isEmpty()) callback.b(denied, false);
        });
    }
}
