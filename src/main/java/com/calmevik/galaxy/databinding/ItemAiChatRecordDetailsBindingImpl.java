/*
 * Concrete binding for the record details row. It resolves thirteen views by slot index and keeps
 * a dirty mask, but it declares no variables and binds no expressions, so a binding pass only
 * clears the mask. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings
 * reports true until executeBindings resets the mask to zero.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemAiChatRecordDetailsBindingImpl extends ItemAiChatRecordDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers decide where each view lands in the array passed to the private
        // constructor. Slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 1);
        sViewsWithIds.put(R.id.fl_question_end, 2);
        sViewsWithIds.put(R.id.iv_my_logo, 3);
        sViewsWithIds.put(R.id.v_question_left, 4);
        sViewsWithIds.put(R.id.iv_question_selected, 5);
        sViewsWithIds.put(R.id.fl_question, 6);
        sViewsWithIds.put(R.id.txt_my_question, 7);
        sViewsWithIds.put(R.id.fl_answer_left, 8);
        sViewsWithIds.put(R.id.iv_chat_gpt_logo, 9);
        sViewsWithIds.put(R.id.fl_answer, 10);
        sViewsWithIds.put(R.id.txt_chat_gpt_answer, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ItemAiChatRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAiChatRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class tracks 0 observable fields. The casts read the slots in the order the
        // parent constructor expects, so bindings[12] is bottomDivider and bindings[1] is
        // vDivider.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[2]
            , (CircleImageView) bindings[9]
            , (CircleImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can later be fetched from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here, and setting it just marks the row as needing a
                // pass.
                mDirtyFlags = 0x1L;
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
            // No variables exist, so nothing is stored, and the result is true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the mask, under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
