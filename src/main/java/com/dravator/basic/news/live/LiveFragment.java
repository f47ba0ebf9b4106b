package com.dravator.basic.news.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.news.fragment.LiveNewSearchFragment;

/**
 * Live scenes found by the "searchKey" extra (the search page's live tab).
 */
@Route(path = "/news/liveFragment")
public class LiveFragment extends LiveNewSearchFragment {
}
