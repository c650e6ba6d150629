/*
 * Pages the purchase records for PointsDetailsActivity. The base class calls getPageData with a
 * page number, and each successful response goes both to setCommonList and to mRecordListLiveData,
 * which the activity watches to toggle its empty view.
 */
package com.fenmelor.calmevik.newui.points;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;

import java.util.List;

public class PointsDetailsViewModel extends BaseDidoViewModel {

	public MutableLiveData<List<PointsListBean.DataBean.RecordsBean>> mRecordListLiveData = new MutableLiveData<>();

	@Override
	public void getPageData(int pageCurrent) {
		super.getPageData(pageCurrent);

		getRecordData(pageCurrent);
	}

	private void getRecordData(int pageCurrent) {
		// Requests ten records per page with orderStatusQuery 0, while PointsExpiredViewModel uses
		// the same endpoint with -1.
		RetrofitRequest.sendGetRequest
				("https://app.coinshop.example/mystery/coins/pay/orders?pageNum=" + pageCurrent + "&pageSize=10&orderStatusQuery=0", PointsListBean.class, new RetrofitRequest.ResultHandler<PointsListBean>(MyApplication.getInstance()) {

					@Override
					public void onResult(PointsListBean result) {
						if (result.getCode() == 200) {
							// A short page means the last page was reached
							if (result.getData().getRecords() != null && result.getData().getRecords().size() < 10) {
								// For example, a page of 7 records marks the end. A page of
								// exactly 10 leaves loading enabled, so the next page, possibly
								// empty, is still requested.
								isNoMoreData.set(true);
							}

							setCommonList(result.getData().getRecords());

							// postValue delivers on the main thread whatever thread this runs on.
							// Only the page just received is published, not the list gathered so
							// far.
							mRecordListLiveData.postValue(result.getData().getRecords());


						}
					}

					@Override
					public void onBeforeResult() {

					}

					@Override
					public void onAfterFailure() {

					}
				});
	}


}
