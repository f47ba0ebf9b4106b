/*
 * Shows the channel list as a four-column grid in a dialog pinned to the top of the window at a
 * vertical offset the caller gives, spanning the full width. The offset, the selected channel and
 * the channel list travel in the arguments that newInstance builds. onCreateView reads the
 * selection and the list to fill the adapter, and onStart reads the offset to place the window.
 * Tapping a channel reports it to the listener, if one was set, and then closes the dialog.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RtfRadioChannelListAdapter;

import java.util.ArrayList;

/**
 * 全部频道弹窗：从频道栏的位置往下铺开，点一个频道即选中并关闭
 */
public class RtfAllChannelDialogFragment extends DialogFragment {

    public interface OnChannelSelectListener {
        void onChannelSelect(RTFLiveBean channel);
    }

    private OnChannelSelectListener listener;

    /**
     * Packs the values under the keys "top", "selected" and "channels", which onCreateView and
     * onStart read back; top becomes the window's y offset from its top edge.
     */
    public static RtfAllChannelDialogFragment newInstance(int top, RTFLiveBean selected, ArrayList<RTFLiveBean> channels) {
        RtfAllChannelDialogFragment fragment = new RtfAllChannelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("top", top);
        bundle.putParcelable("selected", selected);
        bundle.putParcelableArrayList("channels", channels);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnChannelSelectListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the inflated view is cast and returned
        // directly as the dialog's content.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.rft_dialog_all_channel, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        RtfRadioChannelListAdapter adapter = new RtfRadioChannelListAdapter();
        Bundle args = requireArguments();
        adapter.setSelectedChannel(args.getParcelable("selected"));
        adapter.setList(args.<RTFLiveBean>getParcelableArrayList("channels"));
        // The listener is notified before dismiss, so the caller gets the tapped channel even
        // though the dialog then closes.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onChannelSelect(adapter.getItem(position));
            }
            dismiss();
        });
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; the window is placed
        // here in onStart, once the dialog exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.y = requireArguments().getInt("top");
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
