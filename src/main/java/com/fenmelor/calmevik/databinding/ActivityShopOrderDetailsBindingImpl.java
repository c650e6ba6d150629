/*
 * Finds and stores the views of the shop order details layout, which has no variables or
 * expressions, so there is nothing to bind. The static table pairs each view id with a slot. The
 * public constructor has the base class walk the view tree once and fill a 36-slot array, and the
 * private constructor casts each slot to its type and hands it to the parent. The dirty-flag
 * methods keep the base class's rebind cycle working: invalidateAll sets one bit and
 * executeBindings clears it.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityShopOrderDetailsBindingImpl extends ActivityShopOrderDetailsBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots run from 1 to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.card_pay_state, 2);
        sViewsWithIds.put(R.id.ll_pay_status, 3);
        sViewsWithIds.put(R.id.tv_fk_state, 4);
        sViewsWithIds.put(R.id.tv_pay_time, 5);
        sViewsWithIds.put(R.id.iv_state, 6);
        sViewsWithIds.put(R.id.card_addr, 7);
        sViewsWithIds.put(R.id.group_logistics, 8);
        sViewsWithIds.put(R.id.tv_kd, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.iv_next, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
        sViewsWithIds.put(R.id.tv_address_detail, 15);
        sViewsWithIds.put(R.id.card_shop, 16);
        sViewsWithIds.put(R.id.tv_shop_name, 17);
        sViewsWithIds.put(R.id.view_line_2, 18);
        sViewsWithIds.put(R.id.ll_include_orders, 19);
        sViewsWithIds.put(R.id.button1, 20);
        sViewsWithIds.put(R.id.button2, 21);
        sViewsWithIds.put(R.id.card_detail, 22);
        sViewsWithIds.put(R.id.tv_order_number, 23);
        sViewsWithIds.put(R.id.iv_copy, 24);
        sViewsWithIds.put(R.id.tv_create_time, 25);
        sViewsWithIds.put(R.id.tv_ly_name, 26);
        sViewsWithIds.put(R.id.card_price, 27);
        sViewsWithIds.put(R.id.tv_price_2, 28);
        sViewsWithIds.put(R.id.iv_commodity_price, 29);
        sViewsWithIds.put(R.id.tv_yf, 30);
        sViewsWithIds.put(R.id.tv_express_fee, 31);
        sViewsWithIds.put(R.id.tv_jz, 32);
        sViewsWithIds.put(R.id.iv_integral_number, 33);
        sViewsWithIds.put(R.id.tv_fk, 34);
        sViewsWithIds.put(R.id.tv_fk_price, 35);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityShopOrderDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots = the root at 0 plus the 35 ids above; the count must stay greater than the
        // largest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityShopOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched. Slots come from the
        // table, not from argument order: button1 takes bindings[20] because R.id.button1 maps to
        // 20. Each cast must match the view's real class or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.calmevik.common.widget.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag, which mapBindings used to recognize the view; setRootTag
        // then stores this binding on the root so a later lookup of that view returns this same
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout needs, as it has no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still waiting; executePendingBindings relies on this to
            // decide whether to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions to evaluate, so the views keep whatever
        // the caller sets on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
