/*
 * Dialog subclass with no behaviour of its own: its constructor and dismiss only delegate to
 * AppCompatDialog.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class SelectAreaDialog extends AppCompatDialog {
    @Override
    public void dismiss() {
        super.dismiss();
    }

    protected SelectAreaDialog(Context context) {
        super(context);
    }


}
