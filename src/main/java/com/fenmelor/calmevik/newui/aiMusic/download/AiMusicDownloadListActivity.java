/*
 * Shows the AI music download tasks and lets the user pause, resume, retry or delete each one.
 * onCreate wires a DownloadAdapter with an empty view to the RecyclerView, then initData observes
 * the view model's downloading list and feeds each emission to the adapter as a diffed update.
 * Taps on a row's icons are turned into view-model calls chosen by the row's current status.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiMusicDownloadListBinding;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;
import com.calmevik.common.base.OnClickEvent;

public class AiMusicDownloadListActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    private DownloadAdapter mAdapter;
    private ActivityAiMusicDownloadListBinding binding;
    private View mEmptyView;
    private DownloadViewModel viewModel;

    /**
     * Only the ivBack id acts here; any other view routed to this listener is ignored.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.ivBack) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        binding = ActivityAiMusicDownloadListBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setOnClick(onClickEvent);
        // The adapter registers iv_status and iv_delete as child click ids, which is what routes
        // those taps to onItemChildClick.
        mAdapter = new DownloadAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mAdapter);
        // Inflated with no parent and handed to the adapter, which shows it whenever the list has
        // no rows.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_ai_music_empty_view,null,false);
        mAdapter.setEmptyView(mEmptyView);
        mBinding = binding;
        setContentView(binding.getRoot());
        initView();
        initData();
        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {
        // Observed with the activity as owner. A null emission clears the list, so the empty view
        // shows; otherwise DownloadAdapter.DIFF compares old and new rows, so a row whose byte
        // counts alone changed gets a progress payload instead of a full rebind.
        viewModel.getDownloadingList().observe(this, data -> {
            if (data == null) {
                mAdapter.setList(null);
            } else {
                mAdapter.setDiffNewData(data);
            }
        });
    }

    private void initView() {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DownloadTaskEntity item = mAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.iv_status) {
            // The action follows the status the row shows: a running or queued task is paused, a
            // paused one resumed, a failed one retried, and any other status does nothing.
            switch (item.status) {
                case DOWNLOADING:
                case WAITING:
                    viewModel.pause(item);
                    break;
                case PAUSED:
                    viewModel.resume(item);
                    break;
                case FAILED:
                    viewModel.retry(item);
                    break;
                default:
                    break;
            }
        } else if (id == R.id.iv_delete) {
            viewModel.delete(item);
        }
    }
}
