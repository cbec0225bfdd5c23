package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * More goods than the seed holds, which the app has no screen to list: copies of a seeded goods
 * under new ids, taken off the catalogue again on close, so the other tests see the seed only.
 */
public final class ExtraGoods implements AutoCloseable {

    private final ShopServer server;
    public final List<Integer> ids = new ArrayList<>();

    /** Lists count copies of the seeded goods. */
    public ExtraGoods(ShopServer server, int goodsId, int count) {
        this.server = server;
        synchronized (server.store) {
            for (int i = 0; i < count; i++) {
                JSONObject copy = (JSONObject) server.store.goods.get(goodsId).clone();
                copy.put("goodsId", server.store.nextId());
                server.store.goods.put(copy.getInteger("goodsId"), copy);
                ids.add(copy.getInteger("goodsId"));
            }
        }
    }

    @Override
    public void close() {
        synchronized (server.store) {
            server.store.goods.keySet().removeAll(ids);
        }
    }
}
