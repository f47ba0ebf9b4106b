package statistic;

/**
 * The page a pager tab shows, for the page statistics: the tool type of its bottom tab and,
 * for channel pages, the channel's name and id.
 */
public class ChannelTab {

    public String toolType;
    public String name;
    public String id;

    public ChannelTab(String toolType) {
        this.toolType = toolType;
    }

    public ChannelTab(String toolType, String name, String id) {
        this.toolType = toolType;
        this.name = name;
        this.id = id;
    }

    public String getToolType() {
        return toolType;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
