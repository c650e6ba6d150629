/*
 * Wraps the Play Billing client in a lazily built singleton that checks whether in-app payment is
 * usable, queries product details, opens purchase screens and settles completed purchases. A
 * caller typically runs startConnection, then getProductDetail or queryProductDetails, then a
 * launch method. The outcome arrives asynchronously in purchasesUpdatedListener. Settled purchases
 * go through handlePurchaseData, which parses order fields packed into the purchase's account
 * identifier and posts them to the backend; specific backend codes then trigger a consume or an
 * acknowledge. Readiness is kept in a static flag mirrored to LiveData, and results reach the UI
 * through an optional GooglePayListener.
 */
package com.fenmelor.calmevik.googlePay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.GooglePayConfirmation;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableList;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instances normally come from getInstance. release clears the singleton, so the next getInstance
 * call builds a fresh client and rereads the stored uid.
 */
public class BillingManager {
    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed manager.
     */
    private static volatile BillingManager instance;
    /**
     * Built once in the constructor and bound to purchasesUpdatedListener, so every purchase
     * result for this manager arrives there.
     */
    private final BillingClient billingClient;

    /**
     * 当前设备是否支持谷歌控费
     */
    private static boolean isGooglePayReady;
    private static final String TAG = "BillingManager_test====>: ";

    public static final String RECHARGE_CHANNEL_ALIPAY="alipay";
    public static final String RECHARGE_CHANNEL_GOOGLE="googlepay";
    public static final int ORDER_TYPE_CLOUD_COIN = 8;//云币充值
    public static final int ORDER_TYPE_CLOUD = 4;
    public static final int ORDER_TYPE_GPT = 3;

    private int mOrderType = ORDER_TYPE_GPT;

    /**
     * Returns the flag as last written without starting a new check, unlike the instance method
     * below.
     */
    public static boolean getStaticIsGooglePayReady(){
        return isGooglePayReady;
    }

    /**
     * Starts a fresh check but returns the flag at once. When the device checks pass, the new
     * result is written later by the async callback, so this call can return the value from the
     * previous check.
     */
    public boolean isGooglePayReady() {
        checkGoogleNetWithPayReady();
        return isGooglePayReady;
    }

    /**
     * Seeded with the static flag when the manager is built. checkGoogleNetWithPayReady posts to
     * it only when the new value differs, and it treats a null value as false.
     */
    public MutableLiveData<Boolean> isGooglePayReadyLiveData = new MutableLiveData<>(isGooglePayReady);

    // 缓存最近查询到的商品详情
    private List<ProductDetails> cachedProducts;

    /**
     * Optional. Every use checks it for null, so with no listener, backend results and query
     * errors are only logged.
     */
    private GooglePayListener googlePayListener;

    /**
     * The stored uid as text, read once in the constructor. With no stored uid it becomes "0",
     * because the preference default is 0.
     */
    private String myUerIdMessage;

    /**
     * Exposes the shared client, so callers act on the same connection this manager starts and
     * ends.
     */
    public BillingClient getBillingClient(){
        return billingClient;
    }

    /**
     * The unlocked check skips the lock once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each building a client.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Works in two stages. A synchronous device check can settle the flag to false at once;
     * otherwise an asynchronous service probe sets the flag in its callback. Both stages post to
     * LiveData only on a change, so observers are not woken when the value stays the same.
     */
    private void checkGoogleNetWithPayReady() {
        LogUtil.d(TAG + "检查Google网络是否可用");
        
        // 检查Google Play Billing是否可用
        if (!isGooglePlayBillingSupported(MyApplication.getInstance())) {
            LogUtil.e(TAG + "GooglePlay服务不可用");
            isGooglePayReady = false;
            // 如果旧值和新值不一样，就更新 LiveData
            if (Boolean.TRUE.equals(isGooglePayReadyLiveData.getValue()) != isGooglePayReady) {
                isGooglePayReadyLiveData.postValue(isGooglePayReady);
            }
            return;
        }
        
        // 真正异步检查GooglePay是否可用
        GoogleAccessUtil.checkGoogleServiceAsync(MyApplication.getInstance(), isAvailable -> {
            isGooglePayReady = isAvailable;
            // 如果旧值和新值不一样，就更新 LiveData
            if (Boolean.TRUE.equals(isGooglePayReadyLiveData.getValue()) != isGooglePayReady) {
                LogUtil.d(TAG + "检查Google网络是否可用回调：" + isGooglePayReady);
                isGooglePayReadyLiveData.postValue(isGooglePayReady);
            }
        });
    }
    /**
     * 可选：释放资源
     */
    public void release() {
        // endConnection is called only while the client is ready, but the singleton reference is
        // cleared either way. getInstance afterwards builds a new manager and client.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        instance = null;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private BillingManager(Context context) {
        LogUtil.d(TAG + "初始化 BillingManager");

        // 创建 PendingPurchasesParams，明确启用一次性商品支持
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();

        // The listener set here receives every result of launchBillingFlow for this client.
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(pendingPurchasesParams)
                .enableAutoServiceReconnection()
                .build();
        // Concatenating with "" turns the stored number into text, e.g. 1234 becomes "1234". This
        // is the account identifier sent by launchPurchaseFlow and launchPurchaseFlow2.
        myUerIdMessage = SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0)+"";
    }

    /**
     * Settles one purchase for both the update listener and the unfinished-purchase scan. Only a
     * PURCHASED, unacknowledged purchase is sent to the backend, and isAutoRenewing picks the
     * endpoint. The follow-up consume or acknowledge happens in that endpoint's result handler.
     */
    private void handlePurchaseData(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();

        LogUtil.d(TAG + "处理购买订单，状态：" + purchase.getPurchaseState() + ", Token: "+ purchaseToken);

        switch (purchase.getPurchaseState()) {
            case Purchase.PurchaseState.PENDING:
                LogUtil.w(TAG + "订单处于挂起状态 PENDING，等待用户后续确认");
                break;

            case Purchase.PurchaseState.PURCHASED: {
                LogUtil.d(TAG + "GooglePay支付成功PURCHASED");
                // 检查是否已经确认
                if (!purchase.isAcknowledged()) {
                    LogUtil.i(TAG + "订单未确认，可选择开始执行 acknowledgePurchase");
                    // 订单信息格式：tradeNo|||orderType|||prod|||orderId
                    String obfuscatedAccountId=purchase.getAccountIdentifiers().getObfuscatedAccountId();
                    List<String> list = getOrderMessageList(obfuscatedAccountId);
                    // Fewer than four non-empty segments ends handling with no backend call and no
                    // acknowledgement. For example, a plain uid such as "1234" splits into one
                    // segment and is rejected here.
                    if (list.isEmpty()||list.size()<4){
                        LogUtil.e(TAG + "getOrderMessageList:"+"订单信息错误");
                        return;
                    }
                    // Segment order follows launchPurchaseFlowCalmevik: its tradeNo, its
                    // orderType, the literal prod, then its orderId. So the value named tradeNo
                    // here is the fourth segment, which is the orderId passed at launch.
                    String tuthId = list.get(0);
                    String orderType = list.get(1);
                    String orderTag = list.get(2);
                    String tradeNo = list.get(3);
                    // The second segment must be a decimal integer; anything else makes parseInt
                    // throw NumberFormatException out of this method.
                    int ordertype=Integer.parseInt(orderType);
                    LogUtil.d(TAG + "purchase订单用户ID: "+obfuscatedAccountId);
                    List<String> stringsproducts = purchase.getProducts();
                    /**
                     * 消耗型商品需要在后台去做因为(订阅消耗都是后台控制的 只需要给前台传一个有唯一性的标志
                     */
                    GooglePayConfirmation HttpRequestBody=new GooglePayConfirmation(stringsproducts.get(0),purchaseToken,tradeNo,ordertype);
                    // isAutoRenewing alone decides the route: true goes to subscriptionsGoods,
                    // false to disposableConsumerGoods.
                    if (purchase.isAutoRenewing()) {
                       //订阅订单
                        LogUtil.d(TAG + "订阅订单");
                        subscriptionsGoods(HttpRequestBody,purchase);
                    }else{
                       //一次性消耗
                        disposableConsumerGoods(HttpRequestBody,purchase);
                    }
                } else {
                    LogUtil.d(TAG + "订单已确认，无需重复处理");
                }
                break;
            }
            default:
                LogUtil.e(TAG + "未知的购买状态：" + purchase.getPurchaseState());
                break;
        }
    }

    /**
     * Settles a purchase without the backend. It checks the account identifier against the stored
     * uid, then acknowledges locally.
     */
    private void handlePurchaseTest(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        LogUtil.d(TAG + "处理购买订单，状态：" + purchase.getPurchaseState() + ", Token: "+ purchaseToken);
        switch (purchase.getPurchaseState()) {
            case Purchase.PurchaseState.PENDING:
                LogUtil.w(TAG + "订单处于挂起状态 PENDING，等待用户后续确认");
                break;

            case Purchase.PurchaseState.PURCHASED: {
                LogUtil.d(TAG + "GooglePay支付成功PURCHASED");
                // 检查是否已经确认
                if (!purchase.isAcknowledged()) {
                    LogUtil.i(TAG + "订单未确认，可选择开始执行 acknowledgePurchase");
                    String obfuscatedAccountId=purchase.getAccountIdentifiers().getObfuscatedAccountId();
                    LogUtil.d(TAG + "purchase订单用户ID: "+obfuscatedAccountId+" -->myUerIdMessage:"+myUerIdMessage);
                    // A null identifier, or one that differs from the stored uid, stops handling.
                    // For example, an identifier packed by launchPurchaseFlowCalmevik contains
                    // "|||", so it never equals a plain numeric uid.
                    if (obfuscatedAccountId==null||!obfuscatedAccountId.equals(myUerIdMessage)){
                        LogUtil.e(TAG + "订单与当前用户不匹配，请检查");
                        return;
                    }
                    /**
                     * 如果是消耗型的商品 付过钱的不确认，第二次不能再支付了，不会回调
                     */
                    List<String> products = purchase.getProducts();
                    // The loop returns right after the first product whose id contains the given
                    // text. Both that branch and the code after the loop call acknowledgePurchase
                    // exactly once.
                    for(String item:products){
                        if (item.contains("calmevik_onece_commodity")){
                            acknowledgePurchase(purchase);
                            return;
                        }
                    }
                    acknowledgePurchase(purchase);

                } else {
                    LogUtil.d(TAG + "订单已确认，无需重复处理");
                }
                break;
            }
            default:
                LogUtil.e(TAG + "未知的购买状态：" + purchase.getPurchaseState());
                break;
        }
    }

    /**
     * 启动 BillingClient 与 Google Play 的连接
     * @param onReady 当连接就绪后执行的回调
     */
    public void startConnection(Runnable onReady) {
        // The readiness check runs on every call, even when the client is already connected.
        checkGoogleNetWithPayReady();
        
        // 如果已经连接，则直接执行回调
        if (billingClient.isReady()) {
            LogUtil.d(TAG + "BillingClient 已就绪，直接执行回调");
            if (onReady != null) {
                onReady.run();
            }
            return;
        }
        
        // 没有连接才开启连接
        LogUtil.d(TAG + "开始连接 BillingClient 服务");
        
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // onReady runs only when setup returns OK. On any other code it is dropped, and
                // the caller gets no signal besides the log.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d(TAG + "BillingClient 连接成功");
                    // 连接成功后，执行回调
                    if (onReady != null) {
                        onReady.run();
                    }
                } else {
                    LogUtil.e(TAG + "BillingClient 连接失败，错误码：" + billingResult.getResponseCode());
                }
            }
            
            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.w(TAG + "BillingClient 服务断开，等待重连");
            }
        });
    }

    /**
     * Passes a caller-built product list straight through, so one query can mix inapp and subs
     * products.
     */
    public void queryProductDetails(
            List<QueryProductDetailsParams.Product> productList,
            ProductDetailsResponseListener callback
    ) {
        LogUtil.d(TAG + "开始查询商品详情（混合类型）");
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(params, callback);
    }


    /**
     * Builds one Product entry per id, all with the same type. For example, ids [a, b] with "subs"
     * become two subs entries in a single query.
     */
    public void queryProductDetails(List<String> productIds, String productType,
                                    ProductDetailsResponseListener callback) {
        LogUtil.d(TAG + "开始查询商品详情，类型：" + productType + "，数量：" + productIds.size());

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : productIds) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType) // "inapp" (一次性) 或 "subs" (订阅)
                    .build());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(params, callback);
    }
    /**
     * Uses the first subscription offer token when the product lists any offers. When the list is
     * null or empty, no token is set and the product's default offer applies.
     */
    private BillingFlowParams.ProductDetailsParams buildProductDetailsParams(ProductDetails productDetails) {
        String offerToken = null;

        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList =
                productDetails.getSubscriptionOfferDetails();

        if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()) {
            offerToken = subscriptionOfferDetailsList.get(0).getOfferToken();
            //可以优化  获取免费 再使用基础价格
        }

        BillingFlowParams.ProductDetailsParams.Builder builder =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

        if (offerToken != null) {
            // 只有订阅商品才需要 offerToken
            builder.setOfferToken(offerToken);
        }

        return builder.build();
    }
    /**
     * Sends the stored uid as the account identifier. Purchases started here therefore carry no
     * packed order fields, and handlePurchaseData rejects them as too short.
     */
    public void launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        LogUtil.d(TAG + "准备发起购买流程，商品 ID: " + productDetails.getProductId());

        // 调用适配方法
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                buildProductDetailsParams(productDetails);

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(productDetailsParams))
                .setObfuscatedAccountId(myUerIdMessage)
                .build();

        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);

        // A non-OK code means only that the purchase screen did not open. OK means it opened; the
        // purchase outcome still arrives later in purchasesUpdatedListener.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtil.e(TAG + "拉起购买页面失败，错误码：" + result.getResponseCode()
                    + "，调试信息：" + result.getDebugMessage());
        } else {
            LogUtil.d(TAG + "购买页面拉起成功");
        }
    }


    //该订单需要后台给前台传一个唯一id字段  1 用户id 2服务器返回的orderid
    public void launchPurchaseFlowCalmevik(
            Activity activity,
            ProductDetails productDetails,
            String orderId ,
            int orderType,
            String tradeNo
    ) {
        // Packs order data into the account identifier so the backend order can be matched when
        // the purchase returns through handlePurchaseData.
        LogUtil.d(TAG + "准备发起购买流程，商品 ID: " + productDetails.getProductId()+"  orderId: " + orderId+"  orderType: " + orderType+"  tradeNo: " + tradeNo);
        mOrderType=orderType;

        String offerToken = null;

        // 获取一次性商品的优惠信息
        if(productDetails.getProductType().equals(BillingClient.SkuType.INAPP)){
            // For one-time products, the first listed offer is used when one exists; with none,
            // the builder gets no token.
            List<ProductDetails.OneTimePurchaseOfferDetails> offerDetailsList = productDetails.getOneTimePurchaseOfferDetailsList();
            if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                offerToken = offerDetailsList.get(0).getOfferToken();
                LogUtil.d(TAG + "检测到一次性商品优惠，OfferId: " + offerDetailsList.get(0).getOfferId() +
                        ", 格式化价格：" + offerDetailsList.get(0).getFormattedPrice());
            }
        }
        else if (productDetails.getProductType().equals(BillingClient.SkuType.SUBS)){
            // 获取订阅商品的优惠信息
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList =
                    productDetails.getSubscriptionOfferDetails();
            // Prefers the first offer whose id contains "-free". For example, offers [base,
            // trial-free, promo-free] pick trial-free.
            if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()) {
                //优先选择 offerId 包含 "-free" 的优惠
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails:subscriptionOfferDetailsList ) {
                    if (subscriptionOfferDetails.getOfferId()!=null&&subscriptionOfferDetails.getOfferId().contains("-free")){
                        offerToken=subscriptionOfferDetails.getOfferToken();
                        break;
                    }
                }
            }
            // Falls back to the first listed offer when no offer id matched.
            if (offerToken==null){
                offerToken = subscriptionOfferDetailsList.get(0).getOfferToken();
            }
        }

        // 构建 ProductDetailsParams
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

        // 如果有优惠，设置 OfferToken
        if (offerToken != null) {
            productDetailsParamsBuilder.setOfferToken(offerToken);
            LogUtil.d(TAG + "已设置 OfferToken，将应用优惠价格");
        } else {
            LogUtil.w(TAG + "未找到可用的 OfferToken，将使用默认价格");
        }
        // Exactly one product goes into each purchase flow.
        ImmutableList<BillingFlowParams.ProductDetailsParams> params =
                ImmutableList.of(
                        productDetailsParamsBuilder
                                .build()
                );
        /**
         * obfuscatedAccountId：已混淆的用户 ID（最多 64 个字符）
         * obfuscatedProfileId：已混淆的配置文件 ID（最多 64 个字符）
         *
         * 此处 obfuscatedAccountId 携带订单信息：tradeNo|||orderType|||prod|||orderId
         */
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        // Example: tradeNo "T1", orderType 8 and orderId "O9" give "T1|||8|||prod|||O9".
        // getOrderMessageList later splits this into four segments.
        String  obfuscatedAccountId=tradeNo+"|||"+orderType+"|||prod|||"+orderId;
        // The profile identifier is the fixed text test_profileId for every purchase started by
        // this method.
        BillingFlowParams billingFlowParams = builder
                .setProductDetailsParamsList(params)
                .setObfuscatedAccountId(obfuscatedAccountId)
                .setObfuscatedProfileId("test_profileId")
                .build();
        // 拉起购买页面
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtil.e(TAG + "拉起购买页面失败，错误码：" + result.getResponseCode() + "，调试信息：" + result.getDebugMessage());
        } else {
            LogUtil.d(TAG + "购买页面拉起成功");
        }
    }

    /**
     * Splits on the three-character separator and keeps only trimmed, non-empty segments, so an
     * empty segment shifts every later position. For example, "T1||||||prod|||O9" yields [T1,
     * prod, O9], three items, which handlePurchaseData rejects.
     */
    private List<String> getOrderMessageList(String orderMessage) {
        List<String> resultList = new ArrayList<>();
        
        // Null or empty input returns an empty list, which handlePurchaseData treats as invalid.
        if (orderMessage == null || orderMessage.isEmpty()) {
            LogUtil.w(TAG + "订单消息为空");
            return resultList;
        }
        
        try {
            // 使用 "|||" 作为分隔符拆分字符串
            // 注意：在正则表达式中，| 是特殊字符，需要转义为 \\|
            String[] parts = orderMessage.split("\\|\\|\\|");
            
            // 只添加非空的部分
            if(parts.length>0)
            for (String part : parts) {
                if (part != null && !part.trim().isEmpty()) {
                    resultList.add(part.trim());
                }
            }
            else {
                // split returns an empty array only when the input consists of separators alone,
                // e.g. "|||", because trailing empty strings are removed. In that case the whole
                // trimmed input becomes the single item.
                resultList.add(orderMessage.trim());
            }
            
        } catch (Exception e) {
            // Any exception returns the untrimmed message as one item, which is too short for
            // handlePurchaseData.
            LogUtil.e(TAG + "拆分订单消息失败：" + e.getMessage());
            // 如果拆分失败，返回包含原始消息的单元素列表
            resultList.add(orderMessage);
        }
        
        LogUtil.d(TAG + "拆分订单消息成功，原始消息：" + orderMessage + "，结果数量：" + resultList.size());
        return resultList;
    }


    /**
     * Sends the stored uid as the account identifier, like launchPurchaseFlow. It chooses offers
     * the way launchPurchaseFlowCalmevik does, except for the subscription offer rule.
     */
    public void launchPurchaseFlow2(Activity activity, ProductDetails productDetails) {
        LogUtil.d(TAG + "准备发起购买流程，商品 ID: " + productDetails.getProductId());

        String offerToken = null;

        // 获取一次性商品的优惠信息
        if(productDetails.getProductType().equals(BillingClient.SkuType.INAPP)){
            List<ProductDetails.OneTimePurchaseOfferDetails> offerDetailsList = productDetails.getOneTimePurchaseOfferDetailsList();
            if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                offerToken = offerDetailsList.get(0).getOfferToken();
                LogUtil.d(TAG + "检测到一次性商品优惠，OfferId: " + offerDetailsList.get(0).getOfferId() +
                        ", 格式化价格：" + offerDetailsList.get(0).getFormattedPrice());
            }
        } else if (productDetails.getProductType().equals(BillingClient.SkuType.SUBS)){
            // 获取订阅商品的优惠信息
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList =
                    productDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()) {
                //优先选择 offerId 为 "free7day1" 的优惠
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails:subscriptionOfferDetailsList ) {
                    // Matches the exact id free7day1. The loop has no break, so if several offers
                    // match, the token of the last one is kept.
                    if (subscriptionOfferDetails.getOfferId()!=null&&subscriptionOfferDetails.getOfferId().equals("free7day1")){
                        offerToken=subscriptionOfferDetails.getOfferToken();
                    }
                }
            }
            if (offerToken==null){
                offerToken = subscriptionOfferDetailsList.get(0).getOfferToken();
            }
        }

        // 构建 ProductDetailsParams
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

        // 如果有优惠，设置 OfferToken
        if (offerToken != null) {
            productDetailsParamsBuilder.setOfferToken(offerToken);
            LogUtil.d(TAG + "已设置 OfferToken，将应用优惠价格");
        } else {
            LogUtil.w(TAG + "未找到可用的 OfferToken，将使用默认价格");
        }
        ImmutableList<BillingFlowParams.ProductDetailsParams> params =
                ImmutableList.of(
                        productDetailsParamsBuilder
                                .build()
                );
        /**
         * obfuscatedAccountId：已混淆的用户 ID（最多 64 个字符）
         * obfuscatedProfileId：已混淆的配置文件 ID（最多 64 个字符）
         */
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(params)
                .setObfuscatedAccountId(myUerIdMessage)
                .setObfuscatedProfileId("test_profileId")
                .build();

        // 拉起购买页面
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtil.e(TAG + "拉起购买页面失败，错误码：" + result.getResponseCode() + "，调试信息：" + result.getDebugMessage());
        } else {
            LogUtil.d(TAG + "购买页面拉起成功");
        }
    }

    /**
     * Receives every result of the purchase screen. Only OK with a non-null list leads to
     * settling. A cancel or any error re-runs the readiness check instead, so LiveData observers
     * learn if payment has become unusable.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            LogUtil.d(TAG + "收到购买更新回调，响应码：" + responseCode);
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases != null) {
                    LogUtil.d(TAG + "购买成功，订单数量：" + purchases.size());
                    // Each purchase in the batch is settled separately; an early return in
                    // handlePurchaseData for one purchase does not skip the rest.
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                LogUtil.w(TAG + "用户取消了购买操作");
                //公用
                checkGoogleNetWithPayReady();
            } else {
                LogUtil.e(TAG + "购买发生错误，错误码：" + responseCode
                        + ", 信息：" + billingResult.getDebugMessage());
                //公用
                checkGoogleNetWithPayReady();
            }
        }
    };

    /**
     * Single entry point for settling, shared by the update listener and queryPurchasesForType.
     */
    private void handlePurchase(Purchase purchase) {
        // 一般的商品都需要去核实
        handlePurchaseData(purchase);
    }

    // ============ 确认订单（Acknowledge）============
    private void acknowledgePurchase(Purchase purchase) {
        // The acknowledge result is only logged. A failed acknowledgement leaves the purchase
        // unacknowledged, so the next processUnfinishedPurchases scan picks it up again.
        LogUtil.d(TAG + "执行 acknowledgePurchase, Token: " + purchase.getPurchaseToken());

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d(TAG + "订单确认 (acknowledge) 成功");
                } else {
                    LogUtil.e(TAG + "订单确认 (acknowledge) 失败，异常订单，错误码：" + billingResult.getResponseCode());
                }
            }
        });
    }

    // ============ 消耗商品（Consume）============
    private void consumePurchase(Purchase purchase) {
        // Consuming settles a one-time purchase so the same product can be bought again. The
        // outcome is only logged.
        LogUtil.d(TAG + "执行 consumePurchase (消耗型商品), Token: " + purchase.getPurchaseToken());

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d(TAG + "商品消耗成功，新 Token: " + outToken);
                } else {
                    LogUtil.e(TAG + "商品消耗失败，异常订单，错误码：" + billingResult.getResponseCode());
                }
            }
        });
    }

    /**
     * Scans both product types for purchases that were paid but not yet acknowledged. The two
     * queries run independently, and their callbacks can arrive in either order.
     */
    public void processUnfinishedPurchases() {
        LogUtil.d(TAG + "开始扫描未完成的订单 (INAPP & SUBS)");

        // 分别查询一次性商品和订阅商品的历史
        queryPurchasesForType(BillingClient.SkuType.INAPP);
        queryPurchasesForType(BillingClient.SkuType.SUBS);
    }

    /**
     * 辅助函数：查询特定类型的历史订单
     */
    private void queryPurchasesForType(String SkuType) {
        LogUtil.d(TAG + "查询历史订单，类型：" + SkuType);

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(SkuType)
                .build();

        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // Only PURCHASED, unacknowledged entries are settled. For example, 3 records with
                // one pending and one already acknowledged give a processedCount of 1.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d(TAG + "历史订单查询成功，找到 " + list.size() + " 条记录");

                    int processedCount = 0;
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                            handlePurchase(purchase);
                            processedCount++;
                        }
                    }
                    LogUtil.d(TAG + "本次扫描需处理未确认订单数：" + processedCount);

                } else {
                    LogUtil.e(TAG + "历史订单查询失败，错误码：" + billingResult.getResponseCode());
                }
            }
        });
    }

    /**
     * 可选：获取区域信息
     */
    public void getBillingConfig() {
        // Fetches the billing configuration; the country code is read and discarded, so nothing is
        // stored or returned.
        GetBillingConfigParams params = GetBillingConfigParams.newBuilder().build();
        billingClient.getBillingConfigAsync(params, (result, config) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && config != null) {
                config.getCountryCode();
            }
        });
    }


    /**
     * googleProductType 2 selects subs and any other value selects inapp, e.g. 1 queries an inapp
     * product. The callback gets the first match, or null when the query succeeds with no match.
     * On a failed query the callback is not called, and only the listener is told.
     */
    public void getProductDetail(String productId,int googleProductType, ProductDetailCallback callback) {
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();

        String productType=googleProductType==2?BillingClient.SkuType.SUBS:BillingClient.SkuType.INAPP;
        list.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
        );

        queryProductDetails(list, (billingResult, queryResult) -> {
            int code = billingResult.getResponseCode();
            String msg = billingResult.getDebugMessage();
            LogUtil.d(TAG + "queryProductDetails code=" + code + ", msg=" + msg);
            if (billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK){
                if(queryResult.getProductDetailsList().isEmpty()){
                    callback.onProductDetail(null);
                }else{
                    // Keeps the whole result list, replacing any earlier cache, though only its
                    // first item is handed back.
                    cachedProducts = queryResult.getProductDetailsList();
                    callback.onProductDetail(cachedProducts.get(0));
                }
            }
            else {
                String errorMsg = "商品对比查询异常 queryProductDetails code=" + code + ", msg=" + msg;
                LogUtil.e(TAG + errorMsg);
                //公用
                checkGoogleNetWithPayReady();
                if (googlePayListener!=null)
                    googlePayListener.queryProductDetailsError();
            }
        });
    }

    /**
     * 检查设备是否支持应用内支付
     *
     */
    private static boolean isGooglePlayBillingSupported(Context context) {
        // 检查包名是否为国际化识别项目
        if (!context.getPackageName().equals("com.fenmelor.calmevik.internationalization")) {
            // Any other package name reports no support at once, so the Play checks below never
            // run for it.
            return false;
        }
        
        // 检查 Google Play 是否可用
        if (!isGooglePlayServicesAvailable(context)) {
            return false;
        }
        // 检查 Google Play 是否安装
        return isPlayStoreInstalled(context);
    }


    /**
     * 检查 Google Play 服务是否可用
     */
    private static boolean isGooglePlayServicesAvailable(Context context) {
        // Any result other than SUCCESS, including one that asks for a services update, counts as
        // unavailable.
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * 检查 Google Play Store 是否已安装
     * 通过检查 Play Store 包是否存在来检测安装情况
     */
    private static boolean isPlayStoreInstalled(Context context) {
        try {
            // Flags 0 requests basic package info. Only the presence of the Play Store package
            // matters here, and NameNotFoundException means it is absent.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 设置 Google Pay 监听器
     */
    public void setGooglePayListener(GooglePayListener googlePayListener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.googlePayListener = googlePayListener;
    }

    /**
     * Reports a one-time purchase to the backend. Code 200 hands the returned data and the order
     * type to the listener, and 50101 consumes the purchase. Any other code or a network failure
     * does nothing here, leaving the purchase to a later processUnfinishedPurchases scan.
     */
    public void disposableConsumerGoods(GooglePayConfirmation requestBody,Purchase purchase) {
        RetrofitRequest.disposableConsumerGoods(requestBody, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    if (googlePayListener != null) {
                        googlePayListener.googlePayFinish(result.getData(), requestBody.getOrderType());
                    }
                }else if (result.getCode() == 50101) {
                    // Only this code triggers a consume on the client. On 200 the client neither
                    // consumes nor acknowledges.
                    consumePurchase(purchase);
                }
            }
            @Override
            public void onAfterFailure() {
            }
        });
    }

    /**
     * Same flow as disposableConsumerGoods, but on 50101 it acknowledges instead of consuming, so
     * the item stays owned.
     */
    @Deprecated
    public void disposablePermanentGoods(GooglePayConfirmation requestBody,Purchase purchase) {
        RetrofitRequest.disposablePermanentGoods(requestBody, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    if (googlePayListener != null) {
                        googlePayListener.googlePayFinish(result.getData(), requestBody.getOrderType());
                    }
                }else if (result.getCode() == 50101) {
                    acknowledgePurchase(purchase);
                }
            }
            @Override
            public void onAfterFailure() {
            }
        });
    }
    /**
     * Reports a subscription purchase. Code 200 notifies the listener, 50101 acknowledges, and any
     * other outcome does nothing here.
     */
    public void subscriptionsGoods(GooglePayConfirmation requestBody,Purchase purchase) {
        RetrofitRequest.subscriptionsGoods(requestBody, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    if (googlePayListener != null) {
                        googlePayListener.googlePayFinish(result.getData(), requestBody.getOrderType());
                    }
                }else if (result.getCode() == 50101) {
                    acknowledgePurchase(purchase);
                }
            }
            @Override
            public void onAfterFailure() {
            }
        });
    }

}
