/*
 * Shows a dialog built from string resources and hands the user's choice to a callback set
 * beforehand with setCallback, which returns the dialog so the calls chain.
 */
package bh;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dravator.basic.main.R;

/**
 * The second ask after the privacy popup was declined: agree, or go on with basic functions only.
 */
public class PrivacyDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public final Activity activity;
    public Callback callback;

    public PrivacyDialog(Activity activity) {
        this.activity = activity;
    }

    public PrivacyDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // Because setCancelable is false, only the two buttons close the dialog; with no callback
        // set, either button just dismisses it.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.splash_privacy_content, activity.getString(R.string.app_name)))
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (callback != null) callback.onConfirm();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
    }
}
