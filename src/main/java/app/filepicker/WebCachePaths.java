/*
 * Names the directories for the web template, page content and style caches. The fixed paths sit
 * under the shared external-storage root and are built once when the class loads. The two methods
 * build paths under this app's Android/data cache folder on each call, so AppContextHolder must
 * hold a context by then.
 */
package app.filepicker;

import android.os.Environment;

import com.dravator.basic.common.utils.AppContextHolder;

/**
 * @description 缓存文件路径
 */
public class WebCachePaths {

    /**
     * 网页模板文件缓存目录
     */
    public static final String templateCacheDir = Environment.getExternalStorageDirectory() + "/webStyleFile/webTemplateCache";

    /**
     * 网页模板文件临时缓存目录
     */
    public static final String templateTemporaryDir = Environment.getExternalStorageDirectory() + "/webStyleFile/webTemplateTemporary";

    /**
     * 网页内容缓存目录
     */
    public static final String htmlCacheDir = Environment.getExternalStorageDirectory() + "/webStyleFile/webHtmlCache";

    /**
     * 网页内容临时缓存目录
     */
    public static final String htmlTemporaryDir = Environment.getExternalStorageDirectory() + "/webStyleFile/webHtmlTemporary";

    /**
     * 网页样式文件根目录
     */
    public static final String webStyleDir = Environment.getExternalStorageDirectory() + "/webStyleFile";

    /**
     * For a package named p, this yields <external
     * root>/Android/data/p/cache/webStyleFile/webStyleCache.
     */
    public static String webStyleCachePath() {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppContextHolder.getContext().getPackageName() + "/cache/webStyleFile/" + "webStyleCache";
    }

    public static String webStyleTemporaryPath() {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppContextHolder.getContext().getPackageName() + "/cache/webStyleFile/" + "webStyleTemporary";
    }
}
