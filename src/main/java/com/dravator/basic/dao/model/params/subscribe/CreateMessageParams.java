/*
 * Message-creation request whose content and media id are public fields, set directly rather than
 * through setters.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class CreateMessageParams extends BaseParam implements Serializable {
    public String content;
    public String mediaId;

    public CreateMessageParams() {
    }
}
