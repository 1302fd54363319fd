/*
 * Binds one Posts item to the radio station row layout. It holds that layout's six views, and
 * executeBindings writes the post's station name, categories and reputation into the title,
 * description and rate texts. Changes are tracked in mDirtyFlags: setPost raises bit 0x1 and
 * invalidateAll raises 0x2, and either one requests a rebind. executeBindings later consumes the
 * flags under the same lock. The static inflate and bind methods create instances, and bind first
 * checks the root view's tag.
 */
package com.pridevio.radioific.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridevio.radioific.R;
import com.pridevio.radioific.app.views.CustomTextView;
import com.pridevio.radioific.dao.Posts;

public class FragmentRadiostatiosBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the two views found by id rather than by binding tag to their slots, 4 and 5, in the
     * array that mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uptimeLt, 4);
        sViewsWithIds.put(R.id.playIv, 5);
    }
    // views
    public final com.pridevio.radioific.app.views.CustomTextView descriptionTv;

    public final android.widget.ImageView playIv;

    public final android.widget.RelativeLayout radioLt;

    public final com.pridevio.radioific.app.views.CustomTextView rateTv;

    public final com.pridevio.radioific.app.views.CustomTextView titleTv;

    public final LinearLayout uptimeLt;

    private Posts mPost;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRadiostatiosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 are the tagged root and text views, and slots 4 and 5 are the id views; the
        // tags on the tagged views are cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.descriptionTv = (com.pridevio.radioific.app.views.CustomTextView) bindings[2];
        this.descriptionTv.setTag(null);
        this.playIv = (android.widget.ImageView) bindings[5];
        this.radioLt = (android.widget.RelativeLayout) bindings[0];
        this.radioLt.setTag(null);
        this.rateTv = (com.pridevio.radioific.app.views.CustomTextView) bindings[3];
        this.rateTv.setTag(null);
        this.titleTv = (com.pridevio.radioific.app.views.CustomTextView) bindings[1];
        this.titleTv.setTag(null);
        this.uptimeLt = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending post bit, but executeBindings
                // tests 0x3, so the texts still refresh from mPost.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the post, is known; any other id returns false so the caller can
        // tell the value was not applied.
        switch (variableId) {
            case 1 :
                setPost((Posts) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPost(Posts post) {
        // mPost is stored before the flag and the rebind request, so the scheduled executeBindings
        // reads the new post.
        this.mPost = post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public Posts getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setPost that arrives during this pass
        // sets them again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String postCategories = null;
        Spanned descriptionText = null;
        Posts post = mPost;
        String postRadioStationName = null;
        String rateText = null;
        String postReputation = null;
        Spanned titleText = null;

        // Both bits lead to the same work: any post change or full invalidation recomputes all
        // three texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (post != null) {
                    // read post.categories
                    postCategories = post.getCategories();
                    // read post.radio_station_name
                    postRadioStationName = post.getRadioStationName();
                    // read post.reputation
                    postReputation = post.getReputation();
                }


                // read Html.fromHtml(post.categories)
                descriptionText = Html.fromHtml(postCategories);
                // read Html.fromHtml(post.radio_station_name)
                titleText = Html.fromHtml(postRadioStationName);
                // read (post.reputation) + ("%")
                rateText = postReputation + "%";
        }
        // Example: a reputation of "85" shows as 85% in rateTv. The title and description go
        // through Html.fromHtml, so any markup in them renders as styled text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTv, descriptionText);
            TextViewBindingAdapter.setText(this.rateTv, rateText);
            TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
    }
    public static FragmentRadiostatiosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root to DataBindingUtil so the layout may attach to it; the overloads without a root
     * inflate detached and bind the result.
     */
    public static FragmentRadiostatiosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRadiostatiosBinding>inflate(inflater, R.layout.fragment_radiostatios, root, attachToRoot, bindingComponent);
    }
    public static FragmentRadiostatiosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRadiostatiosBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pridevio.radioific.R.layout.fragment_radiostatios, null, false), bindingComponent);
    }
    public static FragmentRadiostatiosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRadiostatiosBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view is rejected instead of
        // being cast into the wrong bindings.
        if (!"layout/fragment_radiostatios_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRadiostatiosBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
    flag mapping end*/
}
