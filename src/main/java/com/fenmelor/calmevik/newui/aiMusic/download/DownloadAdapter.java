/*
 * Binds each download task to a row that shows its title, a status icon, and either a progress bar
 * with a megabyte counter or a coloured tip. convert picks the layout from the task status. The
 * DIFF callback decides how much a change rebinds: a status change returns PAYLOAD_STATUS and gets
 * a full bind, while a change in byte counts alone returns a DownloadPayload that only updates the
 * bar and text.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import android.graphics.Color;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DownloadAdapter
        extends BaseDidoQuickAdapter<DownloadTaskEntity, BaseDidoViewHolder> {

    /**
     * 1,048,576 bytes per MB, kept as a float so formatMb's division keeps the fraction.
     */
    private static final float BYTES_TO_MB = 1024f * 1024f;

    /**
     * Marker that DIFF returns when a status changes; the payload overload answers it with a full
     * bind.
     */
    private static final String PAYLOAD_STATUS = "STATUS";

    /**
     * getProgress never returns more than this.
     */
    private static final int PROGRESS_MAX = 100;

    private static final int COLOR_PAUSED = Color.parseColor("#999999");
    private static final int COLOR_FAILED = Color.parseColor("#FF0D0D");

    public DownloadAdapter() {
        super(R.layout.item_music_downloading);
        setDiffCallback(DIFF);
        // Only these two ids report child clicks; the host tells them apart by view id.
        addChildClickViewIds(
                R.id.iv_status,
                R.id.iv_delete
        );
    }

    /**
     * The title is always set. A status not listed in the switch leaves the icon, tip and progress
     * views as the recycled row last had them.
     */
    @Override
    protected void convert(BaseDidoViewHolder holder, DownloadTaskEntity item) {

        holder.setText(R.id.txt_title, item.songName);

        switch (item.status) {

            case DOWNLOADING:
            case WAITING:
                bindDownloadingState(holder, item);
                break;

            case PAUSED:
                bindPausedState(holder);
                break;

            case FAILED:
                bindFailedState(holder);
                break;

            default:
                break;
        }
    }

    /**
     * Running or queued rows show the pause icon and the bar and counter, filled from the stored
     * byte counts through the same bindProgress path that a progress payload uses.
     */
    private void bindDownloadingState(
            BaseDidoViewHolder holder,
            DownloadTaskEntity item
    ) {

        holder.setImageResource(
                R.id.iv_status,
                R.drawable.ic_music_download_pause
        );

        holder.setGone(R.id.tv_tip, true);

        holder.setGone(R.id.pb, false);
        holder.setGone(R.id.tv_progress, false);

        bindProgress(
                holder,
                new DownloadPayload(
                        item.downloadedBytes,
                        item.totalBytes
                )
        );
    }

    /**
     * Clears the old progress before hiding the bar and counter, then shows a grey tip in their
     * place.
     */
    private void bindPausedState(
            BaseDidoViewHolder holder
    ) {

        resetProgress(holder);

        holder.setImageResource(
                R.id.iv_status,
                R.drawable.ic_music_downloading
        );

        holder.setGone(R.id.tv_tip, false);

        holder.setGone(R.id.pb, true);
        holder.setGone(R.id.tv_progress, true);

        holder.setText(
                R.id.tv_tip,
                getContext().getString(R.string.aiMusic_home_76)
        );

        holder.setTextColor(
                R.id.tv_tip,
                COLOR_PAUSED
        );
    }

    private void bindFailedState(
            BaseDidoViewHolder holder
    ) {

        resetProgress(holder);

        holder.setImageResource(
                R.id.iv_status,
                R.drawable.ic_music_downloading
        );

        holder.setGone(R.id.tv_tip, false);

        holder.setGone(R.id.pb, true);
        holder.setGone(R.id.tv_progress, true);

        holder.setText(
                R.id.tv_tip,
                getContext().getString(R.string.aiMusic_home_77)
        );

        holder.setTextColor(
                R.id.tv_tip,
                COLOR_FAILED
        );
    }

    /**
     * When every payload is a DownloadPayload, the newest one updates just the bar and text.
     * PAYLOAD_STATUS, any other payload, or no payload falls through to the full bind.
     */
    @Override
    protected void convert(
            BaseDidoViewHolder holder,
            DownloadTaskEntity item,
            List<?> payloads
    ) {

        if (!payloads.isEmpty()) {

            // When every payload is a progress payload, only the last one is applied, because its
            // byte counts are the newest.
            Object payload = payloads.get(payloads.size() - 1);

            boolean progressOnly = true;
            // A single non-progress payload among several progress ones is enough to force the
            // full bind.
            for (Object p : payloads) {
                if (!(p instanceof DownloadPayload)) {
                    progressOnly = false;
                }
            }

            if (progressOnly) {

                bindProgress(
                        holder,
                        (DownloadPayload) payload
                );

                return;
            }

            if (PAYLOAD_STATUS.equals(payload)) {

                convert(holder, item);
                return;
            }
        }

        convert(holder, item);
    }

    private void resetProgress(
            BaseDidoViewHolder holder
    ) {

        ProgressBar pb =
                holder.getView(R.id.pb);

        pb.setProgress(0);

        holder.setText(
                R.id.tv_progress,
                ""
        );
    }

    /**
     * Sets the bar without animation and the counter as downloaded/total. Example: 5,242,880 of
     * 10,485,760 bytes gives progress 50 and the text 5.0MB/10.0MB.
     */
    private void bindProgress(
            BaseDidoViewHolder holder,
            DownloadPayload payload
    ) {

        ProgressBar pb =
                holder.getView(R.id.pb);

        int progress =
                getProgress(
                        payload.downloaded,
                        payload.total
                );

        pb.setProgress(
                progress,
                false
        );

        holder.setText(
                R.id.tv_progress,
                String.format(
                        Locale.US,
                        "%s/%s",
                        formatMb(payload.downloaded),
                        formatMb(payload.total)
                )
        );
    }

    /**
     * Truncating integer percentage: 1,500 of 4,000 bytes gives 150,000 / 4,000 = 37. A total of
     * zero or less returns 0 rather than dividing, and a downloaded count above the total is
     * capped at 100.
     */
    private int getProgress(
            long downloaded,
            long total
    ) {

        if (total <= 0) {
            return 0;
        }

        return (int) Math.min(
                PROGRESS_MAX,
                downloaded * PROGRESS_MAX / total
        );
    }

    /**
     * Zero or negative counts print as 0MB. Otherwise the value has one decimal, and Locale.US
     * keeps the separator a dot: 1,572,864 bytes gives 1.5MB.
     */
    private String formatMb(
            long bytes
    ) {

        if (bytes <= 0) {
            return "0MB";
        }

        return String.format(
                Locale.US,
                "%.1fMB",
                bytes / BYTES_TO_MB
        );
    }

    /**
     * DiffUtil，避免重复通知。
     */
    static final DiffUtil.ItemCallback<DownloadTaskEntity> DIFF =
            new DiffUtil.ItemCallback<DownloadTaskEntity>() {

                // Rows match by songId, so a task keeps its row across emissions even when its
                // position moves.
                @Override
                public boolean areItemsTheSame(
                        @NonNull DownloadTaskEntity oldItem,
                        @NonNull DownloadTaskEntity newItem
                ) {

                    return Objects.equals(
                            oldItem.songId,
                            newItem.songId
                    );
                }

                // Only these four fields count; a change in any other entity field does not rebind
                // the row.
                @Override
                public boolean areContentsTheSame(
                        @NonNull DownloadTaskEntity oldItem,
                        @NonNull DownloadTaskEntity newItem
                ) {

                    return oldItem.downloadedBytes ==
                            newItem.downloadedBytes
                            &&
                            oldItem.totalBytes ==
                                    newItem.totalBytes
                            &&
                            Objects.equals(
                                    oldItem.status,
                                    newItem.status
                            )
                            &&
                            Objects.equals(
                                    oldItem.songName,
                                    newItem.songName
                            );
                }

                // DiffUtil calls this only for matched items whose contents differ. Status is
                // checked first, so a row that changes status and progress at once gets a full
                // bind. A change in songName alone returns null, which also leads to a full bind.
                @Nullable
                @Override
                public Object getChangePayload(
                        @NonNull DownloadTaskEntity oldItem,
                        @NonNull DownloadTaskEntity newItem
                ) {

                    /*
                     状态变化优先更新状态
                     */
                    if (oldItem.status != newItem.status) {
                        return PAYLOAD_STATUS;
                    }

                    /*
                     进度变化
                     */
                    if (oldItem.downloadedBytes !=
                            newItem.downloadedBytes
                            ||
                            oldItem.totalBytes !=
                                    newItem.totalBytes) {

                        return new DownloadPayload(
                                newItem.downloadedBytes,
                                newItem.totalBytes
                        );
                    }

                    return null;
                }
            };
}
