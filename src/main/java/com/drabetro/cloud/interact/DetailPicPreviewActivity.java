/*
 * Full-screen photo preview that hosts DetailPicPreviewFragment under a title bar with a position
 * counter, back and optional delete buttons. initData reads the photos, start index, source
 * rectangle and distance from the intent, initView measures the title bar, and afterViewInit hands
 * all of these to the fragment before attaching it so it can compute its entry slide. When opened
 * with isFromNewsBrokeEdit, deleting a photo also drops the matching mediaList entry, and both
 * lists are returned as the result on back or close. dispatchTouchEvent tells the fragment the
 * horizontal direction of each move.
 */
package com.drabetro.cloud.interact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.cloud.base.BaseFragmentActivity;
import com.drabetro.cloud.entities.BrokeMediaIndex;
import com.drabetro.timedg.R;
import com.cmstopcloud.librarys.utils.BgTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Detail pic preview activity.
 */
public class DetailPicPreviewActivity extends BaseFragmentActivity implements DetailPicPreviewFragment.PagerSelectListener {

    private RelativeLayout titleLayout;
    private TextView backButton;
    private TextView deleteButton;
    private TextView titleText;
    /**
     * Paths in display order without the empty entry the fragment appends, so positions from
     * getCurrentPosition index it directly.
     */
    private ArrayList<String> photoList;
    private int index;
    /**
     * left, top, width and height describe the source image rectangle and are passed unchanged to
     * the fragment.
     */
    private int left;
    private int top;
    private int width;
    private int height;
    private boolean fromNewsBrokeEdit;
    /**
     * Returned to the caller in edit mode; deletion only matches entries of type 2.
     */
    private ArrayList<BrokeMediaIndex> mediaList;
    private DetailPicPreviewFragment previewFragment;
    /**
     * Natural height of the title bar, used by the fragment when centring the image below it.
     */
    private int titleHeight;
    private int distance;

    /**
     * On pager selected.
     *
     * @param position    the position
     * @param contentList the content list
     */
    @Override
    public void onPagerSelected(int position, List<String> contentList) {
        // The fragment's list carries one trailing empty path, so 1 is subtracted for the real
        // count; e.g. 3 photos at position 1 show "2/3".
        titleText.setText((position + 1) + "/" + (contentList.size() - 1));
    }

    /**
     * Set top bar visible.
     *
     * @param visible is set top bar visible.
     */
    @Override
    public void setTopBarVisible(boolean visible) {
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            titleLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes only the first type-2 entry whose path matches ignoring case; nothing changes if
     * none matches.
     */
    private void removeMediaByPath(String path) {
        int index = -1;
        boolean isHave = false;
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getType() == 2
                    && path.equalsIgnoreCase(mediaList.get(i).getPath())) {
                isHave = true;
                index = i;
                break;
            }
        }
        if (isHave) {
            mediaList.remove(index);
        }
    }

    private void finishWithResult() {
        // Outside the edit flow the screen finishes without setting a result.
        if (fromNewsBrokeEdit) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selectPhotos", photoList);
            intent.putParcelableArrayListExtra("mediaList", mediaList);
            setResult(RESULT_OK, intent);
        }
        finishActi(this, 1);
    }

    /**
     * On key down boolean.
     *
     * @param keyCode the key code
     * @param event   the event
     * @return the boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is always consumed here; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            result = true;
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On click.
     *
     * @param v the v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_indicatorright:
                finishWithResult();
                break;
            case R.id.picpreview_delete:
                int position = previewFragment.getCurrentPosition();
                // The media entry is removed first, while photoList.get(position) still holds the
                // deleted path.
                removeMediaByPath(photoList.get(position));
                photoList.remove(position);
                if (!photoList.isEmpty()) {
                    titleText.setText("1/" + photoList.size());

                    // The pager moves to the previous photo; deleting the first stays at 0, which
                    // now holds the former second photo. e.g. deleting position 2 of 4 leaves 3
                    // and shows position 1.
                    if (position != 0) {
                        position = position - 1;
                    }
                    previewFragment.loadPhotosAt(photoList, position, this);
                } else {
                    // Deleting the last photo closes the screen, returning the empty list in edit
                    // mode.
                    finishWithResult();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.aty_picpreview;
    }

    /**
     * Init data.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        photoList = getIntent().getStringArrayListExtra("photoList");
        index = getIntent().getIntExtra("index", 0);
        left = getIntent().getIntExtra("left", 0);
        top = getIntent().getIntExtra("top", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        distance = getIntent().getIntExtra("distance", 0);
        // A missing list resets index to 0 and uses an empty list, which the fragment pads to a
        // single empty page.
        if (photoList == null) {
            index = 0;
            photoList = new ArrayList<>();
        }
        fromNewsBrokeEdit = getIntent().getBooleanExtra("isFromNewsBrokeEdit", false);
        mediaList = getIntent().getParcelableArrayListExtra("mediaList");
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
    }

    /**
     * Init view.
     */
    @Override
    protected void initView() {
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // The decor background starts as fully transparent black; the fragment fades its alpha
        // during the entry slide and gives the same drawable to SlideCloseLayout.
        getWindow().getDecorView().getBackground().setAlpha(0);

        titleLayout = ((RelativeLayout) findView(R.id.title_layout));
        titleLayout.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        backButton = ((TextView) findView(R.id.tx_indicatorright));
        backButton.setOnClickListener(this);
        titleText = ((TextView) findView(R.id.tx_indicatorcentra));
        titleText.setText(R.string.picture_gallery);
        titleText.setVisibility(View.VISIBLE);
        BgTool.setTextBgIcon(this, backButton, R.string.txicon_top_back_48);
        deleteButton = (TextView) findView(R.id.picpreview_delete);
        deleteButton.setOnClickListener(this);
        // Size-0 UNSPECIFIED specs let the bar report its natural height before any layout pass.
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        titleLayout.measure(wSpec, hSpec);
        int h = titleLayout.getMeasuredHeight();
        titleHeight = h;
    }

    @Override
    protected void afterViewInit() {
        if (fromNewsBrokeEdit) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        previewFragment = new DetailPicPreviewFragment();
        // Called before the commit so the fragment's offset fields are set before its initView
        // starts the animation.
        previewFragment.loadPhotosWithTransition(photoList, index, left, top, width, height, titleHeight, distance, this);
        if (!photoList.isEmpty()) {
            titleText.setText("1/" + photoList.size());
        } else {
            titleText.setText("0/0");
        }
        previewFragment.setPagerSelectListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.picpreview_layout, previewFragment).commit();
    }

    /**
     * Copy of the last ACTION_DOWN, kept as the reference point for later moves.
     */
    MotionEvent downEvent = null;

    /**
     * 处理画廊控件与松手脚关闭控件的滑动事件冲突问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // A rightward or zero move calls scrollPage(false) and a leftward one
                // scrollPage(true); e.g. down at x=300 and move to 250 gives -50, so true. The
                // event still reaches super afterwards.
                if (ev.getX() - downEvent.getX() >= 0) {
                    previewFragment.scrollPage(false);
                } else {
                    previewFragment.scrollPage(true);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
