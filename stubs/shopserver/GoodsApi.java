// Stand-in for the shop's server: home templates, catalogue (categories, brands, search,
// recommendations, seckill), goods detail and SKU pricing, coupons and promotions.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopServer.LOGIN;
import static shopserver.ShopServer.PUBLIC;
import static shopserver.ShopServer.SOFT;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

final class GoodsApi {
    private final Store st;

    GoodsApi(Store st) {
        this.st = st;
    }

    static void register(ShopServer s) {
        GoodsApi a = new GoodsApi(s.store);
        s.on("index/template", PUBLIC, r -> ok(a.modules(a.st.seed.getJSONArray("home"))));
        s.on("template/detail", PUBLIC, a::template);
        s.on("index/secondPagePicture", PUBLIC, a::secondPicture);
        s.on("index/banner", PUBLIC, r -> ok(a.oldBanners()));
        s.on("index/ad", PUBLIC, r -> ok(a.oldBanners().getJSONObject(0)));
        s.on("index/hotActivity", PUBLIC, r -> ok(a.zones()));
        s.on("perfectGoods/selectPage", PUBLIC, r -> ok(Store.page(a.zones(), r)));
        s.on("index/hotBrand", PUBLIC, a::hotBrands);
        s.on("index/selectFullCutList", PUBLIC, a::zoneGoods);
        s.on("goods/suggest", PUBLIC, r -> ok(a.cards(a.search(r, a.st.goods.values(), true), r)));
        s.on("team/goods/suggest", PUBLIC, a::teamSuggest);
        s.on("index/secKillList", PUBLIC, a::seckillList);
        s.on("actv/getSecKillInfo", PUBLIC, a::seckillInfo);
        s.on("goods/cate/selectGoodsCateAndTwoAll", PUBLIC, a::cateTree);
        s.on("goods/selectHotCate", PUBLIC, a::hotCate);
        s.on("goods/brand/brandWall", PUBLIC, a::brandWall);
        s.on("goods/cate/selectGoodsCateAndTwoByCateId", PUBLIC, a::cateTitle);
        s.on("goods/search", PUBLIC, r -> ok(a.searchPage(r, a.st.goods.values())));
        s.on("goods/brand/selectOne", PUBLIC, a::brand);
        s.on("goods/hotSearchKey", PUBLIC, a::hotKeys);
        s.on("goods/suggestCate", PUBLIC, a::suggestCate);
        s.on("coupon/canUse", PUBLIC, a::couponGoods);
        s.on("goods/info/detail", PUBLIC, a::detail);
        s.on("goods/sku/skus", PUBLIC, a::skus);
        s.on("goods/sku/wholesale", PUBLIC, a::wholesale);
        s.on("coupon/canDraw", SOFT, a::canDraw);
        s.on("coupon/drawCoupon", LOGIN, a::drawCoupon);
        s.on("coupon/drawList", LOGIN, a::drawList);
        s.on("actv/list", SOFT, a::promotions);
    }

    // ---- home ----

    private JSONArray modules(JSONArray seedModules) {
        JSONArray out = new JSONArray();
        int formalId = 1;
        for (Object o : (JSONArray) st.withHost(seedModules)) {
            JSONObject m = (JSONObject) o;
            JSONObject mod = new JSONObject(true);
            mod.put("type", m.getString("type"));
            mod.put("height", m.getIntValue("height"));
            mod.put("formalId", formalId++);
            JSONArray elements = new JSONArray();
            for (Object e : m.getJSONArray("elements")) {
                elements.add(element((JSONObject) e));
            }
            mod.put("elements", elements);
            out.add(mod);
        }
        return out;
    }

    private JSONObject element(JSONObject e) {
        JSONObject el = new JSONObject(true);
        String type = e.getString("type");
        el.put("type", type);
        el.put("elementType", type);
        el.put("height", e.getIntValue("height"));
        if (type.contains("goods")) {
            JSONObject g = st.goods.get(e.getIntValue("goodsId"));
            JSONObject card = st.card(g);
            JSONObject obj = new JSONObject(true);
            for (String k : new String[]{"goodsId", "goodsLogo", "goodsName", "priceYUAN", "marketPriceYUAN", "secKill",
                    "fullcut", "fullgive", "coupon", "recommend", "selfSup", "selfWarehouse", "texe"}) {
                obj.put(k, card.get(k));
            }
            el.put("url", card.getString("goodsLogo"));
            el.put("elementObject", obj);
            el.put("jumpType", "goodsDetail");
            JSONObject jd = new JSONObject(true);
            jd.put("goodsId", g.getIntValue("goodsId"));
            el.put("jumpData", jd);
            return el;
        }
        el.put("url", st.img(e.getString("img")));
        el.put("jumpType", e.getString("jumpType"));
        JSONObject jd = e.getJSONObject("jumpData");
        if ("prepareOrder".equals(e.getString("jumpType"))) {
            JSONArray goods = new JSONArray();
            for (Object o : jd.getJSONArray("goods")) {
                JSONObject line = (JSONObject) o;
                JSONObject sku = st.skus.get(line.getIntValue("skuId"));
                goods.add(st.descriptor(st.goods.get(sku.getIntValue("goodsId")), sku, line.getIntValue("buyNum"), ""));
            }
            jd.put("goods", goods);
        }
        el.put("jumpData", jd == null ? new JSONObject() : jd);
        return el;
    }

    private JSONObject template(ShopServer.Req r) {
        for (Object o : st.seed.getJSONArray("templates")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("templateId").equals(r.s("templateId"))) {
                JSONObject d = new JSONObject(true);
                d.put("name", t.getString("name"));
                d.put("modules", modules(t.getJSONArray("modules")));
                return ok(d);
            }
        }
        return fail("页面不存在");
    }

    /** The top picture and title of a goods zone's second-level page. */
    private JSONObject secondPicture(ShopServer.Req r) {
        JSONObject m = st.goodsMaps.get(r.i("goodsMapId", 0));
        if (m == null) {
            return fail("专区不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("title", m.getString("name"));
        d.put("picurl", st.img("zone_" + m.getIntValue("id")));
        return ok(d);
    }

    // ---- the old home (MainFragment) ----

    /** The home's banner elements as {picurl, jumpType, jumpData}. */
    private JSONArray oldBanners() {
        JSONArray out = new JSONArray();
        for (Object o : modules(new JSONArray(st.seed.getJSONArray("home").subList(0, 1))).getJSONObject(0).getJSONArray("elements")) {
            JSONObject e = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("picurl", e.getString("url"));
            b.put("jumpType", e.getString("jumpType"));
            b.put("jumpData", e.getJSONObject("jumpData"));
            out.add(b);
        }
        return out;
    }

    private List<JSONObject> goodsMapsById() {
        List<JSONObject> maps = new ArrayList<>(st.goodsMaps.values());
        maps.sort(Comparator.comparingInt(m -> m.getIntValue("id")));
        return maps;
    }

    /** Each goods zone's picture: {picurl, goodsMapId}. */
    private List<JSONObject> zones() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : goodsMapsById()) {
            JSONObject z = new JSONObject(true);
            z.put("picurl", st.img("zone_" + m.getIntValue("id")));
            z.put("goodsMapId", m.getIntValue("id"));
            out.add(z);
        }
        return out;
    }

    private JSONObject hotBrands(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject b : st.brands.values()) {
            if (b.getBooleanValue("hot")) {
                JSONObject o = new JSONObject(true);
                o.put("picurl", st.img(b.getString("brandLogo")));
                o.put("brandId", b.getIntValue("id"));
                out.add(o);
            }
        }
        return ok(out);
    }

    /** The ranking: each goods zone with its goods on shelf, best sellers first. */
    private JSONObject zoneGoods(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject m : goodsMapsById()) {
            List<JSONObject> goods = new ArrayList<>();
            for (Object id : m.getJSONArray("goodsIds")) {
                JSONObject g = st.goods.get((Integer) id);
                if (g != null && Store.onShelf(g)) {
                    goods.add(g);
                }
            }
            goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sold")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject g : goods) {
                JSONObject card = st.card(g);
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"goodsId", "goodsLogo", "goodsName", "priceYUAN", "marketPriceYUAN", "secKill"}) {
                    o.put(k, card.get(k));
                }
                o.put("goodsMapId", m.getIntValue("id"));
                String desc = "";
                for (JSONObject actv : st.promotions.values()) {
                    if (desc.isEmpty() && Store.promotionCovers(actv, g.getIntValue("goodsId"))) {
                        desc = actv.getString("actvName");
                    }
                }
                o.put("fullCutDesc", desc);
                list.add(o);
            }
            JSONObject group = new JSONObject(true);
            group.put("goodsMapId", m.getIntValue("id"));
            group.put("goodsInfoVOList", list);
            out.add(group);
        }
        return ok(out);
    }

    // ---- search ----

    private static boolean flagWanted(ShopServer.Req r, String key) {
        return r.i(key, -1) == 1;
    }

    /** Goods matching the request's filters, sorted as asked; brand and category filters are skipped when told. */
    List<JSONObject> search(ShopServer.Req r, Collection<JSONObject> from, boolean brandAndCate) {
        String key = r.s("searchKey").toLowerCase(Locale.ROOT);
        List<Integer> cateIds = r.ids("cateIds"), cateMids = r.ids("cateMids"), brandIds = r.ids("brandIds");
        JSONObject goodsMap = st.goodsMaps.get(r.i("goodsMapId", 0));
        long min = r.i("minPrice", 0) * 100L, max = r.i("maxPrice", 0) * 100L;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : from) {
            int id = g.getIntValue("goodsId");
            if (!Store.onShelf(g) || flagWanted(r, "remain") && st.totalStock(g) == 0) {
                continue;
            }
            if (!key.isEmpty() && !searchText(g).contains(key)) {
                continue;
            }
            if (brandAndCate && (!cateIds.isEmpty() && !cateIds.contains(g.getIntValue("cateId"))
                    || !brandIds.isEmpty() && !brandIds.contains(g.getIntValue("brandId")))) {
                continue;
            }
            if (!cateMids.isEmpty() && !cateMids.contains(g.getIntValue("cateTwoId"))
                    || goodsMap != null && !goodsMap.getJSONArray("goodsIds").contains(id)) {
                continue;
            }
            boolean seckill = st.seckillOf(id) != null, fullcut = st.hasPromotion(id);
            if (flagWanted(r, "fullCut") && !fullcut || flagWanted(r, "secKill") && !seckill
                    || flagWanted(r, "discount") && !(fullcut || seckill || st.hasCoupon(id))) {
                continue;
            }
            boolean skip = false;
            for (String flag : new String[]{"selfSup", "selfWarehouse", "goodsNew"}) {
                skip |= flagWanted(r, flag) && g.getIntValue(flag) != 1;
            }
            long price = st.minPrice(g);
            if (skip || min > 0 && price < min || max > 0 && price > max) {
                continue;
            }
            out.add(g);
        }
        sort(out, r);
        return out;
    }

    private String searchText(JSONObject g) {
        JSONObject brand = st.brands.get(g.getIntValue("brandId"));
        JSONObject cate = st.cates.get(g.getIntValue("cateId"));
        JSONObject two = st.cateTwos.get(g.getIntValue("cateTwoId"));
        return (g.getString("goodsName") + " " + g.getString("keyWords") + " " + (brand == null ? "" : brand.getString("brandName"))
                + " " + (cate == null ? "" : cate.getString("cateName")) + " " + (two == null ? "" : two.getString("cateTwoName")))
                .toLowerCase(Locale.ROOT);
    }

    void sort(List<JSONObject> list, ShopServer.Req r) {
        String by = r.s("orderBy");
        Comparator<JSONObject> c;
        if (by.equals("price")) {
            c = Comparator.comparingLong(st::minPrice);
        } else if (by.equals("soldOut")) {
            c = Comparator.comparingInt(g -> g.getIntValue("sold"));
        } else if (by.equals("hot")) {
            c = Comparator.<JSONObject>comparingInt(g -> g.getIntValue("hot")).thenComparingInt(g -> g.getIntValue("sold"));
        } else {
            list.sort(Comparator.<JSONObject>comparingInt(g -> -g.getIntValue("recommend"))
                    .thenComparingInt(g -> -g.getIntValue("hot")).thenComparingInt(g -> g.getIntValue("goodsId")));
            return;
        }
        boolean asc = r.s("orderAsc").equals("asc") || by.equals("price") && !r.s("orderAsc").equals("desc");
        list.sort(asc ? c : c.reversed());
    }

    private JSONObject cards(List<JSONObject> goods, ShopServer.Req r) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject g : goods) {
            cards.add(st.card(g));
        }
        return Store.page(cards, r);
    }

    /** {total, records, brandList, cateList}; the two lists hold what the filter dialog may offer. */
    private JSONObject searchPage(ShopServer.Req r, Collection<JSONObject> from) {
        return filterLists(cards(search(r, from, true), r), search(r, from, false));
    }

    JSONObject filterLists(JSONObject page, List<JSONObject> goods) {
        Map<Integer, JSONObject> brandList = new LinkedHashMap<>(), cateList = new LinkedHashMap<>();
        for (JSONObject g : goods) {
            JSONObject b = st.brands.get(g.getIntValue("brandId"));
            JSONObject c = st.cates.get(g.getIntValue("cateId"));
            if (b != null) {
                brandList.put(b.getIntValue("id"), idName(b.getIntValue("id"), "brandName", b.getString("brandName")));
            }
            if (c != null) {
                cateList.put(c.getIntValue("id"), idName(c.getIntValue("id"), "cateName", c.getString("cateName")));
            }
        }
        page.put("brandList", new JSONArray(new ArrayList<>(brandList.values())));
        page.put("cateList", new JSONArray(new ArrayList<>(cateList.values())));
        return page;
    }

    static JSONObject idName(int id, String key, String name) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put(key, name);
        return o;
    }

    private JSONObject teamSuggest(ShopServer.Req r) {
        Store.Team t = st.teamByCode(r.s("teamCode"));
        if (t == null && r.user != null) {
            t = r.user.team;
        }
        List<JSONObject> picked = new ArrayList<>();
        if (t != null) {
            for (Store.TeamGoods tg : t.goods.values()) {
                if (tg.status == 1 && tg.recommend == 1) {
                    picked.add(st.goods.get(tg.goodsId));
                }
            }
        }
        return ok(cards(search(r, picked, true), r));
    }

    private JSONObject seckillList(ShopServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : st.seckills.values()) {
            JSONObject g = st.goods.get(k.getIntValue("goodsId"));
            if (!Store.onShelf(g) || st.seckillOf(g.getIntValue("goodsId")) == null) {
                continue;
            }
            JSONObject sku = k.getIntValue("skuId") == 0 ? (JSONObject) g.getJSONArray("skus").get(0) : st.skus.get(k.getIntValue("skuId"));
            int total = k.getIntValue("total"), sold = k.getIntValue("sold");
            JSONObject row = new JSONObject(true);
            row.put("goodsId", g.getIntValue("goodsId"));
            row.put("goodsName", g.getString("goodsName"));
            row.put("goodsPicUrl", st.img(g.getJSONArray("pics").getString(0)));
            row.put("remainNum", total - sold);
            row.put("secKillPriceYUAN", Store.yuan(k.getLongValue("secKillPrice")));
            row.put("originPriceYUAN", Store.yuan(sku.getLongValue("price")));
            row.put("soldOutPercent", String.valueOf(total == 0 ? 100 : sold * 100 / total));
            row.put("goodsBuyType", st.descriptor(g, sku, 1, ""));
            rows.add(row);
        }
        return ok(Store.page(rows, r));
    }

    private JSONObject seckillInfo(ShopServer.Req r) {
        JSONObject k = st.seckillOf(r.i("goodsId", 0));
        JSONObject d = new JSONObject(true);
        if (k != null) {
            d.put("goodsId", k.getIntValue("goodsId"));
            d.put("secKillPriceYUAN", Store.yuan(k.getLongValue("secKillPrice")));
            d.put("remainNum", k.getIntValue("total") - k.getIntValue("sold"));
        }
        return ok(d);
    }

    // ---- categories and brands ----

    private JSONObject cateTwo(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("id", t.getIntValue("id"));
        o.put("cateId", t.getIntValue("cateId"));
        o.put("cateTwoName", t.getString("cateTwoName"));
        o.put("cateLogo", st.img(t.getString("cateLogo")));
        return o;
    }

    private JSONObject cateTree(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject c : st.cates.values()) {
            JSONObject o = new JSONObject(true);
            o.put("id", c.getIntValue("id"));
            o.put("cateName", c.getString("cateName"));
            o.put("cateLogo", st.img(c.getString("cateLogo")));
            JSONArray twos = new JSONArray();
            for (Object t : c.getJSONArray("twos")) {
                twos.add(cateTwo((JSONObject) t));
            }
            o.put("valrarelCenterGoodsCateTwoVOS", twos);
            out.add(o);
        }
        return ok(out);
    }

    private JSONObject hotCate(ShopServer.Req r) {
        JSONArray twos = new JSONArray(), brandVOs = new JSONArray();
        for (JSONObject c : st.cates.values()) {
            if (c.getBooleanValue("hot")) {
                for (Object t : c.getJSONArray("twos")) {
                    twos.add(cateTwo((JSONObject) t));
                }
            }
        }
        for (JSONObject b : st.brands.values()) {
            if (b.getBooleanValue("hot")) {
                brandVOs.add(st.brandVO(b));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("cateTwoVOList", twos);
        d.put("brandVOList", brandVOs);
        return ok(d);
    }

    private JSONObject brandWall(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject c : st.cates.values()) {
            JSONArray list = new JSONArray();
            for (JSONObject b : st.brands.values()) {
                if (b.getIntValue("cateId") == c.getIntValue("id")) {
                    list.add(st.brandVO(b));
                }
            }
            if (!list.isEmpty()) {
                JSONObject o = new JSONObject(true);
                o.put("cateName", c.getString("cateName"));
                o.put("goodsBrandVOList", list);
                out.add(o);
            }
        }
        return ok(out);
    }

    private JSONObject cateTitle(ShopServer.Req r) {
        JSONObject c = st.cates.get(r.i("cateId", 0));
        if (c == null) {
            return fail("分类不存在");
        }
        JSONArray twos = new JSONArray();
        for (Object t : c.getJSONArray("twos")) {
            JSONObject two = (JSONObject) t;
            twos.add(idName(two.getIntValue("id"), "cateTwoName", two.getString("cateTwoName")));
        }
        JSONObject d = new JSONObject(true);
        d.put("catePicture", st.img(c.getString("catePicture")));
        d.put("valrarelCenterGoodsCateTwoVOS", twos);
        return ok(d);
    }

    private JSONObject brand(ShopServer.Req r) {
        JSONObject b = st.brands.get(r.i("id", 0));
        if (b == null) {
            return fail("品牌不存在");
        }
        JSONObject d = st.brandVO(b);
        d.put("brandIntroduce", b.getString("brandIntroduce"));
        return ok(d);
    }

    private JSONObject hotKeys(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (Object k : st.seed.getJSONArray("hotSearchKeys")) {
            JSONObject o = new JSONObject(true);
            o.put("keyName", k);
            out.add(o);
        }
        return ok(out);
    }

    private JSONObject suggestCate(ShopServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject c : st.cates.values()) {
            JSONObject o = idName(c.getIntValue("id"), "cateName", c.getString("cateName"));
            o.put("cateLogo", st.img(c.getString("cateLogo")));
            out.add(o);
        }
        return ok(out);
    }

    private JSONObject couponGoods(ShopServer.Req r) {
        JSONObject c = st.coupons.get(r.i("couponId", 0));
        List<JSONObject> from = new ArrayList<>();
        for (JSONObject g : st.goods.values()) {
            if (c == null || st.couponCovers(c, g.getIntValue("goodsId"))) {
                from.add(g);
            }
        }
        return ok(searchPage(r, from));
    }

    // ---- goods detail and SKUs ----

    private JSONObject detail(ShopServer.Req r) {
        JSONObject g = st.goods.get(r.i("goodsId", 0));
        if (g == null || !Store.onShelf(g)) {
            return ok(new JSONArray(), "商品已下架");
        }
        int id = g.getIntValue("goodsId");
        if (r.user != null) {
            r.user.footprints.remove((Integer) id);
            r.user.footprints.addFirst(id);
            while (r.user.footprints.size() > 50) {
                r.user.footprints.removeLast();
            }
        }
        JSONObject d = st.card(g);
        JSONObject brand = st.brands.get(g.getIntValue("brandId"));
        d.put("brandLogo", brand == null ? "" : st.img(brand.getString("brandLogo")));
        d.put("introduce", g.getString("introduce"));
        d.put("sendArea", g.getString("sendArea"));
        d.put("wholesale", g.getIntValue("wholesale"));
        d.put("shareTitle", g.getString("goodsName"));
        d.put("shareDesc", g.getString("introduce"));
        JSONArray pics = new JSONArray(), details = new JSONArray();
        for (Object p : g.getJSONArray("pics")) {
            pics.add(st.img((String) p));
        }
        for (Object p : g.getJSONArray("details")) {
            details.add(st.img((String) p));
        }
        d.put("goodsPicurlsList", pics);
        d.put("htmlContentList", details);
        d.put("valrarelGoodsBuyTypeBO", st.descriptor(g, null, 1, ""));
        return ok(d);
    }

    private static boolean matches(JSONObject sku, String[] chosen) {
        List<String> values = Store.values(sku);
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i] != null && (i >= values.size() || !chosen[i].equals(values.get(i)))) {
                return false;
            }
        }
        return true;
    }

    private boolean available(JSONObject g, String[] chosen, String province) {
        for (Object o : g.getJSONArray("skus")) {
            if (matches((JSONObject) o, chosen) && st.stock((JSONObject) o, province) > 0) {
                return true;
            }
        }
        return false;
    }

    private JSONObject skus(ShopServer.Req r) {
        JSONObject g = st.goods.get(r.i("goodsId", 0));
        if (g == null || !Store.onShelf(g)) {
            return fail("商品已下架");
        }
        String province = r.s("province");
        int buyNum = Math.max(1, r.i("buyNum", 1));
        List<String> picked = new ArrayList<>();
        for (String v : r.s("property").split(",")) {
            if (!v.trim().isEmpty()) {
                picked.add(v.trim());
            }
        }
        JSONArray props = g.getJSONArray("props");
        String[] chosen = new String[props.size()];
        boolean complete = true;
        for (int i = 0; i < props.size(); i++) {
            JSONArray values = props.getJSONObject(i).getJSONArray("values");
            for (Object v : values) {
                if (picked.contains(v)) {
                    chosen[i] = (String) v;
                }
            }
            if (chosen[i] == null && values.size() == 1) {
                chosen[i] = values.getString(0);
            }
            complete &= chosen[i] != null;
        }
        if (!available(g, new String[props.size()], province)) {
            return fail("62020011", "该地区缺货");
        }
        JSONObject sku = null;
        if (complete) {
            for (Object o : g.getJSONArray("skus")) {
                if (matches((JSONObject) o, chosen)) {
                    sku = (JSONObject) o;
                }
            }
            if (sku == null) {
                return fail("规格不存在");
            }
            if (st.stock(sku, province) <= 0) {
                return fail("62020011", "该地区缺货");
            }
        }
        JSONArray proVOs = new JSONArray();
        for (int i = 0; i < props.size(); i++) {
            JSONObject p = props.getJSONObject(i);
            JSONArray vals = new JSONArray();
            for (Object v : p.getJSONArray("values")) {
                String[] trial = chosen.clone();
                trial[i] = (String) v;
                JSONObject val = new JSONObject(true);
                val.put("value", v);
                val.put("status", v.equals(chosen[i]) ? "item selected" : available(g, trial, province) ? "item" : "item not-selected");
                vals.add(val);
            }
            JSONObject pro = new JSONObject(true);
            pro.put("proName", p.getString("proName"));
            pro.put("valrarelCenterGoodsSkuProValueVOS", vals);
            proVOs.add(pro);
        }
        JSONObject d = new JSONObject(true);
        d.put("choose", complete ? 1 : 0);
        long unit = sku != null ? st.unitPrice(g, sku) : st.minPrice(g);
        d.put("price", unit);
        d.put("priceYUAN", Store.yuan(unit));
        if (sku != null) {
            long goodsTotal = unit * buyNum;
            long tax = g.getIntValue("texe") == 1 ? 0 : Math.round(goodsTotal * g.getDoubleValue("taxRate") / 100);
            long total = goodsTotal + g.getLongValue("freight") + tax;
            d.put("totalPriceYUAN", Store.yuan(total));
            d.put("unitPriceYUAN", Store.yuan(Math.round((double) total / buyNum)));
            d.put("frightYUAN", Store.yuan(g.getLongValue("freight")));
            if (tax > 0) {
                d.put("taxYUAN", Store.yuan(tax));
            }
            int remain = st.stock(sku, province);
            JSONObject k = st.seckillApplies(g, sku) ? st.seckillOf(g.getIntValue("goodsId")) : null;
            d.put("remain", k == null ? remain : Math.min(remain, k.getIntValue("total") - k.getIntValue("sold")));
        } else {
            int remain = 0;
            for (Object o : g.getJSONArray("skus")) {
                remain += st.stock((JSONObject) o, province);
            }
            d.put("remain", remain);
        }
        d.put("goodsLogo", st.img(g.getJSONArray("pics").getString(0)));
        d.put("sendArea", g.getString("sendArea"));
        d.put("supCode", g.getString("supCode"));
        d.put("buyNum", buyNum);
        d.put("brandPerson", g.getIntValue("brandPerson"));
        d.put("texe", g.getIntValue("texe"));
        JSONArray properValues = new JSONArray();
        for (String c : chosen) {
            if (c != null) {
                properValues.add(c);
            }
        }
        d.put("properValues", properValues);
        d.put("valrarelCenterGoodsSkuProVOS", proVOs);
        d.put("valrarelGoodsBuyTypeBO", st.descriptor(g, sku, buyNum, province));
        return ok(d);
    }

    private JSONObject wholesale(ShopServer.Req r) {
        JSONObject g = st.goods.get(r.i("goodsId", 0));
        if (g == null || !Store.onShelf(g)) {
            return fail("商品已下架");
        }
        String province = r.s("province");
        Map<Integer, Integer> counts = new HashMap<>();
        for (Object o : r.arr("goods")) {
            JSONObject d = (JSONObject) o;
            if (d.getIntValue("goodsId") == g.getIntValue("goodsId") && d.getIntValue("buyNum") > 0) {
                counts.merge(st.skuOf(g, d).getIntValue("skuId"), d.getIntValue("buyNum"), Integer::sum);
            }
        }
        JSONArray props = g.getJSONArray("props");
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        long goodsPrice = 0;
        int totalNum = 0, totalRemain = 0;
        for (Object o : g.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            List<String> values = Store.values(sku);
            int count = counts.getOrDefault(sku.getIntValue("skuId"), 0);
            int remain = st.stock(sku, province);
            if (count > remain) {
                return fail(String.join(" ", values) + " 库存不足");
            }
            String group = props.size() >= 2 ? values.get(0) : props.isEmpty() ? "规格" : props.getJSONObject(0).getString("proName");
            String property = props.size() >= 2 ? String.join(" ", values.subList(1, values.size())) : String.join(" ", values);
            JSONObject row = new JSONObject(true);
            row.put("property", property);
            row.put("remain", remain);
            row.put("valrarelGoodsBuyTypeBO", st.descriptor(g, sku, count, province));
            groups.computeIfAbsent(group, k -> new JSONArray()).add(row);
            goodsPrice += st.unitPrice(g, sku) * count;
            totalNum += count;
            totalRemain += remain;
        }
        if (totalNum > 0) {
            goodsPrice += g.getLongValue("freight");
        }
        JSONArray skus = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject grp = new JSONObject(true);
            grp.put("propertyName", e.getKey());
            grp.put("propertys", e.getValue());
            skus.add(grp);
        }
        JSONObject d = new JSONObject(true);
        d.put("goodsPriceYUAN", Store.yuan(goodsPrice));
        d.put("unitPriceYUAN", Store.yuan(totalNum == 0 ? st.minPrice(g) : Math.round((double) goodsPrice / totalNum)));
        d.put("frightYUAN", Store.yuan(g.getLongValue("freight")));
        d.put("totalNum", totalNum);
        d.put("totalRemain", totalRemain);
        d.put("goodsLogo", st.img(g.getJSONArray("pics").getString(0)));
        d.put("skus", skus);
        return ok(d);
    }

    // ---- coupons and promotions ----

    private List<Integer> goodsIdsOf(JSONArray descriptors) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : descriptors) {
            ids.add(((JSONObject) o).getIntValue("goodsId"));
        }
        return ids;
    }

    private int drawnTimes(Store.User u, int couponId) {
        int n = 0;
        if (u != null) {
            for (Store.UserCoupon uc : u.coupons) {
                n += uc.couponId == couponId ? 1 : 0;
            }
        }
        return n;
    }

    private JSONObject canDraw(ShopServer.Req r) {
        String point = r.s("drawPoint");
        List<Integer> ids = goodsIdsOf(r.arr("goodsList"));
        JSONArray out = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject c : st.coupons.values()) {
            if (!point.isEmpty() && !c.getJSONArray("drawPoints").contains(point)) {
                continue;
            }
            boolean covers = ids.isEmpty();
            for (int id : ids) {
                covers |= st.couponCovers(c, id);
            }
            if (!covers) {
                continue;
            }
            int drawn = drawnTimes(r.user, c.getIntValue("id"));
            JSONObject o = new JSONObject(true);
            o.put("id", c.getIntValue("id"));
            for (String k : new String[]{"couponName", "couponDesc", "couponIntroduce", "couponType", "drawTypeName", "goodsMapId", "oneUserDrawTimes"}) {
                o.put(k, c.get(k));
            }
            o.put("moneyYUAN", Store.yuan(c.getLongValue("money")));
            o.put("useStart", Store.time(now));
            o.put("useEnd", Store.time(st.couponEnd(c, null)));
            o.put("canDraw", drawn < c.getIntValue("oneUserDrawTimes"));
            o.put("couponStatus", drawn < c.getIntValue("oneUserDrawTimes") ? 1 : 2);
            o.put("alredayDrawTimes", drawn);
            JSONArray goods = new JSONArray();
            for (JSONObject g : st.goods.values()) {
                if (Store.onShelf(g) && st.couponCovers(c, g.getIntValue("goodsId"))) {
                    JSONObject card = st.card(g);
                    JSONObject gi = new JSONObject(true);
                    for (String k : new String[]{"goodsId", "goodsLogo", "priceYUAN", "texe", "secKill", "slodOut"}) {
                        gi.put(k, card.get(k));
                    }
                    goods.add(gi);
                }
            }
            o.put("goodsInfoVOs", goods);
            out.add(o);
        }
        return ok(out);
    }

    private JSONObject drawCoupon(ShopServer.Req r) {
        JSONObject c = st.coupons.get(r.i("couponId", 0));
        if (c == null) {
            return fail("优惠券不存在");
        }
        if (drawnTimes(r.user, c.getIntValue("id")) >= c.getIntValue("oneUserDrawTimes")) {
            return fail("已达到领取上限");
        }
        Store.UserCoupon uc = new Store.UserCoupon();
        uc.id = st.nextId();
        uc.couponId = c.getIntValue("id");
        uc.status = 1;
        uc.drawn = System.currentTimeMillis();
        r.user.coupons.add(uc);
        return ok(uc.id, "领取成功：" + c.getString("couponName"));
    }

    private JSONObject drawList(ShopServer.Req r) {
        int status = r.i("status", 1);
        JSONArray out = new JSONArray();
        for (Store.UserCoupon uc : Store.reversed(r.user.coupons)) {
            if (st.couponStatus(uc) != status) {
                continue;
            }
            JSONObject c = st.coupons.get(uc.couponId);
            String end = Store.time(st.couponEnd(c, uc));
            JSONObject vo = new JSONObject(true);
            vo.put("couponId", c.getIntValue("id"));
            for (String k : new String[]{"couponName", "couponDesc", "couponIntroduce", "goodsMapId"}) {
                vo.put(k, c.get(k));
            }
            vo.put("moneyYUAN", Store.yuan(c.getLongValue("money")));
            vo.put("money", c.getLongValue("money") / 100f);
            vo.put("useStart", Store.time(uc.drawn));
            vo.put("useEndTime", end);
            vo.put("type", c.getIntValue("couponType"));
            vo.put("couponSource", 1);
            vo.put("status", status);
            JSONObject o = new JSONObject(true);
            o.put("id", uc.id);
            o.put("status", status);
            o.put("useEndTime", end);
            o.put("couponId", c.getIntValue("id"));
            o.put("couponVO", vo);
            out.add(o);
        }
        return ok(out);
    }

    private JSONObject promotions(ShopServer.Req r) {
        List<Integer> ids = goodsIdsOf(r.arr("goodsList"));
        JSONArray out = new JSONArray();
        for (JSONObject a : st.promotions.values()) {
            boolean covers = false;
            for (int id : ids) {
                covers |= Store.promotionCovers(a, id);
            }
            if (!covers) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("actvId", a.getIntValue("actvId"));
            for (String k : new String[]{"actvName", "typeName", "type", "actvDesc"}) {
                o.put(k, a.get(k));
            }
            o.put("cutMoneyYUAN", Store.yuan(a.getLongValue("cutMoney")));
            out.add(o);
        }
        return ok(out);
    }
}
