package core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog the app's DialogFragments show, with the fragment's theme.
 */
public class PraiseObserver extends AppCompatDialog {
    public PraiseObserver(Context context, int theme) {
        super(context, theme);
    }
}
