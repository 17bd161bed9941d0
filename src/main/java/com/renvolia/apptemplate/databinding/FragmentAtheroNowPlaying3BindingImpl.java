/*
 * Pushes the title and subtitle strings into the now-playing views: each string appears in two
 * text views, and a null subtitle also hides txtVwSubTitle. The setters store the value, set one
 * dirty bit and request a rebind. Later, executeBindings takes and clears all bits under the lock
 * and updates only the views whose bit, or the full-refresh bit, is set. Bit 0x1 is the subtitle,
 * 0x2 the title and 0x4 the full refresh that invalidateAll sets.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class FragmentAtheroNowPlaying3BindingImpl extends FragmentAtheroNowPlaying3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id'd views take slots 5 to 33. Slots 1 to 4 hold the four text views that carry
        // expressions and slot 0 holds the root; those five are found through the tags the
        // constructor later clears, giving 34 slots in all.
        sViewsWithIds.put(R.id.imgVwHeroBackground, 5);
        sViewsWithIds.put(R.id.imgVwOverlay, 6);
        sViewsWithIds.put(R.id.lytArea, 7);
        sViewsWithIds.put(R.id.lytAreaDot, 8);
        sViewsWithIds.put(R.id.txtVwAreaName, 9);
        sViewsWithIds.put(R.id.lytNowPlayingTrack, 10);
        sViewsWithIds.put(R.id.imgVwArtTrack, 11);
        sViewsWithIds.put(R.id.lytPlayButtonNowPlaying, 12);
        sViewsWithIds.put(R.id.imgVwPlayNowPlayingBG, 13);
        sViewsWithIds.put(R.id.imgVwPlayNowPlaying, 14);
        sViewsWithIds.put(R.id.imgVwEqualizerNowPlaying, 15);
        sViewsWithIds.put(R.id.lytNowPlayingTrackText, 16);
        sViewsWithIds.put(R.id.lytShow, 17);
        sViewsWithIds.put(R.id.imgVwArtShow, 18);
        sViewsWithIds.put(R.id.lytPlayButtonShow, 19);
        sViewsWithIds.put(R.id.imgVwPlayShowBG, 20);
        sViewsWithIds.put(R.id.imgVwPlayShow, 21);
        sViewsWithIds.put(R.id.imgVwEqualizerShow, 22);
        sViewsWithIds.put(R.id.lytShowText, 23);
        sViewsWithIds.put(R.id.progPanelShow, 24);
        sViewsWithIds.put(R.id.imgBtOptions, 25);
        sViewsWithIds.put(R.id.imgBtLike, 26);
        sViewsWithIds.put(R.id.lytOnAir, 27);
        sViewsWithIds.put(R.id.txtVwOnAirTime, 28);
        sViewsWithIds.put(R.id.txtVwOnAir, 29);
        sViewsWithIds.put(R.id.lytPlayButtonDefault, 30);
        sViewsWithIds.put(R.id.imgVwPlayDefaultBG, 31);
        sViewsWithIds.put(R.id.imgVwPlayDefault, 32);
        sViewsWithIds.put(R.id.imgVwEqualizerDefault, 33);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAtheroNowPlaying3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroNowPlaying3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // bindings[26] is imgBtLike because the table maps R.id.imgBtLike to 26.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (com.renvolia.apptemplate.views.HorizontalProgressPanel) bindings[24]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[29]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[28]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[4]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[1]
            );
        // These five views were located by their tags, which are cleared once the references are
        // held. setRootTag then records this binding on the root view.
        this.lytHeader.setTag(null);
        this.txtVwShowSubTitle.setTag(null);
        this.txtVwShowTitle.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both strings to their views even while
        // they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x4 alone passes both the 0x5 and the 0x6
                // checks in executeBindings, so any pending single-variable bits would add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id. A value that is not a String throws ClassCastException, and an unknown
        // id changes nothing and returns false, so the caller knows the variable does not belong
        // to this layout.
        if (BR.subTitle == variableId) {
            setSubTitle((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // flags, so a change made during a pass is kept for the next one instead of being
            // wiped.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told first, then requestRebind schedules executeBindings
        // rather than updating the views at once.
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets setters keep marking bits while the views
            // are updated from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;
        boolean subTitleJavaLangObjectNull = false;
        int subTitleJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Mask 0x5 covers a subtitle change or a full refresh. After setSubTitle alone the flags
        // are 0x1 and this block runs; after setTitle alone they are 0x2 and it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read subTitle == null
                    subTitleJavaLangObjectNull = (subTitle) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(subTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read subTitle == null ? View.GONE : View.VISIBLE
                    subTitleJavaLangObjectNullViewGONEViewVISIBLE = ((subTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // txtVwShowSubTitle gets the text, but its visibility is never changed here, so it
            // keeps whatever the layout gave it.
            this.txtVwShowSubTitle.setText(subTitle);
            this.txtVwSubTitle.setVisibility(subTitleJavaLangObjectNullViewGONEViewVISIBLE);
            this.txtVwSubTitle.setText(subTitle);
        }
        // Mask 0x6 covers a title change or a full refresh. With flags at 0x4 after construction,
        // both this block and the one above run.
        if ((dirtyFlags & 0x6L) != 0) {

            this.txtVwShowTitle.setText(title);
            this.txtVwTitle.setText(title);
        }
    }
}
