/*
 * Hosts a PaiFragment created with the own-clips list type, and drives its management mode from
 * the header. The manage button flips the fragment's managing flag and then calls showManaging,
 * which reads that flag back to set the button label and the delete button's visibility. The
 * delete button hands deletion to the fragment, which calls managementStatus afterwards to leave
 * management mode.
 */
package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.PaiFragment;

/**
 * The clips the signed-in user's media account published, with a management mode to delete
 * some of them.
 */
@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity<BasePresenter> {

    /** The clip list type of the user's own clips. */
    private static final int TYPE_MY_PAI = 209;

    public PaiFragment paiFragment;
    public TextView manageView;
    public View deleteView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_pai_list;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        manageView = findViewById(R.id.tv_manage);
        deleteView = findViewById(R.id.tv_delete);
        paiFragment = new PaiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_MY_PAI);
        paiFragment.setArguments(bundle);
        showFragment(R.id.fl_content, paiFragment);
        manageView.setOnClickListener(v -> {
            // The new state is the opposite of the fragment's current one, so the fragment alone
            // holds the managing flag; showManaging must run after this call so the label reflects
            // the change.
            paiFragment.deleteOrManagementPaiPai(!paiFragment.isManaging());
            showManaging();
        });
        deleteView.setOnClickListener(v -> paiFragment.deletePaiPai());
    }

    /** Called by the list once selected clips are deleted: management ends. */
    public void managementStatus() {
        paiFragment.deleteOrManagementPaiPai(false);
        showManaging();
    }

    /**
     * While managing, the label shows "done" and the delete button is visible; otherwise the plain
     * label shows and the delete button is gone.
     */
    public void showManaging() {
        boolean managing = paiFragment.isManaging();
        manageView.setText(managing ? R.string.pai_manage_done : R.string.pai_manage);
        deleteView.setVisibility(managing ? View.VISIBLE : View.GONE);
    }
}
