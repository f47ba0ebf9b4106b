/*
 * Hosts a mini program in one full-screen container that holds a MiniProgramWebFragment built from
 * the launch intent's extras. The container is padded for the system bars on every side except the
 * top.
 */
package net.dravator.miniprogram.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import net.dravator.miniprogram.MiniProgramWebFragment
import net.dravator.miniprogram.UiUtils

class MiniProgramActivity : AppCompatActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        UiUtils.setMiuiStatusBarDark(this, false)
        super.onCreate(savedInstanceState)
        val container: FrameLayout = FrameLayout(this).apply {
            // The id stays fixed so that, after recreation, the FragmentManager can put the
            // restored fragment back into the same container.
            id = 1001
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            applySystemBarInsets(v, insets)
        }

        setContentView(container)
        // Runs only on first creation; after recreation the restored fragment already exists, and
        // adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = MiniProgramWebFragment().apply {
                arguments = intent.extras
            }

            supportFragmentManager.beginTransaction()
                .add(container.id, fragment)
                .commit()
        }
    }

    companion object {
        /**
         * Pads left, right and bottom by the system bar insets but leaves the top at 0, so content
         * reaches under the status bar. Returning CONSUMED stops the insets from reaching child
         * views.
         */
        fun applySystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                statusBarInsets.left,
                0,
                statusBarInsets.right,
                statusBarInsets.bottom
            )

            return WindowInsetsCompat.CONSUMED
        }
    }
}
