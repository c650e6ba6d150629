/*
 * Loads the product list for the app and hands it to one listener, taking a server copy first and
 * falling back to a JSON asset bundled with the app. initProductList asks the server for the
 * current version; a good reply goes to dealWithResult, which reuses the stored list or downloads
 * a new one on a worker thread, and a rejected reply reads the asset instead. Whichever list is
 * chosen then passes through getDynamicProductNameList, whose server names syncLocalTypeNameInNet
 * copies in by position before onSuccess fires. The listener and success flag are shared singleton
 * state.
 */
package com.fenmelor.calmevik.util;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.DynamicProductList;
import com.fenmelor.calmevik.network.result.DynamicProductNameList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CalmevikProductDisplayUtil {
    private static volatile CalmevikProductDisplayUtil instance = null;
    private static final String TAG = "test==>" + CalmevikProductDisplayUtil.class.getSimpleName();
    /**
     * Replaced on every initProductList call, so only the latest caller's listener receives
     * onSuccess or onFail.
     */
    private InitProductListListener initProductListListener;
    /**
     * Set only when the version request returns code 200 with data, before any list is downloaded
     * or renamed, so true does not mean a list has reached the listener.
     */
    private volatile boolean hasInitProductListSuccess = false;// 是否同步成功产品仓库
    private OkHttpClient client;

    private CalmevikProductDisplayUtil() {
        client = new OkHttpClient();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check skip the lock once
     * the instance exists, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static CalmevikProductDisplayUtil getInstance() {
        if (instance == null) {
            synchronized (CalmevikProductDisplayUtil.class) {
                if (instance == null) {
                    instance = new CalmevikProductDisplayUtil();
                }
            }
        }
        return instance;
    }

    public void initProductList(InitProductListListener listener) {
        LogUtil.d(TAG + " initProductList");
        setInitProductListListener(listener);
        // The version sent is the stored version minus the app's version code, undoing the sum
        // dealWithResult stores; e.g. a stored 17 with version code 12 sends 5.
        getCalmevikProductDisPlayMessageByVersion(DidoUserManager.getInstance().getProductListVersion() - AppUtil.getVersionCode(MyApplication.getInstance()));
    }

    private void setInitProductListListener(InitProductListListener listener) {
        initProductListListener = listener;
    }

    @Deprecated
    public void removeProductListListener() {
    }

    private void getCalmevikProductDisPlayMessageByVersion(int version) {
        String url = "http://app.vendor.example/mystery/product/getDynamicProductList?version=" + version;
        RetrofitRequest.sendGetRequest(url, DynamicProductList.class, new RetrofitRequest.ResultHandler<DynamicProductList>(MyApplication.getInstance()) {
            @Override
            public void onResult(DynamicProductList result) {
                // Only code 200 with non-null data counts as success; any other reply shows the
                // server message and reads the bundled asset on a new thread instead.
                if (result.getCode() == 200 && result.getData() != null) {
                    hasInitProductListSuccess = true;
                    dealWithResult(result);
                } else {
                    ToastUtils.show(result.getMsg());
                    new Thread(() -> getLocalJsonProduct()).start();
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                // A transport failure only reports onFail; unlike a rejected reply it does not try
                // the bundled asset.
                if (initProductListListener != null) {
                    initProductListListener.onFail("网络请求异常");
                }
            }
        });
    }

    private synchronized void dealWithResult(DynamicProductList result) {
        String listJsonUrl = result.getData().getListJsonUrl();// 唯一使用，其他的都不管
        String insertJson = result.getData().getInsertJson();// 数据库插入数据，客户端不用管
        String updateJson = result.getData().getUpdateJson();// 数据库更新数据，客户端不用管
        int version = AppUtil.getVersionCode(MyApplication.getInstance()) + result.getData().getVersion();// 服务端版本号加上应用版本号，与本地保存的版本号相同则无需同步json文件

        // The work runs on a new thread because fetchJson blocks on a synchronous OkHttp call.
        new Thread(() -> {
            // Equal versions mean the stored list is current, so only names are refreshed; e.g.
            // version code 12 plus server version 5 gives 17, which matches a stored 17.
            if (DidoUserManager.getInstance().getProductListVersion() == version) {
                getDynamicProductNameList(DidoUserManager.getInstance().getCalmevikProductList());// 校正服务端语言国际化即可
                LogUtil.d(TAG + " 版本号相同，无需同步json文件，校正服务端语言国际化即可");
            } else {
                LogUtil.d(TAG + " 版本号不同，正在服务端同步json文件");
                String calmevikProductListStr = fetchJson(listJsonUrl);
                List<CalmevikProductBean> calmevikProductList = getCalmevikProductList(calmevikProductListStr);
                // A null list covers a failed download, an empty body and unparseable JSON alike.
                if (calmevikProductList == null) {
                    LogUtil.d(TAG + " calmevikProductList == null，本地同步json文件");
                    getLocalJsonProduct();
                } else {
                    // The version is written only after a successful parse, so a failed download
                    // keeps the old version and the next run tries the download again.
                    DidoUserManager.getInstance().saveCalmevikProductBeanList(calmevikProductList);
                    DidoUserManager.getInstance().setProductListVersion(version);

                    getDynamicProductNameList(calmevikProductList);// 数据替换后做屏幕关联显示

                    LogUtil.d(TAG + "服务端-同步json文件完成！！！");
                }
            }
        }).start();

    }

    /**
     * Saves the bundled list but leaves the stored version unchanged, and reports onFail only when
     * the asset cannot be read or parsed.
     */
    private void getLocalJsonProduct() {
        LogUtil.e(TAG + " 服务端拉取异常，尝试从本地json文件读取 !!!");
        List<CalmevikProductBean> localCalmevikProductList = getLocalCalmevikProductList();
        if (localCalmevikProductList != null) {
            DidoUserManager.getInstance().saveCalmevikProductBeanList(localCalmevikProductList);
            getDynamicProductNameList(localCalmevikProductList);
            LogUtil.e(TAG + " 服务端拉取异常，已完成从本地json文件读取 !!!");
        } else {
            LogUtil.e(TAG + " 本地读取异常:没救了，返工重做，检查APP !!!");
            if (initProductListListener != null) {
                initProductListListener.onFail("本地数据读取失败");
            }
        }
    }

    private List<CalmevikProductBean> getLocalCalmevikProductList() {
        String jsonString = null;
        try {
            InputStream is = MyApplication.getInstance().getAssets().open("calmevik_product.json");
            // The buffer is sized from available() and filled by one read call.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            LogUtil.e(TAG + " Error reading local JSON file: " + e.getMessage());
            // A read error returns null, which getLocalJsonProduct turns into onFail.
            return null;
        }
        return getCalmevikProductList(jsonString);
    }

    /**
     * Returns null for a null or empty string and for JSON that Gson cannot map to a product list;
     * the exception is logged, not rethrown.
     */
    private List<CalmevikProductBean> getCalmevikProductList(String jsonString) {
        List<CalmevikProductBean> data = null;
        if (jsonString != null && !jsonString.isEmpty()) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CalmevikProductBean objects rather than maps.
            Type listType = new TypeToken<List<CalmevikProductBean>>() {
            }.getType();
            try {
                data = gson.fromJson(jsonString, listType);
            } catch (Exception e) {
                LogUtil.e(TAG + " Error parsing JSON: " + e.getMessage());
            }
        } else {
            LogUtil.e(TAG + " getCalmevikProductList error with null or empty JSON string !!!");
        }

        return data;
    }

    /**
     * Blocking download that must stay off the Android main thread; returns null for a null or
     * empty URL, a non-2xx status or any IOException.
     */
    private String fetchJson(String url) {
        if (url != null && !url.isEmpty() && client != null) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // try-with-resources closes the response once the body has been read or an error
            // occurs.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // Throwing here sends a non-2xx status into the same catch that returns null.
                    throw new IOException("Unexpected code " + response);
                }
                return response.body().string();
            } catch (IOException e) {
                return null;
            }
        } else {
            LogUtil.e(TAG + " FetchJson error with null parameter !!!");
        }
        return null;
    }

    /**
     * 服务端返回字符串，本地设备同步校对编号和字符串
     */
    private synchronized void getDynamicProductNameList(List<CalmevikProductBean> calmevikProductList) {
        // Every list ends up here: a good reply goes on to syncLocalTypeNameInNet, a network
        // failure calls onSuccess with the list unchanged, and a non-200 reply only shows the
        // message without calling the listener.
        String url = "http://app.vendor.example/mystery/product/getDynamicProductNameList";
        RetrofitRequest.sendGetRequest(url, DynamicProductNameList.class, new RetrofitRequest.ResultHandler<DynamicProductNameList>(MyApplication.getInstance()) {
            @Override
            public void onResult(DynamicProductNameList result) {
                if (result.getCode() == 200 && result.getData() != null) {
                    syncLocalTypeNameInNet(calmevikProductList, result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                LogUtil.e(TAG + " getDynamicProductNameList==>网络异常，同步后台字符串失败，返回原来数据");
                // 返回原数据
                if (initProductListListener != null)
                    initProductListListener.onSuccess(calmevikProductList);
            }
        });
    }

    /**
     * Names are matched by position, not by id, so only equal sizes are trusted; e.g. 3 products
     * and 3 names give item 1 the name at index 1, while 3 against 4 changes nothing. The objects
     * are changed in place and passed to onSuccess in both cases.
     */
    private synchronized void syncLocalTypeNameInNet(List<CalmevikProductBean> calmevikProductList, List<DynamicProductNameList.DataBean> productNameList) {
        if (calmevikProductList.size() == productNameList.size()) {
            for (int i = 0; i < calmevikProductList.size(); i++) {
                // 编号校对了，赋值名称即可
                calmevikProductList.get(i).setProductName(productNameList.get(i).getProductName());
            }
            LogUtil.d(TAG + " syncLocalTypeNameInNet==>后台返回字符串同步校准成功，返回国际化校准数据");
            // 回调
            if (initProductListListener != null) {
                initProductListListener.onSuccess(calmevikProductList);
                LogUtil.d(TAG + " syncLocalTypeNameInNet==>后台返回字符串同步校准成功，onSuccess");
            }
        } else {
            LogUtil.e(TAG + " syncLocalTypeNameInNet==>后台返回产品类型与本地不匹配，返回原来数据");
            // 不是同一批类型，那没办法了，还是调用原有数据吧
            if (initProductListListener != null)
                initProductListListener.onSuccess(calmevikProductList);
        }
    }

    /**
     * onSuccess receives the list after the name step; onFail receives a short message when the
     * version request fails or the bundled asset cannot be used.
     */
    public interface InitProductListListener {
        void onSuccess(List<CalmevikProductBean> calmevikProductList);

        void onFail(String failMsg);
    }

    public boolean isHasInitProductListSuccess() {
        return hasInitProductListSuccess;
    }

}
