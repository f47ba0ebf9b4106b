package com.dravator.basic.news.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.dravator.basic.news.databinding.LayoutChangeLocationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import razerdp.basepopup.BasePopupWindow;

/**
 * Offers to switch to the district channel of where the user is: shows the district's name;
 * change runs onChange and closes, cancel only closes.
 */
public class ChangeLocationPop extends BasePopupWindow {

    public ChangeLocationPop(Context context, String locationName, Function0<Unit> onChange) {
        super(context);
        LayoutChangeLocationBinding binding = LayoutChangeLocationBinding.inflate(LayoutInflater.from(context));
        binding.tvLocation.setText(locationName);
        binding.tvChange.setOnClickListener(v -> {
            dismiss();
            if (onChange != null) {
                onChange.invoke();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
