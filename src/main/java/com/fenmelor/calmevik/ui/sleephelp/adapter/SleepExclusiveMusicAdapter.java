/*
 * Binds music entries to layout_music_exclusive_xin rows, showing the name and cover image. The
 * name is shifted right by a margin that the constructor computes once from the screen width.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.LayoutMusicExclusiveXinBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;

public class SleepExclusiveMusicAdapter extends BaseDidoQuickAdapter<SleepPlayMusicBean, BaseDidoDataBindingHolder<LayoutMusicExclusiveXinBinding>> {

    private int leftMargin = 0;

    public SleepExclusiveMusicAdapter(Context context) {
        super(R.layout.layout_music_exclusive_xin);
        Paint posterPaint = new Paint();
        posterPaint.setTextSize(AppUtil.dp2px(context, 13f));
        // Takes the screen width minus 60dp, splits it into three columns, subtracts 70dp and
        // halves the rest. On a 1080-pixel screen with 60dp at 180 and 70dp at 210, that gives
        // (900 / 3 - 210) / 2 = 45 pixels, and the int cast truncates any fraction.
        leftMargin =  (int) ((((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 60f)) /3f - AppUtil.dp2px(context, 70f)  ) )/2f);

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<LayoutMusicExclusiveXinBinding> helper, SleepPlayMusicBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivBg = helper.getView(R.id.iv_pic);
        GlideUtil.loadImg(getContext(), item.getIconUrl(), ivBg);

        AppCompatTextView appCompatTextView = helper.getView(R.id.tv_name);
        ViewGroup.LayoutParams params = appCompatTextView.getLayoutParams();
        // The margin changes only when the parent is a FrameLayout. setLayoutParams still runs in
        // every case, which requests a new layout.
        if(params instanceof FrameLayout.LayoutParams){
            ((FrameLayout.LayoutParams) params).leftMargin = leftMargin;
        }
        appCompatTextView.setLayoutParams(params);
    }


}
