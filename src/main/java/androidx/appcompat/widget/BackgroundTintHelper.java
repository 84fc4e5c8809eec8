/*
 * Tints a view's background from one of three sources. The first is the framework tint list and
 * mode set on the view through ViewCompat. The second is a tint set through the support setters
 * (backgroundTint), and the third is an internal tint looked up from the background resource id
 * (internalTint). Every setter stores its value and then calls applyTint, which picks one source
 * and tints the current background drawable for the view's drawable state. loadFromAttributes
 * seeds all three from layout attributes.
 */
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import unnamed.StyleableRes;

public class BackgroundTintHelper
{
    /**
     * -1 marks that no background resource is known; reset restores it.
     */
    public int backgroundResId = -1;
    public TintInfo backgroundTint;
    public TintInfo internalTint;
    public final AppCompatDrawableManager tintManager;
    /**
     * Scratch holder reused by applyTint for the framework tint, so it is allocated at most once
     * per helper.
     */
    public TintInfo tempTint;
    public final View view;

    public BackgroundTintHelper( final View view )
    {
        this.view = view;
        tintManager = AppCompatDrawableManager.get();
    }

    public void applyTint()
    {
        Drawable drawable = view.getBackground();
        if ( drawable != null )
        {
            boolean hasFilter = true;
            boolean flag;
            // The framework tint is checked on API 21 always, and above 21 only when an internal
            // tint exists; below 21 it is skipped.
            if ( Build.VERSION.SDK_INT > 21 )
            {

                if ( internalTint != null )
                    flag = hasFilter;
                else
                    flag = false;
            }
            else
            {
                if ( Build.VERSION.SDK_INT != 21 )
                    flag = false;
                else
                    flag = hasFilter;

            }
            // Framework tint already set on the view takes precedence on API 21+
            if ( flag )
            {
                if ( tempTint == null )
                    tempTint = new TintInfo();

                TintInfo tint = tempTint;
                hasFilter = false;
                // The holder is cleared first because it is reused across calls.
                tint.clear();
                ColorStateList tintList = ViewCompat.getBackgroundTintList( view );
                if ( tintList != null )
                {
                    tint.mHasTintList = true;
                    tint.mTintList = tintList;
                }

                PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode( view );
                if ( mode != null )
                {
                    tint.mHasTintMode = true;
                    tint.mTintMode = mode;
                }
                if ( tint.mHasTintList || tint.mHasTintMode )
                    hasFilter = true;

                // When the view carries neither a tint list nor a mode, control falls through to
                // the support and internal tints below.
                if ( hasFilter )
                {
                    AppCompatDrawableManager.tintDrawable( drawable , tint , view.getDrawableState() );
                    return;
                }
            }

            // A tint from the support setters wins over the internal tint from the background
            // resource. If neither exists, the drawable is left untinted by this helper.
            if ( backgroundTint != null )
            {
                AppCompatDrawableManager.tintDrawable( drawable , backgroundTint , view.getDrawableState() );
                return;
            }

            if ( internalTint != null )
                AppCompatDrawableManager.tintDrawable( drawable , internalTint , view.getDrawableState() );
        }
    }

    public void loadFromAttributes( final AttributeSet attrs , final int i )
    {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes( view.getContext() , attrs , StyleableRes.ViewBackgroundHelper , i , 0 );
        try
        {
            if ( attributes.hasValue( StyleableRes.ViewBackgroundHelper_android_background ) )
            {
                backgroundResId = attributes.getResourceId( StyleableRes.ViewBackgroundHelper_android_background , -1 );
                // The resource id alone decides the internal tint. When the drawable manager maps
                // the id to no tint list, the internal tint is left as it was.
                ColorStateList tintList = tintManager.getTintList( view.getContext() , backgroundResId );
                if ( tintList != null )
                    setInternalBackgroundTint( tintList );
            }

            if ( attributes.hasValue( StyleableRes.ViewBackgroundHelper_backgroundTint ) )
                ViewCompat.setBackgroundTintList( view , attributes.getColorStateList( StyleableRes.ViewBackgroundHelper_backgroundTint ) );

            if ( attributes.hasValue( StyleableRes.ViewBackgroundHelper_backgroundTintMode ) )
            {
                int modeValue = attributes.getInt( StyleableRes.ViewBackgroundHelper_backgroundTintMode , -1 );
                PorterDuff.Mode mode = DrawableUtils.parseTintMode( modeValue , (PorterDuff.Mode) null );
                ViewCompat.setBackgroundTintMode( view , mode );
            }
        }
        finally
        {
            // Recycling in finally releases the typed array even when a read throws.
            attributes.recycle();
        }
    }

    public void reset()
    {
        // Forgets the background resource and its internal tint, so only framework or support
        // tints can still apply.
        backgroundResId = -1;
        setInternalBackgroundTint( (ColorStateList) null );
        applyTint();
    }

    public void setBackgroundResource( final int i )
    {
        backgroundResId = i;
        ColorStateList tintList;
        // Without a drawable manager the internal tint is cleared rather than looked up.
        if ( tintManager != null )
            tintList = tintManager.getTintList( view.getContext() , i );
        else
            tintList = null;

        setInternalBackgroundTint( tintList );
        applyTint();
    }

    public ColorStateList getSupportBackgroundTintList()
    {
        ColorStateList tintList;
        if ( backgroundTint != null )
            tintList = backgroundTint.mTintList;
        else
            tintList = null;

        return tintList;
    }

    public void setSupportBackgroundTintList( final ColorStateList tintList )
    {
        if ( backgroundTint == null )
            backgroundTint = new TintInfo();

        backgroundTint.mTintList = tintList;
        backgroundTint.mHasTintList = true;
        applyTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode()
    {
        PorterDuff.Mode mode;
        if ( backgroundTint != null )
            mode = backgroundTint.mTintMode;
        else
            mode = null;

        return mode;
    }

    public void setSupportBackgroundTintMode( final PorterDuff.Mode mode )
    {
        if ( backgroundTint == null )
            backgroundTint = new TintInfo();

        backgroundTint.mTintMode = mode;
        backgroundTint.mHasTintMode = true;
        applyTint();
    }

    /**
     * A non-null list creates or updates the internal tint, while null removes it entirely. Either
     * way the background is re-tinted at once.
     */
    public void setInternalBackgroundTint( final ColorStateList tintList )
    {
        if ( tintList != null )
        {
            if ( internalTint == null )
                internalTint = new TintInfo();

            internalTint.mTintList = tintList;
            internalTint.mHasTintList = true;
        }
        else
            internalTint = null;

        applyTint();
    }
}
