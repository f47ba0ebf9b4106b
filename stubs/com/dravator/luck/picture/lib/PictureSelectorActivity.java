// Stands in for PictureSelector's PictureSelectorActivity (relocated under the app's package): picks with the system's picker (or takes a photo/video with the camera), copies the picks into the app's cache and returns them as LocalMedia.
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private boolean video;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = PictureSelectionModel.mimeType == PictureMimeType.ofVideo();
        if (savedInstanceState != null) return;
        try {
            if (PictureSelectionModel.camera) {
                File dir = new File(getCacheDir(), "picture");
                dir.mkdirs();
                cameraFile = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
                Uri output = FileProvider.getUriForFile(this, getPackageName() + "WebViewFilePickerProvider", cameraFile);
                Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                if (video && PictureSelectionModel.videoMaxSecond > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, PictureSelectionModel.videoMaxSecond);
                }
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType(PictureSelectionModel.mimeCondition != null ? PictureSelectionModel.mimeCondition : video ? "video/*" : "image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelectionModel.maxSelectNum > 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
                result.add(withDuration(new LocalMedia(cameraFile.getPath(), video ? "video/mp4" : "image/jpeg")));
            } else if (requestCode == REQUEST_PICK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    // The system picker has no limit, so picks past maxSelectNum are dropped here
                    // without notice, where the library stops the choice at the limit.
                    if (result.size() >= Math.max(1, PictureSelectionModel.maxSelectNum)) break;
                    // Each pick becomes a copy in the cache, so getPath gives that copy and not
                    // the media's own file, as the library's LocalMedia does.
                    LocalMedia media = copyToCache(uri);
                    if (media != null) result.add(media);
                }
            }
        }
        Intent out = new Intent();
        out.putExtra(PictureSelector.EXTRA_RESULT, result);
        setResult(result.isEmpty() ? RESULT_CANCELED : RESULT_OK, out);
        finish();
    }

    private LocalMedia copyToCache(Uri uri) {
        String mime = getContentResolver().getType(uri);
        if (mime == null) mime = video ? "video/mp4" : "image/jpeg";
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(getCacheDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "." + (ext == null ? "bin" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        return withDuration(new LocalMedia(file.getPath(), mime));
    }

    /** A video's length, read from the file. */
    private LocalMedia withDuration(LocalMedia media) {
        if (media.getMimeType() == PictureMimeType.ofVideo()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(media.getPath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) media.setDuration(Long.parseLong(duration));
            } catch (Exception ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return media;
    }
}
