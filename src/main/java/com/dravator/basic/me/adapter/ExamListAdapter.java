/*
 * Lists exam entries whose holder and layout depend on one adapter-wide type that setTypeForTab
 * derives from a tab index. Four types are registered: 0 for the general list, 1 for the special
 * list and 3 for the barrier list, each with its own holder, and 2 for the score list with its own
 * layout. Items themselves never affect the type, and every key is null.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ExamBarrierListHolder;
import com.dravator.basic.me.holder.ExamListHolder;
import com.dravator.basic.me.holder.ExamScoreListHolder;
import com.dravator.basic.me.holder.ExamSpecialListHolder;

public class ExamListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public int type;

    public ExamListAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_examination_list, ExamListHolder.class);
        registerItemType(3, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        registerItemType(1, R.layout.item_examination_list, ExamSpecialListHolder.class);
        registerItemType(2, R.layout.item_examination_score_list, ExamScoreListHolder.class);

    }

    @Override
    public int getItemType(T t) {
        return type;
    }

    @Override
    public String getItemKey(T t) {
        return null;
    }

    public int getType() {
        return type;
    }

    public void setTypeForTab(int type) {
        // Tabs of 2 or below, negatives included, give type 0; tab 3 gives 3, tab 4 gives 1 and
        // tab 5 gives 2, so setTypeForTab(4) selects ExamSpecialListHolder. Values above 5 leave
        // the current type unchanged.
        if (type <= 2) this.type = 0;
        else if (type == 3) this.type = 3;
        else if (type == 4) this.type = 1;
        else if (type == 5) this.type = 2;
    }
}
