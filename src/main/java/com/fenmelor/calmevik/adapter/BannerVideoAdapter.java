/*
 * Abstract banner adapter whose pages are full-size VideoView instances wrapped in the banner
 * library's holder. Subclasses still supply the per-page binding that the library's adapter
 * declares.
 */
package com.fenmelor.calmevik.adapter;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 视频banner
 * @param <T>
 */
public abstract class BannerVideoAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    public BannerVideoAdapter(List<T> mData) {
        super(mData);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // A new VideoView is created for each holder and set to fill the banner in both
        // directions.
        VideoView videoView = new VideoView(parent.getContext());
        videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerImageHolder(videoView);
    }


}
