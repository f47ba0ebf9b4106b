// Stands in for the short-drama SDK's widget: the fragment that shows it.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
