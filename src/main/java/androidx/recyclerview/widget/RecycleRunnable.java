package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Iterator;

public class RecycleRunnable implements Runnable {
    public final DefaultItemAnimator itemAnimator;
    public final ArrayList viewHolders;

    public RecycleRunnable(DefaultItemAnimator itemAnimator, ArrayList viewHolders) {
        this.itemAnimator = itemAnimator;
        this.viewHolders = viewHolders;
    }

    @Override
    public void run() {
        // Every holder is animated once. The list is then emptied and removed from the animator's
        // pending lists.
        Iterator it = this.viewHolders.iterator();
        while (it.hasNext()) {
            this.itemAnimator.animateAddImpl((RecyclerView.ViewHolder) it.next());
        }
        this.viewHolders.clear();
        this.itemAnimator.mAdditionsList.remove(this.viewHolders);
    }
}
