/*
 * Rotates the fragment's more icon back to 0 degrees once the toolbar popup is dismissed.
 */
package com.dravator.basic.main.fragment

import razerdp.basepopup.BasePopupWindow

class PopupDismissListener(val fragment: MainSGY3Fragment): BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        fragment.ivMore.animate().rotation(0f)
    }
}
