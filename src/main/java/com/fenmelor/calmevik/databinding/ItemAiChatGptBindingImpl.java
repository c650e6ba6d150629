/*
 * Concrete binding for item_ai_chat_gpt that pushes the chat entry and two visibility codes onto
 * the layout's views. Each observed setter stores its value, sets one dirty bit, reports the
 * change and requests a rebind. executeBindings then snapshots the bits and updates only the views
 * whose inputs changed. Views without bindings are found by id through sViewsWithIds and bound
 * views are found by tag. All of them land in one 14-slot array that the private constructor
 * consumes.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAiChatGptBindingImpl extends ItemAiChatGptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 13 are views with no bound expressions, looked up by id. Slots 0 to 4 are the
        // root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.ll_new_conversation, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.iv_my_logo, 8);
        sViewsWithIds.put(R.id.fl_question, 9);
        sViewsWithIds.put(R.id.txt_my_question, 10);
        sViewsWithIds.put(R.id.iv_chat_gpt_logo, 11);
        sViewsWithIds.put(R.id.txt_robot_name, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemAiChatGptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAiChatGptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 goes to bottomDivider, slot 7 to cardView, and so on. The argument order must
        // match the superclass constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared only on the five views located by tag. The views located by id keep
        // their tags.
        this.ivLoading.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtChatGptAnswer.setTag(null);
        this.txtRobot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // one pass after this refreshes every bound view.
                mDirtyFlags = 0x20L;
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
        // Ids 51, 50 and 18 match the ids the matching setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false.
        if (51 == variableId) {
            setShowLoading((java.lang.Integer) variable);
        }
        else if (49 == variableId) {
            setShowGptAnswer((java.lang.Integer) variable);
        }
        else if (50 == variableId) {
            setShowIvPic((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO) variable);
        }
        else if (62 == variableId) {
            setVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Integer ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0x1 marks showLoading. The rebind runs later, so several setter calls in a row
            // are handled by a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setShowGptAnswer(@Nullable Integer ShowGptAnswer) {
        this.mShowGptAnswer = ShowGptAnswer;
    }
    @Override
    public void setShowIvPic(@Nullable Integer ShowIvPic) {
        this.mShowIvPic = ShowIvPic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable Integer Visibility) {
        this.mVisibility = Visibility;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so setters running during this pass set bits for the
            // next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int safeUnboxShowLoading = 0;
        int safeUnboxShowIvPic = 0;
        java.lang.Integer showLoading = mShowLoading;
        java.lang.Integer showIvPic = mShowIvPic;
        java.lang.String dataReceiveContent = null;
        java.lang.String dataImgUrl = null;
        com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO data = mData;
        java.lang.String dataStyle = null;

        // For example, after setShowLoading(View.GONE) alone the flags are 0x1, so 0x21 matches
        // while 0x24 and 0x28 do not, and only ivLoading changes. A null showLoading unboxes to 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read ViewDataBinding.safeUnbox(showLoading)
            safeUnboxShowLoading = ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read ViewDataBinding.safeUnbox(showIvPic)
            safeUnboxShowIvPic = ViewDataBinding.safeUnbox(showIvPic);
        }
        // Null data leaves all three strings null, so the image loader and both text setters
        // receive null rather than the previous entry's values.
        if ((dirtyFlags & 0x28L) != 0) {



                if (data != null) {
                    // read data.receiveContent
                    dataReceiveContent = data.getReceiveContent();
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                    // read data.style
                    dataStyle = data.getStyle();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.ivLoading.setVisibility(safeUnboxShowLoading);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All three views share mask 0x28, so they always refresh together from one snapshot
            // of data.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.ivPic, dataImgUrl);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtChatGptAnswer, dataReceiveContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRobot, dataStyle);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // ivPic visibility depends only on showIvPic. A new data entry does not change whether
            // the image is shown.
            this.ivPic.setVisibility(safeUnboxShowIvPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 2 (0x4L): showIvPic
        flag 3 (0x8L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
