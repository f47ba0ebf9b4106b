// Stands in for the app-update library's UpdateCallback (onBefore = before the check).
package com.vector.update_app;

public class UpdateCallback {
    protected void onBefore() {
    }
}
