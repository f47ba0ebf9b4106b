package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * An ad page: the ad is handed over in the arguments and shown by the view of its kind.
 */
public abstract class AdFragment extends Fragment {

    static <T extends AdFragment> T withAd(T fragment, ADDetailResponse response) {
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    /** The view showing the ad; the response is null when none was handed over. */
    abstract View createView(@Nullable ADDetailResponse response);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireArguments().getParcelable("ADDetailResponse"));
    }
}
