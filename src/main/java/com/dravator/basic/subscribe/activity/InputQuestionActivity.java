/*
 * Collects a question's text and pictures and sends them through the presenter for the media
 * account whose id came in the intent. The pictures list drives the grid: picked pictures first,
 * then an empty slot that opens the gallery. itemClick, itemClose and onActivityResult keep that
 * slot at the end while fewer than three pictures are picked. Submitting disables the button and
 * shows a loading dialog. The presenter then calls handleInputQuestion, which closes the page, or
 * handleError, which enables the button again. Typing updates the length counter and recolours the
 * submit text.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.InputQaAdapter;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;
import loading.LoadingDialog;

/**
 * Asks a media account a question: a text of up to 1000 characters and up to three pictures.
 */
@Route(path = "/subscribe/InputQuestionActivity")
public class InputQuestionActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher, PrivateLettersWrapper.View, InputQaAdapter.ItemActionListener {

    private static final int MAX_PICTURES = 3;
    /**
     * Request code that ties the gallery's result back to onActivityResult.
     */
    private static final int REQUEST_PICTURES = 188;

    public String mediaId;
    public TextView confirmView;
    public EditText contentEdit;
    public TextView lengthView;
    /** The picked pictures, then an add slot (a media with no path) while fewer than three are picked. */
    public final List<LocalMedia> pictures = new ArrayList<>();
    public InputQaAdapter pictureAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_qa;
    }

    @Override
    public void initData() {
        mediaId = getIntent().getStringExtra("mediaId");
        findViewById(R.id.left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.question_ask);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setText(R.string.string_submit);
        confirmView.setOnClickListener(this::onConfirmClick);
        contentEdit = findViewById(R.id.et_qa_content);
        lengthView = findViewById(R.id.tv_qa_length);
        contentEdit.addTextChangedListener(this);

        // Starts with the add slot alone, so the grid first shows one empty cell.
        pictures.add(new LocalMedia());
        pictureAdapter = new InputQaAdapter(pictures, this);
        pictureAdapter.setItemListener(this);
        RecyclerView pictureList = findViewById(R.id.rv_qa_pics);
        // Three columns, so the three allowed pictures fit in one row.
        pictureList.setLayoutManager(new GridLayoutManager(this, MAX_PICTURES));
        pictureList.setAdapter(pictureAdapter);
    }

    private void onConfirmClick(View v) {
        // Only text of length 0 is refused; pictures alone cannot be sent.
        if (TextUtils.isEmpty(contentEdit.getText())) {
            ToastUtils2.showToastRes(R.string.string_write_content);
            return;
        }
        // Disabled until the answer or the error comes, so a question is sent once
        confirmView.setEnabled(false);
        CreateMessageParams params = new CreateMessageParams();
        params.content = contentEdit.getText().toString();
        params.mediaId = mediaId;
        params.setUserId(UserManager.getInstance().getUserId());
        // Only picked pictures have a path, so the add slot is skipped; with two pictures plus the
        // slot, paths holds two entries.
        List<String> paths = new ArrayList<>();
        for (LocalMedia picture : pictures) {
            if (!TextUtils.isEmpty(picture.getPath())) {
                paths.add(picture.getPath());
            }
        }
        LoadingDialog.show(activity);
        presenter.inputQuestion(params, paths);
    }

    @Override
    public void itemClick(View clickedView, int position) {
        // Only the add slot opens the picker, for as many pictures as are still free
        if (TextUtils.isEmpty(pictures.get(position).getPath())) {
            // The add slot's position equals the number already picked, so with one picture (slot
            // at 1) the gallery allows 3 - 1 = 2 more.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(MAX_PICTURES - position)
                    .forResult(REQUEST_PICTURES);
        }
    }

    @Override
    public void itemClose(View clickedView, int position) {
        // Once a picture is removed, a list that no longer ends with the add slot (it was full at
        // three) gets the slot back. Removing one of three leaves two pictures and a new slot,
        // while a list that still ends with the slot stays as it is.
        pictures.remove(position);
        if (!TextUtils.isEmpty(pictures.get(pictures.size() - 1).getPath())) {
            pictures.add(new LocalMedia());
        }
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            // The gallery opens only from the add slot, so the last entry is that slot, and it is
            // removed before the new pictures go in.
            pictures.remove(pictures.size() - 1);
            for (LocalMedia picture : PictureSelector.obtainMultipleResult(data)) {
                // Pictures beyond three are dropped; with one already picked and three returned,
                // only the first two are kept.
                if (pictures.size() < MAX_PICTURES) {
                    pictures.add(picture);
                }
            }
            // The add slot comes back only while there is room for another picture.
            if (pictures.size() < MAX_PICTURES) {
                pictures.add(new LocalMedia());
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Grey while the text is empty; otherwise the theme colour, blue when the colour type is 0
        // and red for any other value.
        int color = s.length() == 0 ? R.color.color_99
                : AppThemeInstance.getInstance().getColorType() == 0 ? R.color.color_theme_blue : R.color.color_theme_red;
        confirmView.setTextColor(ContextCompat.getColor(activity, color));
        // Counter text such as "12/1000"; it shows the length but does not limit it.
        lengthView.setText(s.length() + "/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void handleInputQuestion(InputQuestionResponse resultInfo) {
        // The question was accepted: the loading dialog closes, a success toast shows and the page
        // finishes.
        LoadingDialog.dismiss();
        ToastUtils2.showToastRes(R.string.string_submit_success);
        finish();
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @Override
    public void handleError(boolean result, String action, int code, String message) {
        // Shows the server's message and enables submit again so the question can be sent again.
        LoadingDialog.dismiss();
        ToastUtils2.showToastText(message);
        confirmView.setEnabled(true);
    }
}
