/*
 * Binds each purchase record to one row of item_adapter_points_details. A row shows the status
 * text, pay time, currency and money amount, points amount and a fixed count, and row taps go to
 * the registered MyCustomListener with the record id.
 */
package com.fenmelor.calmevik.newui.points;

import android.view.View;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LanguageUtil;

public class PointsDetailsAdapter extends BaseDidoQuickAdapter<PointsListBean.DataBean.RecordsBean, BaseDidoViewHolder> {
	private MyCustomListener myCustomListener;

	public PointsDetailsAdapter() {
		super(R.layout.item_adapter_points_details);

	}

	@Override
	public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

	}

	@Override
	protected void convert(BaseDidoViewHolder baseDidoViewHolder, PointsListBean.DataBean.RecordsBean recordsBean) {


		baseDidoViewHolder.setText(R.id.points_details_tv, recordsBean.getOrderStatusDesc());
		baseDidoViewHolder.setText(R.id.points_details_time, recordsBean.getPayTime());

		String currencyCode = "CNY";

		// A missing currency code falls back to CNY. For example, a record with a null code is
		// shown as "CNY " followed by its currency amount.
		if (recordsBean.getCurrencyCode() == null) {
			currencyCode = "CNY";
		} else {
			currencyCode = recordsBean.getCurrencyCode();

		}

		baseDidoViewHolder.setText(R.id.points_details_money, currencyCode + " " + recordsBean.getCurrencyAmount());


		// points_mode_26 is a format string filled with the record's points amount.
		baseDidoViewHolder.setText(R.id.points_details_num,
				String.format(baseDidoViewHolder.getView(R.id.points_details_num).getContext().getString(R.string.points_mode_26),
						recordsBean.getAmount()
				));


		//写死的，不可以修改
		int flag = 1;
		baseDidoViewHolder.setText(R.id.p_details_num, String.format(baseDidoViewHolder.getView(R.id.p_details_num).getContext().getString(R.string.points_mode_19), flag));


		// A fresh click listener is set on every bind, so a recycled row always reports the id of
		// the record it currently shows.
		baseDidoViewHolder.getView(R.id.points_details_ll).setOnClickListener(
				new OnClickEvent() {
					@Override
					public void singleClick(View v) {

						if (myCustomListener != null) {

							myCustomListener.onItemClick(recordsBean.getId());

						}
					}
				}
		);


	}


	/**
	 * Splits seconds into minutes and a remainder. For example, 125 gives "2", the minutes unit,
	 * "5", the seconds unit and a trailing space, while anything below 60 uses the seconds part
	 * only. Non-Chinese locales get a leading space.
	 */
	private String getTimeStrBySecond(int second) {
		String prefix = "";
		if (!LanguageUtil.isZh(getContext())) {
			prefix = " ";
		}
		String minutes = getContext().getString(R.string.tools_54);
		String second1 = getContext().getString(R.string.tools_55);
		if (second < 60) {
			return prefix + second + second1;
		} else {
			return prefix + second / 60 + minutes + second % 60 + second1 + " ";
		}
	}


	public interface MyCustomListener {
		void onItemClick(int id);
	}

	public void setMyCustomListener(MyCustomListener listener) {
		myCustomListener = listener;
	}
}
