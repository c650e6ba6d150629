/*
 * Binds SummaryItem rows for the recordings list: the title, the time with a formatted duration, a
 * localized source line and an upload area. The upload area combines the item's own upload status
 * with RecordingUploadViewModel's static current-upload id. As a result, a row shows progress
 * while its upload runs even if the item still says pending. Clicks on the upload action view are
 * delivered through the adapter's child-click mechanism.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRecordingSummaryBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class SummaryAdapter extends BaseDidoQuickAdapter<SummaryItem, BaseDidoDataBindingHolder<ItemRecordingSummaryBinding>> {

    public SummaryAdapter() {
        super(R.layout.item_recording_summary);
        addChildClickViewIds(R.id.tv_upload_action);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemRecordingSummaryBinding> holder,
                           SummaryItem item) {
        final ItemRecordingSummaryBinding binding = holder.getDataBinding();
        binding.tvTitle.setText(item.title);
        if (item.status == SummaryItem.STATUS_BURNED) {
            // 已阅后即焚：列表不展示时长与分析/录音来源，仅创建时间
            binding.tvTime.setText(item.createTime);
            // The source text is cleared explicitly because row views are recycled and may still
            // hold text from an earlier item.
            binding.tvSource.setText("");
        } else {
            // Two spaces separate the time and the duration. A zero or negative duration adds
            // nothing after them.
            binding.tvTime.setText(item.createTime + "  " + formatDuration(item.timeDesc));
            binding.tvSource.setText(fillPlaceholders(getContext().getString(R.string.aiTools_model_109),mapSource(item)));
        }

        final String uploadingFileId = RecordingUploadViewModel.getCurrentUploadingFileId();
        final boolean activeUpload = uploadingFileId != null && uploadingFileId.equals(item.fileId);
        // Pending rows show the status text and the action button. Rows being uploaded show
        // progress clamped to 0–100 in place of the button. All other rows hide the whole upload
        // area.
        if (item.uploadStatus == SummaryItem.UploadStatus.PENDING_UPLOAD && !activeUpload) {
            binding.tvUploadStatus.setVisibility(View.VISIBLE);
            binding.tvUploadStatus.setText(R.string.aiTools_model_83);
            binding.pbUpload.setVisibility(View.GONE);
            binding.tvUploadAction.setVisibility(View.VISIBLE);
        } else if (item.uploadStatus == SummaryItem.UploadStatus.UPLOADING || activeUpload) {
            binding.tvUploadStatus.setVisibility(View.VISIBLE);
            binding.tvUploadStatus.setText(R.string.aiTools_model_83);
            binding.pbUpload.setVisibility(View.VISIBLE);
            binding.pbUpload.setProgress(Math.max(0, Math.min(100, item.uploadProgress)));
            binding.tvUploadAction.setVisibility(View.GONE);
        } else {
            binding.tvUploadStatus.setVisibility(View.GONE);
            binding.pbUpload.setVisibility(View.GONE);
            binding.tvUploadAction.setVisibility(View.GONE);
        }
        // Applies the binding changes immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    private String mapSource(SummaryItem data) {
        // fileSourceType 1 is checked first. sourceDesc 3 and any unmatched value share the same
        // string.
        if(data.fileSourceType == 1){
            return getContext().getString(R.string.ai_brain_source_history_file);
        }
        if (data.sourceDesc == 2) {
            return getContext().getString(R.string.aiTools_model_92);
        }
        if (data.sourceDesc == 3) {
            return getContext().getString(R.string.aiTools_model_144);
        }
        return getContext().getString(R.string.aiTools_model_144);
    }

    /**
     * 逐个替换首个 %N$s / %s 占位符
     */
    private String fillPlaceholders(String pattern, String... args) {
        String result = pattern;
        for (String arg : args) {
            // Each arg replaces the first remaining %s or %N$s. For example, the pattern From %1$s
            // with arg X gives From X, and surplus args change nothing.
            result = result.replaceFirst("%([0-9]+\\$)?s", arg);
        }
        return result;
    }
    /**
     * 列表时长展示：≥1 小时显示时、分、秒，否则显示分、秒。
     */
    public String formatDuration(long durationSec) {
        if (durationSec <= 0) {
            return "";
        }
        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds in the hours format; 125
        // seconds gives 2 minutes and 5 seconds.
        long hours = durationSec / 3600;
        long minutes = (durationSec % 3600) / 60;
        long seconds = durationSec % 60;
        if (hours > 0) {
            return getContext().getString(R.string.aiTools_model_3, hours, minutes, seconds);
        }
        return getContext().getString(R.string.aiTools_model_1, minutes, seconds);
    }
}
