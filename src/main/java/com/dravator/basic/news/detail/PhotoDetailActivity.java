package com.dravator.basic.news.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Photo viewer: the pictures of "picString" (comma-separated URLs), one PhotoDetailFragment a
 * page, starting at "photo_index", with the page number and a save button. A gallery article
 * ("mArticleId") opens in the article detail page.
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity<BasePresenter> {

    public final List<String> photos = new ArrayList<>();
    public ViewPager viewPager;
    public TextView indexView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initData() {
        String articleId = getIntent().getStringExtra("mArticleId");
        String picString = getIntent().getStringExtra("picString");
        if (TextUtils.isEmpty(picString) && !TextUtils.isEmpty(articleId)) {
            openGalleryArticle(articleId);
            return;
        }
        if (!TextUtils.isEmpty(picString)) {
            for (String url : Arrays.asList(picString.split(","))) {
                if (!TextUtils.isEmpty(url.trim())) {
                    photos.add(url.trim());
                }
            }
        }
        viewPager = findViewById(R.id.viewPager);
        indexView = findViewById(R.id.tvIndex);
        ImageView backView = findViewById(R.id.ivBack);
        ImageView downloadView = findViewById(R.id.ivDownload);
        backView.setOnClickListener(v -> finish());
        downloadView.setOnClickListener(v -> saveCurrentPhoto());

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return (Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment")
                        .withString("photo_detail_imgsrc", photos.get(position))
                        .navigation();
            }

            @Override
            public int getCount() {
                return photos.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("photo_index", 0);
        if (index < 0 || index >= photos.size()) {
            index = 0;
        }
        viewPager.setCurrentItem(index, false);
        showIndex(index);
    }

    public final void showIndex(int position) {
        indexView.setVisibility(photos.size() > 1 ? View.VISIBLE : View.GONE);
        indexView.setText((position + 1) + "/" + photos.size());
    }

    /**
     * A gallery article is shown by the article detail page; this page closes.
     */
    public final void openGalleryArticle(String articleId) {
        NewsItemBean item = new NewsItemBean();
        item.setId(articleId);
        item.setContentType(2);
        ARouter.getInstance().build("/news/webDetail")
                .withParcelable("newsItemBean", item)
                .withString("channelId", getIntent().getStringExtra("channelId"))
                .withString("channelName", getIntent().getStringExtra("channelName"))
                .navigation(this);
        finish();
    }

    public final void saveCurrentPhoto() {
        if (photos.isEmpty()) {
            return;
        }
        String url = photos.get(viewPager.getCurrentItem());
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveImageToGallery(PhotoDetailActivity.this, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
