package bean;

import android.os.Parcelable;

/**
 * An entry of the local search (a service or a substation channel): what the search matches
 * and shows.
 */
public interface SubstationBean extends Parcelable {

    String getName();

    String getIcon();
}
