/*
 * Runs Android runtime permission requests through RxPermissions, and when they are refused, a
 * confirmation popup points the user to the app's system settings page. The dialog variants show
 * an explanatory PermissionApplyInformDialog while the system prompt is up and close it once
 * RxPermissions reports. On denial they go through requestPermissionsSimple to
 * showPermissionRationale, which builds the settings popup. Results reach the caller through
 * PermissionCallback: onGranted when everything is granted, onResult(false) when a refusal ends
 * without a popup or the popup is cancelled, and onCancel when the user chooses settings. The
 * static confirmPopup keeps the latest settings popup across calls.
 */
package app.filepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.ConfirmPopTitleView;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtils {

    /**
     * Only onGranted and onResult must be implemented. onCancel does nothing by default and is
     * called only when the user taps the go-to-settings button of the rationale popup.
     */
    public interface PermissionCallback {
        void onGranted();

        void onResult(boolean granted);

        default void onCancel() {

        }
    }

    /**
     * Replaced by each settings popup that showPermissionRationale builds. Its showing state
     * decides whether the closing onResult(false) is sent, and getConfirmPopup exposes it.
     */
    public static ConfirmPopTitleView confirmPopup;

    public static ConfirmPopTitleView getConfirmPopup() {
        return confirmPopup;
    }

    /**
     * 请求系统弹窗权限
     */
    public static boolean requestOverlayPermission(Context context) {
        // Returns true only when the system overlay permission is held and the app's own
        // floating-video setting is on. Otherwise it opens the matching settings screen and
        // returns false, so false means the user was sent away, not that they refused.
        if (!Settings.canDrawOverlays(AppContextHolder.getContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + AppContextHolder.getContext().getPackageName()));
            context.startActivity(intent);
            return false;
        } else {
            // 检查应用自身是否开启了悬浮窗权限
            if (!AppConfigUtils.isFloatVideoEnabled()) {
                // 提示用户开启悬浮窗权限并引导用户到设置界面
                ToastUtils2.show(context.getString(R.string.start_float_video));
                // Opens the in-app settings screen by its ARouter path when the system permission
                // is held but the app setting is off.
                ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                return false;
            }
            return true;
        }
    }

    /**
     * What saving a picture into the album needs: write access to shared storage up to Android 10
     * (its legacy storage); from Android 11 on an app adds its own pictures without a permission.
     */
    public static String[] getStoragePermissions(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Returns an empty array, not null, so callers can pass the result straight into the
        // varargs request methods.
        return new String[0];
    }

    /** What a web page may ask for (camera and microphone). */
    public static String[] getWebViewPermissions(Context context) {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    /**
     * 检查并请求权限，使用回调处理结果
     *
     * @param activity 上下文
     * @param callback 权限结果回调
     * @param types    请求的权限列表
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... types) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // request() emits one Boolean, which is true only when every permission in types is
        // granted. onPermissionResult declares throws Exception to match the subscriber's Consumer
        // signature.
        rxPermissions.request(types).subscribe(granted -> {
            onPermissionResult(callback, granted);
        });
    }

    /**
     * 在Fragment中请求权限
     *
     * @param fragment 当前Fragment
     * @param callback 权限结果回调
     * @param types    请求的权限列表
     */
    public static void requestPermissionsFromFragment(Fragment fragment, PermissionCallback callback, String... types) {
        // requireActivity() throws if the fragment is not attached, so call this only while the
        // fragment has an activity.
        requestPermissions(fragment.requireActivity(), callback, types);
    }

    /**
     * 请求存储权限，处理拒绝后的弹窗提示
     *
     * @param appCompatActivity 上下文
     * @param types             权限列表
     */
    public static void requestStoragePermission(FragmentActivity appCompatActivity, String appName, PermissionCallback callback, String... types) {
        RxPermissions rxPermissions = new RxPermissions(appCompatActivity);
        PermissionApplyInformDialog dialog = new PermissionApplyInformDialog(appCompatActivity, "申请存储权限",
                "需要授予存储权限，以正常使用文件选择功能。");
        // The explanation dialog appears before the system prompt and stays up until the result
        // handler dismisses it.
        dialog.show();
        rxPermissions.request(types).subscribe(granted -> {
            // On denial, appName is passed on as the usage-description text of the settings popup.
            onStoragePermissionDialogResult(dialog, callback, appCompatActivity, appName, types, granted);
        });
    }

    /**
     * 请求权限并显示说明弹窗，处理拒绝后的弹窗提示
     *
     * @param appCompatActivity 上下文
     * @param types             权限列表
     */
    public static void requestPermissionWithDialog(String title, String describeType, FragmentActivity appCompatActivity, String appName, PermissionCallback callback, String... types) {
        RxPermissions rxPermissions = new RxPermissions(appCompatActivity);
        PermissionApplyInformDialog dialog = new PermissionApplyInformDialog(appCompatActivity, title,
                describeType);
        dialog.show();
        rxPermissions.request(types).subscribe(granted -> {
            onPermissionDialogResult(dialog, callback, appCompatActivity, appName, types, granted);
        });

    }

    /**
     * 获取App的应用名称
     */
    public static String getAppName(Context context) {
        // Reads the application label resource id from the package info and resolves it. Returns
        // null only if the app's own package is not found.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks each permission in order and shows a settings popup for the first ungranted one that
     * is either a storage permission or can no longer show a rationale, then returns. A non-empty
     * determineStatement replaces the default cancel-button text. Ungranted non-storage
     * permissions are checked with a cast to Activity, so context must be an Activity in that
     * case.
     */
    public static void showPermissionRationale(Context context, String types, String determineStatement, PermissionCallback callback, String... permissions) {
        String refuseStatement = "取消";
        if (!TextUtils.isEmpty(determineStatement)) {
            refuseStatement = determineStatement;
        }
        String refuseStatement1 = refuseStatement;
        String permissionType = "";
        for (String permission : permissions) {
            String permissionText = "";
            // Storage permissions get the popup at once. Other ungranted permissions get it only
            // when shouldShowRequestPermissionRationale is false, which covers both the
            // never-asked and the don't-ask-again states; while it is true, the permission is
            // skipped.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // 权限未被授予
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionText = "存储";
                    String desText = types;
                    if (TextUtils.isEmpty(desText)) {
                        desText = permissionText;
                    }
                    // 弹窗提示用户权限必要性并引导至设置
                    String title = permissionText + "权限申请";
                    // The resource string takes three arguments: the app label from getAppName,
                    // the permission label, and the description. The description is the types
                    // argument, or the permission label when types is empty.
                    String content = AppContextHolder.getContext().getString(R.string.core_permission_content, getAppName(context), permissionText, desText);
                    // A one-element array lets the anonymous listener reach the popup created in
                    // the same statement. The element is set before any button can be clicked.
                    ConfirmPopTitleView[] popupHolder = new ConfirmPopTitleView[1];
                    confirmPopup = popupHolder[0] = new ConfirmPopTitleView(context, title, content, refuseStatement1,
                            "去设置", new ConfirmPopTitleView.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            popupHolder[0].dismiss();
                            // Cancelling the popup reports refusal through onResult(false).
                            callback.onResult(false);
                        }

                        @Override
                        public void onConfirmClick() {
                            popupHolder[0].dismiss();
                            // 引导用户去设置开启权限
                            Uri packageUri = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            // Opens this app's system details page, where the user can grant the
                            // permission by hand, then reports onCancel.
                            context.startActivity(intent);
                            callback.onCancel();
                        }
                    });
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    // 用户首次拒绝了此权限，下次请求时显示“不再询问”选项
                } else {
                    // Maps the permission to its display label. A permission not in this list
                    // leaves the label empty, so the title becomes just "权限申请", and the
                    // description is empty unless types is given.
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        permissionText = "手机状态";
                    } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                        permissionText = "拨打电话";
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionText = "定位";
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionText = "存储";
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionText = "相机";
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        permissionText = "麦克风";
                    }
                    permissionType = permissionText;
                    String desText = types;
                    if (TextUtils.isEmpty(desText)) {
                        desText = permissionType;
                    }
                    // 弹窗提示用户权限必要性并引导至设置
                    String title = permissionType + "权限申请";
                    String content = AppContextHolder.getContext().getString(R.string.core_permission_content, getAppName(context), permissionType, desText);
                    ConfirmPopTitleView[] popupHolder = new ConfirmPopTitleView[1];
                    confirmPopup = popupHolder[0] = new ConfirmPopTitleView(context, title, content, refuseStatement1,
                            "去设置", new ConfirmPopTitleView.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            popupHolder[0].dismiss();
                            callback.onResult(false);
                        }

                        @Override
                        public void onConfirmClick() {
                            popupHolder[0].dismiss();
                            // Here onCancel is reported before the settings page opens, the
                            // reverse of the storage branch above.
                            callback.onCancel();
                            // 引导用户去设置开启权限
                            Uri packageUri = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            context.startActivity(intent);
                        }
                    });
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    return;
                }
            }
        }
        // Reached when every permission is granted or can still show a rationale. The callback
        // then gets onResult(false), unless a popup kept from an earlier call reports isShowing() as true.
        if (confirmPopup == null || !confirmPopup.isShowing()) {
            callback.onResult(false);
        }
    }


    /**
     * 简化的权限请求方法，仅提供基本的权限检查和结果回调
     *
     * @param context  上下文
     * @param types    权限用途描述
     * @param callback 权限结果回调
     */

    public static void requestPermissionsSimple(Context context, String types, PermissionCallback callback, String... permissions) {
        showPermissionRationale(context,  types, null ,callback, permissions);
    }
    /**
     * 检查是否需要显示权限请求的理由说明
     *
     * @param activity   当前Activity
     * @param permission 要检查的权限
     * @return true if a rationale should be shown, false otherwise
     */
    public static boolean isRationaleNeeded(Activity activity, String permission) {
        // Returns true only after an earlier refusal that did not choose don't-ask-again. It is
        // false before the first request too.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    // ======================== 辅助方法 ========================

    /**
     * 处理通用权限请求结果
     */
    public static void onPermissionResult(PermissionCallback callback, Boolean granted) throws Exception {
        // Unboxes the RxPermissions result. Granted calls onGranted; a refusal reports
        // onResult(false) without any settings popup.
        if (granted) {
            callback.onGranted();
        } else {
            callback.onResult(false);
        }
    }

    /**
     * 处理存储权限请求结果（带对话框）
     */
    public static void onStoragePermissionDialogResult(PermissionApplyInformDialog dialog,
                                                       PermissionCallback callback,
                                                       FragmentActivity activity,
                                                       String appName,
                                                       String[] permissions,
                                                       Boolean granted) throws Exception {
        // The explanation dialog is closed first, so it is already gone when a denial opens the
        // settings popup.
        dialog.dismiss();
        if (granted) {
            callback.onGranted();
        } else {
            requestPermissionsSimple(activity, appName, callback, permissions);
        }
    }

    /**
     * 处理通用权限请求结果（带对话框）
     */
    public static void onPermissionDialogResult(PermissionApplyInformDialog dialog,
                                                PermissionCallback callback,
                                                FragmentActivity activity,
                                                String appName,
                                                String[] permissions,
                                                Boolean granted) throws Exception {
        // Works the same as the storage variant: close the explanation dialog, then either call
        // onGranted or send the missing permissions on to the settings-popup path.
        dialog.dismiss();
        if (granted) {
            callback.onGranted();
        } else {
            requestPermissionsSimple(activity, appName, callback, permissions);
        }
    }


}
