package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class RecycleRunnable implements Runnable {
    public final RecyclerItemAnimator adapter;
    public final ArrayList viewHolders;

    public RecycleRunnable(RecyclerItemAnimator adapter, ArrayList viewHolders) {
        this.adapter = adapter;
        this.viewHolders = viewHolders;
    }

    @Override
    public void run() {
        // Every holder is animated once. The list is then emptied and removed from the adapter's
        // pending lists.
        Iterator it = this.viewHolders.iterator();
        while (it.hasNext()) {
            this.adapter.animateHolder((RecyclerView.b0) it.next());
        }
        this.viewHolders.clear();
        this.adapter.pendingLists.remove(this.viewHolders);
    }
}
