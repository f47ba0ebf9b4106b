/*
 * Base adapter that builds its view holders from a ViewBinding supplied by the subclass instead of
 * a layout id. It passes 0 as the layout id, and onCreateDefViewHolder inflates the binding and
 * wraps its root.
 */
package com.dravator.basic.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 统一通过 [LayoutInflater]+[ViewBinding] 构建 [VBViewHolder] 的适配器基类。
 */
abstract class BaseVBQuickAdapter<T, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val vb = createViewBinding(inflater, parent)
        return VBViewHolder(vb, vb.root)
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
