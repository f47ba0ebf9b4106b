package vf

import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.core.widget.media.XYRadioPlayer

/**
 * Keeps one radio player for the app, so a radio screen opened again finds the stream still
 * playing in it.
 */
class PlayerManager private constructor() {

    private var player: XYRadioPlayer? = null

    fun obtainPlayer(): XYRadioPlayer {
        return player ?: XYRadioPlayer(BaseApplication.instance()).also { player = it }
    }

    companion object {
        @JvmStatic
        val instance = PlayerManager()
    }
}
