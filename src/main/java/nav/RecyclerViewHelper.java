package nav;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a horizontal card row inside a scrolling page.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /**
     * A horizontal list (kept when one is set already) that leaves vertical scrolling to the page.
     */
    public static void configure(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
        recyclerView.setNestedScrollingEnabled(false);
    }
}
