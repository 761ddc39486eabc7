/*
 * Stand-in for the app backend's purchase endpoints (GlobalUrl "/api/vip/...", "/api/order/...",
 * "/api/module/..."): the goods on sale (set up by the caller), orders, memberships and module
 * activation. There is no payment here: every order stays unpaid unless the caller marks it paid
 * (State.markOrderPaid, as the payment provider's notice would). A paid membership order extends
 * the buyer's membership; a paid module order gives one activation code (activationCode), and no
 * other code activates anything.
 */
package backend;

import static backend.BackendServer.map;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import backend.BackendServer.ApiError;

public class OrdersApi {

    static class Goods {
        int type;
        String name;
        String originalPrice;
        String discountedPrice;
        int days;
        /** a pen or another thing that is sent (order type 2), else virtual (1) */
        boolean physical;
        /** module code ("CT", "CO", "CE") the goods unlock, null for a membership */
        String module;
        List<String> rights;
    }

    static class Order {
        String no;
        String userId;
        Goods goods;
        String source;
        long time = System.currentTimeMillis();
        boolean settled;
        String code;
        boolean codeUsed;
        long activatedUntil;
    }

    private static final Map<BackendServer, OrdersApi> INSTANCES = new WeakHashMap<>();
    private static final long DAY = 86400000L;
    private static final String[] MODULES = {"CT", "CO", "CE"};

    private final State state;
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** the app's upgrade switch: when on, only goods above the user's membership can be bought */
    private boolean upgradeOnly = true;

    private OrdersApi(State state) {
        this.state = state;
    }

    public static OrdersApi of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /**
     * Set-up: goods on sale. type orders the membership tiers; days the term a paid order gives;
     * module the module code it unlocks (null: a membership); physical: sent by post.
     */
    public void addGoods(int type, String name, String originalPrice, String discountedPrice, int days,
                         boolean physical, String module, List<String> rights) {
        synchronized (state) {
            Goods g = new Goods();
            g.type = type;
            g.name = name;
            g.originalPrice = originalPrice;
            g.discountedPrice = discountedPrice;
            g.days = days;
            g.physical = physical;
            g.module = module;
            g.rights = new ArrayList<>(rights);
            goods.put(type, g);
        }
    }

    /** Set-up: the upgrade switch (on by default). */
    public void setUpgradeOnly(boolean upgradeOnly) {
        synchronized (state) {
            this.upgradeOnly = upgradeOnly;
        }
    }

    /**
     * Set-up: marks an order paid (State.markOrderPaid) and applies it at once; an order marked
     * through State alone takes effect at the next purchase request.
     */
    public void markOrderPaid(String orderNo) {
        synchronized (state) {
            state.markOrderPaid(orderNo);
            settle();
        }
    }

    /**
     * The activation code that came with a paid module order, made on the first call; null while
     * the order is unpaid or is no module order.
     */
    public String activationCode(String orderNo) {
        synchronized (state) {
            settle();
            Order o = orders.get(orderNo);
            if (o == null || !o.settled || o.goods.module == null) return null;
            if (o.code == null) {
                o.code = String.format(Locale.ROOT, "%04X-%04X-%04X", random.nextInt(0x10000),
                        random.nextInt(0x10000), random.nextInt(0x10000));
            }
            return o.code;
        }
    }

    /** The order numbers of a user, oldest first (paid or not). */
    public List<String> ordersOf(String userId) {
        synchronized (state) {
            List<String> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.userId.equals(userId)) list.add(o.no);
            }
            return list;
        }
    }

    static void register(BackendServer server, State state) {
        OrdersApi api = new OrdersApi(state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, api);
        }
        api.routes(server);
    }

    private void routes(BackendServer server) {
        server.on("GET", "/api/vip/goods", r -> {
            State.User me = r.user();
            settle();
            int current = me.vip == null ? 0 : ((Number) me.vip.get("type")).intValue();
            List<Object> list = new ArrayList<>();
            for (Goods g : goods.values()) {
                if (g.module != null || g.physical) continue;
                list.add(map("discountedPrice", g.discountedPrice, "name", g.name, "originalPrice", g.originalPrice,
                        "rights", g.rights, "canBuy", !upgradeOnly || g.type > current, "type", g.type));
            }
            return map("expireDate", me.expiredTime == 0 ? "" : day(me.expiredTime), "vipTypes", list, "open", upgradeOnly);
        });
        server.on("GET", "/api/vip/info", r -> {
            State.User me = r.user();
            settle();
            List<Object> list = new ArrayList<>();
            if (me.vip != null) list.add(me.vip);
            List<Order> newest = new ArrayList<>(orders.values());
            java.util.Collections.reverse(newest);
            for (Order o : newest) {
                if (o.userId.equals(me.id) && o.settled && o.goods.module == null && !o.goods.physical
                        && (me.vip == null || !o.no.equals(me.vip.get("id")))) {
                    list.add(map("expireDate", day(o.time + o.goods.days * DAY), "id", o.no, "name", o.goods.name,
                            "type", o.goods.type));
                }
            }
            return list;
        });
        server.on("POST", "/api/order/create", r -> {
            State.User me = r.user();
            Goods g = goods.get(r.num("vip"));
            if (g == null || r.str("vip").isEmpty()) throw new ApiError(400, "商品不存在");
            Order o = new Order();
            o.no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + state.newId();
            o.userId = me.id;
            o.goods = g;
            o.source = r.str("source");
            orders.put(o.no, o);
            String nonce = Long.toHexString(random.nextLong());
            String timestamp = String.valueOf(o.time / 1000);
            String prepay = "prepay" + o.no;
            // The payment fields are fixed here: appid and partnerid are empty, prepayid is
            // "prepay" plus the order number, and sign is a SHA-256 of only the prepay id, nonce
            // and timestamp. WeChat Pay needs the merchant's app id and partner id, a prepay id it
            // issued itself, and a signature over its parameters made with the merchant key, so
            // these values can't start a real payment. An order is paid only through
            // markOrderPaid.
            return map("out_trade_no", o.no, "return_fee", BigDecimal.ZERO, "wxOrderInfo", map(
                    "codeUrl", "weixin://wxpay/bizpayurl?pr=" + o.no, "appid", "", "partnerid", "",
                    "prepayid", prepay, "noncestr", nonce, "timestamp", timestamp,
                    "sign", sha256(prepay + "&" + nonce + "&" + timestamp)));
        });
        server.on("GET", "/api/order/list", r -> {
            State.User me = r.user();
            settle();
            List<Object> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (!o.userId.equals(me.id) || !o.settled) continue;
                list.add(map("createDate", State.formatTime(o.time), "name", o.goods.name, "orderNo", o.no,
                        "orderPrice", o.goods.discountedPrice, "type", o.goods.physical ? 2 : 1,
                        "logistics", o.goods.physical ? "待发货" : ""));
            }
            return list;
        });
        server.on("GET", "/api/order/status/", r -> {
            State.User me = r.user();
            settle();
            Order o = orders.get(r.rest());
            if (o == null || !o.userId.equals(me.id)) throw new ApiError(404, "订单不存在");
            return map("status", o.settled ? 1 : 0);
        });
        server.on("GET", "/api/module/status", r -> {
            State.User me = r.user();
            settle();
            Map<String, Object> data = new LinkedHashMap<>();
            for (String module : MODULES) {
                // 2 activated and in term, 1 bought but not activated, 0 neither
                int status = 0;
                for (Order o : orders.values()) {
                    if (!o.userId.equals(me.id) || !o.settled || !module.equals(o.goods.module)) continue;
                    status = Math.max(status, o.codeUsed && o.activatedUntil > System.currentTimeMillis() ? 2 : o.codeUsed ? 0 : 1);
                }
                data.put(module, status);
            }
            return data;
        });
        server.on("POST", "/api/module/activate", r -> {
            State.User me = r.user();
            settle();
            String module = r.need("productType");
            String code = r.need("productCode");
            for (Order o : orders.values()) {
                if (code.equalsIgnoreCase(o.code) && o.settled && !o.codeUsed && o.userId.equals(me.id)
                        && module.equals(o.goods.module)) {
                    o.codeUsed = true;
                    o.activatedUntil = Math.max(System.currentTimeMillis(), me.activationTime) + o.goods.days * DAY;
                    me.activationTime = o.activatedUntil;
                    return String.valueOf(o.activatedUntil);
                }
            }
            throw new ApiError(400, "激活码无效");
        });
    }

    /** Applies the orders marked paid since the last call: memberships extend the buyer's term. */
    private void settle() {
        for (Order o : orders.values()) {
            if (o.settled || !state.paidOrders.contains(o.no)) continue;
            o.settled = true;
            if (o.goods.module != null || o.goods.physical) continue;
            State.User u = state.users.get(o.userId);
            if (u == null) continue;
            u.expiredTime = Math.max(System.currentTimeMillis(), u.expiredTime) + o.goods.days * DAY;
            int current = u.vip == null ? 0 : ((Number) u.vip.get("type")).intValue();
            if (o.goods.type >= current) {
                u.vip = map("type", o.goods.type, "expireDate", day(u.expiredTime), "id", o.no, "name", o.goods.name);
            } else {
                u.vip.put("expireDate", day(u.expiredTime));
            }
        }
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format(Locale.ROOT, "%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
