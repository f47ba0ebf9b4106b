/*
 * Turns a bridge request that names a vibration type into one vibration whose length depends on
 * that type. It uses whichever vibrator API the running Android version offers.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

object VibrateFeedback : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Params must be an object with a vibratetype key; otherwise the callback gets an error
        // and nothing vibrates.
        if (params == null || !params.isJsonObject || !params.asJsonObject.has("vibratetype")) {
            callback.error("参数格式错误")
            return
        }

        val vibrateType = params.asJsonObject.get("vibratetype").asString
        // An empty string is rejected too. The three known values map to 100, 300 or 600 ms, and
        // any other value, say "tap", falls back to 100 ms.
        if (vibrateType.isNullOrEmpty()) {
            callback.error("参数'vibratetype'不能为空")
            return
        }

        // 根据不同的类型设置不同的震动时长
        val duration = when (vibrateType) {
            "success" -> 100L  // 短促的单次震动
            "warning" -> 300L  // 较长的震动
            "error" -> 600L    // 更长的震动
            else -> 100L       // 默认使用短震动
        }

        // 获取震动器实例
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 (S) the vibrator comes from VibratorManager; earlier versions use the
            // deprecated VIBRATOR_SERVICE lookup.
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // On a device without vibrator hardware the call ends without vibrating or calling back.
        if (vibrator.hasVibrator()) {
            // 使用 VibrationEffect 创建震动效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 创建单次震动效果
                val effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(effect)
            } else {
                // Below API 26, VibrationEffect does not exist, so the duration in milliseconds is
                // passed straight to the deprecated vibrate.
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        }
    }
}
