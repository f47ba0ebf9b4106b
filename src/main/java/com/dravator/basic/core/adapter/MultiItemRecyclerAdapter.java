/*
 * Base for lists whose rows are drawn by per-type helper objects. Subclasses call registerItemType
 * to map a type to a layout and a BaseChannelHolder class, and they map each entity to a type and
 * a string key. On bind, the helper cached under that type and key is reused, or created by
 * reflection, and then handed the view holder and entity. Deletes drop the cached helper. Every
 * type that getItemType can return must be registered before binding, because the caches are
 * created only during registration.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.LayoutRes;

import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多类型Item的Adapter，按类型和Key缓存Holder
 */
public abstract class MultiItemRecyclerAdapter<T,K extends XYBaseViewHolder> extends BaseRecyclerAdapter<T, K> {

    public SparseArray<Integer> layoutIds;     // 不同Item 类型对应的 Item布局
    public SparseArray<Class<? extends BaseChannelHolder>> holderClasses; // 不同Item 状态对应的Holder类
    /**
     * Cache keyed by type and then by item key, so one helper instance stays with one entity
     * across rebinds into different view holders.
     */
    public Map<Integer, Map<String, BaseChannelHolder>> holdersByType;     // 按类型缓存的Holder

    public MultiItemRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * 通过 实体类型找到对应的Type
     */
    public abstract int getItemType(T item);

    /**
     * 获取Item中某一子Item的唯一标识，用于防止缓存中的Holder问题
     */
    public abstract String getItemKey(T item);

    @Override
    public void bindItem(K holder, int position, T entity) {
        String key = getItemKey(entity);
        int type = holder.getItemViewsType();

        // 获取Holder
        BaseChannelHolder itemHolder = holdersByType.get(type).get(key);
        if (itemHolder == null) {
            try {
                LogUtils.debug("holderClasses name is " + holderClasses.get(type).getName());
                // The first declared constructor is invoked with this adapter as its only
                // argument, so helper classes need a constructor of that shape. setAccessible lets
                // a non-public constructor be used.
                Constructor<?> c = holderClasses.get(type).getDeclaredConstructors()[0];
                c.setAccessible(true);
                itemHolder = (BaseChannelHolder) c.newInstance(this);
                holdersByType.get(type).put(key, itemHolder);
            } catch (Exception e) {
                LogUtils.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }

        }

        if (itemHolder != null) {
            itemHolder.bindData(holder, entity, position);
            itemHolder.bindDataBefore(holder, entity, position);
        }

    }

    @Override
    public void bindItemPayloads(K holder, int position, T entity, List<Object> payloads) {
        // Payload binds use the same look-up-or-create path, but they pass the payloads to
        // bindDataPayloads instead of doing a full bind.
        super.bindItemPayloads(holder, position, entity, payloads);
        String key = getItemKey(entity);
        int type = holder.getItemViewsType();

        // 获取Holder
        BaseChannelHolder itemHolder = holdersByType.get(type).get(key);
        if (itemHolder == null) {
            try {
                LogUtils.debug("holderClasses name is " + holderClasses.get(type).getName());
                Constructor<?> c = holderClasses.get(type).getDeclaredConstructors()[0];
                c.setAccessible(true);
                itemHolder = (BaseChannelHolder) c.newInstance(this);
                holdersByType.get(type).put(key, itemHolder);
            } catch (Exception e) {
                LogUtils.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }

        }

        if (itemHolder != null) {
            itemHolder.bindDataPayloads(holder, entity, position, payloads);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // An unregistered type maps to layout 0.
        return layoutIds.indexOfKey(type) >= 0 ? layoutIds.get(type) : 0;
    }

    @Override
    public int getItemType(int position) {
        // Positions outside the current item range map to type 0.
        return (position >= 0 && position < getItemCount()) ? getItemType(getItem(position)) : 0;
    }

    @Override
    public void delete(T model) {
        super.delete(model);
        int type = getItemType(model);
        // The type is recomputed from the model, and the helper cached for its key is removed, so
        // a later item with the same key gets a fresh helper.
        holdersByType.get(type).remove(getItemKey(model));
    }

    @Override
    public void delete(int index) {
        T item = getItem(index);
        super.delete(index);
        int type = getItemType(item);
        holdersByType.get(type).remove(getItemKey(item));
    }

    /**
     * @param itemType    子Item 类型（必须手动生成且唯一）
     * @param layoutId    布局ID
     * @param holderClass Holder Class 用于生成Holder对象
     */
    public void registerItemType(int itemType, @LayoutRes int layoutId, Class<? extends BaseChannelHolder> holderClass) {
        if (layoutIds == null) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(itemType, layoutId);
        if (holderClasses == null) {
            holderClasses = new SparseArray<>();
        }
        holderClasses.put(itemType, holderClass);
        if (holdersByType == null) {
            holdersByType = new HashMap<>();
        }
        // Registering a type again replaces its layout and class and discards every helper already
        // cached for it.
        holdersByType.put(itemType, new HashMap<>());
    }

    /**
     * 获取子Item 的Holder对象，可调用其中方法以更新数据
     */
    public BaseChannelHolder getHolder(int type, String id) {
        if (holdersByType.containsKey(type)) {
            return holdersByType.get(type).get(id);
        } else {
            return null;
        }
    }
}
