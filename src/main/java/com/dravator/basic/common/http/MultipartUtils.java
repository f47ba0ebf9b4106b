/*
 * Builds multipart/form-data bodies for OkHttp from plain maps. Text fields come first, then the
 * file parts, each in its map's iteration order. Both methods treat a null map as empty. One
 * method reads files from disk paths and guesses each part's type from the file name. The other
 * sends in-memory bytes as generic binary parts.
 */
package com.dravator.basic.common.http;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A multipart form: the text fields, then each named field's files (missing files are skipped).
 */
public class MultipartUtils {

    public static MultipartBody buildMultipart(Map<String, String> params, Map<String, ? extends List<String>> fileParams) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than dropped, so the server still
                // sees the key.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (fileParams != null) {
            for (Map.Entry<String, ? extends List<String>> entry : fileParams.entrySet()) {
                if (entry.getValue() == null) continue;
                for (String path : entry.getValue()) {
                    File file = path == null ? null : new File(path);
                    // Null paths, missing paths and directories are skipped silently, so a field
                    // whose paths all fail sends no part at all.
                    if (file == null || !file.isFile()) continue;
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    // The type comes from the extension, e.g. "a.png" gives image/png; an unknown
                    // extension falls back to application/octet-stream.
                    MediaType type = MediaType.parse(mime == null ? "application/octet-stream" : mime);
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(type, file));
                }
            }
        }
        return builder.build();
    }

    /** A multipart form: the text fields, then each named field's bytes as a file of that name. */
    public static MultipartBody createMultipartBodyWithBytes(Map<String, String> params, Map<String, byte[]> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, byte[]> entry : files.entrySet()) {
                if (entry.getValue() != null) {
                    // The key doubles as the part's file name, and entries with null bytes add no
                    // part.
                    builder.addFormDataPart(entry.getKey(), entry.getKey(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
                }
            }
        }
        return builder.build();
    }
}
