/*
 * Passes window insets on to the view after letting the delegate adjust the top system-window
 * inset through updateStatusGuard. Left, right and bottom always pass through unchanged.
 */
package androidx.appcompat.app;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ActionBarInsetsListener implements OnApplyWindowInsetsListener
{
    public final AppCompatDelegateImpl delegate;

    public ActionBarInsetsListener( final AppCompatDelegateImpl delegateImpl )
    {
        delegate = delegateImpl;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets( final View view , final WindowInsetsCompat insets )
    {
        final int insetTop = insets.getSystemWindowInsetTop();
        final int newInsetTop = delegate.updateStatusGuard( insetTop );

        WindowInsetsCompat appliedInsets;
        // Only the top value is replaced, and only when the delegate changed it. For example, a
        // top of 63 returned as 0 yields insets with top 0 and the other three sides as received.
        if ( insetTop != newInsetTop )
            appliedInsets = insets.replaceSystemWindowInsets( insets.getSystemWindowInsetLeft() , newInsetTop , insets.getSystemWindowInsetRight() , insets.getSystemWindowInsetBottom() );
        else
            appliedInsets = insets;

        return ViewCompat.onApplyWindowInsets( view , appliedInsets );
    }
}
