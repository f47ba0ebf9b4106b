package com.dravator.basic.me.activity

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import com.dravator.basic.me.R

/** The page's title bar: the black back arrow closes the page, the title shows titleRes. */
internal fun Activity.setUpTitleBar(@StringRes titleRes: Int) {
    val leftButton: ImageButton = findViewById(R.id.left_btn)
    leftButton.setImageResource(R.drawable.ic_left_back_black)
    leftButton.setOnClickListener { onBackPressed() }
    findViewById<TextView>(R.id.title_tv).text = getText(titleRes)
}
