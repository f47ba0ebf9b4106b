// Stands in for the app-update library's IUpdateDialogFragmentListener (onUpdateNotifyDialogCancel); this stand-in's
// UpdateAppManager hands it each parsed update bean.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean bean);
}
