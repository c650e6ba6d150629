/*
 * Holds the skill screens' data as LiveData fields and fills them from three GET requests: one for
 * the category list, one for a single category's content, and one for all content at once. The
 * all-content request flattens the nested response and publishes it to three places: the first
 * three top-level groups, a master flat list, and the currently shown list.
 * changeCurrentSkillLiveDataByClassifyId then narrows that master list in memory without another
 * request. If the master list is still empty, it starts the all-content request instead. Each
 * success posts its result, and a non-OK code shows the server message as a toast.
 */
package com.fenmelor.calmevik.ui.skill;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.SkillClassifyListResult;
import com.fenmelor.calmevik.network.result.SkillContentListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillCommonViewModel extends BaseDidoViewModel {
    /**
     * Receives the category list from getSkillClassifyList; it stays unset until a successful
     * response arrives.
     */
    public MutableLiveData<List<SkillClassifyListResult.DataDTO>> skillClassifyListLiveData = new MutableLiveData<>();

    /**
     * Master flat list of every content item, written only by getSkillContentList;
     * changeCurrentSkillLiveDataByClassifyId reads it as the source for filtering.
     */
    private MutableLiveData<List<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO>> allSkillLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO>> currentSkillLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SkillContentListResult.DataDTO>> bestSkillLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SkillContentListResult.DataDTO>> classifySkillLiveData = new MutableLiveData<>();

    /**
     * Filters the master list by category into currentSkillLiveData; -1 means every category, and
     * any other id keeps only the items whose classifyId matches.
     */
    public void changeCurrentSkillLiveDataByClassifyId(int classifyId) {
        List<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO> skillContentListDTOS = new ArrayList<>();
        if (allSkillLiveData.getValue() != null) {
            // For -1 the master list object itself is posted, so both LiveData fields then hold
            // the same list instance.
            if (classifyId == -1) {
                skillContentListDTOS = allSkillLiveData.getValue();
            } else {
                for (SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO skillContentListDTO : allSkillLiveData.getValue()) {
                    if (skillContentListDTO.getClassifyId() == classifyId) {
                        skillContentListDTOS.add(skillContentListDTO);
                    }
                }
            }
            currentSkillLiveData.postValue(skillContentListDTOS);
        } else {
            // With no master list yet, this fetches everything; that request posts the full
            // unfiltered list to currentSkillLiveData, so the requested classifyId has no effect
            // on this call.
            getSkillContentList();
        }
    }

    public void getSkillClassifyList() {
        String url = "http://app.skillhub.example/mystery/skillClassify/getSkillClassifyList";
        RetrofitRequest.sendGetRequest(url, SkillClassifyListResult.class, new RetrofitRequest.ResultHandler<SkillClassifyListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(SkillClassifyListResult result) {
                // Only a code equal to Constant.NETWORK_RESULT_OK counts as success; any other
                // code posts nothing and leaves the previous value in place.
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    skillClassifyListLiveData.postValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Fetches one category's grouped content and posts it whole to classifySkillLiveData, without
     * the flattening that getSkillContentList does.
     */
    public void getSkillContentListByClassifyId(int classifyId) {
        String tempUrl = "http://app.skillhub.example/mystery/skillContent/getSkillContentList" + "?classifyId=" + classifyId;
        RetrofitRequest.sendGetRequest(tempUrl, SkillContentListResult.class, new RetrofitRequest.ResultHandler<SkillContentListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(SkillContentListResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    classifySkillLiveData.postValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Requests every category by sending classifyId=-1, then derives the top-three list and the
     * flat master list from one response.
     */
    public void getSkillContentList() {
        String tempUrl = "http://app.skillhub.example/mystery/skillContent/getSkillContentList" + "?classifyId=-1";
        RetrofitRequest.sendGetRequest(tempUrl, SkillContentListResult.class, new RetrofitRequest.ResultHandler<SkillContentListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(SkillContentListResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    List<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO> skillContentList = new ArrayList<>();
                    List<SkillContentListResult.DataDTO> data = result.getData();
                    // Keeps at most the first three groups: with 5 groups it posts groups 0–2,
                    // with 2 groups it posts both, and with none it posts an empty list; subList
                    // is a view backed by data.
                    List<SkillContentListResult.DataDTO> subData = data.subList(0, Math.min(3, data.size()));
                    bestSkillLiveData.postValue(subData);
                    for (SkillContentListResult.DataDTO dataDTO : data) {
                        List<SkillContentListResult.DataDTO.SkillTitleListDTO> skillTitleList = dataDTO.getSkillTitleList();
                        for (SkillContentListResult.DataDTO.SkillTitleListDTO skillTitleListDTO : skillTitleList) {
                            List<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO> skillContentListDTOS = skillTitleListDTO.getSkillContentList();
                            for (SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO skillContentListDTO : skillContentListDTOS) {
                                // Copies the title's URL and classifyId onto each content item,
                                // which is what later lets changeCurrentSkillLiveDataByClassifyId
                                // filter by classifyId. For example, a title with classifyId 4
                                // holding two items adds two flat entries, both with classifyId 4.
                                skillContentListDTO.setTitleUrl(skillTitleListDTO.getTitleUrl());
                                skillContentListDTO.setClassifyId(skillTitleListDTO.getClassifyId());
                                skillContentList.add(skillContentListDTO);
                            }
                        }
                    }
                    // The same flattened list goes to both the master list and the shown list, so
                    // the screen starts out showing every category.
                    allSkillLiveData.postValue(skillContentList);
                    currentSkillLiveData.postValue(skillContentList);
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
