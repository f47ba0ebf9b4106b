// Stands in for XXPermissions' request builder: with(activity or fragment), permission(s), interceptor,
// request(callback), isGranted(context, permissions). Asks through RxPermissions' headless fragment.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    private final Context context;
    private final RxPermissions requester;
    private final List<String> permissions = new ArrayList<>();
    private Object interceptor;

    private XXPermissions(Context context, RxPermissions requester) {
        this.context = context;
        this.requester = requester;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, context instanceof FragmentActivity ? new RxPermissions((FragmentActivity) context) : null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), new RxPermissions(fragment));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(Object interceptor) {
        // Kept but never consulted in this stub, whereas XXPermissions lets the interceptor take
        // part in the request and its result.
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        String[] asked = permissions.toArray(new String[0]);
        if (isGranted(context, asked)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (requester == null) {
            callback.onDenied(new ArrayList<>(permissions), false);
            return;
        }
        requester.request(asked).subscribe(all -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : asked) (requester.isGranted(p) ? granted : denied).add(p);
            if (!granted.isEmpty()) callback.onGranted(granted, all);
            // doNotAskAgain is always false here; XXPermissions sets it when a denied permission
            // can no longer be asked for.
            if (!denied.isEmpty()) callback.onDenied(denied, false);
        });
    }
}
