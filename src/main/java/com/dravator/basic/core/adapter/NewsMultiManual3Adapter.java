/*
 * Shows plates as fixed-width cards with a logo, name, optional hot badge, member count, join
 * button and a nested list of comments. A join click goes from onAddClick, which requires login,
 * to joinPlate. joinPlate either opens the plate page at once or sends a joinPlates request on the
 * IO scheduler and handles the reply on the main thread. On success the item is marked joined and
 * the plate page opens, and the button is restyled only if its tag still refers to that item.
 * Button styling always goes through applyJoinState to updateAddButton. The adapter also registers
 * itself on each nested StyleCardCommentAdapter and opens a user page or a post page when a
 * comment is clicked.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.city.CityPlateBean;
import com.dravator.basic.dao.model.response.city.CityPostBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.user.UserManager;

import app.ecard.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import api.NewLiveApi;

import app.filepicker.NavigationHelper;

public class NewsMultiManual3Adapter extends BaseQuickAdapter<CityPlateBean, BaseViewHolder> implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Computed once in the constructor as screen width minus 44 dp. For example, on a 1080 px
     * screen where dp2px(44f) gives 132 px, every card is 948 px wide.
     */
    public int itemWidth;

    public NewsMultiManual3Adapter(List<CityPlateBean> data) {
        super(R.layout.news_item_multi_channel_manual3, data);
        itemWidth = (int) (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44f));
    }


    /**
     * Already-joined plates navigate straight to the plate page. Otherwise a request is sent, and
     * the item and button change only after a successful reply.
     */
    public final void joinPlate(final String id, TextView btnAdd, CityPlateBean item) {
        if (item.getIsJoin() == 1) {
            NavigationHelper.openWebUrl(btnAdd.getContext(), String.format(ApiUrls.PLATE_PAGE, id));
            return;
        }
        // The request uses the base parameter map with the plate id added under plateIds.
        Map params = new BaseParam().getMap();
        params.put("plateIds", id);
        // The request runs on the IO scheduler and its callbacks run on the Android main thread,
        // so the toast and view changes in onNext happen on the UI thread.
        RetrofitManager
                .getInstance()
                .create(NewLiveApi.class)
                .joinPlates(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {


                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null or unsuccessful response changes nothing.
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            ToastUtils.showShort("加入成功");
                            // The item is flagged before the view check, so any later bind of this
                            // plate draws the joined state even if the button was reused
                            // meanwhile.
                            item.setIsJoin(1);
                            NavigationHelper.openWebUrl(btnAdd.getContext(), String.format(ApiUrls.PLATE_PAGE, id));
                            // The row may have been recycled for another plate while the request
                            // was in flight. This compares the object tagged in convert with this
                            // item by reference and restyles the button only if they match.
                            if (btnAdd.getTag(R.id.tv_add) == item) {
                                btnAdd.setText("已加入");
                                btnAdd.setCompoundDrawables(null, null, null, null);
                                applyJoinState(NewsMultiManual3Adapter.this, btnAdd, true, btnAdd.getContext());
                            }
                        }
                    }

                    // A failed request leaves the item and the button as they were, and no message
                    // is shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, CityPlateBean item) {
        ConstraintLayout root = (ConstraintLayout) viewHolder.getView(R.id.cl_root);
        Context context = root.getContext();


        // 按屏幕宽度计算出的宽度设置 item
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        lp.width = itemWidth;
        root.setLayoutParams(lp);

        RCImageView ivAva = (RCImageView) viewHolder.getView(R.id.iv_avatar);
        // The same default square drawable is passed for both drawable arguments.
        ImageLoader2.loadTypedImage(0, context, ivAva, item.getLogo(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Starts at null so that a recycled row showing a non-hot plate (isMainPush other than 1)
        // loses the badge a previous plate set.
        Drawable drawable = null;
        if (item.getIsMainPush() == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_life_text_hot);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
        tvName.setCompoundDrawables(null, null, drawable, null);
        viewHolder.setText(R.id.tv_count, item.getUserNum() + "人已加入");
        TextView btnAdd = (TextView) viewHolder.getView(R.id.tv_add);
        // Restyled on every bind because the button may come from a row that showed a plate in the
        // other state.
        applyJoinState(this, btnAdd, item.getIsJoin() == 1, btnAdd.getContext());
        // The tag, keyed by the button's own id, lets the request callback in joinPlate tell
        // whether the button still shows this item.
        btnAdd.setTag(R.id.tv_add, item);
        // The listener is replaced on each bind, so a click always acts on the currently bound
        // item.
        btnAdd.setOnClickListener(view -> onAddClick(context, item, btnAdd, view));

        RecyclerView rvComment = (RecyclerView) viewHolder.getView(R.id.rv_comment);

        // Set only once per holder. A rebind of a recycled row reuses the existing layout manager.
        if (rvComment.getLayoutManager() == null) {
            rvComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        // addItemDecoration adds another decoration on every call, so this check keeps a recycled
        // row from stacking dividers.
        if (rvComment.getItemDecorationCount() == 0) {
            rvComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .sizeResId(R.dimen.dimen0_5)
                    .colorResId(R.color.theme_small_bg_color)
                    .marginResId(R.dimen.dimen12)
                    .build());
        }
        setupCommentList(rvComment, item.getContentList());
    }

    /**
     * A null list is treated as empty, so a recycled row never keeps the previous plate's
     * comments. On first bind the adapter is created and passed to setOnItemChildClickListener and
     * setOnItemClickListener. Later binds only hand the new list to setList.
     */
    public final void setupCommentList(RecyclerView recyclerView, List<CityPostBean> comments) {
        List<CityPostBean> target = comments;
        if (target == null) {
            target = new ArrayList<>();
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            StyleCardCommentAdapter commentAdapter = new StyleCardCommentAdapter(target);
            recyclerView.setAdapter(commentAdapter);
            commentAdapter.setOnItemChildClickListener(this);
            commentAdapter.setOnItemClickListener(this);
        } else {
            ((StyleCardCommentAdapter) adapter).setList(target);
        }
    }

    /**
     * When not logged in, the user is sent to login and no join request is made.
     */
    public final void onAddClick(Context context, CityPlateBean item, TextView btnAdd, View view) {
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(context);
            return;
        }
        joinPlate(item.getId(), btnAdd, item);
    }

    /**
     * The joined state shows the joined label with no icon, a neutral background and dimmed text.
     * The other state shows the join label with the add icon, given explicit bounds so it draws,
     * on a colored background.
     */
    public final void updateAddButton(TextView btnAdd, boolean joined, Context context) {
        if (joined) {
            btnAdd.setText("已加入");
            btnAdd.setCompoundDrawables(null, null, null, null);
            btnAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_8_0f000000_bg));
            btnAdd.setTextColor(ContextCompat.getColor(context, R.color.black_p20));
        } else {
            btnAdd.setText("加入");

            Drawable drawableJoin = ContextCompat.getDrawable(context, R.drawable.ic_life_text_add);
            if (drawableJoin != null) {
                drawableJoin.setBounds(0, 0, drawableJoin.getMinimumWidth(), drawableJoin.getMinimumHeight());
            }

            btnAdd.setCompoundDrawables(drawableJoin, null, null, null);
            btnAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_8_fd765d_bg));
            btnAdd.setTextColor(ContextCompat.getColor(context, R.color.login_register_bg));
        }
    }

    /**
     * Delegates to the given adapter's updateAddButton so the success callback in joinPlate and
     * convert style the button the same way.
     */
    public static void applyJoinState(NewsMultiManual3Adapter adapter, TextView btnAdd, boolean joined, Context context) {
        adapter.updateAddButton(btnAdd, joined, context);
    }

    /**
     * Fires for child views registered as clickable in the comment rows and opens the comment
     * author's user page. setupCommentList registers this listener on StyleCardCommentAdapter
     * instances, which the cast expects.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
        CityPostBean postBean = ((StyleCardCommentAdapter) adapter).getItem(i);
        NavigationHelper.openWebUrl(view.getContext(), String.format(ApiUrls.USER_PAGE, postBean.getUserId()));
    }

    /**
     * A click on a whole comment row opens that post's page, formatted from the post id.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
        CityPostBean postBean = ((StyleCardCommentAdapter) adapter).getItem(i);
        NavigationHelper.openWebUrl(view.getContext(), String.format(ApiUrls.POST_PAGE, postBean.getId()));

    }
}
