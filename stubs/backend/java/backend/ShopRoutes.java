/*
 * Serves the app's shop, blind-box, coupon, address, order, points, member-plan, cloud-space,
 * exchange-code and referral paths from in-memory data. `register` loads the catalogue, boxes,
 * coupons and plans from the data files once, then keeps each user's addresses, orders, prizes,
 * coupons and balances in a `ShopState` fetched through `call.user().state`. No payment service is
 * reached: orders are created unpaid and change only through `pay`, called by `extractCommodity`
 * or by the tests' own `markPaid` and `markPointsPaid`. Prize pick-ups tie the warehouse to
 * orders, since paying an order marks its `warehouseIds` picked up.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's server, shop, blind box, orders, points, subscription and payment, referral and withdrawal: the paths the app calls.
 * Payment services (Alipay, WeChat Pay, Play Billing) are not rebuilt: every order stays unpaid here, and only
 * {@link #markPaid} (a test's own call) sets one paid.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    /** Order states as the app's order list reads them. */
    static final int UNPAID = 1, PAID = 2, DONE = 3, CANCELLED = 4;

    /** What the shop keeps of a user: addresses, orders, collected commodities. */
    static final class ShopState {
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Integer> collects = new ArrayList<>();
        final List<Map<String, Object>> mallCoupons = new ArrayList<>();
        final List<Map<String, Object>> memberCoupons = new ArrayList<>();
        final List<Map<String, Object>> pointsOrders = new ArrayList<>();
        final List<Map<String, Object>> pointsSpent = new ArrayList<>();
        long memberUntil;
        final List<Map<String, Object>> memberOrders = new ArrayList<>();
        final List<Map<String, Object>> cloudOrders = new ArrayList<>();
        /** The referral role: 1 a user, 3 an officer; the members who entered this user's code. */
        int roleId = 1;
        final List<Map<String, Object>> invites = new ArrayList<>();
        final List<Map<String, Object>> boxCoupons = new ArrayList<>();
        String alipayAccount;
        String realName;
        int balance;
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        /** Blind-box orders (unpaid until a test marks them paid, opened once) and the warehouse of what they gave. */
        final List<Map<String, Object>> boxOrders = new ArrayList<>();
        final List<Map<String, Object>> warehouse = new ArrayList<>();
        /** Gold bricks, from prizes exchanged in the warehouse. */
        int integral;
    }

    /** The least a withdrawal may take, in cents, and how many a day are allowed. */
    static final int MINIMUM_WITHDRAWAL = 100, WITHDRAWALS_A_DAY = 3;

    /** The orderTypes of a member plan's and a cloud-space package's order (NewMemberViewModel, BuyCloudSpaceDialog). */
    static final int MEMBER_ORDER = 3, CLOUD_ORDER = 4;

    /** The role of a referral officer (GetAiRecommendationOfficerActivity leads the others to apply). */
    static final int OFFICER = 3;

    static void register(Backend b) {
        JsonArray catalogue = b.data("shop-commodities.json").getAsJsonArray();
        JsonObject config = b.data("mine-system-config.json").getAsJsonObject();

        // ---- commodities ----
        b.get("/mystery/commodity/getCommodityList", call -> {
            String name = call.param("commodityName", call.param("queryName", ""));
            int classify = call.intParam("classifyId", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : catalogue) {
                JsonObject c = e.getAsJsonObject().getAsJsonObject("commodity");
                if (!c.get("commodityName").getAsString().contains(name)
                        || classify > 0 && c.get("classifyId").getAsInt() != classify) {
                    continue;
                }
                list.add(listItem(c));
            }
            return list;
        });
        b.get("/mystery/commodity/getRecommendedCommodityList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : catalogue) {
                list.add(listItem(e.getAsJsonObject().getAsJsonObject("commodity")));
            }
            return list;
        });
        // The store's banners and its classes with their categories: data/shop-banners.json, data/shop-classifies.json.
        JsonArray banners = b.data("shop-banners.json").getAsJsonArray();
        JsonArray classifies = b.data("shop-classifies.json").getAsJsonArray();
        b.get("/mystery/banner/getBannerList", call -> banners);
        b.get("/mystery/classify/getClassifyList", call -> classifies);
        b.get("/mystery/commodity/getCommodityDetails/{id}", call -> {
            JsonObject details = commodity(catalogue, Integer.parseInt(call.var("id"))).deepCopy();
            ShopState state = call.user().state(ShopState.class, ShopState::new);
            details.getAsJsonObject("commodity").addProperty("collectStatus", state.collects.contains(Integer.parseInt(call.var("id"))) ? 2 : 1);
            return details;
        });
        b.get("/mystery/collect/addOrCancelCollect", call -> {
            ShopState state = call.user().state(ShopState.class, ShopState::new);
            Integer id = call.intParam("commodityId", -1);
            commodity(catalogue, id);
            if (!state.collects.remove(id)) {
                state.collects.add(id);
            }
            return null;
        });
        // The collected commodities (the me page's collection), ten a page, the last collected first.
        b.get("/mystery/collect/getCollectList", call -> {
            List<Integer> collects = new ArrayList<>(call.user().state(ShopState.class, ShopState::new).collects);
            java.util.Collections.reverse(collects);
            int from = Math.min(collects.size(), (call.intParam("pageCurrent", 1) - 1) * 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : collects.subList(from, Math.min(collects.size(), from + 10))) {
                list.add(listItem(commodity(catalogue, id).getAsJsonObject("commodity")));
            }
            return list;
        });

        // ---- blind boxes: the boxes of data/shop-boxes.json, their commodities from the catalogue ----
        JsonArray boxes = b.data("shop-boxes.json").getAsJsonArray();
        b.get("/mystery/box/getBoxList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : boxes) {
                Map<String, Object> box = boxSummary(e.getAsJsonObject());
                box.put("commodityList", boxCommodities(catalogue, e.getAsJsonObject()));
                list.add(box);
            }
            return call.intParam("pageCurrent", 1) == 1 ? list : new ArrayList<>();
        });
        b.get("/mystery/box/getBoxDetails/{boxId}", call -> {
            for (JsonElement e : boxes) {
                JsonObject box = e.getAsJsonObject();
                if (String.valueOf(box.get("boxId").getAsInt()).equals(call.var("boxId"))) {
                    Map<String, Object> details = new LinkedHashMap<>();
                    Map<String, Object> summary = boxSummary(box);
                    summary.put("minPrice", box.get("price").getAsInt());
                    details.put("boxDetails", summary);
                    List<Object> prices = new ArrayList<>();
                    for (JsonElement p : box.getAsJsonArray("boxPriceList")) {
                        Map<String, Object> price = Backend.GSON.fromJson(p, LinkedHashMap.class);
                        price.put("boxId", box.get("boxId").getAsInt());
                        prices.add(price);
                    }
                    details.put("boxPriceList", prices);
                    details.put("commodityList", boxCommodities(catalogue, box));
                    details.put("probabilitys", box.get("probabilitys"));
                    return details;
                }
            }
            throw new Backend.Refusal(400, "no such box");
        });
        // The names that scroll on the box home: the catalogue's commodities.
        b.get("/mystery/commodity/getRollingCommodity", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : catalogue) {
                JsonObject c = e.getAsJsonObject().getAsJsonObject("commodity");
                list.add(Map.of("commodityName", c.get("commodityName").getAsString(), "coverImg", c.get("coverImg").getAsString()));
            }
            return list;
        });
        // No campaign runs here: no popup.
        b.get("/mystery/box/getActivePopup", call -> null);
        // The native shop's icons: the store's classes, and the blind box (redirectType 1).
        b.get("/mystery/mallCategory/getMallCategoryList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : classifies) {
                JsonObject c = e.getAsJsonObject();
                list.add(Map.of("id", c.get("classifyId").getAsInt(), "mallCategoryImg", "", "mallCategoryName", c.get("classifyName").getAsString(), "redirectType", 0));
            }
            list.add(Map.of("id", 0, "mallCategoryImg", "", "mallCategoryName", "Blind box", "redirectType", 1));
            return list;
        });
        // The agreement route returns one fixed sentence here, whatever box or user asks.
        b.get("/mystery/appointment/getContent", call -> "Stand-in: the blind-box agreement is not served here.");
        b.get("/mystery/box/getBoxPriceList", call -> prices(box(boxes, call.intParam("boxId", -1))));
        // A box order: its price entry's boxes at its price, less a received, unused coupon of that box; unpaid.
        b.post("/mystery/boxOrder/createBoxOrder", call -> {
            ShopState state = state(call);
            JsonObject body = call.json().getAsJsonObject();
            JsonObject box = box(boxes, body.get("boxId").getAsInt());
            Map<String, Object> price = find(prices(box), "id", body.get("priceId").getAsInt(), "no such price");
            int total = ((Number) price.get("showPrice")).intValue();
            int discount = 0;
            if (body.has("couponId") && !body.get("couponId").isJsonNull()) {
                Map<String, Object> coupon = find(state.boxCoupons, "couponId", body.get("couponId").getAsInt(), "no such coupon");
                if (!coupon.get("couponState").equals(1) || !coupon.get("boxId").equals(box.get("boxId").getAsInt())) {
                    throw new Backend.Refusal(400, "the coupon cannot be used");
                }
                coupon.put("couponState", 2);
                discount = Math.min(total - 1, (int) coupon.get("discountsAmount"));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", (int) Backend.nextId());
            order.put("boxId", box.get("boxId").getAsInt());
            order.put("boxName", box.get("boxName").getAsString());
            order.put("coverImg", box.get("coverImg").getAsString());
            order.put("priceId", price.get("id"));
            order.put("tradeCount", price.get("tradeCount"));
            order.put("unitPrice", total);
            order.put("discountFee", discount);
            order.put("receivedTotal", total - discount);
            order.put("couponId", body.has("couponId") ? Backend.GSON.fromJson(body.get("couponId"), Object.class) : null);
            order.put("tradeNo", "B" + order.get("orderId"));
            order.put("orderStatus", UNPAID);
            order.put("createTime", now());
            order.put("payTime", null);
            state.boxOrders.add(0, order);
            return order;
        });
        // Opening a paid order draws its boxes' commodities by the box's odds (out of 10000) into the warehouse.
        b.post("/mystery/box/openBox", call -> {
            ShopState state = state(call);
            Map<String, Object> order = find(state.boxOrders, "orderId", call.json().getAsJsonObject().get("orderId").getAsInt(), "no such order");
            if ((int) order.get("orderStatus") != PAID) {
                throw new Backend.Refusal(400, (int) order.get("orderStatus") == UNPAID ? "the order has not been paid" : "the box has been opened");
            }
            JsonObject box = box(boxes, (int) order.get("boxId"));
            List<Map<String, Object>> drawn = new ArrayList<>();
            for (int i = 0; i < ((Number) order.get("tradeCount")).intValue(); i++) {
                Map<String, Object> won = draw(catalogue, box);
                if (won != null) {
                    drawn.add(won);
                    Map<String, Object> item = new LinkedHashMap<>(won);
                    item.put("id", (int) Backend.nextId());
                    item.put("createTime", now());
                    item.put("goodsStatus", 1);
                    item.put("tradeCount", 1);
                    item.put("integral", String.valueOf(((Number) won.get("integrals")).intValue()));
                    state.warehouse.add(0, item);
                }
            }
            order.put("orderStatus", DONE);
            order.put("commodityList", drawn);
            Map<String, Object> opened = new LinkedHashMap<>();
            opened.put("commodityList", drawn);
            opened.put("boxCouponList", new ArrayList<>());
            return opened;
        });
        // The free play: one box drawn by the same odds, for show; no order, nothing kept.
        b.get("/mystery/box/demoOpenBox/{boxId}", call -> draw(catalogue, box(boxes, Integer.parseInt(call.var("boxId")))));
        b.get("/mystery/box/getUserOpenBoxList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : state(call).boxOrders) {
                if (order.containsKey("commodityList")) {
                    Map<String, Object> item = new LinkedHashMap<>(order);
                    item.put("orderId", String.valueOf(order.get("orderId")));
                    item.put("tradeCount", String.valueOf(order.get("tradeCount")));
                    list.add(item);
                }
            }
            return call.intParam("pageCurrent", 1) == 1 ? list : new ArrayList<>();
        });
        // An open record removed (the open-record list's delete): an opened order only, which nothing else needs.
        b.delete("/mystery/boxOrder/deleteBoxOrder/{orderId}", call -> {
            ShopState state = state(call);
            synchronized (state) {
                Map<String, Object> order = find(state.boxOrders, "orderId", Integer.parseInt(call.var("orderId")), "no such order");
                if (!order.containsKey("commodityList")) {
                    throw new Backend.Refusal(400, "the box has not been opened");
                }
                state.boxOrders.remove(order);
            }
            return null;
        });
        // The warehouse by goodsStatus (1 kept, 2 picked up, 3 exchanged; -1 all), ten a page.
        b.get("/mystery/warehouse/getWarehouseList", call -> {
            int wanted = call.intParam("goodsStatus", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : state(call).warehouse) {
                if (wanted == -1 || item.get("goodsStatus").equals(wanted)) {
                    list.add(item);
                }
            }
            int from = (call.intParam("pageCurrent", 1) - 1) * 10;
            return from >= list.size() ? new ArrayList<>() : list.subList(Math.max(0, from), Math.min(list.size(), from + 10));
        });
        b.delete("/mystery/warehouse/deleteWarehouse/{id}", call -> {
            state(call).warehouse.remove(find(state(call).warehouse, "id", Integer.parseInt(call.var("id")), "no such item"));
            return null;
        });
        // A kept prize exchanged for its gold bricks (the commodity's integrals), which the user's balance takes.
        b.get("/mystery/warehouse/conversionIntegral", call -> {
            ShopState state = state(call);
            synchronized (state) {
                Map<String, Object> item = find(state.warehouse, "id", call.intParam("id", -1), "no such item");
                if (!item.get("goodsStatus").equals(1)) {
                    throw new Backend.Refusal(400, "only a prize still in the warehouse can be exchanged");
                }
                item.put("goodsStatus", 3);
                state.integral += Integer.parseInt((String) item.get("integral"));
                return "Exchanged for " + item.get("integral") + " gold bricks";
            }
        });
        // The newcomer's first draw: one box of a box with a firstDrawPrice, once a user (an unpaid one is handed back, a cancelled one is not counted).
        b.get("/mystery/box/firstDrawPopup/{boxId}", call -> {
            JsonObject box = box(boxes, Integer.parseInt(call.var("boxId")));
            if (!box.has("firstDrawPrice")) {
                throw new Backend.Refusal(400, "this box has no first draw");
            }
            Map<String, Object> popup = new LinkedHashMap<>();
            popup.put("commodityImg", box.get("commodityImg").getAsString());
            popup.put("price", box.get("price").getAsInt());
            popup.put("commodityList", boxCommodities(catalogue, box));
            return popup;
        });
        b.post("/mystery/boxOrder/createFirstDrawBoxOrder", call -> {
            ShopState state = state(call);
            JsonObject box = null;
            for (JsonElement e : boxes) {
                if (box == null && e.getAsJsonObject().has("firstDrawPrice")) {
                    box = e.getAsJsonObject();
                }
            }
            synchronized (state) {
                Map<String, Object> order = null;
                for (Map<String, Object> earlier : state.boxOrders) {
                    if (Boolean.TRUE.equals(earlier.get("firstDraw")) && !earlier.get("orderStatus").equals(CANCELLED)) {
                        if (!earlier.get("orderStatus").equals(UNPAID)) {
                            throw new Backend.Refusal(400, "the first draw is for new users only");
                        }
                        order = earlier;
                    }
                }
                if (order == null) {
                    order = new LinkedHashMap<>();
                    order.put("orderId", (int) Backend.nextId());
                    order.put("boxId", box.get("boxId").getAsInt());
                    order.put("boxName", box.get("boxName").getAsString());
                    order.put("coverImg", box.get("coverImg").getAsString());
                    order.put("commodityImg", box.get("commodityImg").getAsString());
                    order.put("tradeCount", 1);
                    order.put("unitPrice", box.get("price").getAsInt());
                    order.put("discountFee", box.get("price").getAsInt() - box.get("firstDrawPrice").getAsInt());
                    order.put("receivedTotal", box.get("firstDrawPrice").getAsInt());
                    order.put("tradeNo", "B" + order.get("orderId"));
                    order.put("orderStatus", UNPAID);
                    order.put("status", UNPAID);
                    order.put("createTime", now());
                    order.put("payTime", null);
                    order.put("firstDraw", true);
                    state.boxOrders.add(0, order);
                }
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("boxOrder", order);
                created.put("boxCommodityList", boxCommodities(catalogue, box));
                return created;
            }
        });
        // Leaving the first draw's order page cancels its unpaid order; it may be drawn again later.
        b.get("/mystery/boxOrder/exitFirstDrawBoxOrder", call -> {
            ShopState state = state(call);
            synchronized (state) {
                for (Map<String, Object> order : state.boxOrders) {
                    if (Boolean.TRUE.equals(order.get("firstDraw")) && order.get("orderStatus").equals(UNPAID)) {
                        order.put("orderStatus", CANCELLED);
                        order.put("status", CANCELLED);
                    }
                }
            }
            return null;
        });
        // Buy three, get two: five boxes of the box the app names for the offer (18) at the price of three, unpaid; an
        // unpaid one is handed back until the user leaves the offer, which cancels it.
        b.post("/mystery/boxOrder/createBuyThreeGetTwoFreeBoxOrder", call -> {
            ShopState state = state(call);
            JsonObject box = box(boxes, 18);
            int price = box.get("price").getAsInt();
            synchronized (state) {
                Map<String, Object> order = null;
                for (Map<String, Object> earlier : state.boxOrders) {
                    if (Boolean.TRUE.equals(earlier.get("threeGetTwo")) && earlier.get("orderStatus").equals(UNPAID)) {
                        order = earlier;
                    }
                }
                if (order == null) {
                    order = new LinkedHashMap<>();
                    order.put("orderId", (int) Backend.nextId());
                    order.put("boxId", 18);
                    order.put("boxName", box.get("boxName").getAsString());
                    order.put("coverImg", box.get("coverImg").getAsString());
                    order.put("commodityImg", box.get("commodityImg").getAsString());
                    order.put("tradeCount", 5);
                    order.put("unitPrice", 5 * price);
                    order.put("discountFee", 2 * price);
                    order.put("receivedTotal", 3 * price);
                    order.put("tradeNo", "B" + order.get("orderId"));
                    order.put("orderStatus", UNPAID);
                    order.put("status", UNPAID);
                    order.put("createTime", now());
                    order.put("payTime", null);
                    order.put("threeGetTwo", true);
                    state.boxOrders.add(0, order);
                }
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("boxOrder", order);
                created.put("boxCommodityList", boxCommodities(catalogue, box));
                return created;
            }
        });
        b.get("/mystery/boxOrder/exitBuyThreeGetTwoFreeBoxOrder", call -> {
            ShopState state = state(call);
            synchronized (state) {
                for (Map<String, Object> order : state.boxOrders) {
                    if (Boolean.TRUE.equals(order.get("threeGetTwo")) && order.get("orderStatus").equals(UNPAID)) {
                        order.put("orderStatus", CANCELLED);
                        order.put("status", CANCELLED);
                    }
                }
            }
            return null;
        });
        // The boxes' coupons: those offered (data/shop-box-coupons.json) until received, then the user's with
        // couponState 1 unused, 2 used, 3 expired (the me page's tabs; -1 all).
        JsonArray boxCoupons = b.data("shop-box-coupons.json").getAsJsonArray();
        b.get("/mystery/coupon/getStayReceiveCouponList", call -> {
            ShopState state = state(call);
            List<Map<String, Object>> offered = new ArrayList<>();
            for (JsonElement e : boxCoupons) {
                JsonObject c = e.getAsJsonObject();
                if (state.boxCoupons.stream().noneMatch(r -> r.get("couponId").equals(c.get("couponId").getAsInt()))) {
                    Map<String, Object> coupon = boxCoupon(c);
                    coupon.put("endTime", coupon.remove("expirationTime"));
                    offered.add(coupon);
                }
            }
            return offered;
        });
        b.post("/mystery/coupon/addReceiveCoupon", call -> {
            ShopState state = state(call);
            for (JsonElement id : call.json().getAsJsonObject().getAsJsonArray("couponIdList")) {
                JsonObject c = find(boxCoupons, id.getAsInt());
                if (state.boxCoupons.stream().anyMatch(r -> r.get("couponId").equals(id.getAsInt()))) {
                    throw new Backend.Refusal(400, "This coupon has been received already");
                }
                Map<String, Object> coupon = boxCoupon(c);
                coupon.put("couponState", 1);
                coupon.put("createTime", now());
                state.boxCoupons.add(0, coupon);
            }
            return null;
        });
        // A picture shared: the share coupons (data/shop-share-coupons.json) are received one at a time; when all are
        // received, the app's 500 branch shows the refusal.
        JsonArray shareCoupons = b.data("shop-share-coupons.json").getAsJsonArray();
        b.get("/mystery/coupon/shareReceiveCoupon", call -> {
            ShopState state = state(call);
            synchronized (state) {
                for (JsonElement e : shareCoupons) {
                    JsonObject c = e.getAsJsonObject();
                    if (state.boxCoupons.stream().noneMatch(r -> r.get("couponId").equals(c.get("couponId").getAsInt()))) {
                        Map<String, Object> coupon = boxCoupon(c);
                        coupon.put("couponState", 1);
                        coupon.put("createTime", now());
                        state.boxCoupons.add(0, coupon);
                        Map<String, Object> received = new LinkedHashMap<>(coupon);
                        received.put("startTime", coupon.get("createTime"));
                        received.put("endTime", coupon.get("expirationTime"));
                        received.put("state", 1);
                        received.put("status", 1);
                        received.put("coverImg", box(boxes, c.get("boxId").getAsInt()).get("coverImg").getAsString());
                        return received;
                    }
                }
            }
            return new Backend.Reply(500, "The share coupons have all been received", null);
        });
        b.get("/mystery/coupon/getUserCouponList", call -> {
            int wanted = call.intParam("couponState", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : state(call).boxCoupons) {
                if (coupon.get("couponState").equals(1) && now().compareTo((String) coupon.get("expirationTime")) > 0) {
                    coupon.put("couponState", 3);
                }
                if (wanted == -1 || coupon.get("couponState").equals(wanted)) {
                    list.add(coupon);
                }
            }
            return list;
        });

        // Gold bricks (earned by exchanging prizes) and the user's order counts by state.
        b.get("/mystery/user/getUserIntegralMap", call -> {
            ShopState state = state(call);
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("integral", state.integral);
            map.put("paymentCount", count(state, UNPAID));
            map.put("conductCount", count(state, PAID));
            map.put("commodityCount", state.collects.size());
            return map;
        });
        // The mall coupons a user has received; nothing hands any out here.
        b.get("/mystery/mallCoupon/getMallUserCouponList", call -> state(call).mallCoupons);

        // ---- addresses ----
        b.get("/mystery/address/getAddressList", call -> call.user().state(ShopState.class, ShopState::new).addresses);
        b.post("/mystery/address/insertAddress", call -> {
            ShopState state = call.user().state(ShopState.class, ShopState::new);
            Map<String, Object> address = address(call);
            address.put("addressId", (int) Backend.nextId());
            address.put("state", 1);
            if (state.addresses.isEmpty()) {
                address.put("defaultState", 2);
            }
            keepOneDefault(state, address);
            state.addresses.add(address);
            return null;
        });
        b.post("/mystery/address/updateAddress", call -> {
            ShopState state = call.user().state(ShopState.class, ShopState::new);
            Map<String, Object> address = find(state.addresses, "addressId", call.intParam("addressId", -1), "no such address");
            address.putAll(address(call));
            keepOneDefault(state, address);
            return null;
        });
        b.delete("/mystery/address/deleteAddress/{id}", call -> {
            ShopState state = call.user().state(ShopState.class, ShopState::new);
            state.addresses.remove(find(state.addresses, "addressId", Integer.parseInt(call.var("id")), "no such address"));
            return null;
        });

        // ---- orders ----
        b.post("/mystery/order/insertOrder", call -> placeOrder(call, catalogue, config, false));
        // A pick-up whose freight is nothing (three prizes or more): no payment, on its way at once.
        b.post("/mystery/order/extractCommodity", call -> placeOrder(call, catalogue, config, true));
        b.get("/mystery/order/getOrderList", call -> {
            ShopState state = call.user().state(ShopState.class, ShopState::new);
            int status = call.intParam("orderType", -1);
            String name = call.param("queryName", "");
            int size = 10;
            int current = Math.max(1, call.intParam("pageCurrent", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : state.orders) {
                if ((status == -1 || (int) order.get("orderStatus") == status) && String.valueOf(order.get("orderSpecList")).contains(name)) {
                    list.add(order);
                }
            }
            return list.subList(Math.min(list.size(), (current - 1) * size), Math.min(list.size(), current * size));
        });
        b.get("/mystery/order/getOrderDetails/{orderId}", call ->
                order(call, Integer.parseInt(call.var("orderId"))));
        b.get("/mystery/order/cancelOrder", call -> {
            Map<String, Object> order = order(call, call.intParam("orderId", -1));
            if ((int) order.get("orderStatus") != UNPAID) {
                throw new Backend.Refusal(400, "only an unpaid order can be cancelled");
            }
            order.put("orderStatus", CANCELLED);
            return null;
        });
        b.delete("/mystery/order/deleteOrder", call -> {
            Map<String, Object> order = order(call, call.intParam("orderId", -1));
            int status = (int) order.get("orderStatus");
            if (status == UNPAID || status == PAID) {
                throw new Backend.Refusal(400, "an open order cannot be deleted");
            }
            call.user().state(ShopState.class, ShopState::new).orders.remove(order);
            return null;
        });
        b.get("/mystery/order/getLogistics/{orderId}", call -> {
            Map<String, Object> order = order(call, Integer.parseInt(call.var("orderId")));
            if (order.get("logisticsNo") == null) {
                throw new Backend.Refusal(400, "the order has not been shipped");
            }
            // Nothing in this stub ever sets `logisticsNo` to a value, so this route always
            // refuses and never returns tracking data.
            return null;
        });
        b.get("/mystery/order/confirmReceipt/{orderId}", call -> {
            Map<String, Object> order = order(call, Integer.parseInt(call.var("orderId")));
            if ((int) order.get("orderStatus") != PAID) {
                throw new Backend.Refusal(400, "the order has not been paid");
            }
            order.put("orderStatus", DONE);
            return null;
        });

        // ---- payment: the orders stay unpaid ----
        // The Alipay order string the app hands to PayTask; no payment app takes it here.
        b.get("/mystery/aliPayNew/beforeCommodityPay", call -> {
            Map<String, Object> order = call.intParam("payType", 1) == 3
                    ? find(state(call).memberOrders, "orderId", call.intParam("orderId", -1), "no such order")
                    : order(call, call.intParam("orderId", -1));
            if ((int) order.get("orderStatus") != UNPAID) {
                throw new Backend.Refusal(400, "the order is not awaiting payment");
            }
            return "out_trade_no=" + order.get("tradeNo") + "&total_amount=" + order.get("receivedTotal");
        });
        // Both trade queries only read the order's local status. An order therefore reads as
        // unpaid until `markPaid` runs, whatever happened in a payment app.
        b.get("/mystery/aliPayNew/orderTradeQuery", call -> paidOrRefused(order(call, call.intParam("orderId", -1))));
        b.get("/mystery/wxPay/orderTradeQuery", call -> paidOrRefused(order(call, call.intParam("orderId", -1))));
        // WeChat Pay is always refused here, once the order is found. An unknown order id still
        // gives "no such order" first.
        b.get("/mystery/wxPay/createWxPayOrder", call -> {
            order(call, call.intParam("orderId", -1));
            throw new Backend.Refusal(400, "WeChat Pay is not available");
        });

        registerCodesAndWithdrawals(b);

        // ---- points: packages bought (unpaid until a test marks them) and spent ----
        JsonObject points = b.data("shop-points.json").getAsJsonObject();
        // The balance is read straight from `user.points`, which only `markPointsPaid` raises and
        // `spendPoints` lowers.
        b.get("/mystery/coins/balance/get", call -> Map.of("balance", call.user().points));
        // The points page's balance and rights (coins/balance/balance_rights) are answered with the AI drawing
        // routes; every paid use spends the user's one balance through spendPoints.
        b.get("/mystery/coins/pay/price", call -> {
            Map<String, Object> prices = new LinkedHashMap<>();
            prices.put("balance", call.user().points);
            prices.put("validYears", points.get("validYears").getAsInt());
            prices.put("coinsPrices", points.get("coinsPrices"));
            return prices;
        });
        // orderStatusQuery: 1 the packages received, -1 those expired, 0 every order; orderId (the order's page) that one.
        b.get("/mystery/coins/pay/orders", call -> {
            int query = call.intParam("orderStatusQuery", 0);
            int orderId = call.intParam("orderId", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : state(call).pointsOrders) {
                boolean paid = order.get("payTime") != null;
                boolean expired = paid && now().compareTo((String) order.get("expirationTime")) > 0;
                if ((orderId == -1 || (int) order.get("id") == orderId)
                        && (query == 0 || query == 1 && paid && !expired || query == -1 && expired)) {
                    list.add(order);
                }
            }
            return Backend.page(list, call);
        });
        b.get("/mystery/coins/consumption/page", call -> Backend.page(state(call).pointsSpent, call));
        // The cloud-space packages (the mine page's cloud dialog); bought through getOrderInfo with orderType 4.
        JsonArray cloudPlans = b.data("shop-cloud-plans.json").getAsJsonArray();
        JsonArray memberPlans = b.data("shop-member-plans.json").getAsJsonArray();
        b.get("/mystery/cloudPackage/v2/getCloudPackageList", call -> cloudPlans);
        // The order a points package, member plan or cloud-space package is paid from: Alipay's order string or Play's product.
        b.post("/mystery/member/getOrderInfo", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String channel = "ALIPAY".equalsIgnoreCase(call.param("rechargeChannel")) ? "Alipay" : "Google Play";
            if (call.intParam("orderType", 0) == CLOUD_ORDER) {
                return planOrder(state(call).cloudOrders, cloudPlans, body.get("skuId").getAsInt(), channel);
            }
            if (call.intParam("orderType", 0) == MEMBER_ORDER) {
                return planOrder(state(call).memberOrders, memberPlans, body.get("skuId").getAsInt(), channel);
            }
            JsonObject sku = pointsPackage(points, body.get("skuId").getAsInt());
            Map<String, Object> order = pointsOrder(state(call), sku, channel);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("orderId", order.get("id"));
            pay.put("tradeNo", order.get("tradeNo"));
            pay.put("aliPayOrderStr", "out_trade_no=" + order.get("tradeNo") + "&total_amount=" + sku.get("rmb").getAsDouble());
            pay.put("aliPayProductType", 1);
            pay.put("googleProductId", sku.get("googleProductId").getAsString());
            pay.put("googleProductType", 2);
            return pay;
        });
        b.post("/mystery/coins/pay/v2/create", call -> {
            JsonObject sku = pointsPackage(points, call.intParam("skuId", call.intParam("id", -1)));
            Map<String, Object> order = pointsOrder(state(call), sku, "Google Play");
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("orderId", order.get("id"));
            pay.put("tradeNo", order.get("tradeNo"));
            pay.put("googleProductId", sku.get("googleProductId").getAsString());
            pay.put("googleProductType", 2);
            return pay;
        });
    }

    /** Exchange codes (the operator's list) and referral earnings with their withdrawals to Alipay (a stand-in payout: records stay "in review"). */
    private static void registerCodesAndWithdrawals(Backend b) {
        JsonArray codes = b.data("shop-exchange-codes.json").getAsJsonArray();
        // A referral code is known only after its owner has opened the officer or expert details
        // page in this process, since only that route fills the map. Until then, entering the code
        // answers 400 "does not exist".
        Map<String, Users.User> referralCodes = new java.util.concurrent.ConcurrentHashMap<>();
        JsonArray plans = b.data("shop-member-plans.json").getAsJsonArray();
        b.get("/mystery/chatgpt/getChatgptMemberPackageListV4", call -> plans);
        // What members say of their plans, shown on the subscription page: data/shop-member-comments.json.
        JsonArray comments = b.data("shop-member-comments.json").getAsJsonArray();
        b.get("/mystery/chatgpt/getChatgptMemberCommentList", call -> comments);
        // The user's member coupons (AiChatCoupon) and how many are unused (state 1); nothing hands any out here.
        b.get("/mystery/chatgpt/getChatgptUserMemberCouponList", call -> state(call).memberCoupons);
        b.get("/mystery/chatgpt/getChatgptUserMemberCouponCount", call ->
                (int) state(call).memberCoupons.stream().filter(c -> Integer.valueOf(1).equals(c.get("state"))).count());
        // A member plan's order, unpaid; paying it goes through beforeCommodityPay with payType 3.
        b.post("/mystery/chatgpt/createChatgptMemberOrder", call -> {
            int planId = call.intParam("memberPackageId", -1);
            for (JsonElement e : plans) {
                if (e.getAsJsonObject().get("id").getAsInt() == planId) {
                    Map<String, Object> order = new LinkedHashMap<>();
                    order.put("orderId", (int) Backend.nextId());
                    order.put("tradeNo", "M" + order.get("orderId"));
                    order.put("orderStatus", UNPAID);
                    order.put("receivedTotal", e.getAsJsonObject().get("price").getAsInt());
                    state(call).memberOrders.add(0, order);
                    Map<String, Object> created = new LinkedHashMap<>();
                    created.put("id", order.get("orderId"));
                    created.put("tradeNo", order.get("tradeNo"));
                    created.put("memberCouponId", null);
                    created.put("googleProductId", e.getAsJsonObject().get("googleProductId").getAsString());
                    created.put("googleProductType", 2);
                    return created;
                }
            }
            throw new Backend.Refusal(500, "no such member plan");
        });
        java.util.Set<String> used = java.util.concurrent.ConcurrentHashMap.newKeySet();
        b.get("/mystery/chatgpt/activationExchangeCode", call -> {
            ShopState state = state(call);
            String code = call.param("exchangeCode", "").trim();
            for (JsonElement e : codes) {
                if (e.getAsJsonObject().get("exchangeCode").getAsString().equalsIgnoreCase(code)) {
                    if (!used.add(code.toUpperCase(Locale.US))) {
                        throw new Backend.Refusal(500, "This exchange code has already been used");
                    }
                    long from = Math.max(System.currentTimeMillis(), state.memberUntil);
                    state.memberUntil = from + e.getAsJsonObject().get("memberDays").getAsLong() * 24 * 3600 * 1000;
                    return new Backend.Reply(200, "success", "member until "
                            + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(state.memberUntil)));
                }
            }
            throw new Backend.Refusal(500, "This exchange code does not exist");
        });
        for (String who : new String[]{"referralOfficer/getReferralOfficerDetails", "expert/getExpertDetails"}) {
            b.get("/mystery/" + who, call -> {
                ShopState state = state(call);
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("alipayAccount", state.alipayAccount);
                details.put("realName", state.realName);
                details.put("balance", state.balance);
                details.put("minimumWithdrawalAmount", MINIMUM_WITHDRAWAL);
                details.put("todayWithdrawalsNumber", WITHDRAWALS_A_DAY - withdrawnToday(state));
                int total = 0;
                for (Map<String, Object> w : state.withdrawals) {
                    total += (int) w.get("beforeBalance") - (int) w.get("afterBalance");
                }
                details.put("totalWithdrawals", total);
                details.put("totalWithdrawalsNumber", String.valueOf(state.withdrawals.size()));
                details.put("earnings", state.balance + total);
                details.put("generatedCode", "R" + call.user().id);
                details.put("referralCode", "R" + call.user().id);
                referralCodes.put("R" + call.user().id, call.user());
                return details;
            });
        }
        // A referral code, as the officer page shows it, makes a member who enters it an officer (role 3);
        // the answer's resultCode: 200 done, 402 a Plus membership is needed first, 400 refused.
        b.post("/mystery/referralOfficer/enterReferralCode", call -> {
            ShopState state = state(call);
            Users.User officer = referralCodes.get(call.param("referralCode", "").trim().toUpperCase(Locale.US));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("roleId", state.roleId);
            if (officer == null) {
                result.put("resultCode", 400);
                result.put("msg", "This referral code does not exist");
            } else if (officer == call.user() || state.roleId == OFFICER) {
                result.put("resultCode", 400);
                result.put("msg", officer == call.user() ? "This is your own referral code" : "You are a referral officer already");
            } else if (!member(call.user())) {
                result.put("resultCode", 402);
                result.put("msg", "Only Plus members can become referral officers");
            } else {
                state.roleId = OFFICER;
                result.put("roleId", OFFICER);
                result.put("resultCode", 200);
                result.put("msg", "You are a referral officer now");
                Map<String, Object> invite = new LinkedHashMap<>();
                invite.put("phone", call.user().phone == null ? call.user().email : call.user().phone);
                invite.put("consumption", 0);
                officer.state(ShopState.class, ShopState::new).invites.add(0, invite);
            }
            return result;
        });
        b.get("/mystery/referralOfficer/getInviteRecordList", call -> {
            List<Map<String, Object>> invites = state(call).invites;
            int size = call.intParam("pageSize", 10);
            int from = Math.min(invites.size(), (call.intParam("pageCurrent", 1) - 1) * size);
            return new ArrayList<>(invites.subList(from, Math.min(invites.size(), from + size)));
        });
        for (String who : new String[]{"referralOfficer", "expert"}) {
            b.post("/mystery/" + who + "/bindAlipayAccount", call -> {
                ShopState state = state(call);
                state.alipayAccount = call.required("alipayAccount");
                state.realName = call.required("realName");
                return "bound";
            });
            // The withdrawal only lowers the local balance and keeps a record with status 0. No
            // route or method here ever changes that status, and no money is sent to the bound
            // account.
            b.post("/mystery/" + who + "/insertWithdrawal", call -> {
                ShopState state = state(call);
                int amount = call.intParam("balance", 0);
                synchronized (state) {
                    if (state.alipayAccount == null) {
                        throw new Backend.Refusal(400, "please bind an Alipay account first");
                    } else if (withdrawnToday(state) >= WITHDRAWALS_A_DAY) {
                        throw new Backend.Refusal(400, "no withdrawals left today");
                    } else if (amount < MINIMUM_WITHDRAWAL || amount > state.balance) {
                        throw new Backend.Refusal(400, "the amount is outside what can be withdrawn");
                    }
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("beforeBalance", state.balance);
                    state.balance -= amount;
                    record.put("afterBalance", state.balance);
                    record.put("createTime", now());
                    record.put("status", 0);
                    state.withdrawals.add(0, record);
                }
                return null;
            });
        }
        b.get("/mystery/referralOfficer/getWithdrawalList", call -> {
            List<Map<String, Object>> all = state(call).withdrawals;
            int size = Math.max(1, call.intParam("pageSize", 10));
            int current = Math.max(1, call.intParam("pageCurrent", 1));
            return all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size));
        });
    }

    /**
     * An order of commodities, unpaid, its total from its lines, freight and coupon. A pick-up (orderType 2) sends prizes
     * kept in the warehouse (warehouseList): the goods are won already, so only the freight is to pay, and the prizes are
     * picked up once it is paid; extracted (no freight), it is paid at once.
     */
    private static Object placeOrder(Backend.Call call, JsonArray catalogue, JsonObject config, boolean extract) {
        ShopState state = call.user().state(ShopState.class, ShopState::new);
        JsonObject body = call.json().getAsJsonObject();
        if (!body.has("addressInfo") || body.get("addressInfo").isJsonNull()) {
            throw new Backend.Refusal(400, "please choose a delivery address");
        }
        boolean pickUp = body.get("orderType").getAsInt() == 2;
        List<Map<String, Object>> prizes = new ArrayList<>();
        if (pickUp && body.has("warehouseList") && body.get("warehouseList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("warehouseList")) {
                Map<String, Object> prize = find(state.warehouse, "id", e.getAsJsonObject().get("warehouseId").getAsInt(), "no such prize");
                if (!prize.get("goodsStatus").equals(1) || prizes.contains(prize)) {
                    throw new Backend.Refusal(400, "the prize is no longer in the warehouse");
                }
                prizes.add(prize);
            }
        }
        if (pickUp && prizes.size() != body.getAsJsonArray("orderSpecList").size() || extract && !pickUp) {
            throw new Backend.Refusal(400, "each commodity picked up is a prize of the warehouse");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        int total = 0;
        int count = 0;
        for (JsonElement e : body.getAsJsonArray("orderSpecList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject c = commodity(catalogue, line.get("commodityId").getAsInt());
            JsonObject spec = null;
            for (JsonElement s : c.getAsJsonArray("specificationList")) {
                if (s.getAsJsonObject().get("specificationId").getAsInt() == line.get("specId").getAsInt()) {
                    spec = s.getAsJsonObject();
                }
            }
            int tradeCount = line.get("tradeCount").getAsInt();
            if (pickUp && (tradeCount != 1 || ((Number) prizes.get(lines.size()).get("commodityId")).intValue() != line.get("commodityId").getAsInt())) {
                throw new Backend.Refusal(400, "each commodity picked up is a prize of the warehouse");
            }
            if (spec == null || tradeCount < 1 || tradeCount > spec.get("stockNumber").getAsInt()) {
                throw new Backend.Refusal(400, "the chosen specification is out of stock");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("commodityName", c.getAsJsonObject("commodity").get("commodityName").getAsString());
            item.put("coverImg", c.getAsJsonObject("commodity").get("coverImg").getAsString());
            item.put("integrals", c.getAsJsonObject("commodity").get("integrals").getAsInt());
            item.put("specificationName", spec.get("specificationName").getAsString());
            item.put("tradeCount", tradeCount);
            item.put("unitPrice", spec.get("price").getAsInt());
            lines.add(item);
            total += pickUp ? 0 : tradeCount * spec.get("price").getAsInt();
            count += tradeCount;
        }
        if (lines.isEmpty()) {
            throw new Backend.Refusal(400, "no commodity chosen");
        }
        int freight = count >= 3 ? 0 : count == 2 ? config.get("twoDeliveryFee").getAsInt() : config.get("deliveryFee").getAsInt();
        int discount = 0;
        if (body.has("mallCouponId") && !body.get("mallCouponId").isJsonNull() && body.get("mallCouponId").getAsInt() > 0) {
            Map<String, Object> coupon = find(state.mallCoupons, "mallCouponId", body.get("mallCouponId").getAsInt(), "no such coupon");
            if (!Integer.valueOf(1).equals(coupon.get("state"))) {
                throw new Backend.Refusal(400, "the coupon has been used");
            }
            coupon.put("state", 2);
            discount = Math.min(total, ((Number) coupon.get("discountsAmount")).intValue());
        }
        if (extract && freight > 0) {
            throw new Backend.Refusal(400, "the freight is to be paid: place the order instead");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", (int) Backend.nextId());
        order.put("orderType", body.get("orderType").getAsInt());
        order.put("orderStatus", UNPAID);
        // Paid in yuan (1) or in gold bricks (3), as the order list shows prices.
        order.put("payOrderType", body.get("orderType").getAsInt() == 3 ? 3 : 1);
        order.put("createTime", now());
        order.put("addressInfo", body.get("addressInfo").getAsString());
        order.put("remark", body.has("remark") && !body.get("remark").isJsonNull() ? body.get("remark").getAsString() : "");
        order.put("deliveryFee", freight);
        order.put("discountFee", discount);
        order.put("receivedTotal", Math.max(extract ? 0 : 1, total - discount + freight));
        order.put("tradeNo", "T" + order.get("orderId"));
        order.put("logisticsNo", null);
        order.put("payTime", null);
        order.put("orderSpecList", lines);
        List<Integer> warehouseIds = new ArrayList<>();
        prizes.forEach(prize -> warehouseIds.add((Integer) prize.get("id")));
        order.put("warehouseIds", warehouseIds);
        state.orders.add(0, order);
        if (extract) {
            pay(state, order);
        }
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("orderId", order.get("orderId"));
        created.put("createTime", order.get("createTime"));
        return created;
    }

    private static int withdrawnToday(ShopState state) {
        int count = 0;
        for (Map<String, Object> w : state.withdrawals) {
            if (((String) w.get("createTime")).startsWith(now().substring(0, 10))) {
                count++;
            }
        }
        return count;
    }

    /** Whether the user is a member now (an exchange code, or a test); a membership lifts the free question limits. */
    static boolean member(Users.User user) {
        return user.state(ShopState.class, ShopState::new).memberUntil > System.currentTimeMillis();
    }

    private static ShopState state(Backend.Call call) {
        return call.user().state(ShopState.class, ShopState::new);
    }

    private static JsonObject pointsPackage(JsonObject points, int id) {
        for (JsonElement e : points.getAsJsonArray("coinsPrices")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "no such package");
    }

    /** A member plan's or cloud-space package's order, unpaid: the Alipay order string or the Play product the app launches. */
    private static Map<String, Object> planOrder(List<Map<String, Object>> orders, JsonArray plans, int id, String channel) {
        for (JsonElement e : plans) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("id").getAsInt() == id) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderId", (int) Backend.nextId());
                order.put("tradeNo", "C" + order.get("orderId"));
                order.put("packageId", id);
                order.put("rechargeChannel", channel);
                order.put("receivedTotal", plan.get("price").getAsInt());
                order.put("orderStatus", UNPAID);
                orders.add(0, order);
                Map<String, Object> pay = new LinkedHashMap<>(order);
                pay.put("aliPayProductType", 1);
                pay.put("aliPayOrderStr", "out_trade_no=" + order.get("tradeNo") + "&total_amount=" + plan.get("price").getAsInt() / 100.0);
                pay.put("googleProductId", plan.get("googleProductId").getAsString());
                pay.put("googleProductType", plan.get("googleProductType").getAsInt());
                return pay;
            }
        }
        throw new Backend.Refusal(400, "no such package");
    }

    private static Map<String, Object> pointsOrder(ShopState state, JsonObject sku, String channel) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", (int) Backend.nextId());
        order.put("tradeNo", "P" + order.get("id"));
        order.put("orderStatusDesc", "unpaid");
        order.put("rechargeChannelDesc", channel);
        order.put("currencyCode", "CNY");
        order.put("currencyAmount", String.valueOf(sku.get("rmb").getAsDouble()));
        order.put("amount", sku.get("amount").getAsInt());
        order.put("payTime", null);
        order.put("rightsName", sku.get("amount").getAsInt() + " points");
        order.put("expirationTime", null);
        state.pointsOrders.add(0, order);
        return order;
    }

    /** Sets a points order paid and credits its points, as a payment service's notice would; only tests call it. */
    static void markPointsPaid(Users.User user, int orderId) {
        ShopState state = user.state(ShopState.class, ShopState::new);
        for (Map<String, Object> order : state.pointsOrders) {
            if ((int) order.get("id") == orderId && order.get("payTime") == null) {
                order.put("payTime", now());
                order.put("orderStatusDesc", "paid");
                order.put("expirationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        .format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
                user.points += (int) order.get("amount");
            }
        }
    }

    /** Spends a user's points on a right (the other areas' paid uses call it), kept as a negative amount (the spent tab shows its minus); too few points are refused. */
    static void spendPoints(Users.User user, String rightsName, String useName, int amount) {
        ShopState state = user.state(ShopState.class, ShopState::new);
        synchronized (state) {
            if (user.points < amount) {
                throw new Backend.Refusal(400, "not enough points");
            }
            user.points -= amount;
            Map<String, Object> use = new LinkedHashMap<>();
            use.put("rightsName", rightsName);
            use.put("useName", useName);
            use.put("createTime", now());
            use.put("amount", -amount);
            state.pointsSpent.add(0, use);
        }
    }

    /** A user's orders, newest first. */
    static List<Map<String, Object>> orders(Users.User user) {
        return user.state(ShopState.class, ShopState::new).orders;
    }

    /** Sets a user's order paid, as a payment service's notice would; only tests call it. */
    static void markPaid(Users.User user, int orderId) {
        List<Map<String, Object>> all = new ArrayList<>(orders(user));
        all.addAll(user.state(ShopState.class, ShopState::new).boxOrders);
        for (Map<String, Object> order : all) {
            if ((int) order.get("orderId") == orderId) {
                pay(user.state(ShopState.class, ShopState::new), order);
            }
        }
    }

    /** An order paid: a pick-up's prizes leave the warehouse. */
    @SuppressWarnings("unchecked")
    private static void pay(ShopState state, Map<String, Object> order) {
        order.put("orderStatus", PAID);
        order.put("payTime", now());
        for (Integer id : (List<Integer>) order.getOrDefault("warehouseIds", new ArrayList<>())) {
            find(state.warehouse, "id", id, "no such prize").put("goodsStatus", 2);
        }
    }

    private static int count(ShopState state, int status) {
        int n = 0;
        for (Map<String, Object> order : state.orders) {
            if ((int) order.get("orderStatus") == status) {
                n++;
            }
        }
        return n;
    }

    private static Object paidOrRefused(Map<String, Object> order) {
        if ((int) order.get("orderStatus") == UNPAID || (int) order.get("orderStatus") == CANCELLED) {
            throw new Backend.Refusal(400, "the order has not been paid");
        }
        return null;
    }

    private static Map<String, Object> order(Backend.Call call, int orderId) {
        ShopState state = call.user().state(ShopState.class, ShopState::new);
        for (Map<String, Object> order : state.boxOrders) {
            if ((int) order.get("orderId") == orderId) {
                return order;
            }
        }
        return find(state.orders, "orderId", orderId, "no such order");
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, int id, String refusal) {
        for (Map<String, Object> item : list) {
            if (((Number) item.get(key)).intValue() == id) {
                return item;
            }
        }
        throw new Backend.Refusal(400, refusal);
    }

    private static JsonObject commodity(JsonArray catalogue, int id) {
        for (JsonElement e : catalogue) {
            if (e.getAsJsonObject().getAsJsonObject("commodity").get("commodityId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "no such commodity");
    }

    private static JsonObject find(JsonArray coupons, int couponId) {
        for (JsonElement e : coupons) {
            if (e.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "no such coupon");
    }

    /** A box coupon as the lists show it, valid for its days from now. */
    private static Map<String, Object> boxCoupon(JsonObject c) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        for (String key : new String[]{"couponId", "boxId", "boxName", "discountsAmount"}) {
            coupon.put(key, c.get(key).isJsonPrimitive() && c.get(key).getAsJsonPrimitive().isNumber() ? (Object) c.get(key).getAsInt() : c.get(key).getAsString());
        }
        coupon.put("expirationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + c.get("validDays").getAsLong() * 24 * 3600 * 1000)));
        return coupon;
    }

    private static JsonObject box(JsonArray boxes, int boxId) {
        for (JsonElement e : boxes) {
            if (e.getAsJsonObject().get("boxId").getAsInt() == boxId) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "no such box");
    }

    /** A box's price entries, each with its box. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> prices(JsonObject box) {
        List<Map<String, Object>> prices = new ArrayList<>();
        for (JsonElement p : box.getAsJsonArray("boxPriceList")) {
            Map<String, Object> price = Backend.GSON.fromJson(p, LinkedHashMap.class);
            price.replaceAll((k, v) -> v instanceof Double ? (Object) ((Double) v).intValue() : v);
            price.put("boxId", box.get("boxId").getAsInt());
            price.put("price", price.get("showPrice"));
            prices.add(price);
        }
        return prices;
    }

    private static Map<String, Object> boxSummary(JsonObject box) {
        Map<String, Object> summary = new LinkedHashMap<>();
        for (String key : new String[]{"boxId", "boxName", "price", "coverImg", "commodityImg"}) {
            summary.put(key, Backend.GSON.fromJson(box.get(key), Object.class));
        }
        summary.put("boxId", box.get("boxId").getAsInt());
        return summary;
    }

    /** A box's commodities as the catalogue has them, with the probability class each is drawn in. */
    private static List<Map<String, Object>> boxCommodities(JsonArray catalogue, JsonObject box) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : box.getAsJsonArray("commodities")) {
            Map<String, Object> item = listItem(commodity(catalogue, e.getAsJsonObject().get("commodityId").getAsInt()).getAsJsonObject("commodity"));
            item.put("probabilityName", e.getAsJsonObject().get("probabilityName").getAsInt());
            list.add(item);
        }
        return list;
    }

    /** One box drawn by its odds (out of 10000): a commodity of the probability class the roll falls in, or null. */
    private static Map<String, Object> draw(JsonArray catalogue, JsonObject box) {
        int roll = java.util.concurrent.ThreadLocalRandom.current().nextInt(10000), level = 0;
        for (JsonElement p : box.getAsJsonArray("probabilitys")) {
            level = p.getAsJsonObject().get("probabilityName").getAsInt();
            if ((roll -= p.getAsJsonObject().get("probabilityNum").getAsInt()) < 0) {
                break;
            }
        }
        for (Map<String, Object> c : boxCommodities(catalogue, box)) {
            if (c.get("probabilityName").equals(level)) {
                Map<String, Object> won = new LinkedHashMap<>(c);
                won.put("price", ((Number) c.get("price")).intValue());
                return won;
            }
        }
        return null;
    }

    private static Map<String, Object> listItem(JsonObject c) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"commodityId", "commodityName", "coverImg", "integrals", "price", "salesVolume", "type"}) {
            item.put(key, Backend.GSON.fromJson(c.get(key), Object.class));
        }
        return item;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> address(Backend.Call call) {
        Map<String, Object> address = Backend.GSON.fromJson(call.json(), LinkedHashMap.class);
        for (String key : new String[]{"contactPerson", "phone", "detailedAddress"}) {
            if (address.get(key) == null || String.valueOf(address.get(key)).trim().isEmpty()) {
                throw new Backend.Refusal(400, key + " is required");
            }
        }
        address.replaceAll((k, v) -> v instanceof Double ? (Object) ((Double) v).intValue() : v);
        address.remove("addressId");
        return address;
    }

    private static void keepOneDefault(ShopState state, Map<String, Object> chosen) {
        if (Integer.valueOf(2).equals(chosen.get("defaultState"))) {
            for (Map<String, Object> other : state.addresses) {
                if (other != chosen) {
                    other.put("defaultState", 1);
                }
            }
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
