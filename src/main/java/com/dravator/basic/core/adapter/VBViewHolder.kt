/*
 * Ties a view binding instance to the holder so adapters can reach its views directly.
 */
package com.dravator.basic.core.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB: ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
