/*
 * Concrete binding for the same row: it resolves views by slot index, tracks pending work in a bit
 * mask and, on each pass, writes data.getSendContent() into txtMyQuestion. Bit 0x2 marks a new
 * data value and 0x8 marks a full invalidation, and executeBindings acts when either is set (mask
 * & 0xa). setShowAnswer and setShowQuestion only store their values, so only setData and
 * invalidateAll lead to a rebind.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

public class ItemAiChatGptXinShareBindingImpl extends ItemAiChatGptXinShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slot
        // 1, txtMyQuestion, has no entry here because mapBindings finds it through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 2);
        sViewsWithIds.put(R.id.fl_question, 3);
        sViewsWithIds.put(R.id.iv_net_warn, 4);
        sViewsWithIds.put(R.id.v_middle, 5);
        sViewsWithIds.put(R.id.fl_answer, 6);
        sViewsWithIds.put(R.id.txt_chat_gpt_answer, 7);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ItemAiChatGptXinShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, txtMyQuestion and the six id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAiChatGptXinShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tags used for lookup now that the views are resolved. setRootTag then stores
        // this binding on the root so it can be fetched from that view later.
        this.mboundView0.setTag(null);
        this.txtMyQuestion.setTag(null);
        setRootTag(root);
        // The mask starts with only 0x8 set, so the first pass always writes the question text,
        // even while data is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping earlier bits. Nothing is lost, because
                // 0x8 alone already covers the one binding.
                mDirtyFlags = 0x8L;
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
        if (BR.showAnswer == variableId) {
            // The cast throws ClassCastException for a value that is not an Integer; null is
            // accepted.
            setShowAnswer((Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((GetChatGptUserList.DataDTO) variable);
        }
        else if (BR.showQuestion == variableId) {
            setShowQuestion((Integer) variable);
        }
        else {
            // An unknown id leaves everything unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAnswer(@Nullable Integer ShowAnswer) {
        this.mShowAnswer = ShowAnswer;
    }

    @Override
    public void setData(@Nullable GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x8 from invalidateAll in place.
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.data are notified first, then the pass that reads sendContent is
        // scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setShowQuestion(@Nullable Integer ShowQuestion) {
        this.mShowQuestion = ShowQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field ever reports a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the lock, so a setter that runs during the pass lands
            // in the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        GetChatGptUserList.DataDTO data = mData;
        java.lang.String dataSendContent = null;

        // Example: after setData alone the flags are 0x2, and 0x2 & 0xa = 0x2, so sendContent is
        // read. A null data leaves dataSendContent null and the view shows no text.
        if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    // read data.sendContent
                    dataSendContent = data.getSendContent();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.txtMyQuestion, dataSendContent);
        }
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor overwrites it with 0x8 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
