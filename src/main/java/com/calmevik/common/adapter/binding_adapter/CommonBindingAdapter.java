/*
 * Static data binding adapters that let layout XML set text, images, visibility, RecyclerView
 * wiring, SeekBar values and SmartRefreshLayout state through custom attributes. Each method runs
 * when the bound expression for its attribute changes and passes the value to the matching view
 * call. Several methods skip empty input, so an unset value leaves the view as it was. Where the
 * annotation sets requireAll to false, a method can run with only some of its attributes present,
 * and the missing ones arrive as null, 0 or false.
 */
package com.calmevik.common.adapter.binding_adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoClassicsHeader;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

import java.util.List;

public class CommonBindingAdapter {
    @BindingAdapter({"text"})
    public static void setText(TextView view, String text) {
        // Null or empty text is skipped, so the view keeps its earlier or XML text instead of
        // being cleared.
        if (!TextUtils.isEmpty(text))
            view.setText(text);
    }

    @BindingAdapter({"imageRes"})
    public static void setImageRes(ImageView view, int res) {
        view.setImageResource(res);
    }

    @BindingAdapter({"loadImg"})
    public static void loadImg(ImageView view, String loadUrl) {
        // An empty or null URL skips loading and leaves the image the view already shows.
        if (!TextUtils.isEmpty(loadUrl))
            GlideUtil.loadImg(view.getContext(), loadUrl, view);
    }

    @BindingAdapter(value = {"loadImg", "roundingRadius"}, requireAll = false)
    public static void loadRoundedImg(ImageView view, String loadUrl, int roundingRadius) {
        // When roundingRadius is not set in XML it arrives as 0.
        if (!TextUtils.isEmpty(loadUrl))
            GlideUtil.loadRoundedImg(view, loadUrl, view, roundingRadius);
    }

    @BindingAdapter({"isSelected"})
    public static void setSelected(View view, boolean isSelected) {
        KLog.d("isSelected = " + isSelected);
        view.setSelected(isSelected);
    }

    @BindingAdapter(value = {"view"})
    public static void adapter(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Only the adapter is set; the layout manager is left as it is.
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter(value = {"view", "layoutManager", "adapter"}, requireAll = false)
    public static void initRv(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, BaseQuickAdapter mAdapter) {
        // An absent layoutManager or adapter attribute passes null, which removes that part from
        // the RecyclerView; the layout manager is set before the adapter.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }


    @BindingAdapter(value = {"view", "adapter", "dataResult"}, requireAll = false)
    public static void setNewData(RecyclerView recyclerView, BaseQuickAdapter adapter, List dataResult) {
        // A null list keeps the current items; a non-null list replaces them through setList, and
        // an empty list clears them.
        if (adapter != null && dataResult != null) {
            adapter.setList(dataResult);
        }
    }

    @BindingAdapter(value = {"addItemDecoration"})
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Takes a View visibility constant such as View.GONE directly, unlike the boolean isGone and
     * layoutVisibility attributes.
     */
    @BindingAdapter(value = {"visibility"}, requireAll = false)
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @BindingAdapter(value = {"isGone"}, requireAll = false)
    public static void setGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(value = {"phone"}, requireAll = false)
    public static void setPhone(TextView view, String phone) {
        // Keeps the first three and last two characters, so 12345678901 becomes 123******01; text
        // shorter than three characters throws StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        view.setText(phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2));
    }

    @BindingAdapter(value = {"onTouch"}, requireAll = false)
    public static void setOnTouchListener(View view, View.OnTouchListener onTouchListener) {
        view.setOnTouchListener(onTouchListener);
    }

    @BindingAdapter(value = {"doubleText"}, requireAll = false)
    public static void setDoubleText(TextView textView, Double text) {
        // String.valueOf on a null Double shows the word null; the integer and float variants
        // below behave the same way.
        textView.setText(String.valueOf(text));
    }

    @BindingAdapter(value = {"intText"}, requireAll = false)
    public static void setIntegerText(TextView textView, Integer text) {
        textView.setText(String.valueOf(text));
    }

    @BindingAdapter(value = {"floatText"}, requireAll = false)
    public static void setFloatText(TextView textView, Float text) {
        textView.setText(String.valueOf(text));
    }

    @BindingAdapter(value = {"textColor"}, requireAll = false)
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    @BindingAdapter(value = {"backgroundResource"}, requireAll = false)
    public static void setBackgroundResource(View view, int resid) {
        view.setBackgroundResource(resid);
    }

    @BindingAdapter(value = {"emptyTxtVisibility"}, requireAll = false)
    public static void setEmptyTxtVisibility(TextView textView, String text) {
        // Only visibility changes here, GONE for null or empty text; the text itself is set
        // elsewhere.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"onRefreshLoadMoreListener"}, requireAll = false)
    public static void setOnRefreshLoadMoreListener(DidoSmartRefreshLayout commonSrl, OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        commonSrl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    @BindingAdapter(value = {"true"}, requireAll = false)
    public static void isAutoRefreshAnim(DidoSmartRefreshLayout commonSrl, boolean isAutoRefreshAnim) {
        // Bound through an attribute named true; a false value does nothing, so it never stops a
        // refresh that is already running.
        if (isAutoRefreshAnim) {
            commonSrl.autoRefresh();
        }
    }

    /**
     * Two overloads share accentcolor, and the view type, header or footer, decides which one
     * applies.
     */
    @BindingAdapter(value = {"accentcolor"}, requireAll = false)
    public static void setAccentColor(DidoClassicsHeader classicsHeader, int accentColor) {
        classicsHeader.setAccentColor(accentColor);
    }

    @BindingAdapter(value = {"accentcolor"}, requireAll = false)
    public static void setAccentColor(DidoClassicsFooter classicsFooter, int accentColor) {
        classicsFooter.setAccentColor(accentColor);
    }

    /**
     * @param commonSrl
     * @param refreshStatus srl刷新成功、失败配置；
     */
    @BindingAdapter(value = {"refreshStatus"})
    public static void notifyRefreshStatus(DidoSmartRefreshLayout commonSrl, BaseDidoViewModel.RefreshStatus refreshStatus) {
        // Nothing happens unless isFinishing is set. Then isHeader wins over isFooter, and success
        // picks the no-argument form while failure picks the false form; for example, isSuceess
        // false with isHeader true calls finishRefresh(false). A status with neither flag set is
        // ignored, and a null status throws.
        if (refreshStatus.isFinishing) {
            if (refreshStatus.isSuceess) {
                if (refreshStatus.isHeader) {
                    commonSrl.finishRefresh();
                } else if (refreshStatus.isFooter) {
                    commonSrl.finishLoadMore();
                }
            } else {
                if (refreshStatus.isHeader) {
                    commonSrl.finishRefresh(false);
                } else if (refreshStatus.isFooter) {
                    commonSrl.finishLoadMore(false);
                }
            }
        }
    }

    /**
     * @param commonSrl
     * @param enableLoadMore 是否开启上拉加载；
     */
    @BindingAdapter(value = {"enableLoadMore"})
    public static void setSrlEnableLoadMore(DidoSmartRefreshLayout commonSrl, boolean enableLoadMore) {
        // Applied on every change, so binding false turns off pull-up loading until the value
        // becomes true again.
        commonSrl.setEnableLoadMore(enableLoadMore);
    }

    @BindingAdapter(value = {"enableRefresh"})
    public static void setEnableRefresh(DidoSmartRefreshLayout commonSrl, boolean enableRefresh) {
        commonSrl.setEnableRefresh(enableRefresh);
    }

    @BindingAdapter(value = {"isNoMoreData"})
    public static void isNoMoreData(DidoSmartRefreshLayout commonSrl, boolean isNoMoreData) {
        KLog.d("isNoMoreData = " + isNoMoreData);

        // The flag is passed on every change, so a later false resets the state that an earlier
        // true set.
        commonSrl.setNoMoreData(isNoMoreData);
    }

    @BindingAdapter(value = {"loadingBgColor"}, requireAll = false)
    public static void setLoadingBackgroundColor(View view, int loadingBgColor) {
        view.setBackgroundColor(loadingBgColor);
    }

    @BindingAdapter(value = {"seekBarProgress"})
    public static void setSeekBarProgress(SeekBar view, int progress) {
        // SeekBar clamps progress to its current range, so the order in which progress and max are
        // applied can change the result.
        view.setProgress(progress);
    }

    @BindingAdapter(value = {"seekBarMax"})
    public static void setSeekBarMax(SeekBar view, int max) {
        view.setMax(max);
    }

    @BindingAdapter("layoutVisibility")
    public static void setLayoutVisibility(View view, boolean isVisible) {
        // Same effect as isGone with the flag inverted: false gives GONE, never INVISIBLE.
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Declares the same isGone attribute and View target as setGone, with the same GONE and
     * VISIBLE mapping.
     */
    @BindingAdapter(value = {"isGone"}, requireAll = false)
    public static void setIsGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }


}
