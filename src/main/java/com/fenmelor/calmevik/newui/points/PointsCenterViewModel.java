/*
 * Fetches points-center data from the server through RetrofitRequest and hands each result to
 * whichever screen registered for it. List and home data go to a PointsCenterListener. Order
 * creation drives a PayListener and an OnOrderListener, and paid-order records are published
 * through the pointsSuccess LiveData. Every request has the same shape: check the result code,
 * dispatch on success, and otherwise show the server's message as a toast (pay skips the toast).
 * Listeners are plain fields set by the caller, and onCleared resets the pay and order listeners
 * to null.
 */
package com.fenmelor.calmevik.newui.points;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.PointsDetailsRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PointsCenterViewModel extends BaseDidoViewModel {


	public String permanentUse = "永久使用";
	public String vipEndTime = "到期";

	/**
	 * Receives a value only when the response has code 200 and a non-empty records list, so
	 * observers never get an empty page from getPointsSuccess.
	 */
	public MutableLiveData<PointsSuccessBean.DataBean> pointsSuccess = new MutableLiveData<>();
	public int chatgptMemberPackageId = 0;

	public int getChatgptMemberPackageId() {
		return chatgptMemberPackageId;
	}

	public MutableLiveData<GetChatgptMemberPackageListResult.DataDTO> data = new MutableLiveData<>();

	/**
	 * The handler is built with the application context. A 200 result goes to the
	 * PointsCenterListener if one is registered, and any other code shows the server's message as
	 * a toast.
	 */
	public void getPointsList() {


		RetrofitRequest.getPointsList
				(PointsCenterDataBean.class, new RetrofitRequest.ResultHandler<PointsCenterDataBean>(MyApplication.getInstance()) {


					@Override
					public void onResult(PointsCenterDataBean result) {

						if (result.getCode() == 200) {

							if (pointsCenterListener != null) {
								pointsCenterListener.onPointsCenterList(result);
							}

						} else {

							ToastUtils.show(result.getMsg());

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


	/**
	 * Measured on the elapsedRealtime clock, which counts from boot and ignores wall-clock
	 * changes. Its initial 0 lets the first request through once the device has been up longer
	 * than the interval.
	 */
	private long lastCreateGoogleOrderTime;

	/**
	 * True when fewer than DEBOUNCE_INTERVAL_MS milliseconds have passed since lastTime. For
	 * example, lastTime 10000 and now 12500 gives 2500 < 3000, so the caller drops the request.
	 */
	private boolean isWithinDebounceTime(long lastTime) {
		long now = SystemClock.elapsedRealtime();
		return now - lastTime < DEBOUNCE_INTERVAL_MS;
	}

	private static final long DEBOUNCE_INTERVAL_MS = 3000;

	public void getPointsDetailsForGooglePay(PointsDetailsRequest pointsDetailsRequest, int googleProductType) {

		// Ignore repeated order requests within the debounce interval
		if (isWithinDebounceTime(lastCreateGoogleOrderTime)) {
			LogUtil.i("test==>重复请求：getPointsDetailsForGooglePay()");
			return;
		}
		// The timestamp is recorded before the request is sent, so the window starts at the call,
		// not the response, and a failed request still blocks repeats for 3 seconds.
		lastCreateGoogleOrderTime = SystemClock.elapsedRealtime();

		RetrofitRequest.getPointsDetails
				(pointsDetailsRequest, PointsDetailsResultBean.class, new RetrofitRequest.ResultHandler<PointsDetailsResultBean>(MyApplication.getInstance()) {


					@Override
					public void onResult(PointsDetailsResultBean result) {

						if (result.getCode() == Constant.NETWORK_RESULT_OK) {
							PointsDetailsResultBean.DataBean data = result.getData();
							if (data != null) {
								String orderId = data.getOrderId() + "";
								String tradeNo = data.getTradeNo() + "";
								String productId = data.getGoogleProductId();
								// The product type from the server wins, and the caller's
								// googleProductType is used only when the response leaves it null.
								int productType;
								if (data.getGoogleProductType() == null) {
									productType = googleProductType;
								} else {
									productType = data.getGoogleProductType();
								}

								// The order id is reported before the purchase flow is launched,
								// so the order listener hears about the order first.
								if (onOrderListener != null) {
									onOrderListener.onOrderId(data.getOrderId());
								}

								payListener.googlePayLunchPurchaseFlow(orderId, productId, productType, tradeNo);
							}
						} else {

							ToastUtils.show(result.getMsg());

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


	/**
	 * Here the server returns a ready order string that is handed to payV2. Unlike the Google
	 * path, there is no debounce, and each listener is checked for null before use.
	 */
	public void getPointsDetails(PointsDetailsRequest pointsDetailsRequest) {
		RetrofitRequest.getPointsDetails
				(pointsDetailsRequest, PointsDetailsResultBean.class, new RetrofitRequest.ResultHandler<PointsDetailsResultBean>(MyApplication.getInstance()) {


					@Override
					public void onResult(PointsDetailsResultBean result) {

						if (result.getCode() == Constant.NETWORK_RESULT_OK) {
							PointsDetailsResultBean.DataBean data = result.getData();
							if (data != null) {
								if (payListener != null) {
									payListener.payV2(data.getOrderStr());
								}
								if (onOrderListener != null) {
									onOrderListener.onOrderId(data.getOrderId());
								}
							}
						} else {

							ToastUtils.show(result.getMsg());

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


	/**
	 * Passes the caller's map unchanged to getPointsSuccessList, and publishes only non-empty
	 * pages through pointsSuccess.
	 */
	public void getPointsSuccess(Map<String, String> map) {

		RetrofitRequest.getPointsSuccessList
				(map, PointsSuccessBean.class, new RetrofitRequest.ResultHandler<PointsSuccessBean>(MyApplication.getInstance()) {


					@Override
					public void onResult(PointsSuccessBean result) {

						if (result.getCode() == 200) {

							if (result.getData() != null && !result.getData().getRecords().isEmpty()) {
								pointsSuccess.setValue(result.getData());

							}

						} else {

							ToastUtils.show(result.getMsg());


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


	/**
	 * Same flow as getPointsList, but a 200 result goes to onPointsHome instead.
	 */
	public void getPointsHome() {


		RetrofitRequest.getPointsHome
				(PointsHomeDataBean.class, new RetrofitRequest.ResultHandler<PointsHomeDataBean>(MyApplication.getInstance()) {


					@Override
					public void onResult(PointsHomeDataBean result) {

						if (result.getCode() == 200) {

							if (pointsCenterListener != null) {
								pointsCenterListener.onPointsHome(result);
							}

						} else {

							ToastUtils.show(result.getMsg());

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

	public interface PointsCenterListener {
		void onPointsCenterList(PointsCenterDataBean result);

		void onPointsHome(PointsHomeDataBean result);

	}

	private PointsCenterListener pointsCenterListener;


	/**
	 * Builds the request from the order id as text plus a fixed payType of "3". On code 200, the
	 * data string from the server is handed to payV2, and other codes are ignored without a toast.
	 */
	public void pay(int orderId) {

		Map<String, String> map = new HashMap<>();

		map.put("orderId", String.valueOf(orderId));

		map.put("payType", "3");

		RetrofitRequest.beforeCommodityPay
				(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {

					@Override
					public void onResult(CommonResult commonResult) {

						if (commonResult.getCode() == 200) {


							if (payListener != null) {
								payListener.payV2(commonResult.getData());
							}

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


	PayListener payListener;

	public void setPayListener(PayListener payListener) {

		this.payListener = payListener;

	}


	private OnOrderListener onOrderListener;

	public interface OnOrderListener {

		void onOrderId(int orderId);

	}

	public Integer memberCouponId;

	public void setOnOrderListener(OnOrderListener orderListener) {
		this.onOrderListener = orderListener;
	}

	/**
	 * Drops the pay and order listeners so the ViewModel stops holding whoever registered them.
	 * The PointsCenterListener is left in place.
	 */
	@Override
	protected void onCleared() {
		super.onCleared();
		setPayListener(null);
		setOnOrderListener(null);
	}

	public void setPointsCenterListener(PointsCenterListener listener) {
		pointsCenterListener = listener;
	}
}
