/*
 * Runs a picture pager in one of two modes. With a picString, initData splits it into the photos
 * list, sets up the pager and its page listener, and jumps to the start index. With no picString
 * but an article id, photos starts empty, and loadGallery fills photos and captions from the
 * article's detail before refreshing the adapter. showIndex keeps the page counter and caption
 * panel in step with the current page. saveCurrentPhoto loads the current page's picture as a
 * bitmap through Glide and hands it to ImageUtils.
 */
package com.dravator.basic.news.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.PhotoBottomLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.NewsApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Photo viewer: the pictures of "picString" (comma-separated URLs), one PhotoDetailFragment a
 * page, starting at "photo_index", with the page number and a save button; or the pictures of a
 * gallery article ("mArticleId") with their captions.
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity<BasePresenter> {

    /**
     * The adapter's page count and each page's image URL come from this list. Additions reach the
     * pager only through notifyDataSetChanged.
     */
    public final List<String> photos = new ArrayList<>();
    public ViewPager viewPager;
    public TextView indexView;
    /**
     * Caption i belongs to photos[i]. The list is filled only in gallery mode; in picString mode
     * it stays empty and the caption panel hides.
     */
    public final List<String> captions = new ArrayList<>();
    public PhotoBottomLayout bottomLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initData() {
        String articleId = getIntent().getStringExtra("mArticleId");
        String picString = getIntent().getStringExtra("picString");
        if (!TextUtils.isEmpty(picString)) {
            // Pieces are trimmed and blank ones dropped, so "a.jpg, ,b.jpg" yields two photos.
            for (String url : Arrays.asList(picString.split(","))) {
                if (!TextUtils.isEmpty(url.trim())) {
                    photos.add(url.trim());
                }
            }
        }
        viewPager = findViewById(R.id.viewPager);
        indexView = findViewById(R.id.tvIndex);
        bottomLayout = findViewById(R.id.photo_bottom);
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
        // Gallery mode returns before the start index is applied, so it opens at page 0, and
        // showIndex runs once the pictures arrive.
        if (TextUtils.isEmpty(picString) && !TextUtils.isEmpty(articleId)) {
            loadGallery(articleId);
            return;
        }
        int index = getIntent().getIntExtra("photo_index", 0);
        // An out-of-range index falls back to the first page rather than the nearest one: with
        // three photos, 5 becomes 0.
        if (index < 0 || index >= photos.size()) {
            index = 0;
        }
        viewPager.setCurrentItem(index, false);
        showIndex(index);
    }

    public final void showIndex(int position) {
        // The counter shows only for two or more photos. Page position 1 of 5 reads 2/5, and with
        // no photos the hidden text is 1/0.
        indexView.setVisibility(photos.size() > 1 ? View.VISIBLE : View.GONE);
        indexView.setText((position + 1) + "/" + photos.size());
        // The caption panel shows only when this page has a caption. Its second content argument
        // is always empty here.
        bottomLayout.setVisibility(position < captions.size() ? View.VISIBLE : View.GONE);
        if (position < captions.size()) {
            bottomLayout.setContent(captions.get(position), "");
        }
    }

    /**
     * A gallery article: its pictures and their captions, from its detail.
     */
    public final void loadGallery(String articleId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", articleId);
        RetrofitManager.getInstance().create(NewsApiService.class).getNewsDetail(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(result -> {
                    ArticleDetailResult detail = result.getArticleDetailResult();
                    // A detail without images changes nothing, leaving the pager empty.
                    if (detail == null || detail.getImages() == null) {
                        return;
                    }
                    for (ArticleDetailResult.Picture picture : detail.getImages()) {
                        photos.add(picture.getUrl());
                        // A null description is stored as an empty string, so captions stays the
                        // same length as photos.
                        captions.add(picture.getDesc() == null ? "" : picture.getDesc());
                    }
                    // Tells the pager the page count has grown, then refreshes the counter and
                    // caption for the page now shown.
                    viewPager.getAdapter().notifyDataSetChanged();
                    showIndex(viewPager.getCurrentItem());
                }, e -> Toast.makeText(PhotoDetailActivity.this, R.string.load_fail,
                        Toast.LENGTH_SHORT).show());
    }

    public final void saveCurrentPhoto() {
        // With no photos there is nothing to save. Otherwise the pager's current item indexes
        // photos.
        if (photos.isEmpty()) {
            return;
        }
        String url = photos.get(viewPager.getCurrentItem());
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveImageToGallery(PhotoDetailActivity.this, resource);
            }

            // The target keeps no reference to the bitmap, so there is nothing to release when
            // Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
