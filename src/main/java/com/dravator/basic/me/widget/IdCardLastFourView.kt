package com.dravator.basic.me.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of the last four characters of the ID card number: digits and the check letter X,
 * at most four.
 */
class IdCardLastFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        letterSpacing = 1f
        filters = arrayOf(
            InputFilter.LengthFilter(4),
            InputFilter { source, start, end, _, _, _ ->
                val kept = StringBuilder()
                for (i in start until end) {
                    val c = source[i]
                    if (c in '0'..'9' || c == 'x' || c == 'X') {
                        kept.append(c.uppercaseChar())
                    }
                }
                if (kept.length == end - start && kept.toString() == source.subSequence(start, end).toString()) null else kept
            }
        )
    }

    /** The characters entered, upper-cased; empty when nothing is entered. */
    fun getLastFourOrEmpty(): String {
        return text?.toString()?.trim()?.uppercase() ?: ""
    }
}
