/*
 * Holds the warehouse screen's three server calls: list a page, delete an item and exchange an
 * item for points. Each call posts a response with code 200 to its own LiveData and shows the
 * server message in a toast otherwise. Network failures do nothing, so observers get no value in
 * that case. Every LiveData starts as null, so observers must skip null.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.WarehouseListResult;
import com.calmevik.common.util.ToastUtils;

import java.util.Map;

public class WarehouseViewModel extends ViewModel {
    /**
     * Latest page from the server; each successful request replaces the previous value.
     */
    private MutableLiveData<WarehouseListResult> warehouseListResultData=new MutableLiveData<>();

    public MutableLiveData<WarehouseListResult> getWarehouseListResultData() {
        return warehouseListResultData;
    }

    private MutableLiveData<CommonResult> deleteWarehouseData;

    public MutableLiveData<CommonResult> getDeleteWarehouseData() {
        return deleteWarehouseData;
    }
    private MutableLiveData<CommonResult> conversionIntegralData;

    public MutableLiveData<CommonResult> getConversionIntegralData() {
        return conversionIntegralData;
    }

    /**
     * Gives all three LiveData an explicit null start value.
     */
    public WarehouseViewModel() {
        warehouseListResultData.setValue(null);
        deleteWarehouseData = new MutableLiveData<>();
        deleteWarehouseData.setValue (null);
        conversionIntegralData=new MutableLiveData<>();
        conversionIntegralData.setValue(null);
    }
    //获取仓库列表
    public void getWarehouseList(Map<String,String> params){
        // The handler is built on the application instance rather than an activity.
        RetrofitRequest.getWarehouseList(params, WarehouseListResult.class, new RetrofitRequest.ResultHandler<WarehouseListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(WarehouseListResult bean) {
                if(bean.getCode()==200){
                    // postValue can be called from any thread and delivers on the main thread.
                    warehouseListResultData.postValue(bean);
                }else{
                    // On error the LiveData is left unchanged, so the list observer does not run.
                    ToastUtils.show(bean.getMsg());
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
    //删除仓库商品
    public void deleteWarehouse(int warehouseId){
        // The warehouse id identifies the item to delete; a success result is posted to
        // deleteWarehouseData.
        RetrofitRequest.deleteWarehouse(warehouseId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult bean) {
                if(bean.getCode()==200){
                    deleteWarehouseData.postValue(bean);
                }else{
                    ToastUtils.show(bean.getMsg());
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

    //兑换积分
    public void conversionIntegral(int warehouseId){
        // Same pattern as deletion, but a success result is posted to conversionIntegralData.
        RetrofitRequest.conversionIntegral(warehouseId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult bean) {
                if(bean.getCode()==200){
                    conversionIntegralData.postValue(bean);
                }else{
                    ToastUtils.show(bean.getMsg());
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

}
