package report;

/**
 * A reason offered on the report page: its text (sent as the report type) and whether it is
 * ticked.
 */
public class ReportReason {

    private String type;
    private boolean selected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
