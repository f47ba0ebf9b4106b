package callback;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel editing: the channels in their new sections (my channels, other channels, fixed
 * channels, expand-local channels), each in display order.
 */
public interface ChannelSaveCallback {
    void showLabels(List<ChannelBean> channelListIn, List<ChannelBean> channelListOut,
                    List<ChannelBean> alwaysSelected, ArrayList<ChannelBean> expandSelected);
}
