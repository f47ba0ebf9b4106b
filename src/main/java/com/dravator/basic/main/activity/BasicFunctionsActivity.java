package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;

/**
 * Basic-functions mode, for a user who declined the privacy terms: the home channels only, with
 * no bottom tabs and none of the SDKs that read device data.
 */
@Route(path = "/main/BasicFunctionsActivity")
public class BasicFunctionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment home = (Fragment) ARouter.getInstance().build("/main/MainFragment")
                    .withInt("FOOT_INDEX", 0)
                    .navigation(this);
            if (home != null) {
                getSupportFragmentManager().beginTransaction().add(container.getId(), home).commitAllowingStateLoss();
            }
        }
    }
}
