package com.dravator.basic.dao.model.events;

public class JxxwServiceEditorEvent {
    private String editor;

    public String getEditor() {
        return editor;
    }
}
