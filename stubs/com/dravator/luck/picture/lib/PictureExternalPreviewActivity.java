// Stands in for PictureSelector's PictureExternalPreviewActivity (relocated under the app's package): shows the picked pictures of the "previewSelectList" extra side by side; a tap closes it.
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

/**
 * Lays the pictures in a scrolling row from the first; the library's preview pages through them,
 * zooms, and opens at the passed position.
 */
public class PictureExternalPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.setBackgroundColor(Color.BLACK);
        LinearLayout row = new LinearLayout(this);
        scroll.addView(row);
        int width = getResources().getDisplayMetrics().widthPixels;
        ArrayList<LocalMedia> list = getIntent().getParcelableArrayListExtra("previewSelectList");
        if (list != null) {
            for (LocalMedia media : list) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageURI(Uri.fromFile(new File(media.getPath())));
                image.setOnClickListener(v -> finish());
                row.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        setContentView(scroll);
    }
}
