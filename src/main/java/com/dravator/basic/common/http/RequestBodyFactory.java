/*
 * Assembles a multipart/form-data upload and hands it, with the listener, to a CallbackRequestBody
 * wrapper. Fields go first. Then every path under each part name becomes a file part whose type is
 * guessed from the file name.
 */
package com.dravator.basic.common.http;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.http.CallbackRequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart bodies for uploads: the form fields, then each file path under its part name.
 */
public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    public static CallbackRequestBody createRequestBodyWithCallback(Map<String, String> fields,
            Map<String, List<String>> files, CallbackRequestBody.ProgressListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // Fields with a null value are left out entirely.
                if (field.getValue() != null) {
                    builder.addFormDataPart(field.getKey(), field.getValue());
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, List<String>> part : files.entrySet()) {
                // Neither a part's list nor its paths are checked for null, and paths are not
                // checked for existence here, so callers pass only real file paths.
                for (String path : part.getValue()) {
                    File file = new File(path);
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart(part.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
                }
            }
        }
        return new CallbackRequestBody(builder.build(), listener);
    }
}
