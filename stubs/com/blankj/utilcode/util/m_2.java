// Stands in for utilcodex's renamed FileUtils: hands on to com.blankj.utilcode.util.FileUtils.
package com.blankj.utilcode.util;

import java.io.File;

public final class m_2 {
    public static String o(File file) { return FileUtils.getFileMD5ToString(file); }
    public static String p(String path) { return FileUtils.getFileName(path); }
    public static long r(File file) { return FileUtils.getLength(file); }
    public static long s(String path) { return FileUtils.getFileLength(path); }
    public static long u(String path) { return FileUtils.getLength(path); }
    public static boolean y(String path) { return FileUtils.isFileExists(path); }
}
