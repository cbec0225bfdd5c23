// Stand-in for the shop's server: after-sales (what may be applied for, reasons, refund amounts,
// applications, lists, detail, cancel, return logistics and the team leader's approval).
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.LOGIN;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

final class SaleApi {
    private static final Map<Integer, String> STATUS_NAMES = new HashMap<>();
    private static final String[] TYPE_NAMES = {"", "仅退款", "退货退款", "赔付"};
    private static final List<List<Integer>> ORDER_STATUSES = Arrays.asList(null,
            Arrays.asList(4, 12, 13, 15, 30), Arrays.asList(20, 25, 80, 100), Arrays.asList(80, 100));

    static {
        String[] names = {"0", "待团长审核", "5", "团长审核不通过", "10", "待平台审核", "20", "待供应商审核", "30", "待寄回商品",
                "40", "待商家收货", "45", "待退款", "50", "平台审核不通过", "60", "退款中", "90", "已撤销", "95", "退款失败", "100", "已完成"};
        for (int i = 0; i < names.length; i += 2) {
            STATUS_NAMES.put(Integer.parseInt(names[i]), names[i + 1]);
        }
    }

    private final Store st;

    private SaleApi(Store st) {
        this.st = st;
    }

    static void register(ShopServer s) {
        SaleApi a = new SaleApi(s.store);
        s.on("aftersale/canApplyList", LOGIN, a::canApply);
        s.on("aftersale/reasonList", LOGIN, a::reasons);
        s.on("aftersale/calculatePrice", LOGIN, a::calculate);
        s.on("aftersale/returnMoney", LOGIN, r -> a.apply(r, 1, "returnMoneyList"));
        s.on("aftersale/returnGoodsMoney", LOGIN, r -> a.apply(r, 2, "returnGoodsMoneyList"));
        s.on("aftersale/compensate", LOGIN, r -> a.apply(r, 3, "compensateList"));
        s.on("aftersale/page", LOGIN, a::page);
        s.on("aftersale/detail", LOGIN, a::detail);
        s.on("aftersale/cancel", LOGIN, a::cancel);
        s.on("aftersale/selectExpressList", LOGIN, r -> ok(a.st.seed.getJSONArray("express")));
        s.on("aftersale/insertLogisticsInfo", LOGIN, a::logistics);
        s.on("aftersale/approveMainAftersale", LOGIN, a::approve);
    }

    /** After the team leader's yes: returns go straight to waiting for the goods, other kinds wait for the platform. */
    private static int afterLeader(int type) {
        return type == 2 ? 30 : 10;
    }

    private int remaining(Store.OrderLine l) {
        int n = l.num;
        for (Store.AfterSale a : st.afterSales) {
            if (a.status != 5 && a.status != 50 && a.status != 90 && a.status != 95) {
                for (Store.AfterSaleChild c : a.children) {
                    n -= c.line == l ? c.num : 0;
                }
            }
        }
        return n;
    }

    private Store.Order ownOrder(ShopServer.Req r) {
        Store.Order o = st.orderByNo(r.s("mainOrderNo"));
        return o != null && o.user == r.user ? o : null;
    }

    private JSONObject canApply(ShopServer.Req r) {
        Store.Order o = ownOrder(r);
        if (o == null) {
            return fail("订单不存在");
        }
        JSONObject d = new JSONObject(true);
        String[] keys = {null, "canApplyReturnMoneyList", "canApplyReturnGoodsMoneyList", "canApplyCompensateList"};
        for (int type = 1; type <= 3; type++) {
            JSONArray list = new JSONArray();
            if (ORDER_STATUSES.get(type).contains(o.status)) {
                for (Store.OrderLine l : o.lines) {
                    if (remaining(l) > 0) {
                        list.add(item(o, l));
                    }
                }
            }
            d.put(keys[type], list);
        }
        return ok(d);
    }

    private JSONObject item(Store.Order o, Store.OrderLine l) {
        JSONObject g = st.goods.get(l.goodsId);
        JSONObject sku = st.skus.get(l.skuId);
        JSONObject i = new JSONObject(true);
        i.put("orderNo", o.no);
        i.put("orderChildNo", l.childNo);
        i.put("goodsId", l.goodsId);
        i.put("goodsName", g.getString("goodsName"));
        i.put("skuName", Store.specifications(sku));
        i.put("skuMainPicUrl", st.img(g.getJSONArray("pics").getString(0)));
        i.put("specifications", Store.specifications(sku));
        i.put("buyNumber", l.num);
        i.put("supNumber", l.num);
        i.put("aftersaleRemainNumber", remaining(l));
        i.put("cancelNumber", l.num - remaining(l));
        i.put("teamGoodsUnitPriceYUAN", Store.yuan(l.unit));
        i.put("platformTotalPriceYUAN", Store.yuan(l.total));
        i.put("orderChildStatusName", "");
        i.put("statusName", "");
        i.put("saleStatus", remaining(l) < l.num ? 1 : 0);
        i.put("levelOneNum", 0);
        i.put("levelTwoNum", 0);
        i.put("levelThreeNum", 0);
        JSONObject info = new JSONObject(true);
        info.put("brandPerson", g.getIntValue("brandPerson"));
        i.put("goodsInfoVO", info);
        return i;
    }

    private JSONObject reasons(ShopServer.Req r) {
        JSONArray list = st.seed.getJSONObject("reasons").getJSONArray(String.valueOf(r.i("aftersaleType", 1)));
        JSONArray out = new JSONArray();
        for (Object reason : list == null ? new JSONArray() : list) {
            JSONObject o = new JSONObject(true);
            o.put("reasonContent", reason);
            out.add(o);
        }
        return ok(out);
    }

    private Store.OrderLine line(Store.User u, String childNo) {
        for (Store.Order o : st.orders) {
            for (Store.OrderLine l : o.lines) {
                if (o.user == u && l.childNo.equals(childNo)) {
                    return l;
                }
            }
        }
        return null;
    }

    private static int num(JSONObject row) {
        int n = row.getIntValue("num");
        return n > 0 ? n : row.getIntValue("levelOneNum") + row.getIntValue("levelTwoNum") + row.getIntValue("levelThreeNum");
    }

    private JSONObject calculate(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.arr("calculatePriceJson")) {
            JSONObject row = (JSONObject) o;
            Store.OrderLine l = line(r.user, row.getString("orderChildNo"));
            if (l == null) {
                return fail("订单商品不存在");
            }
            int n = num(row);
            if (n > remaining(l)) {
                return fail("超出可申请数量");
            }
            JSONObject p = new JSONObject(true);
            p.put("orderChildNo", l.childNo);
            p.put("returnMoneyYUAN", Store.yuan(l.unit * n + l.tax * n / l.num));
            p.put("frightPriceYUAN", "0");
            p.put("taxPriceYUAN", Store.yuan(l.tax * n / l.num));
            p.put("userCouponName", "");
            out.add(p);
        }
        return ok(out);
    }

    private JSONObject apply(ShopServer.Req r, int type, String listKey) {
        Store.Order o = ownOrder(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if (!ORDER_STATUSES.get(type).contains(o.status)) {
            return fail("当前订单状态不可申请" + TYPE_NAMES[type]);
        }
        Store.AfterSale a = new Store.AfterSale();
        a.no = "AS" + st.nextId();
        a.type = type;
        a.user = r.user;
        a.order = o;
        a.created = a.changed = System.currentTimeMillis();
        for (Object x : r.arr(listKey)) {
            JSONObject row = (JSONObject) x;
            int n = num(row);
            if (n <= 0) {
                continue;
            }
            Store.OrderLine l = line(r.user, row.getString("orderChildNo"));
            if (l == null || !o.lines.contains(l)) {
                return fail("订单商品不存在");
            }
            if (n > remaining(l)) {
                return fail("超出可申请数量");
            }
            Store.AfterSaleChild c = new Store.AfterSaleChild();
            c.no = a.no + "-" + (a.children.size() + 1);
            c.line = l;
            c.num = n;
            c.reason = row.getString("reason") == null ? "" : row.getString("reason");
            c.userRemark = row.getString("userRemark") == null ? "" : row.getString("userRemark");
            c.returnMoneyType = row.getIntValue("returnMoneyType");
            JSONArray pics = row.getJSONArray("returnGoodsMoneyPictureList");
            c.pictures = pics == null ? new JSONArray() : pics;
            c.pictures.removeIf(p -> p == null || p.toString().isEmpty());
            for (int i = 1; i <= 6; i++) {
                String pic = row.getString("pic" + i);
                if (pic != null && !pic.isEmpty() && !c.pictures.contains(pic)) {
                    c.pictures.add(pic);
                }
            }
            c.tax = l.tax * n / l.num;
            c.money = l.unit * n;
            a.children.add(c);
        }
        if (a.children.isEmpty()) {
            return fail("请选择售后商品和数量");
        }
        boolean leaderReview = o.team != null && o.team.leader != null && o.team.leader != r.user;
        a.status = leaderReview ? 0 : afterLeader(type);
        st.afterSales.add(a);
        return ok(a.no, "申请已提交");
    }

    private boolean visible(Store.AfterSale a, Store.User u) {
        return a.user == u || OrderApi.visible(a.order, u);
    }

    private JSONObject json(Store.AfterSale a, Store.User viewer) {
        JSONObject j = new JSONObject(true);
        j.put("aftersaleNo", a.no);
        j.put("aftersaleType", a.type);
        j.put("aftersaleTypeName", TYPE_NAMES[a.type]);
        j.put("orderNo", a.order.no);
        j.put("createTime", Store.time(a.created));
        j.put("applyTime", Store.time(a.created));
        j.put("status", a.status);
        j.put("statusName", STATUS_NAMES.get(a.status));
        long deadline = a.status == 30 ? a.changed + 7 * Store.DAY : a.status == 0 ? a.changed + 2 * Store.DAY : 0;
        j.put("reaminTime", Math.max(0, deadline - System.currentTimeMillis()));
        j.put("refundTime", a.refunded == 0 ? "" : Store.time(a.refunded));
        j.put("refundAddressVO", st.seed.getJSONObject("refundAddress"));
        j.put("showApproveButton", a.status == 0 && a.user != viewer && a.order.team != null && a.order.team.leader == viewer);
        long money = 0, tax = 0;
        JSONArray children = new JSONArray();
        for (Store.AfterSaleChild c : a.children) {
            money += c.money;
            tax += c.tax;
            JSONObject g = st.goods.get(c.line.goodsId);
            JSONObject card = st.card(g);
            JSONObject info = new JSONObject(true);
            for (String k : new String[]{"goodsId", "goodsName", "goodsLogo", "unit", "secKill", "selfSup", "selfWarehouse", "texe"}) {
                info.put(k, card.get(k));
            }
            info.put("priceYUAN", Store.yuan(c.line.unit));
            JSONObject child = new JSONObject(true);
            child.put("specifications", Store.specifications(st.skus.get(c.line.skuId)));
            child.put("teamGoodsUnitPriceYUAN", Store.yuan(c.line.unit));
            JSONObject o = new JSONObject(true);
            o.put("aftersaleChildNo", c.no);
            o.put("aftersaleNo", a.no);
            o.put("orderChildNo", c.line.childNo);
            o.put("num", c.num);
            o.put("buyNumber", c.line.num);
            o.put("reason", c.reason);
            o.put("userRemark", c.userRemark);
            o.put("returnMoneyTypeName", c.returnMoneyType == 2 ? "退回余额" : "原路退回");
            o.put("returnMoneyTotalYUAN", Store.yuan(c.money + c.tax));
            o.put("applyTime", Store.time(a.created));
            o.put("pictures", c.pictures);
            o.put("goodsInfoVO", info);
            o.put("childOrderVO", child);
            children.add(o);
        }
        j.put("aftersaleChildVOList", children);
        j.put("totalMoneyYUAN", Store.yuan(money + tax));
        j.put("frightPriceYUAN", "0");
        if (a.logistics != null) {
            j.put("logisticsInfo", a.logistics);
        }
        return j;
    }

    private JSONObject page(ShopServer.Req r) {
        boolean team = r.b("queryTeamUser");
        Store.Staff me = Store.staffOf(r.user);
        int status = r.i("status", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (Store.AfterSale a : Store.reversed(st.afterSales)) {
            boolean mine;
            if (!team) {
                mine = a.user == r.user;
            } else if (me != null) {
                mine = a.user.staff == me;
            } else {
                mine = a.user != r.user && a.order.team != null && a.order.team.leader == r.user
                        && (r.b("queryStaff") == (a.user.staff != null));
            }
            if (mine && (status < 0 || a.status == status)) {
                rows.add(json(a, r.user));
            }
        }
        return ok(Store.page(rows, r));
    }

    private Store.AfterSale find(ShopServer.Req r) {
        for (Store.AfterSale a : st.afterSales) {
            if (a.no.equals(r.s("aftersaleNo")) && visible(a, r.user)) {
                return a;
            }
        }
        return null;
    }

    private JSONObject detail(ShopServer.Req r) {
        Store.AfterSale a = find(r);
        return a == null ? fail("售后单不存在") : ok(json(a, r.user));
    }

    private JSONObject cancel(ShopServer.Req r) {
        Store.AfterSale a = find(r);
        if (a == null || a.user != r.user) {
            return fail("售后单不存在");
        }
        if (!Arrays.asList(0, 10, 20, 30, 40, 50).contains(a.status)) {
            return fail("当前售后状态不可撤销");
        }
        a.status = 90;
        a.changed = System.currentTimeMillis();
        return ok(null, "已撤销申请");
    }

    private JSONObject logistics(ShopServer.Req r) {
        Store.AfterSale a = find(r);
        if (a == null || a.user != r.user) {
            return fail("售后单不存在");
        }
        if (a.status != 30 && a.status != 40) {
            return fail("当前售后状态不可填写物流");
        }
        if (!r.has("logisticsNo") || !r.has("logisticsCode")) {
            return fail("请选择快递公司并填写快递单号");
        }
        JSONObject l = new JSONObject(true);
        for (String k : new String[]{"logisticsCode", "logisticsName", "logisticsNo", "contactPhone", "returnGoodsRemark"}) {
            l.put(k, r.s(k));
        }
        l.put("returnGoodsPictureList", r.arr("returnGoodsPictureList"));
        a.logistics = l;
        a.status = 40;
        a.changed = System.currentTimeMillis();
        return ok(null, "提交成功");
    }

    private JSONObject approve(ShopServer.Req r) {
        Store.AfterSale a = find(r);
        if (a == null || a.order.team == null || a.order.team.leader != r.user) {
            return fail("售后单不存在");
        }
        if (a.status != 0) {
            return fail("该售后已处理");
        }
        a.status = r.b("pass") ? afterLeader(a.type) : 5;
        a.changed = System.currentTimeMillis();
        return ok(null, r.b("pass") ? "已通过" : "已拒绝");
    }
}
