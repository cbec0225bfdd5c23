package shopserver;

/**
 * The platform's side of an after-sale, which the app has no screen for: its review of a request
 * the team leader passed on.
 */
public final class Platform {

    private Platform() {
    }

    /** Refuses the after-sale waiting for the platform's review (10 to 50). */
    public static void refuse(ShopServer server, String aftersaleNo) {
        synchronized (server.store) {
            for (Store.AfterSale sale : server.store.afterSales) {
                if (sale.no.equals(aftersaleNo)) {
                    if (sale.status != 10) {
                        throw new IllegalStateException(aftersaleNo + " is not waiting for the platform");
                    }
                    sale.status = 50;
                    sale.changed = System.currentTimeMillis();
                }
            }
        }
    }
}
