/*
 * Backs an AI chat screen and an image-creation screen: it loads paged history, sends text
 * completions and image generation requests, shows the remaining quota, prices membership
 * packages, deletes records, and saves or shares images. getPageData chooses the path from the
 * stored type. Type 1 loads chat history for the stored conversation, or asks for a new
 * conversation id when none is set, and any other type loads the image list. Results reach the
 * view through LiveData and ObservableField bindings, while failures and follow-up prompts go
 * through optional listeners the view registers. setType and setConversationId must run before
 * getPageData because its branches read those fields, and onCleared drops every listener and
 * cancels the stored calls.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import static com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_500;
import static com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR;
import static com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE;
import static com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE;
import static com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM;
import static com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_OK;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.RequestFailureListener;
import com.fenmelor.calmevik.bean.AiChatGptChatBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.CompletionsRequest;
import com.fenmelor.calmevik.network.request.DeleteChatgptUserChatBody;
import com.fenmelor.calmevik.network.request.DeleteChatgptUserImageBody;
import com.fenmelor.calmevik.network.request.GenerateImagesRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.CompletionsResult;
import com.fenmelor.calmevik.network.result.GenerateConversationIdResult;
import com.fenmelor.calmevik.network.result.GenerateImagesResult;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.fenmelor.calmevik.network.result.UserQuotaResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * Extends BaseDidoViewModel, which supplies pageCurrent, pageSize, commonList, register and
 * getPageData, none of which are declared here but all of which the methods below use.
 */
public class AiChatGptViewModel extends BaseDidoViewModel {

    /**
     * ChatGPT
     * 获取对话id
     */
    public MutableLiveData<GenerateConversationIdResult> conversationIdResult = new MutableLiveData<GenerateConversationIdResult>();

    /**
     * These fields, from sendVisibility through recordVisibility, hold input-area state for data
     * binding. Apart from isShowLoading, which request callbacks reset to false, no method in this
     * class writes them.
     */
    public ObservableField<Integer> sendVisibility = new ObservableField<>();
    public ObservableField<Integer> recordOrKeyboard = new ObservableField<>();
    public ObservableField<Boolean> isShowLoading = new ObservableField<>();
    public ObservableField<Integer> groupInputVisibility = new ObservableField<>();
    public ObservableField<Integer> holdAndSpeakVisibility = new ObservableField<>();
    public ObservableField<Integer> etQuestionVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordGifVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordVisibility = new ObservableField<>();
    public ObservableField<String> etQuestion = new ObservableField<>();
    public ObservableField<Integer> inputVisibility = new ObservableField<>();
    public ObservableField<Integer> recordVisibility = new ObservableField<>();
    public MutableLiveData<Boolean> showAgainOpenVip = new MutableLiveData<>();
    /**
     * Written only by getChatgptMemberPackageList, as the cheapest package price per day of the
     * current month, formatted with two decimals.
     */
    public MutableLiveData<String> vipPerDayPrice = new MutableLiveData<>();

    //我的提问次数
    public ObservableField<String> askQuestionNum = new ObservableField<>();
    /**
     * getUserChatgptDetail sets this to "/" followed by the quota total, so the view can show
     * askQuestionNum beside it as used/total.
     */
    public ObservableField<String> askQuestionTotalNum = new ObservableField<>();
    /**
     * Set to GONE when the quota total is -1 and to VISIBLE otherwise.
     */
    public ObservableField<Integer> askQuestionVisibility = new ObservableField<>();
    public ObservableField<Integer> pagePosition = new ObservableField<>();
    /**
     * Cleared after the first successful list load so that only that load triggers a quota query.
     * Later pages skip it.
     */
    private boolean isFirst = true;
    /**
     * Only read and written through the accessors below, and nothing else in this class uses it.
     */
    private boolean isAskExtras = false;
    public boolean isFirst() {
        return isFirst;
    }

    public boolean isAskExtras() {
        return isAskExtras;
    }

    public void setAskExtras(boolean askExtras) {
        isAskExtras = askExtras;
    }

    //语音
    public ObservableField<Integer> recordRightVisibility = new ObservableField<>();
    public ObservableField<Integer> recordTimeVisibility = new ObservableField<>();
    public ObservableField<String> txtRecordTime = new ObservableField<>();
    public ObservableField<Integer> recordRightGifVisibility = new ObservableField<>();
    public ObservableField<Integer> deleteVisibility = new ObservableField<>();


    /**
     * ai 回复聊天的问题
     */
    public MutableLiveData<AiChatGptChatBean> chatBean = new MutableLiveData<>();

    /**
     * 获取对话记录列表
     */
    public void getChatgptUserChatList(int instructionId, String conversationId) {
        // pageCurrent and pageSize come from the base class and are set by getPageData before this
        // runs. Descending sort returns the newest records first.
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("instructionId", instructionId);
        maps.put("conversationId", conversationId);
        maps.put("sortType", "desc");
        maps.put("pageCurrent", pageCurrent);
        maps.put("pageSize", pageSize);

        RetrofitRequest.getChatgptUserChatList(maps, GetChatGptUserList.class, new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatGptUserList result) {
                // A non-OK code is reported to onLoadMoreListener exactly like a transport
                // failure, so the view handles both as a failed page.
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    commonList.setValue(result.getData());
                    // The first successful page also loads the quota counter, which keeps the
                    // counter from being fetched again on every page.
                    if (isFirst) {
                        isFirst = false;
                        getUserChatgptDetail();
                    }
                } else {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMoreErr();
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMoreErr();
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * 获取图片创作列表
     */
    public void getChatgptUserImageList(int instructionId) {
        // Same flow as getChatgptUserChatList, but without a conversationId, because image records
        // are listed per instruction only.
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("instructionId", instructionId);
        maps.put("sortType", "desc");
        maps.put("pageCurrent", pageCurrent);
        maps.put("pageSize", pageSize);

        RetrofitRequest.getChatgptUserImageList(maps, GetChatGptUserList.class, new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatGptUserList result) {
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    commonList.setValue(result.getData());
                    if (isFirst) {
                        isFirst = false;
                        getUserChatgptDetail();
                    }
                } else {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMoreErr();
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMoreErr();
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }


    /**
     * These times are written around each request but are not read in this class.
     */
    long askStartTime;
    long askEndTime;
    /**
     * Each new request overwrites these fields, so onCleared can only cancel the latest text call
     * and the latest image call.
     */
    Call textCall;
    Call imageCall;

    /**
     * 开始请求
     */
    public void completions(CompletionsRequest request, int position) {
        // The Call returned by RetrofitRequest is kept in textCall so that onCleared can cancel
        // it.
        askStartTime = System.currentTimeMillis();
        KLog.d("position = " + position);
        textCall = RetrofitRequest.completions(request, CompletionsResult.class, new RetrofitRequest.ResultHandler<CompletionsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CompletionsResult result) {
                askEndTime = System.currentTimeMillis();
                // The loading indicator is hidden for every server response, successful or not.
                isShowLoading.set(false);
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    // A successful answer uses up quota, so the counter is queried again before
                    // the answer is posted.
                    getUserChatgptDetail();
                    AiChatGptChatBean bean = new AiChatGptChatBean(result, "", position, 1,0);
                    chatBean.setValue(bean);
                } else {
                    // NETWORK_RESULT_ASK_AI_CHAT_FAILURE leads to showOpenVip and
                    // NETWORK_RESULT_ASK_AI_CHAT_NO_NUM to showAgainOpenVip, both after the
                    // package price is loaded. Error and busy codes are only reported or logged.
                    // Other codes show a toast, with the server message used for 500.
                    if (result.getCode() == (NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                        getChatgptMemberPackageList(true);
                    } else if (result.getCode() == (NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                        getChatgptMemberPackageList(false);
                    } else if (result.getCode() == (NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
                        if (onAskQuestionErrorListener != null) {
                            onAskQuestionErrorListener.onError();
                        }
                    } else if (result.getCode() == (NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE)) {
                        LogUtil.e("抱歉，系统当前处理的请求量过大，请稍后再试");
                    } else if (result.getCode() == (NETWORK_RESULT_500)) {
                        ToastUtils.show(result.getMsg());
                    } else {
                        ToastUtils.show(R.string.error_common);
                    }
                    // Every non-OK code ends here, so the view is always told which position
                    // failed, whichever branch ran above.
                    initRequestFailure(position);
                }
            }

            @Override
            public void onAfterFailure() {
                askEndTime = System.currentTimeMillis();
                // Transport failures skip the error-code branches, but initRequestFailure still
                // notifies the view and hides the loading indicator.
                initRequestFailure(position);
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public RequestFailureListener failureListener;

    public void setRequestFailureListener(RequestFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    /**
     * Shared failure path for text and image requests. It notifies the listener with the item
     * position first, then hides loading.
     */
    private void initRequestFailure(int position) {
        if (failureListener != null) {
            failureListener.requestFailure(position);
        }
        isShowLoading.set(false);
    }

    /**
     * 生成图片
     */
    public void generateImages(GenerateImagesRequest request, int position) {
        // Mirrors completions, except that the error and busy codes have no branches of their own
        // here and fall through to the generic toast.
        askStartTime = System.currentTimeMillis();
        imageCall = RetrofitRequest.generateImage(request, GenerateImagesResult.class, new RetrofitRequest.ResultHandler<GenerateImagesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GenerateImagesResult result) {
                isShowLoading.set(false);
                askEndTime = System.currentTimeMillis();
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    getUserChatgptDetail();
                    // The bean carries the image URL and the server id, so the view can later
                    // delete or share the record. The text result is null for images.
                    AiChatGptChatBean bean = new AiChatGptChatBean(null, result.getData().getUrl(), position, 2,result.getData().getId());
                    chatBean.setValue(bean);
                } else {
                    if (result.getCode() == (NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                        getChatgptMemberPackageList(true);
                    } else if (result.getCode() == (NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                        getChatgptMemberPackageList(false);
                    } else if (result.getCode() == (NETWORK_RESULT_500)) {
                        ToastUtils.show(result.getMsg());
                    } else {
                        ToastUtils.show(R.string.error_common);
                    }
                    initRequestFailure(position);
                }
            }

            @Override
            public void onAfterFailure() {
                askEndTime = System.currentTimeMillis();
                initRequestFailure(position);
            }

            @Override
            public void onBeforeResult() {

            }
        });

    }

    /**
     * 获取会员套餐
     */
    public void getChatgptMemberPackageList(boolean isOpen) {
        // isOpen only chooses which listener method runs once the price has been computed. The
        // request itself is the same for both cases.
        RetrofitRequest.getChatgptMemberPackageList(GetChatgptMemberPackageListResult.class, new RetrofitRequest.ResultHandler<GetChatgptMemberPackageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatgptMemberPackageListResult result) {
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    List<GetChatgptMemberPackageListResult.DataDTO> data = result.getData();
                    // Sorts by price from highest to lowest (dto1 minus dto), so the last element
                    // is the cheapest package. For example, prices 3000, 1800, 600 sort to [3000,
                    // 1800, 600], and 600 is picked.
                    Collections.sort(data, (dto, dto1) -> dto1.getPrice() - dto.getPrice());
                    // Today's date is formatted and parsed back only to get a Date for
                    // getDaysOfMonth. A ParseException skips both the price and the listener.
                    String dateToString = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                    try {
                        int daysOfMonth = DateUtil.getDaysOfMonth(DateUtil.getStringToDate(dateToString, "yyyy-MM-dd"));
                        // Divides the cheapest price by 100, then by the number of days in the
                        // month. For example, 600 in a 30-day month gives 6.00 / 30 = 0.2, which
                        // is formatted as "0.20".
                        String format = AppUtil.format("0.00", ((data.get(data.size() - 1).getPrice() * 1.00 / 100) / daysOfMonth));
                        vipPerDayPrice.setValue(format);
                        // The listener is called only after vipPerDayPrice is set, so the dialog
                        // it opens can read the price. A non-OK code or a failure shows nothing.
                        if (onOpenOrAgainOpenListener != null) {
                            if (isOpen) {
                                onOpenOrAgainOpenListener.showOpenVip();
                            } else {
                                onOpenOrAgainOpenListener.showAgainOpenVip();
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * 查询用户配额
     */
    public void getUserChatgptDetail() {
        RetrofitRequest.getUserQuota(UserQuotaResult.class, new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UserQuotaResult result) {
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    UserQuotaResult.DataBean data = result.getData();

                    // Type 1 shows chat quota and any other type shows drawing quota. A total of
                    // -1 hides the counter.
                    if (type == 1) {
                        if (data.getChatTotal() == -1) {
                            askQuestionVisibility.set(View.GONE);
                        } else {
                            askQuestionVisibility.set(View.VISIBLE);
                            // Used is capped at total for display. For example, used 12 with total
                            // 10 shows "10" and "/10", and used 4 with total 10 shows "4" and
                            // "/10".
                            if (data.getChatUsed() > data.getChatTotal()) {
                                askQuestionNum.set(String.valueOf(data.getChatTotal()));
                                askQuestionTotalNum.set("/" + data.getChatTotal());
                            } else {
                                askQuestionNum.set(String.valueOf(data.getChatUsed()));
                                askQuestionTotalNum.set("/" + data.getChatTotal());
                            }
                        }
                    } else {
                        if (data.getDrawTotal() == -1) {
                            askQuestionVisibility.set(View.GONE);
                        } else {
                            askQuestionVisibility.set(View.VISIBLE);
                            if (data.getDrawUsed() > data.getDrawTotal()) {
                                askQuestionNum.set(String.valueOf(data.getDrawTotal()));
                                askQuestionTotalNum.set("/" + data.getDrawTotal());
                            } else {
                                askQuestionNum.set(String.valueOf(data.getDrawUsed()));
                                askQuestionTotalNum.set("/" + data.getDrawTotal());
                            }
                        }
                    }
                }
            }

            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * 删除对话记录列表
     */
    public void deleteChatgptUserChat(int instructionId, String conversationId) {
        RetrofitRequest.deleteChatgptUserChat(new DeleteChatgptUserChatBody(instructionId, conversationId), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                // Only success refreshes the quota and shows the toast, but onDelete(0) is called
                // on success, error code and failure alike, so the view always gets a callback.
                if (result.getCode().equals(NETWORK_RESULT_OK)) {
                    getUserChatgptDetail();
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                    ToastUtils.show(R.string.delete_success);
                } else {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                if (deleteListener != null) {
                    deleteListener.onDelete(0);
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public void generateConversationId() {
        // The new id is only posted to conversationIdResult. A non-OK code or a failure posts
        // nothing.
        RetrofitRequest.generateConversationId(GenerateConversationIdResult.class, new RetrofitRequest.ResultHandler<GenerateConversationIdResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GenerateConversationIdResult result) {
                if (result.getCode() == (NETWORK_RESULT_OK)) {
                    KLog.d("result = " + result.getData());
                    conversationIdResult.setValue(result);
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }


    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public OnOpenOrAgainOpenListener onOpenOrAgainOpenListener;

    public void setOnOpenOrAgainOpenListener(OnOpenOrAgainOpenListener onOpenOrAgainOpenListener) {
        this.onOpenOrAgainOpenListener = onOpenOrAgainOpenListener;
    }

    public interface OnOpenOrAgainOpenListener {
        void showOpenVip();

        void showAgainOpenVip();
    }


    private OnAskQuestionErrorListener onAskQuestionErrorListener;
    public interface OnAskQuestionErrorListener {
        void onError();
    }
    public void setOnAskQuestionErrorListener(OnAskQuestionErrorListener onAskQuestionErrorListener){
        this.onAskQuestionErrorListener = onAskQuestionErrorListener;
    }

    /**
     * type, instructionId and conversationId are the state that getPageData reads to decide which
     * list to request.
     */
    private int type;
    private int instructionId;
    private String conversationId;

    /**
     * menuId is stored as the instructionId sent with list requests.
     */
    public void setType(int type, int menuId) {
        this.type = type;
        this.instructionId = menuId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        if (type == 1) {
            // When no conversation id is set, no history page is requested in this call. Only a
            // new id is requested, and it is posted to conversationIdResult.
            if (TextUtils.isEmpty(conversationId)) {
                generateConversationId();
            } else {
                getChatgptUserChatList(instructionId, conversationId);
            }
        } else {
            getChatgptUserImageList(instructionId);
        }
    }

    /**
     * The write runs on an IO thread and the result is handled on the main thread. The
     * subscription is handed to register from the base class.
     */
    public void savePicture(Bitmap bitmap, String filePath, boolean isShare, String imageId) {
        register(Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File imgToSave = null;
            // When sharing, the file goes to DCIM/dirName/<millisecond timestamp>_100.JPG, where
            // dirName is filePath or, if that is empty, the package name. If that save fails, it
            // falls back to save2Album.
            if (isShare) {
                String dirName = TextUtils.isEmpty(filePath) ? Utils.getApp().getPackageName() : filePath;
                String fileName = System.currentTimeMillis() + "_" + 100 + ".JPG";
                File parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                imgToSave = new File(parent, dirName + "/" + fileName);
                boolean save = ImageUtils.save(bitmap, imgToSave, Bitmap.CompressFormat.JPEG, 100);
                if (!save) {
                    imgToSave = ImageUtils.save2Album(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100);
                }
            } else {
                imgToSave = ImageUtils.save2Album(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100);
            }
            // A null file from either save path becomes an error, which the second consumer turns
            // into a share-failed or save-failed toast.
            if (imgToSave != null) {
                emitter.onNext(imgToSave);
            } else {
                emitter.onError(new Throwable("文件写入失败"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File imgToSave) throws Throwable {
                // A shared file is passed to onShareFile together with imageId. A plain save only
                // shows a success toast.
                if (isShare) {
                    if (onShareFile != null) {
                        onShareFile.shareFile(imgToSave,imageId);
                    }
                } else {
                    ToastUtils.show("图片保存成功");
                }
            }
        }, e -> {
            if (isShare) {
                ToastUtils.show("图片分享失败");
            } else {
                ToastUtils.show("图片保存失败");
            }
        }));

    }

    public interface OnShareFile {
        void shareFile(File file,String imageId);
    }
    OnShareFile onShareFile;

    public void setOnShareFile(OnShareFile onShareFile){
        this.onShareFile = onShareFile;
    }

    /**
     * Only a successful delete shows the toast and tells onDeletePicListener which position to
     * remove. Error codes and failures produce no callback.
     */
    public void deleteChatgptUserImage(int id, int position) {
        RetrofitRequest.deleteChatgptUserImage(new DeleteChatgptUserImageBody(id), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode().equals(NETWORK_RESULT_OK)) {
                    ToastUtils.show(R.string.delete_success);
                    if(onDeletePicListener !=null){
                        onDeletePicListener.onDeletePic(position);
                    }
                }

            }

            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public interface OnDeletePicListener {
        public void onDeletePic(int position);
    }

    public OnDeletePicListener onDeletePicListener;
    public void setOnDeletePicListener(OnDeletePicListener onDeletePicListener){
        this.onDeletePicListener = onDeletePicListener;
    }


    private OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        public void onLoadMoreErr();
    }

    /**
     * Listeners are cleared so that responses arriving after the screen is gone do not reach it,
     * and the last text and image calls are cancelled before the base class cleans up.
     */
    @Override
    protected void onCleared() {
        setOnShareFile(null);
        setOnLoadMoreListener(null);
        setOnDeletePicListener(null);
        setDeleteListener(null);
        setOnAskQuestionErrorListener(null);
        setOnOpenOrAgainOpenListener(null);
        setRequestFailureListener(null);
        if (textCall != null) {
            textCall.cancel();
        }
        if (imageCall != null) {
            imageCall.cancel();
        }
        super.onCleared();
    }
}
