// Stand-in for the shop's server: team selection (team/user/list, which also hands the token back),
// team members, staff and staff levels, team goods and commissions, earnings and withdrawals.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static shopserver.ShopServer.LOGIN;
import static shopserver.ShopServer.PUBLIC;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

/**
 * Registers the team-side endpoints on ShopServer and keeps their data in the shared in-memory
 * Store. Every route except team/user/list goes through team(), which reads Store.isTeam for the
 * caller: 1 (leader) always passes, and 2 (staff) passes only where staffToo is set. The passing
 * call then receives the caller's own team. The static CHOSEN map records the shop code a user
 * picked in team/user/list, and UserApi's index reads it back through chosenCode. Balances come
 * from incomes(): what can be withdrawn is the viewer's settled income (status 2) minus every
 * withdrawal they have made, whatever that withdrawal's status.
 */
final class TeamApi {
    private final Store st;
    private final GoodsApi goodsApi;

    private TeamApi(Store st) {
        this.st = st;
        this.goodsApi = new GoodsApi(st);
    }

    interface TeamCall {
        JSONObject call(ShopServer.Req r, Store.Team t);
    }

    /** Team endpoints: the caller must lead a team (or, when staffToo, be its staff). */
    private static ShopServer.Api team(boolean staffToo, TeamCall call) {
        return r -> {
            int role = Store.isTeam(r.user);
            if (role == 1 || staffToo && role == 2) {
                return call.call(r, r.user.team);
            }
            return fail(staffToo ? "仅团长和店员可查看" : "仅团长可操作");
        };
    }

    static void register(ShopServer s) {
        TeamApi a = new TeamApi(s.store);
        s.on("team/user/list", PUBLIC, a::userList);
        s.on("team/user/count", LOGIN, team(true, a::members));
        s.on("staf/user/list", LOGIN, team(false, a::staffList));
        s.on("staf/user/save", LOGIN, team(false, a::staffSave));
        s.on("staf/user/leve/list", LOGIN, team(true, a::levelList));
        s.on("staf/user/leve/save", LOGIN, team(false, a::levelSave));
        s.on("income/accountOverview", LOGIN, team(true, a::overview));
        s.on("income/accountInfo", LOGIN, team(true, a::accountInfo));
        s.on("income/incomePage", LOGIN, team(true, a::incomePage));
        s.on("income/withdrawMoney", LOGIN, team(true, a::withdraw));
        s.on("income/selectWithdrawPage", LOGIN, team(true, a::withdrawPage));
        s.on("team/goods/on/list", LOGIN, team(true, (r, t) -> a.goodsList(r, t, 1)));
        s.on("team/goods/down/list", LOGIN, team(true, (r, t) -> a.goodsList(r, t, 2)));
        s.on("team/goods/on/platform", LOGIN, team(true, (r, t) -> a.goodsList(r, t, 3)));
        s.on("team/goods/list", LOGIN, team(true, (r, t) -> a.goodsList(r, t, 0)));
        s.on("team/goods/save", LOGIN, team(false, a::goodsSave));
        s.on("team/goods/down/goods", LOGIN, team(false, (r, t) -> a.goodsChange(r, t, tg -> tg.status = 2)));
        s.on("team/goods/on/goods", LOGIN, team(false, (r, t) -> a.goodsChange(r, t, tg -> tg.status = 1)));
        s.on("team/goods/updateRecommend", LOGIN, team(false, (r, t) -> a.goodsChange(r, t, tg -> tg.recommend = r.i("recommend", 0) == 1 ? 1 : 0)));
        s.on("team/goods/delete", LOGIN, team(false, (r, t) -> {
            for (int id : r.ids("goodsIds")) {
                t.goods.remove(id);
            }
            return ok(null);
        }));
    }

    // ---- team selection ----

    /** The shop code each user last picked other than their own, with their own code at the time. */
    private static final Map<Store.User, Map.Entry<String, String>> CHOSEN = new ConcurrentHashMap<>();

    /** The shop code the user picked, while their own team code is still the one they picked from. */
    static String chosenCode(Store.User u) {
        Map.Entry<String, String> c = CHOSEN.get(u);
        return c != null && c.getKey().equals(Store.inviteCode(u)) ? c.getValue() : null;
    }

    private JSONObject userList(ShopServer.Req r) {
        String code = r.s("teamCode");
        Store.Team asked = st.teamByCode(code);
        if (!code.isEmpty() && asked == null) {
            JSONObject e = fail("邀请码不存在");
            e.put("data", "邀请码不存在");
            return e;
        }
        Store.Team current = asked != null ? asked : r.user == null ? null : r.user.team;
        if (asked != null && r.user != null) {
            if (code.equals(Store.inviteCode(r.user))) {
                CHOSEN.remove(r.user);
            } else {
                CHOSEN.put(r.user, new AbstractMap.SimpleEntry<>(Store.inviteCode(r.user), code));
            }
        }
        // the current team first (the list's 当前团店), then the user's own and the others they came in by
        Set<Store.Team> teams = new LinkedHashSet<>();
        teams.add(current);
        if (r.user != null) {
            teams.add(r.user.team);
            teams.addAll(r.user.teams);
        }
        teams.remove(null);
        Store.Staff me = r.user == null ? null : Store.staffOf(r.user);
        JSONArray list = new JSONArray();
        for (Store.Team t : teams) {
            JSONObject o = new JSONObject(true);
            o.put("id", t.id);
            o.put("teamName", t.name);
            o.put("teamCode", t.code);
            o.put("teamPhone", t.phone);
            o.put("userPhone", t.leaderPhone);
            o.put("oneself", t == current ? 1 : 0);
            JSONArray staff = new JSONArray();
            for (Store.Staff s : t.staff) {
                JSONObject so = new JSONObject(true);
                so.put("staffId", s.id);
                so.put("staffName", s.name);
                so.put("staffCode", s.code);
                Store.User su = st.userByPhone(s.phone);
                so.put("headImg", su == null ? "" : su.headImg);
                so.put("oneself", t == current && (s.code.equals(code) || s == me) ? 1 : 0);
                staff.add(so);
            }
            o.put("staffVOList", staff);
            list.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("token", r.user == null ? "" : r.token);
        d.put("androidAppReview", st.seed.getBooleanValue("androidAppReview"));
        d.put("teamVOList", list);
        return ok(d);
    }

    // ---- members and staff ----

    private JSONObject members(ShopServer.Req r, Store.Team t) {
        Store.Staff me = Store.staffOf(r.user);
        boolean viaStaff = me != null || r.i("isteam", 1) == 2;
        int staffId = me != null ? me.id : r.i("staffId", 0);
        String today = Store.now().substring(0, 10), time = r.s("time");
        // what the viewer's side (the team, or a staff member) earned, as income/incomePage lists it
        List<Store.Income> earnings = incomes(r, t);
        List<JSONObject> rows = new ArrayList<>();
        int total = 0, todayCount = 0;
        for (Store.User u : Store.reversed(st.users)) {
            if (u.team != t || u == t.leader || Store.staffOf(u) != null
                    || viaStaff && (u.staff == null || staffId != 0 && u.staff.id != staffId)) {
                continue;
            }
            String joined = Store.time(u.joined);
            total++;
            todayCount += joined.startsWith(today) ? 1 : 0;
            if (!time.isEmpty() && !joined.startsWith(time) || !u.phone.contains(r.s("phone"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", u.id);
            o.put("phone", u.phone);
            o.put("nick", u.nick);
            o.put("picUrl", u.headImg);
            o.put("time", joined);
            o.put("createTime", joined);
            o.put("staffName", u.staff == null ? "" : u.staff.name);
            o.put("isStaff", u.staff == null ? 0 : 1);
            long earned = 0;
            for (Store.Income in : earnings) {
                earned += in.order.user == u ? in.money : 0;
            }
            o.put("profitsPriceYUAN", Store.yuan(earned));
            rows.add(o);
        }
        JSONObject d = Store.page(rows, r);
        d.put("queryUser", rows.size());
        d.put("todayUser", todayCount);
        d.put("totalUser", total);
        return ok(d);
    }

    private static JSONObject level(Store.Team t, int id) {
        for (JSONObject l : t.levels) {
            if (l.getIntValue("id") == id) {
                return l;
            }
        }
        return null;
    }

    private JSONObject staffList(ShopServer.Req r, Store.Team t) {
        String key = r.s("searchKey");
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Staff s : t.staff) {
            if (!s.name.contains(key) && !s.phone.contains(key)) {
                continue;
            }
            int members = 0;
            for (Store.User u : st.users) {
                members += u.staff == s ? 1 : 0;
            }
            JSONObject l = level(t, s.levelId);
            JSONObject o = new JSONObject(true);
            o.put("id", s.id);
            o.put("staffId", s.id);
            o.put("nick", s.name);
            o.put("userPhone", s.phone);
            o.put("staffCode", s.code);
            o.put("staffCount", members);
            o.put("levelName", l == null ? "" : l.getString("levelName"));
            o.put("level", s.levelId);
            o.put("createTime", Store.time(s.created));
            rows.add(o);
        }
        return ok(Store.page(rows, r));
    }

    private JSONObject staffSave(ShopServer.Req r, Store.Team t) {
        String name = r.s("name"), phone = r.s("phone");
        if (name.isEmpty() || !phone.matches("1\\d{10}")) {
            return fail("请填写员工姓名和正确的手机号");
        }
        if (level(t, r.i("staffLevel", 0)) == null) {
            return fail("请选择员工等级");
        }
        Store.Staff s = r.has("id") ? Store.staffById(t, r.i("id", 0)) : null;
        if (r.has("id") && s == null) {
            return fail("员工不存在");
        }
        for (Store.Staff other : t.staff) {
            if (other != s && other.phone.equals(phone)) {
                return fail("该手机号已是员工");
            }
        }
        Store.User u = st.userByPhone(phone);
        if (u != null && u.team != null && u.team != t || phone.equals(t.leaderPhone)) {
            return fail("该手机号已属于其他团店");
        }
        if (s == null) {
            s = new Store.Staff();
            s.id = st.nextId();
            s.code = t.code + "S" + s.id;
            s.created = System.currentTimeMillis();
            t.staff.add(s);
        }
        s.name = name;
        s.phone = phone;
        s.levelId = r.i("staffLevel", 0);
        if (u != null && u.team == null) {
            u.team = t;
        }
        return ok(null, "保存成功");
    }

    private JSONObject levelList(ShopServer.Req r, Store.Team t) {
        JSONObject d = new JSONObject(true);
        d.put("records", new JSONArray(new ArrayList<>(t.levels)));
        return ok(d);
    }

    private JSONObject levelSave(ShopServer.Req r, Store.Team t) {
        JSONArray params = r.arr("params");
        if (params.isEmpty()) {
            return fail("请先添加员工等级");
        }
        List<JSONObject> levels = new ArrayList<>();
        for (Object o : params) {
            JSONObject p = (JSONObject) o;
            int ratio;
            try {
                ratio = Integer.parseInt(p.getString("stafRatio").trim());
            } catch (RuntimeException e) {
                return fail("请填写0到100之间的佣金比例");
            }
            if (ratio < 0 || ratio > 100 || p.getString("levelName") == null) {
                return fail("请填写0到100之间的佣金比例");
            }
            JSONObject l = new JSONObject(true);
            l.put("id", p.getIntValue("id") > 0 && level(t, p.getIntValue("id")) != null ? p.getIntValue("id") : st.nextId());
            l.put("level", p.getIntValue("level"));
            l.put("levelName", p.getString("levelName"));
            l.put("stafRatio", String.valueOf(ratio));
            l.put("stafNeedNumber", p.getString("stafNeedNumber") == null ? "0" : p.getString("stafNeedNumber"));
            levels.add(l);
        }
        t.levels.clear();
        t.levels.addAll(levels);
        return ok(null, "保存成功");
    }

    // ---- earnings ----

    /** The incomes a viewer sees: a staff member only theirs; a leader the team's own, or the staff's ones when asked. */
    private static List<Store.Income> incomes(ShopServer.Req r, Store.Team t) {
        Store.Staff me = Store.staffOf(r.user);
        boolean staffSide = r.b("queryStaff");
        int staffId = r.i("staffId", 0);
        List<Store.Income> out = new ArrayList<>();
        for (Store.Income in : t.incomes) {
            boolean mine = me != null ? in.staff == me
                    : staffSide ? in.staff != null && (staffId == 0 || in.staff.id == staffId) : in.staff == null;
            if (mine) {
                out.add(in);
            }
        }
        return out;
    }

    private static List<Store.Withdrawal> withdrawals(ShopServer.Req r, Store.Team t) {
        Store.Staff me = Store.staffOf(r.user);
        List<Store.Withdrawal> out = new ArrayList<>();
        for (Store.Withdrawal w : t.withdrawals) {
            if (w.staff == me) {
                out.add(w);
            }
        }
        return out;
    }

    private static long sum(List<Store.Income> list, int status) {
        long n = 0;
        for (Store.Income in : list) {
            n += status == 0 || in.status == status ? in.money : 0;
        }
        return n;
    }

    private static long remain(ShopServer.Req r, Store.Team t) {
        long out = 0;
        for (Store.Withdrawal w : withdrawals(r, t)) {
            out += w.money;
        }
        return sum(incomes(r, t), 2) - out;
    }

    private JSONObject overview(ShopServer.Req r, Store.Team t) {
        String today = Store.now().substring(0, 10);
        long wait = 0, turnover = 0;
        int orders = 0;
        for (Store.Income in : incomes(r, t)) {
            wait += in.status == 1 && Store.time(in.created).startsWith(today) ? in.money : 0;
        }
        for (Store.Order o : st.orders) {
            if (o.team == t && o.paid > 0 && o.status != 50 && Store.time(o.paid).startsWith(today)) {
                turnover += o.pay;
                orders++;
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("waitIncomeMoneyYUANToday", Store.yuan(wait));
        d.put("totalMoneyYUANToday", Store.yuan(turnover));
        d.put("orderNumToday", orders);
        return ok(d);
    }

    private JSONObject accountInfo(ShopServer.Req r, Store.Team t) {
        long done = 0, pending = 0;
        for (Store.Withdrawal w : withdrawals(r, t)) {
            if (w.status == 1) {
                done += w.money;
            } else {
                pending += w.money;
            }
        }
        List<Store.Income> list = incomes(r, t);
        JSONObject d = new JSONObject(true);
        d.put("accountRemainMoneyYUAN", Store.yuan(remain(r, t)));
        d.put("waitIncomeMoneyYUAN", Store.yuan(sum(list, 1)));
        d.put("withdrawTotalMoneyYUAN", Store.yuan(sum(list, 2)));
        d.put("alreadyWithdrawMoneyYUAN", Store.yuan(done));
        d.put("withdrawingMoneyYUAN", Store.yuan(pending));
        return ok(d);
    }

    private JSONObject incomePage(ShopServer.Req r, Store.Team t) {
        int status = r.i("incomeStatus", 0);
        String time = r.s("time");
        List<Store.Income> picked = new ArrayList<>();
        for (Store.Income in : Store.reversed(incomes(r, t))) {
            if ((status == 0 || in.status == status) && (time.isEmpty() || Store.time(in.created).startsWith(time))) {
                picked.add(in);
            }
        }
        String totalYuan = Store.yuan(sum(picked, 0));
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Income in : picked) {
            JSONObject g = st.goods.get(in.line.goodsId);
            JSONObject child = new JSONObject(true);
            child.put("goodsName", g.getString("goodsName"));
            child.put("skuMainPicUrl", st.img(g.getJSONArray("pics").getString(0)));
            JSONObject o = new JSONObject(true);
            o.put("id", in.id);
            o.put("createTime", Store.time(in.created));
            o.put("orderNo", in.order.no);
            o.put("isStaff", in.staff == null ? 0 : 1);
            o.put("incomeStatusName", in.status == 1 ? "待入账" : "已入账");
            o.put("incomeMoneyYUAN", "+" + Store.yuan(in.money));
            o.put("incomeTotalMoneyYUAN", totalYuan);
            o.put("profitsPriceYUAN", Store.yuan(in.money));
            o.put("phone", in.order.user.phone);
            o.put("picUrl", in.order.user.headImg);
            o.put("goodsName", g.getString("goodsName"));
            o.put("orderChildVO", child);
            rows.add(o);
        }
        return ok(Store.page(rows, r));
    }

    private JSONObject withdraw(ShopServer.Req r, Store.Team t) {
        if (!st.checkSms(r.user.phone, r.s("code"), "withDrawMoney")) {
            return fail("验证码错误");
        }
        if (!r.has("withdrawAccount") || !r.has("withdrawUserName")) {
            return fail("请填写支付宝账号和姓名");
        }
        long money = Store.fen(r.s("withdrawMoneyYUAN"));
        if (money <= 0) {
            return fail("请输入正确的提现金额");
        }
        if (money > remain(r, t)) {
            return fail("可提现佣金不足");
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = st.nextId();
        w.money = money;
        w.created = System.currentTimeMillis();
        w.staff = Store.staffOf(r.user);
        w.account = r.s("withdrawAccount");
        w.userName = r.s("withdrawUserName");
        t.withdrawals.add(w);
        return ok(null, "提现申请已提交");
    }

    private JSONObject withdrawPage(ShopServer.Req r, Store.Team t) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Withdrawal w : Store.reversed(withdrawals(r, t))) {
            JSONObject o = new JSONObject(true);
            o.put("id", w.id);
            o.put("extractionPriceYUAN", Store.yuan(w.money));
            o.put("status", w.status);
            o.put("statusName", w.status == 1 ? "已到账" : "审核中");
            o.put("createTime", Store.time(w.created));
            o.put("withdrawAccount", w.account);
            rows.add(o);
        }
        JSONObject page = Store.page(rows, r);
        if (page.getJSONArray("records") == null) {
            page.put("records", new JSONArray());
        }
        return ok(page);
    }

    // ---- team goods ----

    /** which: 1 on the team's shelf, 2 taken off, 3 platform picks not yet taken, 0 the whole warehouse not yet taken. */
    private JSONObject goodsList(ShopServer.Req r, Store.Team t, int which) {
        List<JSONObject> from = new ArrayList<>();
        for (JSONObject g : st.goods.values()) {
            Store.TeamGoods tg = t.goods.get(g.getIntValue("goodsId"));
            boolean take = which == 1 || which == 2 ? tg != null && tg.status == which
                    : tg == null && (which == 0 || g.getIntValue("recommend") == 1);
            int texe = r.i("texe", -1), recommend = r.i("recommend", -1);
            if (take && (texe <= 0 || g.getIntValue("texe") == texe)
                    && (recommend != 1 || tg != null && tg.recommend == 1)) {
                from.add(g);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goodsApi.search(r, from, true)) {
            Store.TeamGoods tg = t.goods.get(g.getIntValue("goodsId"));
            JSONObject card = st.card(g);
            long sell = st.minPrice(g), commission = Store.commission(t, g.getIntValue("goodsId"), sell);
            JSONObject o = new JSONObject(true);
            o.put("goodsId", g.getIntValue("goodsId"));
            o.put("goodsName", g.getString("goodsName"));
            o.put("goodsSubName", g.getString("introduce"));
            o.put("goodsLogo", card.getString("goodsLogo"));
            o.put("goodsType", card.getString("texeName"));
            // the list row's sale state (GoodsManageListAdapter): 0 on sale, 2 sold out
            o.put("status", card.getIntValue("remain") > 0 ? 0 : 2);
            // 1: a platform pick (小团推荐), else the team's own choice
            o.put("platformGoods", g.getIntValue("recommend"));
            o.put("sellPriceYUAN", Store.yuan(sell));
            o.put("commissionPriceYUAN", Store.yuan(commission));
            o.put("costPriceYUAN", Store.yuan(sell - commission));
            o.put("recommend", tg == null ? 0 : tg.recommend);
            // 1: the platform controls the goods' price, so no profit to edit
            o.put("controlPrice", g.getIntValue("controlPrice"));
            for (String k : new String[]{"secKill", "selfSup", "selfWarehouse", "texe"}) {
                o.put(k, card.get(k));
            }
            rows.add(o);
        }
        return ok(goodsApi.filterLists(Store.page(rows, r), goodsApi.search(r, from, false)));
    }

    private JSONObject goodsSave(ShopServer.Req r, Store.Team t) {
        int feeType = r.i("feeType", 1);
        long value = Store.fen(r.s("feeValue"));
        if (value < 0 || feeType == 1 && value > 10000) {
            return fail(feeType == 1 ? "请填写0到100之间的佣金比例" : "请填写正确的佣金金额");
        }
        List<Integer> ids = r.ids("goodsIds");
        if (ids.isEmpty()) {
            return fail("请选择商品");
        }
        for (int id : ids) {
            if (!st.goods.containsKey(id)) {
                return fail("商品不存在");
            }
        }
        for (int id : ids) {
            Store.TeamGoods tg = t.goods.get(id);
            if (tg == null) {
                tg = new Store.TeamGoods();
                tg.goodsId = id;
                t.goods.put(id, tg);
            }
            tg.feeType = feeType;
            tg.feeValue = r.s("feeValue");
            tg.status = 1;
        }
        return ok(null);
    }

    interface Change {
        void apply(Store.TeamGoods tg);
    }

    private JSONObject goodsChange(ShopServer.Req r, Store.Team t, Change change) {
        List<Integer> ids = r.ids("goodsIds");
        if (ids.isEmpty()) {
            return fail("请选择商品");
        }
        for (int id : ids) {
            Store.TeamGoods tg = t.goods.get(id);
            if (tg != null) {
                change.apply(tg);
            }
        }
        return ok(null);
    }
}
