package longpress;

import java.util.Collections;
import java.util.List;

/**
 * What a long press on an image in a web page offers: whether it opens the menu at all, and its
 * share and save items, items of its own, and where the menu shows; links found in the image (a QR
 * code) open through onOpenLink.
 */
public class ImageLongPressConfig {

    public interface OnOpenLinkListener {
        void onOpenLink(String url);
    }

    public static class Options {
        private boolean longPressEnabled;
        private boolean shareEnabled;
        private boolean saveEnabled;
        private OnOpenLinkListener onOpenLink;
        private List<String> customItems = Collections.emptyList();
        private int menuStyle = ImageLongPressDialog.MENU_BOTTOM;

        public boolean isLongPressEnabled() {
            return longPressEnabled;
        }

        public boolean isShareEnabled() {
            return shareEnabled;
        }

        public boolean isSaveEnabled() {
            return saveEnabled;
        }

        public OnOpenLinkListener getOnOpenLink() {
            return onOpenLink;
        }

        /** Whether the menu offers to open a link found in the image. */
        public boolean isOpenEnabled() {
            return onOpenLink != null;
        }

        public List<String> getCustomItems() {
            return customItems;
        }

        public int getMenuStyle() {
            return menuStyle;
        }
    }

    public static class Builder {
        private final Options options = new Options();

        public Builder enableLongPress(boolean enabled) {
            options.longPressEnabled = enabled;
            return this;
        }

        public Builder enableShare(boolean enabled) {
            options.shareEnabled = enabled;
            return this;
        }

        public Builder enableSave(boolean enabled) {
            options.saveEnabled = enabled;
            return this;
        }

        public Builder onOpenLink(OnOpenLinkListener listener) {
            options.onOpenLink = listener;
            return this;
        }

        /** Titles of items added under the save item. */
        public Builder customItems(List<String> items) {
            options.customItems = items == null ? Collections.<String>emptyList() : items;
            return this;
        }

        /** ImageLongPressDialog.MENU_BOTTOM or MENU_AT_TOUCH. */
        public Builder menuStyle(int style) {
            options.menuStyle = style;
            return this;
        }

        public ImageLongPressConfig build() {
            return new ImageLongPressConfig(options);
        }
    }

    private final Options options;

    private ImageLongPressConfig(Options options) {
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Options getOptions() {
        return options;
    }
}
