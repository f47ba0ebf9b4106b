// Stands in for the app-update library's dialog state (isShow = the update dialog was shown).
package com.vector.update_app;

public class UpdateDialogFragment {
    public static boolean isShow;
}
