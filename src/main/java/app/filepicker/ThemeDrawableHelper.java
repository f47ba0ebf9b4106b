/*
 * Picks blue or red themed drawables from AppThemeInstance's theme color: a progress-bar drawable,
 * and a cursor drawable applied to an EditText. On API 29 and above the cursor goes through the
 * public setter; below that it is written into TextView's editor by reflection, and reflection
 * failures are swallowed, leaving the cursor unchanged.
 */
package app.filepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.lang.reflect.Field;

public class ThemeDrawableHelper {
    //主题色进度条
    public static Drawable getProgressBarDrawable(Context context) {
        if (AppThemeInstance.getInstance().isBlueThemeColor()) {
            return ContextCompat.getDrawable(context, R.drawable.blue_progress_bar);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.red_progress_bar);
        }
    }

    /**
     * 修改输入框光标颜色
     */
    public static void applyCursorTheme(Context context, EditText editText) {
        // The cast assumes the cursor resource inflates to a GradientDrawable.
        GradientDrawable cursorDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.edittext_cursor_drawable);
        if (AppThemeInstance.getInstance().isBlueThemeColor()){
            cursorDrawable.setColor(ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_theme_blue));
        }else{
            cursorDrawable.setColor(ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_theme_red));
        }

        // Sets the intrinsic size to 4 by 20 pixels.
        cursorDrawable.setSize(4, 20);
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editText.setTextCursorDrawable(cursorDrawable);
                return;
            }
            /** 用反射的方法改变光标颜色 */
            Field field= TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);
            boolean isPie = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
            // API 28 stores a single drawable in mDrawableForCursor; earlier versions store a
            // two-element array in mCursorDrawable, so both slots get the same drawable.
            Field cursorField = editor.getClass().getDeclaredField(isPie ? "mDrawableForCursor" : "mCursorDrawable");
            cursorField.setAccessible(true);
            cursorField.set(editor, isPie ? cursorDrawable : new Drawable[]{cursorDrawable, cursorDrawable});
        }catch (Exception e){

        }
    }
}
