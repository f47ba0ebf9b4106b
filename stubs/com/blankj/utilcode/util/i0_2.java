// Stands in for utilcodex's renamed UriUtils: hands on to com.blankj.utilcode.util.UriUtils.
package com.blankj.utilcode.util;

import android.net.Uri;
import java.io.File;

public final class i0_2 {
    public static File d(Uri uri) { return UriUtils.uri2File(uri); }
}
