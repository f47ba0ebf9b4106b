/*
 * Dialog that shows text passed in its arguments and closes when the cvKown view is clicked.
 */
package net.dravator.miniprogram

import android.os.Bundle
import android.widget.TextView

class InfoDialog : BaseDialog() {
    var info: String? = ""

    override fun getStyleRes(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.mp_dialog_info
    }

    override fun getBackgroundColor(): Int {
        return R.color.white
    }

    override fun bindViews() {
        rootView.findViewById<TextView>(R.id.tvInfo).text = info
        rootView.findViewById<TextView>(R.id.cvKown).setOnClickListener { dismiss() }
    }

    override fun readArguments(bundle: Bundle?) {
        // A missing bundle or key leaves info null, so tvInfo is then shown empty.
        info = bundle?.getString("INFO_DESCRIPTION")
    }
}
