package app.packages;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 *  Holder class that holds a lazily created {@link PackageQuery} for obtaining packages.
 */
public class PackageQueryHolder {

    public static final PackageQueryHolder INSTANCE = new PackageQueryHolder();

    @Nullable
    public PackageQuery cachedQuery = null;

    /**
     * @return a {@link PackageQuery} class for querying app packages
     */
    @NonNull
    public static PackageQuery forContext(@NonNull final Context context) {
        return INSTANCE.getOrCreate(context);
    }

    @VisibleForTesting
    @NonNull
    public final synchronized PackageQuery getOrCreate(@NonNull final Context context){
        // Only the first caller's context is kept; later calls get the same query whatever context
        // they pass.
        if (cachedQuery == null) {
            // Falls back to the given context when it has no application context.
            Context queryContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            cachedQuery = new PackageQuery(queryContext);
        }
        return cachedQuery;
    }
}
