package net.dravator.miniprogram

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * Base of the SDK's dialogs: the subclass gives its style, layout and background color, reads its
 * arguments and binds its views; [dismissListener] hears when the dialog goes.
 */
abstract class BaseDialog : DialogFragment() {

    lateinit var rootView: View
    var dismissListener: (() -> Unit)? = null

    /** Dialog theme, 0 for the default. */
    abstract fun getStyleRes(): Int

    abstract fun getLayoutId(): Int

    /** Color resource of the window background. */
    abstract fun getBackgroundColor(): Int

    abstract fun bindViews()

    abstract fun readArguments(bundle: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getStyleRes() != 0) setStyle(STYLE_NO_TITLE, getStyleRes())
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), getBackgroundColor())))
        bindViews()
        return rootView
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
