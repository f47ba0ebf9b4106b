package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter of the picture editor with the name shown under its preview.
 */
public class FilterItem {
    private final String name;
    private final GPUImageFilter filter;

    public FilterItem(String name, GPUImageFilter filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }
}
