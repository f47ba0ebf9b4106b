// Stands in for anko's AnkoInternals.createIntent: an Intent for the class with the pairs as extras.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public class AnkoInternals {
    public static Intent createIntent(Context context, Class<?> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, cls);
        if (params == null) return intent;
        // Anko gives Char, Short and array values their own putExtra overloads and throws
        // AnkoException. Here they fall to Serializable, and unknown types throw
        // IllegalArgumentException.
        for (Pair<String, ?> p : params) {
            String key = p.getFirst();
            Object v = p.getSecond();
            if (v == null) intent.putExtra(key, (Serializable) null);
            else if (v instanceof Integer) intent.putExtra(key, (Integer) v);
            else if (v instanceof Long) intent.putExtra(key, (Long) v);
            else if (v instanceof Boolean) intent.putExtra(key, (Boolean) v);
            else if (v instanceof Double) intent.putExtra(key, (Double) v);
            else if (v instanceof Float) intent.putExtra(key, (Float) v);
            else if (v instanceof String) intent.putExtra(key, (String) v);
            else if (v instanceof CharSequence) intent.putExtra(key, (CharSequence) v);
            else if (v instanceof Bundle) intent.putExtra(key, (Bundle) v);
            else if (v instanceof Parcelable) intent.putExtra(key, (Parcelable) v);
            else if (v instanceof Serializable) intent.putExtra(key, (Serializable) v);
            else throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + v.getClass().getName());
        }
        return intent;
    }
}
