/*
 * Builds a two-pane page in code, with a list of institutions in a quarter of the width and a
 * fragment container in the other three quarters. initData asks CqljPolicyPresenter for the
 * institutions. Its handleLabel callback fills the list and selects the first entry. Selecting an
 * entry, by that callback or by a tap, marks it in the adapter and puts the policy list for that
 * institution's id into the container.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.InstitutionLeftAdapter;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

import java.util.List;

/**
 * The institutions page: the institutions on the left, the policies of the chosen one on the
 * right.
 */
@Route(path = "/main/activity/InstitutionsActivity")
public class InstitutionsActivity extends BaseTitleActivity<XinhuaActivityFragmentContainerBinding>
        implements CqljPolicyWrapper.View {

    public InstitutionLeftAdapter institutionAdapter;
    public FrameLayout policyContainer;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> finish());
        titleBar.setTitle(getString(R.string.lj_institution));

        LinearLayout row = new LinearLayout(this);
        RecyclerView institutionList = new RecyclerView(this);
        institutionList.setLayoutManager(new LinearLayoutManager(this));
        institutionAdapter = new InstitutionLeftAdapter();
        institutionAdapter.setOnItemClickListener((adapter, view, position) -> showInstitution(position));
        institutionList.setAdapter(institutionAdapter);
        // Width 0 with weights 1 and 3 splits the row 1:3, so on a 1080 px wide row the list gets
        // 270 px and the policies 810 px.
        row.addView(institutionList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        policyContainer = new FrameLayout(this);
        // showInstitution places its fragment by R.id.fragmentContainer, so this container must
        // carry that id.
        policyContainer.setId(R.id.fragmentContainer);
        row.addView(policyContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        viewBinding.flContent.addView(row);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        new CqljPolicyPresenter(this, this).requestLabel();
    }

    @Override
    public void handleLabel(List<InstitutionBean> beanList) {
        institutionAdapter.setList(beanList);
        // A null or empty list leaves the right pane blank, since showInstitution(0) needs an item
        // to read an id from.
        if (beanList != null && !beanList.isEmpty()) {
            showInstitution(0);
        }
    }

    public void showInstitution(int position) {
        institutionAdapter.setSelectedPosition(position);
        // Each selection, including a repeat tap on the entry already selected, calls
        // replaceFragment again with what getInstance returns for that id.
        replaceFragment(R.id.fragmentContainer, CqljPolicyListFragment.getInstance(institutionAdapter.getItem(position).getId()));
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
    }
}
