package com.dravator.basic.core.holder;


import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 多类型列表中某一类型 Item 的绑定逻辑，由 MultiItemRecyclerAdapter 按类型创建并缓存
 *
 * @param <A> 所属的 Adapter
 * @param <K> ViewHolder
 * @param <T> 数据类型
 */
public abstract class BaseChannelHolder<A extends BaseRecyclerAdapter, K extends XYBaseViewHolder, T> {

    public final A adapter;

    public BaseChannelHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    /**
     * 绑定数据
     */
    public abstract void bindData(K holder, T data, int position);

    /**
     * bindData 之后调用，子类可在此处理公共部分
     */
    public void bindDataBefore(K holder, T data, int position) {
    }

    /**
     * 局部刷新
     */
    public void bindDataPayloads(K holder, T data, int position, List<Object> payloads) {
    }
}
