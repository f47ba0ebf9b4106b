/*
 * Read-only holder of one editor boolean, exposed through getEditor.
 */
package com.dravator.basic.dao.model.events;

public class JxxwServiceEditorEvent {
    private boolean editor;

    public boolean getEditor() {
        return editor;
    }
}
