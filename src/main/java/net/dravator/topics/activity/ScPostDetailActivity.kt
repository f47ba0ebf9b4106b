package net.dravator.topics.activity

import com.alibaba.android.arouter.facade.annotation.Route

/** The post detail opened from the post lists; it takes the same extras and returns the same results. */
@Route(path = "/topics/ScPostDetailActivity")
class ScPostDetailActivity : PostDetailActivity()
