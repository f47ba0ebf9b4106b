package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.filepicker.NavigationHelper;

/**
 * The e-paper reader: the paper's periods with the pages and articles of each (XANewsPaperFragment),
 * opened at the period handed over under "LastPeriod".
 */
@Route(path = "/main/epaperActivity")
public class ReadNewsActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment paper = NavigationHelper.getFragment("/news/XANewsPaperFragment");
            paper.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, paper).commit();
        }
    }
}
