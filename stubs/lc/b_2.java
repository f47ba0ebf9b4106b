// Stands in for GSYVideoPlayer's renamed GSYSampleCallBack.
package lc;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class b_2 extends GSYSampleCallBack {
}
