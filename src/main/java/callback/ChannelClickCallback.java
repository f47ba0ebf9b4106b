package callback;

import com.dravator.basic.dao.model.others.LabelSelectionItem;

/**
 * Channel editing: a channel row was tapped outside edit mode.
 */
public interface ChannelClickCallback {
    void onLabelSelected(LabelSelectionItem item);
}
