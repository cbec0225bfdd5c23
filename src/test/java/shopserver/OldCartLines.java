package shopserver;

/**
 * A cart line put in while its goods was still on the shelf, which the app can no longer add: the
 * line is written straight into one shopper's cart, so no shared goods or stock changes.
 */
public final class OldCartLines {

    private OldCartLines() {
    }

    /** Puts buyNum of the goods' sku in the cart of the shopper holding the token. */
    public static void keep(ShopServer server, String token, int goodsId, int skuId, int buyNum) {
        synchronized (server.store) {
            Store.CartLine line = new Store.CartLine();
            line.id = server.store.nextId();
            line.goodsId = goodsId;
            line.skuId = skuId;
            line.buyNum = buyNum;
            line.province = "江苏省";
            server.store.userByToken(token).cart.add(line);
        }
    }
}
