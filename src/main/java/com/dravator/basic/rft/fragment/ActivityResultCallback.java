/*
 * Handles the result of the more-programs screen opened from RftProgramVodListHorFragment: on
 * success it replaces the fragment's program strip with the list held in ParcelCache, then selects
 * and scrolls to the returned position once the strip has laid out, which reloads that program's
 * snippets.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.filepicker.ParcelCache;

public class ActivityResultCallback implements Function1<ActivityResult, Unit> {

    private final RftProgramVodListHorFragment fragment;

    public ActivityResultCallback(RftProgramVodListHorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            // Takes the list that openMoreActivity stored before launching. The position extra
            // indexes into this list and defaults to 0.
            List<VodProgramBean> list = ParcelCache.INSTANCE.takePendingPrograms();
            fragment.programAdapter.setList(list);
            int positions = data.getIntExtra("position", 0);
            // True when the chosen program is the one already selected. selectItem passes this on
            // with its next event.
            fragment.sameProgramFromMoreList = TextUtils.equals(fragment.pid, list.get(positions).getId());
            fragment.getProgramBinding().programRecyclerview.post(() -> {
                handleResultPosition(positions);
            });

        }
        return null;
    }

    /**
     * Repeats the steps of a strip tap. It calls onRefreshSuper so that the fragment's pid is not
     * cleared.
     */
    public final void handleResultPosition(int position) {
        fragment.fromProgramList = true;
        fragment.selectItem(fragment.programAdapter, position);
        fragment.getProgramBinding().refreshLayout.resetNoMoreData();
        fragment.onRefreshSuper(fragment.getProgramBinding().refreshLayout);
        fragment.requestSnippetList();
        fragment.scrollToIndex(position);
    }
}
