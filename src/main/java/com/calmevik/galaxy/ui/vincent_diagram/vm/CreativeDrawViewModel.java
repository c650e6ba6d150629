/*
 * Drives the creative drawing screen: it loads the inspiration feed, the drawing robots, the image
 * ratios and the art styles, submits text-to-image and image-to-image jobs, and reports each
 * outcome through observable fields the UI watches. Every generation call builds a request, sends
 * it through RetrofitRequest, and sorts the reply code in the same way: OK sets generateResult,
 * the two quota codes open a membership prompt through the registered listener, and anything else
 * goes to generateDrawImageFailed. The style list shown to the user is derived, not fetched: a
 * mediator re-filters the robot list whenever either the robots or the text/image mode changes.
 * The quota check can chain into a points request when no free draws remain.
 */
package com.calmevik.galaxy.ui.vincent_diagram.vm;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.DrawRobotBean;
import com.calmevik.galaxy.bean.ImageRatioBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.DeletePicRequest;
import com.calmevik.galaxy.network.request.ImgGenerateImgRequest;
import com.calmevik.galaxy.network.request.RegenerateImgRequest;
import com.calmevik.galaxy.network.request.TxtGenerateImgRequest;
import com.calmevik.galaxy.network.result.AiDrawStylesResult;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.DrawRobotListResult;
import com.calmevik.galaxy.network.result.FaceDetectionResult;
import com.calmevik.galaxy.network.result.GetInspirationImagesResult;
import com.calmevik.galaxy.network.result.ImageRatioListResult;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.network.result.UserQuotaResult;
import com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel;
import com.calmevik.galaxy.util.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds UI state for one drawing screen; callbacks write to the LiveData and ObservableField
 * members, so the screen must observe those members rather than read return values, as every
 * request method returns void.
 */
public class CreativeDrawViewModel extends BaseDidoViewModel {
    /**
     * Receives the membership prompts chosen by showDialog; it stays null until the screen
     * registers it, and onCleared resets it to null.
     */
    public AiChatGptXinViewModel.OnOpenOrAgainOpenListener onOpenOrAgainOpenListener;
    public int memberPackageId;

    /**
     * Carries only the records of the most recently loaded inspiration page, not the accumulated
     * feed.
     */
    public MutableLiveData<List<GetInspirationImagesResult.DataBean.RecordsBean>> mNewInspirationImagesLiveData = new MutableLiveData<>();

    private List<GetInspirationImagesResult.DataBean.RecordsBean> mAllInspirationImages = new ArrayList<>();

    // 当前生成模式下的画画风格
    private MediatorLiveData<List<DrawRobotBean>> imgStyleListLD = new MediatorLiveData<>();

    // 艺术风格列表
    public MediatorLiveData<List<AiDrawStylesResult.DataBean.RecordsBean>> aiDrawStylesLD = new MediatorLiveData<>();

    public MutableLiveData<Boolean> isChangeNum = new MutableLiveData<>();

    /**
     * 图片生成结果
     */
    public MutableResult<Boolean> generateResult = new MutableResult<>();

    /**
     * 删除图片结果
     */
    public MutableResult<Boolean> deleteChatgptUserImageResult = new MutableResult<>();

    public ObservableField<String> askQuestionNum = new ObservableField<>();
    public ObservableField<String> askQuestionTotalNum = new ObservableField<>();
    public ObservableField<Integer> askQuestionVisibility = new ObservableField<>();
    public int questionNum = 0;
    public int totalNum = 0;
    /**
     * Pairs the drawSubtype that was requested with the prompt text the server returned, so an
     * observer can tell which subtype a prompt belongs to.
     */
    public MutableLiveData<Pair<Integer, String>> randomPromptLiveData = new MutableLiveData<>();
    /**
     * Accumulates art styles across the chained page requests in getAiDrawStyles; it is cleared
     * only when a request for page 1 starts.
     */
    public List<AiDrawStylesResult.DataBean.RecordsBean> allAiDrawStyles = new ArrayList<>();
    public MutableLiveData<List<FaceDetectionResult.DataBean.FaceListBean>> faceDetectionListLD = new MutableLiveData<>();
    public MutableLiveData<FaceDetectionResult> faceDetectionResultErrorLD = new MutableLiveData<>();
    /**
     * First element is whether the user may still draw, as decided in getUserQuota; second is the
     * full quota reply, so the UI can show counts.
     */
    public MutableLiveData<Pair<Boolean, UserQuotaResult>> isAILiveData = new MutableLiveData<>();
    public MutableLiveData<PointsHomeResult.DataBean> pointsData = new MutableLiveData<>();

    /**
     * Extends the base paging hook so that each page load also fetches that page of inspiration
     * images.
     */
    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        getInspirationImages(page);
    }

    public void getInspirationImages(int page) {
        // Requests a fixed page size of 10; the same 10 is the threshold used below to detect the
        // last page.
        RetrofitRequest.sendGetRequest("http://api.example/mystery/inspirationImage/getInspirationImages" + "?pageNum=" + page + "&pageSize=" + 10, GetInspirationImagesResult.class, new RetrofitRequest.ResultHandler<GetInspirationImagesResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetInspirationImagesResult result) {
                // The check needs a 200 code and a non-null record list; any other reply is
                // ignored and no LiveData is touched.
                if (result.getCode() == 200 && result.getData().getRecords() != null) {
                    // A short page marks the end of the feed: for example 7 records on page 3 sets
                    // the inherited isNoMoreData flag, while exactly 10 leaves it unset and allows
                    // another page.
                    if (result.getData().getRecords().size() < 10) {
                        isNoMoreData.set(true);
                    }
                    // postValue hands the list to the main thread, so this works whichever thread
                    // runs the callback.
                    mNewInspirationImagesLiveData.postValue(result.getData().getRecords());
                    setCommonList(result.getData().getRecords());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Number of images requested per text-to-image job; both txtGenerateDrawImage overloads pass
     * it in the request.
     */
    private static final int IMG_COUNT = 1;

    /**
     * Size limit in bytes: 10 * 1024 * 1024 = 10,485,760, which is 10 MiB.
     */
    public static final long IMG_SIZE_LIMIT = 10 * 1024 * 1024;

    /**
     * Starts as an empty list so calculateStyle can run its stream before the robot list has
     * loaded.
     */
    private MutableLiveData<List<DrawRobotBean>> drawRobotListLD = new MutableLiveData<>(new ArrayList<DrawRobotBean>());
    private MutableLiveData<List<ImageRatioBean>> imgRatioListLD = new MutableLiveData<>();
    private MutableLiveData<List<String>> drawImageListLD = new MutableLiveData<>();
    /**
     * Starts in text-to-image mode; calculateStyle unboxes this value, so it must never hold null.
     */
    private MutableLiveData<Boolean> isTxt2ImgLD = new MutableLiveData<>(true);
    private MutableLiveData<Boolean> isGenerating = new MutableLiveData<>(false);

    /**
     * Wires both sources into the style mediator, so the filtered style list stays in step with
     * whichever input changed last.
     */
    public CreativeDrawViewModel() {
        // When the robot list arrives, it is re-filtered using the current mode.
        imgStyleListLD.addSource(drawRobotListLD, list -> calculateStyle(list, isTxt2ImgLD.getValue()));
        // When the mode flips, the current robot list is re-filtered with the new mode.
        imgStyleListLD.addSource(isTxt2ImgLD, isTxt2Img -> calculateStyle(drawRobotListLD.getValue(), isTxt2Img));
    }

    private void calculateStyle(List<DrawRobotBean> list, boolean isTxt2Img) {
        // Keeps robots whose typeId is 1 in text-to-image mode and 2 otherwise; for typeIds [1, 2,
        // 1, 2] in text mode, two robots remain.
        List<DrawRobotBean> newList = list.stream().filter(it -> it.getTypeId() == (isTxt2Img ? 1 : 2)).collect(Collectors.toList());
        // setValue must run on the main thread, which holds here because mediator source callbacks
        // are delivered there.
        imgStyleListLD.setValue(newList);
    }

    public LiveData<List<DrawRobotBean>> getImgStyleList() {
        return imgStyleListLD;
    }

    public MutableLiveData<List<ImageRatioBean>> getImgRatioListLD() {
        return imgRatioListLD;
    }

    public MutableLiveData<Boolean> getIsTxt2ImgLD() {
        return isTxt2ImgLD;
    }

    public void setIsTxt2ImgLD(boolean isTxt2Img) {
        isTxt2ImgLD.setValue(isTxt2Img);
    }

    public MutableLiveData<Boolean> getIsGenerating() {
        return isGenerating;
    }

    public void setIsGenerating(boolean isGenerating) {
        this.isGenerating.setValue(isGenerating);
    }

    public MutableLiveData<List<String>> getDrawImageListLD() {
        return drawImageListLD;
    }

    /**
     * Fetches the drawing robots; the styles shown to the user come from these robots through the
     * mediator, not from this method.
     */
    public void getDrawStyleList() {
        RetrofitRequest.getDrawRobotList(DrawRobotListResult.class, new RetrofitRequest.ResultHandler<DrawRobotListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(DrawRobotListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // Copies style, id, avatar URL and type of each reply item into a
                    // DrawRobotBean, whose type becomes the typeId that calculateStyle filters on.
                    List<DrawRobotBean> list = result.getData()
                            .stream()
                            .map(it -> new DrawRobotBean(it.getStyle(), it.getId(), it.getAvatarUrl(), it.getType()))
                            .collect(Collectors.toList());
                    // Replacing the list triggers the mediator source, which recomputes
                    // imgStyleListLD for the current mode.
                    drawRobotListLD.setValue(list);
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void getImgResolutionList() {
        RetrofitRequest.getImgResolutionList(ImageRatioListResult.class, new RetrofitRequest.ResultHandler<ImageRatioListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(ImageRatioListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // Maps each ratio reply item into an ImageRatioBean, keeping id, width,
                    // height, ratio text, name and avatar URL.
                    List<ImageRatioBean> list = result.getData()
                            .stream()
                            .map(it -> new ImageRatioBean(it.getId(), it.getWidth(), it.getHeight(), it.getImgRatio(), it.getName(), it.getAvatarUrl()))
                            .collect(Collectors.toList());
                    imgRatioListLD.setValue(list);
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Submits an image-to-image job using a source file path, a ratio id and the selected robot
     * type ids.
     */
    public void imgGenerateImages(String prompt, int ratioId, String filePath, int[] typeId) {
        RetrofitRequest.imgGenerateImages(new ImgGenerateImgRequest(prompt, ratioId, filePath, typeId), BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                // A job that succeeds only flips generateResult to true; the generated images
                // themselves are not delivered through this callback.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    // NETWORK_RESULT_ASK_AI_CHAT_FAILURE opens the first prompt, showOpenVip, and
                    // NETWORK_RESULT_ASK_AI_CHAT_NO_NUM below opens showAgainOpenVip; neither
                    // branch resets isGenerating.
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                // A transport failure passes an empty message, so the user sees the generic
                // draw_error string.
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Regenerates an image-to-image result with explicit output dimensions and no needDeleteId on
     * the request.
     */
    public void appImg2imgRegenerate(String prompt, int ratioId, int[] typeId, String filePath, int width, int height) {
        ImgGenerateImgRequest request = new ImgGenerateImgRequest(prompt, ratioId, filePath, typeId);
        request.setWidth(width);
        request.setHeight(height);
        RetrofitRequest.appImg2imgRegenerate(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    // This overload takes its toast text from getMessage, while the txt and
                    // art-style methods use getMsg.
                    generateDrawImageFailed(result.getMessage());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Same as the overload above, but also sets needDeleteId to itemId on the request.
     */
    public void appImg2imgRegenerate(String prompt, int ratioId, int[] typeId, String filePath, int width, int height, int itemId) {
        ImgGenerateImgRequest request = new ImgGenerateImgRequest(prompt, ratioId, filePath, typeId);
        request.setNeedDeleteId(itemId);
        request.setWidth(width);
        request.setHeight(height);
        RetrofitRequest.appImg2imgRegenerate(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMessage());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Shared failure path for every generation call: it clears the generating flag and toasts the
     * server message, or draw_error when the message is null or empty.
     */
    public void generateDrawImageFailed(String msg) {
        setIsGenerating(false);
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(R.string.draw_error);
        } else {
            ToastUtils.show(msg);
        }
    }


    public void setOnOpenOrAgainOpenListener(AiChatGptXinViewModel.OnOpenOrAgainOpenListener onOpenOrAgainOpenListener) {
        this.onOpenOrAgainOpenListener = onOpenOrAgainOpenListener;
    }


    /**
     * true asks the listener to offer membership, false asks it to offer it again; with no
     * listener registered nothing happens.
     */
    public void showDialog(boolean flag) {
        // Reads the field once into a local, so the null check and the call act on the same
        // listener even if it is reset in between.
        AiChatGptXinViewModel.OnOpenOrAgainOpenListener listener = onOpenOrAgainOpenListener;
        if (listener != null) {
            if (flag) {
                listener.showOpenVip();
            } else {
                listener.showAgainOpenVip();
            }
        }
    }

    /**
     * Skips the quota request entirely while the question-count view is hidden with View.GONE.
     */
    public void getUserChatgptDetail() {
        if (askQuestionVisibility.get() == View.GONE) {
            return;
        }
        getUserQuota();
    }


    /**
     * Deletes one generated image by id and reports success or failure as a Boolean in
     * deleteChatgptUserImageResult.
     */
    public void deleteChatgptUserImage(int id) {
        DeletePicRequest deletePicRequest = new DeletePicRequest(id);
        RetrofitRequest.sendPostBodyRequest("http://api.example/mystery/chatgpt/deleteChatgptUserImage", deletePicRequest, BaseDataMsgResult.class,
                new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(@NonNull BaseDataMsgResult baseDataMsgResult) {
                        if (baseDataMsgResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            deleteChatgptUserImageResult.setValue(true);
                        } else {
                            // A rejected delete both emits false and toasts the server message; a
                            // transport failure below emits false without a toast.
                            deleteChatgptUserImageResult.setValue(false);
                            ToastUtils.show(baseDataMsgResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        deleteChatgptUserImageResult.setValue(false);
                    }
                }
        );
    }

    /**
     * Declares the same two callbacks as the listener type held in onOpenOrAgainOpenListener.
     */
    public interface OnOpenOrAgainOpenListener {
        void showOpenVip();

        void showAgainOpenVip();
    }

    @Override
    protected void onCleared() {
        // Drops the listener before the base cleanup, so this view model no longer refers to the
        // screen once it is cleared.
        setOnOpenOrAgainOpenListener(null);
        super.onCleared();

    }


    /**
     * Submits a text-to-image job with prompt, ratio id, one robot type id and the fixed image
     * count.
     */
    public void txtGenerateDrawImage(String prompt, int ratioId, int typeId) {
        RetrofitRequest.generateDrawImage(new TxtGenerateImgRequest(prompt, ratioId, typeId, CreativeDrawViewModel.IMG_COUNT), BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Same as the text job above, but sets needDeleteId to itemId on the request.
     */
    public void txtGenerateDrawImage(String prompt, int ratioId, int typeId, int itemId) {
        TxtGenerateImgRequest txtGenerateImgRequest = new TxtGenerateImgRequest(prompt, ratioId, typeId, CreativeDrawViewModel.IMG_COUNT);
        txtGenerateImgRequest.setNeedDeleteId(itemId);
        RetrofitRequest.generateDrawImage(txtGenerateImgRequest, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }


    /**
     * Fetches one random prompt for the given subtype; non-OK replies and failures leave
     * randomPromptLiveData unchanged.
     */
    public void getRandomPrompt(int drawSubtype) {
        RetrofitRequest.sendGetRequest("http://api.example/mystery/aiDrawPrompt/getRandomPrompt" + "?drawSubtype=" + drawSubtype, BaseDataMsgResult.class, new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(@NonNull BaseDataMsgResult baseDataMsgResult) {
                if (baseDataMsgResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // drawSubtype is captured from the method argument, so the pair is tagged with
                    // the subtype this request asked for.
                    randomPromptLiveData.postValue(new Pair<>(drawSubtype, baseDataMsgResult.getData()));
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Loads every art style by chaining page requests of 100 until a short page arrives, then
     * publishes the whole list once.
     */
    public void getAiDrawStyles(int page) {
        // Only page 1 resets the accumulator, so the recursive calls for later pages keep
        // appending to it.
        if (page == 1) {
            allAiDrawStyles.clear();
        }
        // Always asks for drawSubtype 3 with a page size of 100, the same 100 used to detect the
        // final page.
        RetrofitRequest.sendGetRequest("http://api.example/mystery/aiDrawStyle/getAiDrawStyles" + "?drawSubtype=" + 3 + "&pageNum=" + page + "&pageSize=" + 100, AiDrawStylesResult.class, new RetrofitRequest.ResultHandler<AiDrawStylesResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AiDrawStylesResult result) {
                // A page that is not OK or that fails stops the chain and publishes nothing, so
                // aiDrawStylesLD keeps its previous value.
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    allAiDrawStyles.addAll(result.getData().getRecords()
                    );
                    // 一页不满说明已取完，否则继续请求下一页
                    if (result.getData().getRecords().size() < 100) {
                        // Posts a copy of the accumulated list, so observers hold a snapshot that a
                        // later page-1 call does not clear.
                        aiDrawStylesLD.postValue(new ArrayList<>(allAiDrawStyles));
                    } else {
                        // A full page triggers the next one: 230 styles take pages 1 and 2 of 100
                        // each, then page 3 returns 30 and the 230 are posted; 200 styles need an
                        // empty page 3 before posting.
                        getAiDrawStyles(page + 1);
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Submits an image-to-image job driven by an art style id, replacing the image identified by
     * needDeleteId.
     */
    public void img2imgByArtStyle(String prompt, String filePath, int needDeleteId, int styleId) {
        RetrofitRequest.img2imgByArtStyle(new ImgGenerateImgRequest(prompt, filePath, needDeleteId, styleId), BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Sends only the file path to face detection, and reports success and failure on separate
     * LiveData members.
     */
    public void faceDetection(String filePath) {
        ImgGenerateImgRequest request = new ImgGenerateImgRequest();
        request.setFilePath(filePath);
        RetrofitRequest.faceDetection(request, FaceDetectionResult.class, new RetrofitRequest.ResultHandler<FaceDetectionResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(FaceDetectionResult result) {
                // On OK the detected faces are posted; any other code posts the whole reply to
                // faceDetectionResultErrorLD so the screen can read its code and message.
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    faceDetectionListLD.postValue(result.getData().getFaceList());
                } else {
                    faceDetectionResultErrorLD.postValue(result);
                }
            }

            @Override
            public void onAfterFailure() {
                // A transport failure here reuses the generation failure path, which also sets
                // isGenerating to false and shows draw_error.
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Submits a face-similarity job: the cropped face URL and an imageFidelity value are set on
     * the request after construction.
     */
    public void img2imgByFaceSimilarity(String prompt,
                                        String filePath,
                                        String croppedUrl,
                                        int imageFidelity,
                                        int needDeleteId) {
        ImgGenerateImgRequest request = new ImgGenerateImgRequest(prompt, filePath, needDeleteId);
        request.setCroppedUrl(croppedUrl);
        request.setImageFidelity(imageFidelity);
        RetrofitRequest.img2imgByFaceSimilarity(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Asks the server to regenerate the image with this id, sending only needDeleteId and no
     * prompt or style.
     */
    public void regenerateImg(int id) {
        RegenerateImgRequest request = new RegenerateImgRequest();
        request.setNeedDeleteId(id);
        RetrofitRequest.regenerateImg(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    generateResult.setValue(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    showDialog(true);
                } else if (result.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    showDialog(false);
                } else {
                    generateDrawImageFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                generateDrawImageFailed("");
            }
        });
    }

    /**
     * Decides whether the user may draw and, when no free draws remain, also loads the points
     * data.
     */
    public void getUserQuota() {
        RetrofitRequest.getUserQuota(UserQuotaResult.class, new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UserQuotaResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    UserQuotaResult.DataBean data = result.getData();
                    // -1 表示不限次数
                    if (data.getDrawTotal() == -1) {
                        isAILiveData.postValue(new Pair<>(true, result));
                    } else if (data.getDrawTotal() > data.getDrawUsed()) {
                        isAILiveData.postValue(new Pair<>(true, result));
                    } else {
                        isAILiveData.postValue(new Pair<>(false, result));
                        // Points are fetched only in the exhausted case, after false has been
                        // posted, so pointsData updates arrive later than isAILiveData.
                        getPoint();
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void getPoint() {
        RetrofitRequest.getPoint(PointsHomeResult.class, new RetrofitRequest.ResultHandler<PointsHomeResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(PointsHomeResult result) {
                // Compares the code with 200 directly rather than with Constant.NETWORK_RESULT_OK;
                // non-200 replies toast the server message and leave pointsData unchanged.
                if (result.getCode() == 200) {
                    // Uses setValue, which requires the main thread, unlike the postValue calls
                    // elsewhere in this class.
                    pointsData.setValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

}
