/*
 * Runnable that passes its untyped files list to ListTaskUtils.process with 4, on whichever thread
 * runs it.
 */
package unnamed;

import java.util.ArrayList;

public final class ListTaskRunnable implements Runnable
{

    public final ArrayList files;

    public ListTaskRunnable(ArrayList files)
    {
        super();
        this.files = files;
    }

    @Override
    public void run()
    {
        ListTaskUtils.process(files, 4);
    }

}
