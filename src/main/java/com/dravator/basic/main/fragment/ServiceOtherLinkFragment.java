/*
 * Declares the routable fragment "/main/activity/ServiceOtherLinkFragment", which adds nothing to
 * BaseViewBindingFragment beyond its FragmentServiceOtherLinkBinding type.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.main.databinding.FragmentServiceOtherLinkBinding;

@Route(path = "/main/activity/ServiceOtherLinkFragment")
public class ServiceOtherLinkFragment extends BaseViewBindingFragment<FragmentServiceOtherLinkBinding> {
}
