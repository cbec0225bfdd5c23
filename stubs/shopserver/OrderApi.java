// Stand-in for the shop's server: cart, order preparation and submission, order lists and status
// changes, payment (offline transfer completes; other pay types start a payment that never lands)
// and order logistics.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopserver.ShopServer.LOGIN;
import static shopserver.ShopServer.SOFT;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

final class OrderApi {
    private static final Map<Integer, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        String[] names = {"1", "待确认", "3", "待付款", "4", "线下支付待审核", "10", "待凑单", "12", "待客服处理", "13", "供应商确认中",
                "15", "待发货", "20", "部分发货", "25", "待收货", "30", "审核未通过", "50", "已取消", "60", "退款完成", "80", "已签收", "100", "已完成"};
        for (int i = 0; i < names.length; i += 2) {
            STATUS_NAMES.put(Integer.parseInt(names[i]), names[i + 1]);
        }
    }

    private final Store st;

    private OrderApi(Store st) {
        this.st = st;
    }

    static void register(ShopServer s) {
        OrderApi a = new OrderApi(s.store);
        s.on("user/cart/totalCount", SOFT, r -> ok(r.user == null ? 0 : cartCount(r.user)));
        s.on("user/cart/add", LOGIN, a::cartAdd);
        s.on("user/cart/listNew", LOGIN, a::cartList);
        s.on("user/cart/updateNumber", LOGIN, a::cartNumber);
        s.on("user/cart/del", LOGIN, r -> {
            List<Integer> ids = r.ids("cartIds");
            r.user.cart.removeIf(l -> ids.contains(l.id));
            return ok(cartCount(r.user));
        });
        s.on("user/cart/clearCart", LOGIN, a::cartClear);
        s.on("order/againAddOrder", LOGIN, a::buyAgain);
        s.on("order/prepare", LOGIN, a::prepare);
        s.on("order/add", LOGIN, a::add);
        s.on("order/list", LOGIN, a::list);
        s.on("order/detail", LOGIN, a::detail);
        s.on("order/cancel", LOGIN, a::cancel);
        s.on("order/confirm", LOGIN, a::confirm);
        s.on("order/delOrder", LOGIN, a::delete);
        s.on("order/orderCount", LOGIN, a::count);
        s.on("user/oftenBuy/list", LOGIN, a::oftenBuy);
        s.on("pay/type/list", LOGIN, a::payTypes);
        s.on("pay/payDo", LOGIN, a::payDo);
        s.on("pay/queryPay", LOGIN, a::queryPay);
        s.on("pay/account/list", LOGIN, r -> ok(a.st.seed.getJSONArray("payAccounts")));
        s.on("order/LogisticsGoodsList", LOGIN, a::logisticsGoods);
        s.on("logistics/selectLogisticsTrack", LOGIN, a::track);
    }

    // ---- cart ----

    static int cartCount(Store.User u) {
        int n = 0;
        for (Store.CartLine l : u.cart) {
            n += l.buyNum;
        }
        return n;
    }

    private int lineStatus(Store.CartLine l) {
        JSONObject g = st.goods.get(l.goodsId);
        JSONObject sku = st.skus.get(l.skuId);
        if (g == null || sku == null) {
            return 3;
        }
        if (!Store.onShelf(g)) {
            return 1;
        }
        return st.stock(sku, l.province) <= 0 ? 2 : 0;
    }

    private JSONObject cartAdd(ShopServer.Req r) {
        JSONObject d = r.obj("goods");
        JSONObject g = d == null ? null : st.goods.get(d.getIntValue("goodsId"));
        if (g == null || !Store.onShelf(g)) {
            return fail("商品已下架");
        }
        JSONObject sku = st.skuOf(g, d);
        String province = d.getString("province") == null ? "" : d.getString("province");
        int num = Math.max(1, d.getIntValue("buyNum"));
        Store.CartLine line = null;
        for (Store.CartLine l : r.user.cart) {
            if (l.skuId == sku.getIntValue("skuId")) {
                line = l;
            }
        }
        int wanted = num + (line == null ? 0 : line.buyNum);
        if (st.stock(sku, province) < wanted) {
            return fail("库存不足");
        }
        if (line == null) {
            line = new Store.CartLine();
            line.id = st.nextId();
            line.goodsId = g.getIntValue("goodsId");
            line.skuId = sku.getIntValue("skuId");
            r.user.cart.add(line);
        }
        line.buyNum = wanted;
        line.province = province;
        return ok(cartCount(r.user), "加入购物车成功");
    }

    private JSONObject cartLine(Store.CartLine l) {
        JSONObject g = st.goods.get(l.goodsId);
        JSONObject sku = st.skus.get(l.skuId);
        long unit = st.unitPrice(g, sku);
        long tax = g.getIntValue("texe") == 1 ? 0 : Math.round(unit * g.getDoubleValue("taxRate") / 100);
        JSONObject o = new JSONObject(true);
        o.put("cartId", l.id);
        o.put("id", l.goodsId);
        o.put("goodsName", g.getString("goodsName"));
        o.put("goodsLogo", st.img(g.getJSONArray("pics").getString(0)));
        o.put("price", unit);
        o.put("priceYUAN", Store.yuan(unit));
        o.put("marketPriceYUAN", Store.yuan(g.getLongValue("marketPrice")));
        o.put("tax", tax);
        o.put("taxYUAN", Store.yuan(tax));
        o.put("buyNum", l.buyNum);
        o.put("remain", st.stock(sku, l.province));
        o.put("specifications", Store.specifications(sku));
        o.put("skuName", Store.specifications(sku));
        o.put("status", lineStatus(l));
        for (String k : new String[]{"brandPerson", "selfSup", "selfWarehouse", "texe"}) {
            o.put(k, g.getIntValue(k));
        }
        o.put("sendArea", g.getString("sendArea"));
        o.put("supCode", g.getString("supCode"));
        o.put("valrarelGoodsBuyTypeBO", st.descriptor(g, sku, l.buyNum, l.province));
        return o;
    }

    private JSONObject cartList(ShopServer.Req r) {
        JSONArray[] tabs = {null, new JSONArray(), new JSONArray(), new JSONArray()};
        for (Store.CartLine l : Store.reversed(r.user.cart)) {
            int texe = st.goods.get(l.goodsId).getIntValue("texe");
            tabs[texe >= 1 && texe <= 3 ? texe : 1].add(cartLine(l));
        }
        JSONObject d = new JSONObject(true);
        d.put("normal", tabs[1]);
        d.put("bonded", tabs[2]);
        d.put("direct", tabs[3]);
        return ok(d);
    }

    private JSONObject cartNumber(ShopServer.Req r) {
        int id = r.i("cartId", 0), num = r.i("number", 0);
        for (Store.CartLine l : r.user.cart) {
            if (l.id == id) {
                if (num < 1) {
                    return fail("数量不能小于1");
                }
                if (st.stock(st.skus.get(l.skuId), l.province) < num) {
                    return fail("库存不足");
                }
                l.buyNum = num;
                return ok(cartCount(r.user));
            }
        }
        return fail("购物车商品不存在");
    }

    private JSONObject cartClear(ShopServer.Req r) {
        int texe = r.i("texe", 1);
        r.user.cart.removeIf(l -> st.goods.get(l.goodsId).getIntValue("texe") == texe && lineStatus(l) != 0);
        return ok(cartCount(r.user));
    }

    private JSONObject buyAgain(ShopServer.Req r) {
        Store.Order o = st.orderByNo(r.s("orderNo"));
        if (o == null || o.user != r.user) {
            return fail("订单不存在");
        }
        JSONArray added = new JSONArray();
        for (Store.OrderLine ol : o.lines) {
            JSONObject g = st.goods.get(ol.goodsId);
            if (!Store.onShelf(g)) {
                continue;
            }
            Store.CartLine line = null;
            for (Store.CartLine l : r.user.cart) {
                if (l.skuId == ol.skuId) {
                    line = l;
                }
            }
            if (line == null) {
                line = new Store.CartLine();
                line.id = st.nextId();
                line.goodsId = ol.goodsId;
                line.skuId = ol.skuId;
                line.province = o.province;
                r.user.cart.add(line);
            }
            line.buyNum += ol.num;
            added.add(cartLine(line));
        }
        if (added.isEmpty()) {
            return fail("商品均已下架");
        }
        return ok(added);
    }

    // ---- orders ----

    private JSONObject prepare(ShopServer.Req r) {
        if (!r.has("province")) {
            return fail("请选择收货地址");
        }
        Store.Quote q = st.quote(r.user, r.arr("goods"), r.s("province"), r.i("actvId", 0));
        if (q.error != null) {
            return fail(q.error);
        }
        JSONArray lines = new JSONArray();
        for (Store.OrderLine l : q.lines) {
            JSONObject g = st.goods.get(l.goodsId);
            JSONObject sku = st.skus.get(l.skuId);
            JSONObject o = new JSONObject(true);
            o.put("goodsName", g.getString("goodsName"));
            o.put("skuName", Store.specifications(sku));
            o.put("skuLogo", st.img(g.getJSONArray("pics").getString(0)));
            o.put("specifications", Store.specifications(sku));
            o.put("buyNum", l.num);
            o.put("unit", g.getString("unit"));
            o.put("price", l.unit);
            o.put("priceYUAN", Store.yuan(l.unit));
            o.put("wxtPriceYUAN", Store.yuan(l.unit));
            o.put("supNumber", l.num);
            o.put("fullGive", false);
            o.put("texe", g.getIntValue("texe"));
            o.put("packageName", g.getString("supCode"));
            JSONObject bo = new JSONObject(true);
            bo.put("goodsBuyType", 1);
            bo.put("goodsBuyTypeValue", 2);
            bo.put("goodsId", l.goodsId);
            bo.put("secKill", l.seckill ? 1 : 0);
            o.put("goodsBuyTypeBO", bo);
            lines.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("orderPrepareGoodsVOS", lines);
        d.put("realPriceYUAN", Store.yuan(q.pay()));
        d.put("totalPriceYUAN", Store.yuan(q.total()));
        d.put("goodsPriceYUAN", Store.yuan(q.goods));
        d.put("totalFrightYUAN", Store.yuan(q.freight));
        d.put("texePriceYUAN", Store.yuan(q.tax));
        d.put("couponFeeYUAN", Store.yuan(q.cut + q.coupon));
        d.put("couponName", q.userCoupon == null ? "" : st.coupons.get(q.userCoupon.couponId).getString("couponName"));
        d.put("actvName", q.promotion == null ? "" : q.promotion.getString("actvName"));
        d.put("brandPerson", q.brandPerson);
        JSONObject vo = new JSONObject(true);
        vo.put("idCard", r.user.idCard);
        vo.put("userName", r.user.userName);
        JSONObject info = new JSONObject(true);
        info.put("valrarelUserXiaotuanVO", vo);
        d.put("valrarelUserInfoVO", info);
        return ok(d);
    }

    private JSONObject add(ShopServer.Req r) {
        for (String k : new String[]{"province", "city", "area", "address", "consignee", "consigneePhone"}) {
            if (!r.has(k)) {
                return fail("请选择收货地址");
            }
        }
        Store.Quote q = st.quote(r.user, r.arr("goods"), r.s("province"), r.i("actvId", 0));
        if (q.error != null) {
            return fail(q.error);
        }
        boolean cross = false;
        for (Store.OrderLine l : q.lines) {
            cross |= st.goods.get(l.goodsId).getIntValue("texe") != 1;
        }
        if (cross && (!r.s("idCard").matches("\\d{17}[\\dXx]") || !r.has("idCardName"))) {
            return fail("跨境商品需填写收货人实名信息");
        }
        Store.Order o = st.newOrder(r.user, q, r.s("consignee"), r.s("consigneePhone"), r.s("province"), r.s("city"), r.s("area"), r.s("address"));
        o.remark = r.s("userRemark");
        o.orderType = r.i("orderType", 0);
        if (cross) {
            o.idCard = r.s("idCard");
            o.idCardName = r.s("idCardName");
        }
        for (Store.OrderLine l : o.lines) {
            st.addStock(st.skus.get(l.skuId), o.province, -l.num);
            JSONObject k = st.seckills.get(l.goodsId);
            if (l.seckill && k != null) {
                k.put("sold", k.getIntValue("sold") + l.num);
            }
        }
        if (o.userCoupon != null) {
            o.userCoupon.status = 4;
        }
        List<Integer> cartIds = r.ids("cartsIds");
        r.user.cart.removeIf(l -> cartIds.contains(l.id));
        JSONObject d = new JSONObject(true);
        d.put("orderId", o.id);
        d.put("orderNo", o.no);
        d.put("totalPrice", o.pay);
        d.put("totalPriceYUAN", Store.yuan(o.pay));
        d.put("lastTime", o.remainingPayTime());
        return ok(d);
    }

    private static String groupName(int status) {
        switch (status) {
            case 1: case 3: case 4: return "待付款";
            case 10: return "待凑单";
            case 12: case 13: case 15: case 30: return "待发货";
            case 20: case 25: return "待收货";
            default: return STATUS_NAMES.getOrDefault(status, "");
        }
    }

    private String payTypeName(int code) {
        for (Object o : st.seed.getJSONArray("payTypes")) {
            if (((JSONObject) o).getIntValue("code") == code) {
                return ((JSONObject) o).getString("payName");
            }
        }
        return "";
    }

    /** An after-sale that is neither refused, cancelled, failed nor finished. */
    static boolean open(Store.AfterSale a) {
        return !Arrays.asList(5, 50, 90, 95, 100).contains(a.status);
    }

    JSONObject orderJson(Store.Order o) {
        JSONObject j = new JSONObject(true);
        j.put("id", o.id);
        j.put("orderNo", o.no);
        j.put("orderInfoStatus", o.status);
        j.put("orderInfoStatusName", STATUS_NAMES.getOrDefault(o.status, ""));
        j.put("statusGroupName", groupName(o.status));
        j.put("createTime", Store.time(o.created));
        j.put("payTime", o.paid == 0 ? "" : Store.time(o.paid));
        j.put("lastTime", o.remainingPayTime());
        j.put("brandPerson", o.brandPerson);
        j.put("consignee", o.consignee);
        j.put("consigneePhone", o.consigneePhone);
        j.put("province", o.province);
        j.put("city", o.city);
        j.put("area", o.area);
        j.put("address", o.address);
        j.put("remark", o.remark);
        j.put("addOrderUserName", o.user.nick.isEmpty() ? o.user.phone : o.user.nick);
        j.put("orderPayNo", o.paid == 0 ? "" : "P" + o.no);
        j.put("orderPayType", o.paid == 0 ? "" : String.valueOf(o.payType));
        j.put("orderPayTypeName", o.paid == 0 ? "" : payTypeName(o.payType));
        j.put("payDoNo", o.paid == 0 ? "" : "D" + o.no);
        j.put("proof", o.proof);
        j.put("platformPayPrice", o.pay);
        j.put("platformPayPriceYUAN", Store.yuan(o.pay));
        j.put("teamGoodsTotalPriceYUAN", Store.yuan(o.goodsPrice));
        j.put("platformGoodsTotalPriceYUAN", Store.yuan(o.goodsPrice));
        j.put("platformFrightPriceYUAN", Store.yuan(o.freight));
        j.put("platformTaxPriceYUAN", Store.yuan(o.tax));
        j.put("platformTbPriceYUAN", Store.yuan(o.cut));
        j.put("platformOperateTbPriceYUAN", Store.yuan(o.couponFee));
        j.put("platformTotalPriceYUAN", Store.yuan(o.goodsPrice + o.freight + o.tax));
        JSONArray children = new JSONArray();
        for (Store.OrderLine l : o.lines) {
            children.add(lineJson(o, l));
        }
        j.put("orderChildList", children);
        if (!o.packages.isEmpty()) {
            JSONObject track = new JSONObject(true);
            track.put("data", o.packages.get(0).getJSONArray("track"));
            j.put("valrarelCenterLogisticsTrackVO", track);
        }
        return j;
    }

    JSONObject lineJson(Store.Order o, Store.OrderLine l) {
        JSONObject g = st.goods.get(l.goodsId);
        JSONObject sku = st.skus.get(l.skuId);
        boolean inAfterSale = false;
        for (Store.AfterSale a : st.afterSales) {
            for (Store.AfterSaleChild c : a.children) {
                inAfterSale |= c.line == l && open(a);
            }
        }
        JSONObject c = new JSONObject(true);
        c.put("id", l.id);
        c.put("orderNo", o.no);
        c.put("orderChildNo", l.childNo);
        c.put("goodsId", l.goodsId);
        c.put("skuId", l.skuId);
        c.put("goodsName", g.getString("goodsName"));
        c.put("skuName", Store.specifications(sku));
        c.put("skuMainPicUrl", st.img(g.getJSONArray("pics").getString(0)));
        c.put("specifications", Store.specifications(sku));
        c.put("buyNumber", l.num);
        c.put("supNumber", l.num);
        c.put("unit", g.getString("unit"));
        c.put("teamGoodsUnitPriceYUAN", Store.yuan(l.unit));
        c.put("platformGoodsUnitPriceYUAN", Store.yuan(l.unit));
        c.put("platformTotalPriceYUAN", Store.yuan(l.total));
        c.put("platformPayPrice", l.total);
        c.put("fullGiveId", 0);
        c.put("saleStatus", inAfterSale ? 1 : 0);
        for (String k : new String[]{"selfSup", "selfWarehouse", "texe", "cateId"}) {
            c.put(k, g.getIntValue(k));
        }
        c.put("secKill", l.seckill ? 1 : 0);
        c.put("goodsBuyType", 1);
        c.put("goodsBuyTypeValue", 2);
        c.put("supplySkuNo", "S" + l.skuId);
        c.put("warehouseOrderNo", o.paid == 0 ? "" : "W" + l.childNo);
        return c;
    }

    /** Whether the user may see the order: the buyer, the team's leader, or the staff who brought the buyer. */
    static boolean visible(Store.Order o, Store.User u) {
        return o.user == u || o.team != null && (o.team.leader == u || o.user.staff != null && o.user.staff == Store.staffOf(u));
    }

    private static boolean within(long time, String start, String end) {
        String t = Store.time(time);
        return (start.isEmpty() || t.compareTo(start) >= 0) && (end.isEmpty() || t.substring(0, Math.min(t.length(), end.length())).compareTo(end) <= 0);
    }

    private JSONObject list(ShopServer.Req r) {
        st.expireOrders();
        List<Integer> statuses = r.ids("orderInfoStatusList");
        boolean team = r.b("team") || r.b("staff");
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Order o : Store.reversed(st.orders)) {
            if (o.deleted || !(team ? o.user != r.user && visible(o, r.user) : o.user == r.user)
                    || !statuses.isEmpty() && !statuses.contains(o.status)) {
                continue;
            }
            if (team) {
                String buyer = o.user.nick + " " + o.user.phone;
                boolean goodsMatch = !r.has("goodsName");
                for (Store.OrderLine l : o.lines) {
                    goodsMatch |= st.goods.get(l.goodsId).getString("goodsName").contains(r.s("goodsName"));
                }
                if (!o.consignee.contains(r.s("consignee")) || !o.consigneePhone.contains(r.s("consigneePhone"))
                        || !buyer.contains(r.s("addOrderUserName")) || !goodsMatch || !within(o.created, r.s("startTime"), r.s("endTime"))) {
                    continue;
                }
            }
            rows.add(orderJson(o));
        }
        return ok(Store.page(rows, r));
    }

    private JSONObject detail(ShopServer.Req r) {
        st.expireOrders();
        Store.Order o = st.orderByNo(r.s("orderNo"));
        if (o == null || !visible(o, r.user)) {
            return fail("订单不存在");
        }
        return ok(orderJson(o));
    }

    private JSONObject cancel(ShopServer.Req r) {
        Store.Order o = st.orderById(r.user, r.i("orderId", 0));
        if (o == null) {
            return fail("订单不存在");
        }
        // unpaid (1, 3), paid offline and waiting for review (4), or paid and not yet with the warehouse (12, 13)
        if (!Arrays.asList(1, 3, 4, 12, 13).contains(o.status)) {
            return fail("当前订单状态不可取消");
        }
        st.cancelOrder(o);
        return ok(null, "订单已取消");
    }

    private JSONObject confirm(ShopServer.Req r) {
        Store.Order o = st.orderById(r.user, r.i("orderId", 0));
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.status != 20 && o.status != 25) {
            return fail("当前订单状态不可确认收货");
        }
        o.status = 80;
        st.settleIncome(o);
        return ok(null, "已确认收货");
    }

    private JSONObject delete(ShopServer.Req r) {
        Store.Order o = st.orderById(r.user, r.i("orderId", 0));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!Arrays.asList(50, 60, 80, 100).contains(o.status)) {
            return fail("当前订单状态不可删除");
        }
        o.deleted = true;
        return ok(null, "订单已删除");
    }

    private JSONObject count(ShopServer.Req r) {
        st.expireOrders();
        int[] counts = new int[4];
        List<List<Integer>> groups = Arrays.asList(Arrays.asList(1, 3, 4), Arrays.asList(12, 13, 15), Arrays.asList(20, 25), Arrays.asList(80, 100));
        for (Store.Order o : st.orders) {
            for (int i = 0; i < 4; i++) {
                counts[i] += o.user == r.user && !o.deleted && groups.get(i).contains(o.status) ? 1 : 0;
            }
        }
        int sales = 0;
        for (Store.AfterSale a : st.afterSales) {
            sales += a.user == r.user && open(a) ? 1 : 0;
        }
        JSONObject d = new JSONObject(true);
        d.put("waitPayCount", counts[0]);
        d.put("waitSendCount", counts[1]);
        d.put("waitReceivedCount", counts[2]);
        d.put("finishCount", counts[3]);
        d.put("salesCount", sales);
        return ok(d);
    }

    private JSONObject oftenBuy(ShopServer.Req r) {
        Map<Integer, JSONObject> rows = new LinkedHashMap<>();
        for (Store.Order o : Store.reversed(st.orders)) {
            if (o.user != r.user || o.status == 50 || o.status == 3 || o.status == 1) {
                continue;
            }
            for (Store.OrderLine l : o.lines) {
                JSONObject row = rows.get(l.goodsId);
                if (row == null) {
                    JSONObject g = st.goods.get(l.goodsId);
                    JSONObject card = st.card(g);
                    row = new JSONObject(true);
                    for (String k : new String[]{"goodsId", "goodsName", "goodsLogo", "priceYUAN", "brandPerson", "secKill", "selfSup", "selfWarehouse", "slodOutMonth", "texe"}) {
                        row.put(k, card.get(k));
                    }
                    row.put("buyNum", 0);
                    row.put("lastBuyTime", Store.time(o.created));
                    row.put("collect", r.user.collects.contains(l.goodsId));
                    rows.put(l.goodsId, row);
                }
                row.put("buyNum", row.getIntValue("buyNum") + l.num);
            }
        }
        JSONObject page = Store.page(new ArrayList<>(rows.values()), r);
        JSONArray records = page.getJSONArray("records");
        return ok(records == null ? new JSONArray() : records);
    }

    // ---- pay ----

    private Store.Order unpaid(ShopServer.Req r) {
        st.expireOrders();
        Store.Order o = st.orderById(r.user, r.i("orderId", 0));
        return o != null && (o.status == 1 || o.status == 3) ? o : null;
    }

    private JSONObject payTypes(ShopServer.Req r) {
        if (unpaid(r) == null) {
            return fail("订单已支付、已取消或不存在");
        }
        JSONArray list = new JSONArray();
        for (Object o : st.seed.getJSONArray("payTypes")) {
            JSONObject t = (JSONObject) o;
            JSONObject p = new JSONObject(true);
            p.put("code", t.getIntValue("code"));
            p.put("payName", t.getString("payName"));
            p.put("picUrl", st.img(t.getString("pic")));
            list.add(p);
        }
        JSONObject d = new JSONObject(true);
        d.put("minTotalPrice", st.seed.getIntValue("minTotalPrice"));
        d.put("payTypeVOList", list);
        return ok(d);
    }

    private JSONObject payDo(ShopServer.Req r) {
        Store.Order o = unpaid(r);
        if (o == null) {
            return fail("订单已支付、已取消或不存在");
        }
        int type = r.i("payType", 0);
        String ticket = UUID.randomUUID().toString().replace("-", "");
        JSONObject d = new JSONObject(true);
        switch (type) {
            case 5:
                JSONArray proof = r.arr("proof");
                proof.removeIf(p -> p == null || p.toString().isEmpty());
                if (proof.isEmpty()) {
                    return fail("请上传转账凭证");
                }
                if (o.pay < st.seed.getLongValue("minTotalPrice")) {
                    return fail("订单金额低于线下转账最低金额");
                }
                o.proof = proof;
                o.status = 4;
                o.paid = System.currentTimeMillis();
                o.payType = 5;
                st.recordIncome(o);
                return ok(d, "凭证已提交，等待审核");
            case 3:
                // Unlike a real WeChat Pay app request, the appid and partnerid here are fixed
                // text and the sign is the random ticket in upper case rather than a signature
                // made with a merchant key. No WeChat service is called, so the WeChat SDK would
                // reject these values.
                d.put("appid", "stand-in-app");
                d.put("partnerid", "stand-in-partner");
                d.put("prepayid", "wx" + ticket);
                d.put("noncestr", ticket.substring(0, 16));
                d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                d.put("package", "Sign=WXPay");
                d.put("sign", ticket.toUpperCase());
                break;
            case 4:
                // A real Alipay order string carries an app id, method and RSA signature. This one
                // is unsigned, so it cannot start a payment in the Alipay SDK.
                d.put("aliPayRet", "out_trade_no=" + o.no + "&total_amount=" + Store.yuan(o.pay) + "&ticket=" + ticket);
                break;
            case 7:
                d.put("tn", ticket);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
                JSONObject req = new JSONObject(true);
                req.put("tn", ticket);
                req.put("merOrderId", o.no);
                req.put("totalAmount", o.pay);
                d.put("appPayRequest", req);
                break;
            default:
                return fail("不支持的支付方式");
        }
        st.server.log("payment " + ticket + " started for order " + o.no + " (pay type " + type + "); the stand-in never completes it");
        return ok(d);
    }

    private JSONObject queryPay(ShopServer.Req r) {
        Store.Order o = st.orderById(r.user, r.i("orderId", 0));
        if (o == null) {
            return ok(false, "订单不存在");
        }
        // payType 0 is the first look, before any payment was started: it stays quiet.
        return o.paid > 0 || r.i("payType", 0) == 0 ? ok(o.paid > 0) : ok(false, "订单尚未支付");
    }

    // ---- logistics ----

    private JSONObject packageJson(Store.Order o, JSONObject pkg) {
        JSONObject p = new JSONObject(true);
        p.put("logisticsCode", pkg.getString("logisticsCode"));
        p.put("logisticsNo", pkg.getString("logisticsNo"));
        p.put("logisticsName", pkg.getString("logisticsName"));
        JSONArray children = new JSONArray();
        for (Store.OrderLine l : o.lines) {
            JSONObject g = st.goods.get(l.goodsId);
            JSONObject c = new JSONObject(true);
            c.put("skuId", l.skuId);
            c.put("skuMainPicUrl", st.img(g.getJSONArray("pics").getString(0)));
            c.put("goodsName", g.getString("goodsName"));
            c.put("goodsId", l.goodsId);
            children.add(c);
        }
        p.put("childByLogisticsStatusVOList", children);
        return p;
    }

    private JSONObject logisticsGoods(ShopServer.Req r) {
        Store.Order o = st.orderByNo(r.s("orderNo"));
        if (o == null || !visible(o, r.user)) {
            return fail("订单不存在");
        }
        JSONArray notSent = new JSONArray(), packages = new JSONArray();
        if (o.packages.isEmpty()) {
            for (Store.OrderLine l : o.lines) {
                JSONObject g = st.goods.get(l.goodsId);
                JSONObject c = new JSONObject(true);
                c.put("goodsName", g.getString("goodsName"));
                c.put("skuMainPicUrl", st.img(g.getJSONArray("pics").getString(0)));
                c.put("goodsId", l.goodsId);
                notSent.add(c);
            }
        }
        for (JSONObject pkg : o.packages) {
            packages.add(packageJson(o, pkg));
        }
        boolean finished = o.status == 80 || o.status == 100;
        JSONObject d = new JSONObject(true);
        d.put("notSendList", notSent);
        d.put("transitList", finished || packages.isEmpty() ? null : packages);
        d.put("finishList", finished && !packages.isEmpty() ? packages : null);
        return ok(d);
    }

    private JSONObject track(ShopServer.Req r) {
        JSONObject d = new JSONObject(true);
        d.put("data", new JSONArray());
        for (Store.Order o : st.orders) {
            for (JSONObject pkg : o.packages) {
                if (visible(o, r.user) && pkg.getString("logisticsNo").equals(r.s("logisticsNo"))) {
                    d.put("data", pkg.getJSONArray("track"));
                }
            }
        }
        return ok(d);
    }
}
