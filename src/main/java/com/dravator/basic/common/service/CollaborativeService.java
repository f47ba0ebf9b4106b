/*
 * Declares an ARouter provider contract that opens a workspace or a document by ID from a Context,
 * and accepts a tab index value.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CollaborativeService extends IProvider {

    void openWorkspace(Context context, String workspaceId);

    void openDocument(Context context, String documentId);

    void setTabIndex(int baseSize);
}
