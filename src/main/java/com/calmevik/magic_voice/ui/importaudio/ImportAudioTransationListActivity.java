/*
 * Shows a refreshable list of notes from AudioTransationViewModel and lets the user open one in
 * MagicVoiceNoteActivity or delete it after a confirmation dialog. onCreate builds the binding and
 * view model, calls loadData(false), attaches LiveData observers and registers with EventBus;
 * onDestroy unregisters. The observers drive the adapter: a null or empty list, or a delete that
 * leaves no rows, installs the empty view, and a successful delete removes the reported item.
 * EventBus code 9002 reloads the list, and code 9001 patches one row in place.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.MagicVoiceHomeNoteAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.databinding.ActivityAudioTransationFileListBinding;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.ui.home.MagicVoiceNoteActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportAudioTransationListActivity extends BaseActivity {
    private ActivityAudioTransationFileListBinding binding;
    private MagicVoiceHomeNoteAdapter mAdapter;
    private MyOnClickEvent mMyOnClickEvent;
    private AudioTransationViewModel viewModel;
    private TextView mEmptyTextView;
    private View mEmptyView;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startAudioTransationListActivity(Activity activity) {
        Intent intent = new Intent(activity, ImportAudioTransationListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewModel.loadData(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which needs the binding root, and before initView and
        // initObserver, which use mAdapter, mMyOnClickEvent and viewModel.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(R.color.common_bg_white), true, false);
        initView();
        initData();
        initObserver();
        // Paired with the unRegister call in onDestroy so events stop reaching a finished
        // activity.
        EventBusUtil.register(this);
    }

    private void initBinding() {
        binding = ActivityAudioTransationFileListBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AudioTransationViewModel.class);
        viewModel.enableRefresh.set(true);
        // The view model itself handles pull-to-refresh and load-more, which enableRefresh
        // switches on.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        mAdapter = new MagicVoiceHomeNoteAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mMyOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(mMyOnClickEvent);
        // Also stored in the inherited mBinding field.
        mBinding = binding;
    }


    private void initView() {
        onAdapterListener();
        binding.titleBar.setOnBackClickListener(mMyOnClickEvent);
    }

    private void initData() {
        viewModel.loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new empty view is inflated on every resume and is not attached (attachToRoot false);
        // the adapter attaches it only through setEmptyView.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.noteRecyclerView, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
    }


    private void onAdapterListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.content) {
                NoteResult.DataDTO.RecordsDTO recordsDTO = mAdapter.getData().get(position);
                // The row index is stored in the record sent to the note screen, so an edit
                // reported back with code 9001 can find this row in editNote.
                recordsDTO.setPosition(position);
                Intent intent = new Intent(ImportAudioTransationListActivity.this, MagicVoiceNoteActivity.class);
                intent.putExtra("data", recordsDTO);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_delete) {
                // Deletion is not immediate; it waits for the dialog's confirm button.
                showDeleteDialog(mAdapter.getData().get(position));
            }
        });
    }

    /**
     * Confirm hands the record to viewModel.deleteNote, and the outcome returns through
     * deleteResultLivaData. Cancel does nothing. The styling calls run after showDialog.
     */
    public void showDeleteDialog(NoteResult.DataDTO.RecordsDTO data) {
        DidoCommonDialog dialog = new DidoCommonDialog(this);
        dialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteNote(data);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showDialog();
        dialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        dialog.setTitle(getString(R.string.ai_voiceTnote_18));
        dialog.setContentVisibility(false);
        dialog.setConfirmTxt(getString(R.string.ai_textTvoice_12));
        dialog.setCancelTxt(getString(R.string.ai_textTvoice_11));
    }


    private void initObserver() {
        viewModel.emptyText.observe(this, s -> {
            // The text can arrive before the first onResume has inflated the empty view, hence the
            // null check.
            if (mEmptyTextView != null)
                mEmptyTextView.setText(s);
        });
        viewModel.contentList.observe(this, notes -> {
            // Only the null or empty case is handled here; a non-empty list is not pushed to the
            // adapter by this observer.
            if (notes == null || notes.isEmpty()) {
                mAdapter.setEmptyView(mEmptyView);
            }
        });
        viewModel.deleteResultLivaData.observe(this, pair -> {
            // pair.first marks success; on failure the list is left unchanged. pair.second is what
            // gets removed.
            if (pair.first) {
                mAdapter.remove(pair.second);
                if (mAdapter.getData().isEmpty()) {
                    mAdapter.setEmptyView(mEmptyView);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 9002:
                viewModel.loadData(false);
                break;
            case 9001:
                editNote((NoteResult.DataDTO.RecordsDTO) message.getObject());
                break;
            default:
                break;
        }
    }

    /**
     * 更新单个item
     *
     * @param recordsDTO
     */
    private void editNote(NoteResult.DataDTO.RecordsDTO recordsDTO) {
        // Uses the index saved when the note was opened. Example: opening row 3 and editing it
        // sends back position 3, so item 3 gets the new title and content and only that row is
        // redrawn. Other fields are not copied.
        NoteResult.DataDTO.RecordsDTO item = mAdapter.getData().get(recordsDTO.getPosition());
        item.setTitle(recordsDTO.getTitle());
        item.setContent(recordsDTO.getContent());
        mAdapter.notifyItemChanged(recordsDTO.getPosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    /**
     * Handles the title bar's back button by closing the screen.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.ib_back) {
                finish();
            }
        }
    }
}
