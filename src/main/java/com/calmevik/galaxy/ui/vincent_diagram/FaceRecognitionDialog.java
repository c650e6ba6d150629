/*
 * Runs a bottom-sheet dialog that shows a photo with its detected faces boxed, plus a horizontal
 * list of the same faces, and keeps the two selections in step. The constructor reads the photo's
 * pixel size from the file path and builds the views, which start in a loading state. The owner
 * then calls setFaceList with detection results, or onFaceRecognitionError on failure. Tapping a
 * box updates the list, tapping a list item updates the image, and both report the chosen index to
 * the OnSelectListener.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.R;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.network.result.FaceDetectionResult;
import com.calmevik.galaxy.ui.vincent_diagram.adapter.FaceRecognitionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 人脸识别弹窗
 * </p>
 */
public class FaceRecognitionDialog {
    private List<FaceDetectionResult.DataBean.FaceListBean> faceList;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Stays -1 until a face is chosen; set to 0 when a face list arrives, then to each picked
     * index.
     */
    private int selectedPosition = -1;
    private FaceRecognitionAdapter mAdapter;
    private String mPath;
    private BottomSheetDialog bottomSheetDialog;
    private View layoutLoading;

    private Context mContext;
    private FaceDetectionImageView ivShow;
    private OnSelectListener onSelectListener;
    
    // 照片尺寸信息
    private int mPictureWidth;
    /**
     * Original photo size from the file. It goes to the image view so that face boxes given in
     * photo pixels can be scaled to the screen.
     */
    private int mPictureHeight;
    
    public FaceRecognitionDialog(Context context, String path) {
        this.mContext = context;
        this.mPath = path;
        this.mPictureWidth = 0;
        // Read before init, so the size is already known when face data arrives.
        Pair<Integer, Integer> bitmapWidthAndHeight = BitmapUtil.getBitmapWidthAndHeight(path);
        mPictureWidth = bitmapWidthAndHeight.first;
        mPictureHeight = bitmapWidthAndHeight.second;
        init();
    }

    public void setFaceList(List<FaceDetectionResult.DataBean.FaceListBean> faceList) {
        // A null or empty list is ignored, so the loading view stays up.
        if (faceList == null || faceList.isEmpty()) return;

        this.faceList = faceList;

        setLayoutLoading(false);

        if (mAdapter != null) {
            mAdapter.setList(faceList);

            // 自动选中第一项
            this.selectedPosition = 0;
            // The listener hears of position 0 before the boxes reach the image view; the image
            // view marks its own first face selected inside setFaceData.
            if (onSelectListener != null) onSelectListener.onSelect(0);

            // 将人脸数据转换为FaceDetectionImageView.FaceItem格式
            List<FaceDetectionImageView.FaceItem> faceItems = new ArrayList<>();
            // Copies each result's location into the view's float rectangle, one FaceItem per
            // result in the same order, so indices match between list and image.
            for (FaceDetectionResult.DataBean.FaceListBean item : faceList) {
                FaceDetectionResult.DataBean.FaceListBean.LocationBean location = item.getLocation();
                faceItems.add(new FaceDetectionImageView.FaceItem(
                        new FaceDetectionImageView.FaceLocation(
                                (float) location.getLeft(),
                                (float) location.getTop(),
                                (float) location.getWidth(),
                                (float) location.getHeight()
                        )
                ));
            }
            
            // 传递人脸数据到ImageView（包含照片尺寸）
            ivShow.setFaceData(faceItems, mPictureWidth, mPictureHeight);
        }
    }

    public void onFaceRecognitionError(FaceDetectionResult response) {
        //加载结束
        setLayoutLoading(false);

        // Shows the response message as the title. The only button asks the owner to retry and
        // then closes this dialog.
        showErrorTipsDialog(response.getMsg());
    }

    /**
     * 显示错误提示弹框
     */
    private void showErrorTipsDialog(String title) {
        new AppV2ActionDialog.Builder(mContext)
                .setTitle(title)
                .setMessage("")
                .setPositiveText(mContext.getString(R.string.ai_tci_50))
                .setSingleAction(true)
                .setOnPositiveClick(new Runnable() {
                    @Override
                    public void run() {
                        if (onSelectListener != null) onSelectListener.onReTry();
                        dismiss();
                    }
                })
                .build()
                .show();
    }

    private void setLayoutLoading(boolean isLoading) {
        // INVISIBLE keeps each view's place in the layout while the two swap visibility.
        if (layoutLoading == null) return;

        if (isLoading) {
            ivShow.setVisibility(View.INVISIBLE);
            layoutLoading.setVisibility(View.VISIBLE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
            layoutLoading.setVisibility(View.INVISIBLE);
        }
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, com.calmevik.galaxy.R.style.TrasnsparentBottomSheetDialog);
        View view = View.inflate(mContext, com.calmevik.galaxy.R.layout.dialog_face_recognition, null);
        bottomSheetDialog.setContentView(view);
        // onDismissListener is still null at this point; setDismissListener registers the real one
        // later.
        bottomSheetDialog.setOnDismissListener(onDismissListener);

        ivShow = view.findViewById(com.calmevik.galaxy.R.id.iv_pic);
        // Image tap path: the image view has already changed its own selection, so only the
        // adapter, the field and the listener are updated here.
        ivShow.setOnFaceClickListener(new FaceDetectionImageView.OnFaceClickListener() {
            @Override
            public void onFaceClick(FaceDetectionImageView.FaceItem faceItem, int position) {
                mAdapter.setSelectPosition(position);
                mAdapter.notifyDataSetChanged();

                selectedPosition = position;
                if (onSelectListener != null) onSelectListener.onSelect(position);
            }
        });

        layoutLoading = view.findViewById(com.calmevik.galaxy.R.id.layout_loading);
        // Loading state holds until setFaceList or onFaceRecognitionError ends it.
        setLayoutLoading(true);

        mAdapter = new FaceRecognitionAdapter();
        // List tap path: both the adapter and the image view are updated. Unlike a tap on the
        // image, this reports even when the same face is tapped again.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();

            ivShow.setDefaultSelection(position);
            selectedPosition = position;
            if (onSelectListener != null) onSelectListener.onSelect(position);
        });
        RecyclerView rvFace = view.findViewById(com.calmevik.galaxy.R.id.rv_face);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvFace.setLayoutManager(layoutManager);
        rvFace.setAdapter(mAdapter);

        ImageView ivDismiss = view.findViewById(com.calmevik.galaxy.R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Loads the photo from mPath into the face view. Boxes are scaled to the photo size read
        // in the constructor, not to the loaded drawable's pixels.
        GlideUtil.loadImg(view, mPath, ivShow);

        View tvFinish = view.findViewById(com.calmevik.galaxy.R.id.tv_finish);
        tvFinish.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Also sets the listener on the dialog, because the one given to it in init was null.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
        bottomSheetDialog.setOnDismissListener(onDismissListener);
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            // After show, looks up the sheet container and forces it fully expanded.
            View view = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (view != null) {
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(view);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * onSelect receives an index into the list from setFaceList; onReTry is called only by the
     * error dialog's button.
     */
    public interface OnSelectListener {
        void onSelect(int position);

        void onReTry();
    }
}
