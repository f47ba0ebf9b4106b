/*
 * Bottom-sheet dialog that lists, in a four-column grid, the apps able to open a URL and launches
 * the one the user taps. initWidget queries matching activities, wraps them in AppChooserAdapter
 * and passes openInApp as the selection callback. openInApp sends a VIEW intent for the URL to
 * that app's package and closes the dialog only if the launch succeeds. The app lookup goes
 * through reflection on PackageManager and drops some system packages, falling back to a plain
 * query if reflection throws.
 */
package com.dravator.basic.common.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseBottomDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OpenUrlOutWindowDialog extends BaseBottomDialog {

    public final String url;
    /**
     * Context given by the caller; used for the grid layout, the package manager, starting the
     * chosen activity and the error toast.
     */
    public final Context context2;

    public OpenUrlOutWindowDialog(Context context, String url) {
        context2 = context;
        this.url = url;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context2, 4));
        List<ResolveInfo> apps = queryBrowserApps();
        // The app list is queried once here, so apps installed while the dialog is open are not
        // shown.
        AppChooserAdapter adapter = new AppChooserAdapter(apps, context2.getPackageManager(), this::openInApp);
        recyclerView.setAdapter(adapter);
    }

    public final void openInApp(ResolveInfo resolveInfo) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because context2 need not be an Activity, and starting an
            // activity from a non-activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            // Setting the package makes the system deliver the intent to the chosen app instead of
            // offering a chooser.
            intent.setPackage(resolveInfo.activityInfo.packageName);
            context2.startActivity(intent);
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context2, "无法打开该应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the activities that can handle a VIEW intent for url. The reflective path reads
     * PackageManager.MATCH_ALL if it exists, ORs it with 0x10000 and drops results whose package
     * name contains any of three system package strings. If any step throws, it falls back to a
     * direct query with MATCH_DEFAULT_ONLY and no filtering.
     */
    public final List<ResolveInfo> queryBrowserApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            PackageManager pm = context2.getPackageManager();
            Class<?> clss = Class.forName("android.content.pm.PackageManager");
            // This literal is used only when the MATCH_ALL field cannot be read.
            int flags = 32;
            try {
                Field field = clss.getField("MATCH_ALL");
                flags = field.getInt(null);
            } catch (Exception e) {
                // ignore
            }
            Method method = clss.getMethod("queryIntentActivities", Intent.class, int.class);
            List<ResolveInfo> resolves = (List<ResolveInfo>) method.invoke(pm, intent, flags | 0x10000);
            List<ResolveInfo> list = new ArrayList<>();
            for (ResolveInfo resolveInfo : resolves) {
                String packageName = resolveInfo.activityInfo.packageName;
                // The check uses contains, so any package whose name merely includes one of these
                // strings is dropped as well, for example a name that starts with
                // com.android.providers.
                if (packageName.contains("com.android.settings") ||
                        packageName.contains("com.android.providers") ||
                        packageName.contains("com.google.android.gms")) {
                    continue;
                }
                list.add(resolveInfo);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; these results are not filtered, so they may include the
        // packages the reflective path drops.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        PackageManager packageManager = context2.getPackageManager();
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.dialog_open_url_out_window;
    }

    /**
     * Grid adapter over a fixed list of resolved activities. Each cell shows the app's icon and
     * label loaded from the package manager, and a tap forwards that ResolveInfo to the listener.
     */
    public static class AppChooserAdapter extends RecyclerView.Adapter<AppChooserAdapter.AppViewHolder> {
        public final List<ResolveInfo> items;
        public final PackageManager packageManager;
        public final OnAppSelectedListener listener;

        public AppChooserAdapter(List<ResolveInfo> items, PackageManager packageManager, OnAppSelectedListener listener) {
            this.items = items;
            this.packageManager = packageManager;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            ResolveInfo item = items.get(position);
            // Icon and label are loaded again on every bind, on the thread that binds.
            Drawable icon = item.loadIcon(packageManager);
            CharSequence label = item.loadLabel(packageManager);
            holder.icon.setImageDrawable(icon);
            holder.label.setText(label);
            // The click listener is set again on each bind, so a recycled holder reports the item
            // that is now bound to it.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        @Override
        @NonNull
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
            return new AppViewHolder(view);
        }

        public final void onItemClick(ResolveInfo item, View v) {
            // The listener must be non-null; the constructor does not check it.
            listener.onAppSelected(item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public interface OnAppSelectedListener {
            void onAppSelected(ResolveInfo resolveInfo);
        }

        public static class AppViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView label;

            public AppViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.ivIcon);
                label = itemView.findViewById(R.id.tvLabel);
            }
        }
    }
}
