/*
 * One hot search word, known only by its name string.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class HotWordsBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
