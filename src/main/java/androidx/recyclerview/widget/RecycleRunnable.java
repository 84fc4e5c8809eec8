package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Iterator;

public class RecycleRunnable implements Runnable {
    public final DefaultItemAnimator adapter;
    public final ArrayList viewHolders;

    public RecycleRunnable(DefaultItemAnimator adapter, ArrayList viewHolders) {
        this.adapter = adapter;
        this.viewHolders = viewHolders;
    }

    @Override
    public void run() {
        // Every holder is animated once. The list is then emptied and removed from the adapter's
        // pending lists.
        Iterator it = this.viewHolders.iterator();
        while (it.hasNext()) {
            this.adapter.animateAddImpl((RecyclerView.ViewHolder) it.next());
        }
        this.viewHolders.clear();
        this.adapter.mAdditionsList.remove(this.viewHolders);
    }
}
