/*
 * Shows an image with a horizontal strip of four preset GPUImage filters and hands back the chosen
 * result. onCreateView binds the views, loads the source bitmap from the URI argument, and then
 * builds the adapter from that bitmap. Tapping an item in the adapter calls onItemClick, which
 * stores and displays the filtered bitmap, and holding the original button previews the unfiltered
 * source. Save or cancel hides the fragment and reports to the BitmapEditCallback set via
 * setListener, and onDestroy frees the adapter cache and both bitmaps.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.FilterAdapter;

import callback.BitmapEditCallback;

import loader.BitmapLoader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜的界面
 */
public class PictureFilterFragment extends Fragment implements View.OnClickListener,FilterAdapter.OnItemClickListener2{


    public ImageView originalView;
    public RecyclerView recyclerView;
    public ImageView bigPictureView;
    public LinearLayout bottomContainer;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public TextView titleView;
    public FilterAdapter filterAdapter;
    /**
     * sourceBitmap is the loaded or injected input. filteredBitmap is the last bitmap delivered by
     * the adapter; it stays null until an item is clicked and setSourceBitmap resets it to null.
     */
    public Bitmap sourceBitmap, filteredBitmap;
    /**
     * Must be set via setListener before save or cancel is pressed, because onClick calls it
     * without a null check.
     */
    public BitmapEditCallback listener;

    /**
     * Hides the fragment rather than removing it, so the instance, its views and its bitmaps stay
     * alive until onDestroy and the fragment can be shown again.
     */
    private void hideFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    private void loadSourceImage() {

        // Expects the arguments to have been set with this key. With no URI the method returns and
        // sourceBitmap keeps its previous value.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");

        Bitmap bitMap;
        if (uri != null) {
            bitMap = BitmapLoader.load(getContext(), uri);
        } else {
            return;
        }
        // A null result from the loader leaves the previous source and the displayed picture
        // untouched.
        if (bitMap != null) {
            this.sourceBitmap=bitMap;
            bigPictureView.setImageBitmap(sourceBitmap);
        }
        
    }

    private void initRecyclerView() {
        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //设置分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        //数据
        List<FilterItem> filterItemLists = new ArrayList<>();
        List<GPUImageFilter> filters = createFilters();
        // Labels are matched to filters by index, so this array must have as many entries as
        // createFilters returns (four) and in the same order, or the loop throws or mislabels
        // items.
        int[] filterIds=new int[]{R.string.filter_chongyin,R.string.filter_quxian,
                R.string.filter_zongjing,R.string.filter_danse};
        for (int i = 0; i < filters.size(); i++) {
            filterItemLists.add(new FilterItem(getResources().getString(filterIds[i]),filters.get(i)));
        }
        // The adapter receives sourceBitmap as it is at this point, which is why onCreateView
        // loads the image first.
        filterAdapter=new FilterAdapter(getActivity(),filterItemLists,sourceBitmap);
        filterAdapter.setListener(this);
        recyclerView.setAdapter(filterAdapter);

    }

    /**
     * Called by the adapter with the bitmap produced for the tapped item. A null bitmap leaves the
     * current result and the display unchanged.
     */
    @Override
    public void onItemClick(int position, Bitmap appliedBitmap) {
        if (appliedBitmap != null) {
            filteredBitmap=appliedBitmap;
            bigPictureView.setImageBitmap(filteredBitmap);
        }
    }

    public final List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> list=new ArrayList<>();
        // Vignette centred at normalised (0.5, 0.5), darkening toward black between distances 0.3
        // and 0.75 from the centre.
        list.add(new GPUImageVignetteFilter(new PointF(0.5f,0.5f),new float[]{0.0f,0.0f,0.0f},0.3f,0.75f));
        // A contrast value below the neutral 1.0 lowers contrast.
        list.add(new GPUImageContrastFilter(0.15f));
        float [] color={0.6f,0.45f,0.3f,1.0f};
        // Full-intensity tint toward the RGBA colour defined above.
        list.add(new GPUImageMonochromeFilter(1.0f,color));
        list.add(new GPUImageGrayscaleFilter());
        return list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_picture_edit_bottom_cancel) {
            hideFragment();
            listener.bitmapEditCancel();
        }else if (v.getId() == R.id.ib_picture_edit_bottom_save) {
            hideFragment();
            // filteredBitmap is null here if no filter has been applied since the last source
            // change.
            listener.bitmapEditFinish(filteredBitmap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_filter, container, false);
        bigPictureView = view.findViewById(R.id.iv_filter_big_picture);
        originalView = view.findViewById(R.id.iv_original);
        recyclerView = view.findViewById(R.id.recycler_view);
        bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Setting a click listener makes the button clickable, so its own touch handling takes
        // ACTION_DOWN and the matching ACTION_UP still reaches the touch listener below. onClick
        // has no branch for this view.
        originalView.setOnClickListener(this);
        originalView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing shows the unfiltered source. Releasing restores the filtered result, or
                // the source if no result exists yet.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bigPictureView
                                .setImageBitmap(sourceBitmap);
                        break;

                    case MotionEvent.ACTION_UP:
                        bigPictureView.setImageBitmap(
                                filteredBitmap != null ? filteredBitmap
                                        : sourceBitmap);
                        break;
                }
                // Returning false lets the view's normal touch and click handling run as well.
                return false;
            }
        });
        // Order matters: the adapter built in initRecyclerView takes sourceBitmap, so the image
        // must be loaded first.
        loadSourceImage();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        // The adapter's cache is cleared before the bitmaps it was built from are recycled.
        if (filterAdapter != null) {
            filterAdapter.clearCache();
        }
        if (sourceBitmap!=null && (!sourceBitmap.isRecycled())) {
            sourceBitmap.recycle();
        }
        if (filteredBitmap!=null && (!filteredBitmap.isRecycled())) {
            filteredBitmap.recycle();
        }
        super.onDestroy();
    }

    public void setListener(BitmapEditCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the input once the view exists. bigPictureView and filterAdapter must be non-null,
     * so call this only after onCreateView. It clears the previous result, so save returns null
     * until a filter is applied to the new source. A null bitmap leaves the old picture displayed
     * but is still passed to the adapter.
     */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.filteredBitmap = null;
        if (sourceBitmap != null) {
            bigPictureView.setImageBitmap(sourceBitmap);
        }
        filterAdapter.setSourceBitmap(sourceBitmap);
    }

}
