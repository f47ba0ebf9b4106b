package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;

import app.filepicker.NavigationHelper;

/**
 * The e-paper reader: the period handed over under "LastPeriod" is read as the web page at its
 * address.
 */
@Route(path = "/main/epaperActivity")
public class ReadNewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LastPeriodBean period = getIntent().getParcelableExtra("LastPeriod");
        if (period != null) {
            NavigationHelper.openWebUrl(this, period.getUrl());
        }
        finish();
    }
}
