/*
 * Provides one text screen that works in three modes, chosen from the launch extras: writing a new
 * private letter, replying to a left message, or editing an existing reply. initData reads the
 * extras and sets the title and confirm label. The text watcher tints the confirm button and shows
 * a character count. On confirm, handleClick checks the input, disables the button and calls the
 * presenter. The presenter answers through the handle* callbacks, which dismiss the loading dialog
 * and re-enable the button, and the success callbacks also close the screen. A non-empty
 * reply_content selects edit mode before isReply is consulted.
 */
package com.dravator.basic.subscribe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;

import app.user.UserManager;

import loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher, PrivateLettersWrapper.View {

    public ImageButton leftBtn;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public EditText contentEdit;
    public TextView lengthView;

    /**
     * Holds the existing reply text from the "reply_content" extra. When it is non-empty the
     * screen is in edit mode: the confirm label reads "sure", the editor is prefilled, and confirm
     * calls editAnswerMsg instead of sendMessage.
     */
    public String replyContent;

    /**
     * Read from the "isReplay" extra and false when that extra is absent. It picks the title, and
     * in sendMessage it picks between answerMessage and createMessage.
     */
    public boolean isReply;
    public String mediaId;
    /**
     * Comes from the "id" extra. It is sent as the reply id when editing and as the pid when
     * answering.
     */
    public String id;
    public String askUserId;
    public int type;

    @Override
    public void initData() {
        // bindViews assigns contentEdit and the other view fields, so it must run before any of
        // them is used below.
        bindViews(floatWindowView);
        contentEdit.addTextChangedListener(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            mediaId = getIntent().getExtras().getString("mediaId");
            isReply = getIntent().getExtras().getBoolean("isReplay");

            id = getIntent().getStringExtra("id");
            askUserId = getIntent().getStringExtra("requestUserId");
            replyContent = getIntent().getStringExtra("reply_content");
            type = getIntent().getIntExtra("type", 0);
            if (!TextUtils.isEmpty(replyContent)) {
                confirmView.setText(getString(R.string.sure));
                // The watcher is already attached at this point, so this setText runs
                // onTextChanged and the confirm colour and length counter match the prefilled
                // text.
                contentEdit.setText(replyContent);
            }
        }

        leftBtn.setVisibility(View.VISIBLE);
        if (isReply) {
            titleView.setText(getString(R.string.string_leave_msg_replay));
        } else {
            titleView.setText(getString(R.string.string_private_letter));
        }
        titleView.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        findViewById(R.id.v_bottom_1).setVisibility(View.GONE);
        findViewById(R.id.cl_record_container).setVisibility(View.INVISIBLE);

        // The submit label is set only when there is no reply text, so the "sure" label set above
        // stays in edit mode.
        if (TextUtils.isEmpty(replyContent)) {
            confirmView.setText(getString(R.string.string_submit));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tint the confirm button by whether there is input
        if (s.length() > 0) {
            // This local shadows the field of the same name. Colour type 0 gives the blue tint,
            // any other value gives red, and an empty editor gives grey.
            int type = AppThemeInstance.getInstance().getColorType();
            if (type == 0) {
                setConfirmTextColor(R.color.color_theme_blue);
            } else {
                setConfirmTextColor(R.color.color_theme_red);
            }
        } else {
            setConfirmTextColor(R.color.color_99);
        }
        // Set length
        lengthView.setText(s.length() + "/1000");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_qa;
    }

    /**
     * left_btn and tv_confirm are each looked up twice, once for leftBtn/confirmView and once for
     * leftBtnView/confirmBtnView. Both click listeners end in handleClick, which dispatches on the
     * view id.
     */
    private void bindViews(View rootView) {
        leftBtn = rootView.findViewById(R.id.left_btn);
        titleView = rootView.findViewById(R.id.tv_title);
        confirmView = rootView.findViewById(R.id.tv_confirm);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        contentEdit = rootView.findViewById(R.id.et_qa_content);
        lengthView = rootView.findViewById(R.id.tv_qa_length);
        leftBtnView = rootView.findViewById(R.id.left_btn);
        confirmBtnView = rootView.findViewById(R.id.tv_confirm);
        leftBtnView.setOnClickListener(this::onLeftClick);
        confirmBtnView.setOnClickListener(this::onConfirmClick);
    }

    public View leftBtnView;
    public View confirmBtnView;

    private void onLeftClick(View v) {
        handleClick(v);
    }

    private void onConfirmClick(View v) {
        handleClick(v);
    }

    private void handleClick(View v) {
        // This local id is the clicked view's id and shadows the field, which is why the edit
        // branch reads this.id.
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_confirm == id) {
            // With empty input only a toast is shown and the button stays enabled.
            if (TextUtils.isEmpty(contentEdit.getText())) {
                ToastUtils2.showToastRes(R.string.string_write_content);
            } else {
                // The button stays disabled until one of the presenter callbacks re-enables it, so
                // repeated taps cannot send twice.
                confirmView.setEnabled(false);
                if (!TextUtils.isEmpty(replyContent)) {
                    LoadingDialog.show(activity);
                    EditAnswerMessageParams editAnswerMessageParams = new EditAnswerMessageParams();
                    editAnswerMessageParams.setContent(contentEdit.getText().toString());
                    editAnswerMessageParams.setId(this.id);
                    // Edit and answer take the media id from UserManager. Only createMessage uses
                    // the "mediaId" extra.
                    editAnswerMessageParams.setMediaId(UserManager.getInstance().getMediaId());
                    editAnswerMessageParams.setAskUserId(askUserId);
                    presenter.editAnswerMsg(editAnswerMessageParams);
                } else {
                    sendMessage();
                }
            }
        }
    }

    private void setConfirmTextColor(int colorResId) {
        confirmView.setTextColor(ContextCompat.getColor(activity, colorResId));
    }

    /**
     * Sends either an answer, where this.id becomes the parent id, or a new message for the media
     * from the extras. The loading dialog is shown only after the request has been handed to the
     * presenter.
     */
    public final void sendMessage() {
        if (isReply) {
            AnswerMessageParams answerMessageParams = new AnswerMessageParams();
            answerMessageParams.setContent(contentEdit.getText().toString());
            answerMessageParams.setMediaId(UserManager.getInstance().getMediaId());
            answerMessageParams.setPid(this.id);
            answerMessageParams.setAskUserId(askUserId);
            presenter.answerMessage(answerMessageParams);
        } else {
            CreateMessageParams createMessageParams = new CreateMessageParams();
            createMessageParams.content = contentEdit.getText().toString();
            createMessageParams.mediaId = this.mediaId;
            createMessageParams.setUserId(UserManager.getInstance().getUserId());
            presenter.createMessage(createMessageParams);
        }

        LoadingDialog.show(activity);
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * On failure it shows the message it was given and re-enables confirm, so the user can retry
     * without the screen closing.
     */
    @Override
    public void handleError(boolean result, String action, int code, String message) {
        LoadingDialog.dismiss();
        ToastUtils2.showToastText(message);
        confirmView.setEnabled(true);
    }

    /**
     * Required by PrivateLettersWrapper.View. Like the other empty handlers, it does nothing on
     * this screen.
     */
    @Override
    public void handleAnswerQuestion(InputQuestionResponse resultInfo) {

    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse editResultInfo) {

    }

    @Override
    public void handleAnswerMessage(InputQuestionResponse resultInfo) {
        confirmView.setEnabled(true);
        ToastUtils2.showToastRes(R.string.string_submit_success);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleCreateMessage(CommonResponse commonResponse) {
        confirmView.setEnabled(true);
        // The default EventBus gets this BaseInfoEvent only after a new letter is created, not
        // after a reply or an edit.
        EventBus.getDefault().post(new BaseInfoEvent(4, null));
        ToastUtils2.showToastRes(R.string.string_submit_success);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleEditAnswerMessage(CommonResponse editResultInfo) {
        ToastUtils2.showToastText(getString(R.string.string_reply_changed));
        confirmView.setEnabled(true);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleRecord(InputQuestionResponse record) {

    }
}
