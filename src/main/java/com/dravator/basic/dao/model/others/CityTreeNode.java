/*
 * Serializable, read-only holder of one tree node name string.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class CityTreeNode implements Serializable {
    private String treeNodeName;

    public String getTreeNodeName() {
        return treeNodeName;
    }
}
