// Stand-in for the app's backend servers: one JDK HTTP/HTTPS server answering every endpoint the app calls from an in-memory store seeded by seed.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.*;

/**
 * Routes by path: /app.php?c=..&a=.. (loopj and OkHttp calls), /app-server/... by its last segment
 * (Retrofit calls), WeChat's /sns/..., the SMS and one-click login stand-ins under /stub/, and plain
 * files (help page, generated images, uploads). Seed times are minutes from the load ("createdMin": -5).
 */
public class BackendServer {
    /** Profile keys getUserMsg answers in user_detail and editUserMsg accepts. */
    private static final String[] PROFILE = {"nickname", "truename", "height", "weight", "weixin", "signature",
            "birthday", "sex", "detail_address", "province", "city", "county"};
    /** bindBank form field, then the key the payout account is stored and answered under. */
    private static final String[][] BANK = {{"bankUsername", "bankUserName"}, {"bankDeposit", "bankDeposit"},
            {"bankCard", "bankCard"}, {"idNumber", "identityNumber"}, {"bankPhone", "bankPhone"}, {"bankName", "bankName"},
            {"provinceCode", "provinceCode"}, {"provinceName", "provinceName"}, {"cityCode", "cityCode"},
            {"cityName", "cityName"}, {"alipayName", "alipayName"}, {"alipayUserName", "alipayUsername"}};
    /** Gift order types in each orderList tab id (the index), as the order list titles the tabs. */
    private static final String[] TABS = {",0,", ",1,", ",2,4,7,", ",5,6,10,11,", ",9,", ",3,8,"};
    private static final String ORDER_ACTIONS = ",submitOrderSn,updateAuditImg,deleteOrder,updateOrderStatus,updateOrderCommission,addAppeal,";
    private static final long MINUTE = 60000, DAY = 1440 * MINUTE;
    private static final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>(), mobTokens = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final List<String> plainPaths = new ArrayList<>();
    private static String failing;
    private static final Random random = new Random();
    private static final Gson GSON = new Gson();
    private static HttpServer http;
    private static JsonObject db;
    private static long now;
    private static int nextId;

    /** Starts HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 once, over the seeded store. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            reset();
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance(new File(System.getProperty("stub.keystore", "target/stub.jks")), password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            for (HttpServer server : new HttpServer[]{plain, https}) {
                server.createContext("/", BackendServer::handle);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
            http = plain;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    /** Reloads the seed (system property stub.seed, default stubs/server/seed.json); forgets sessions, codes, uploads. */
    public static synchronized void reset() {
        try {
            db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed",
                    "stubs/server/seed.json"))), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        now = System.currentTimeMillis();
        relativeTimes(db);
        sessions.clear();
        codes.clear();
        mobTokens.clear();
        files.clear();
        plainPaths.clear();
        failing = null;
        nextId = 5000;
    }

    /** The code last issued to the phone (SMS login or Alipay binding) and not used yet, else null. */
    public static synchronized String lastSmsCode(String phone) {
        return codes.get(phone);
    }

    /** The next request whose path and query hold this text is answered with a server error (HTTP 500). */
    public static synchronized void failNext(String text) {
        failing = text;
    }

    /** The paths, with their queries, asked over plain HTTP (not HTTPS) since the last reset, in order. */
    public static synchronized List<String> plainPaths() {
        return new ArrayList<>(plainPaths);
    }

    private static void relativeTimes(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(BackendServer::relativeTimes);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                if (key.endsWith("Min")) {
                    object.addProperty(key.substring(0, key.length() - 3), now + object.remove(key).getAsLong() * MINUTE);
                } else {
                    relativeTimes(object.get(key));
                }
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            Request request = new Request(exchange);
            synchronized (BackendServer.class) {
                String asked = request.path + "?" + exchange.getRequestURI().getRawQuery();
                if (!(exchange instanceof HttpsExchange)) plainPaths.add(asked);
                now = System.currentTimeMillis();
                boolean fail = failing != null && asked.contains(failing);
                failing = fail ? null : failing;
                reply = fail ? new IOException("server fault") : route(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = e;
        }
        int status = reply == null ? 404 : reply instanceof Exception ? 500 : 200;
        String type = reply instanceof JsonElement ? "application/json;charset=utf-8" : reply instanceof String
                ? "text/html;charset=utf-8" : URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
        byte[] body = reply instanceof byte[] ? (byte[]) reply : (status == 200 ? reply.toString() : "" + status).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Object route(Request q) throws IOException {
        String path = q.path, code = q.get("code"), token = q.get("access_token");
        if (path.endsWith("/app.php")) return appPhp(q, q.get("c") + "&" + q.get("a"));
        if (path.startsWith("/app-server/")) return appServer(q, path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/uploads/")) return files.get(path.substring(9));
        if (path.startsWith("/img/")) return png(path);
        switch (path) {
            case "/Public/h5/help.html":
                return db.get("helpPage").getAsString();
            case "/stub/sms":
                if (q.get("phone").isEmpty()) return obj("code", 1, "msg", "手机号为空");
                issueCode(q.get("phone"));
                return obj("code", 0);
            case "/stub/secverify":
                token = "mob" + UUID.randomUUID().toString().replace("-", "");
                mobTokens.put(token, q.get("phone"));
                return obj("opToken", "op" + token.substring(3, 19), "operator", "CMCC", "token", token);
            // Any non-empty code is accepted, as often as it is sent, and appid, secret and
            // grant_type are never read. WeChat checks all of these and takes each code only once,
            // within a few minutes. Its answer also carries expires_in, refresh_token and scope,
            // which this one leaves out.
            case "/sns/oauth2/access_token":
                if (code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
                return obj("access_token", "at_" + code, "openid", "oid_" + code, "unionid", "unid_" + code);
            // The token is checked only by its at_ prefix and its matching openid, and it never
            // expires. WeChat's userinfo answer also carries province, city, country and
            // privilege, which are absent here.
            case "/sns/userinfo":
                code = token.substring(Math.min(3, token.length()));
                if (!token.startsWith("at_") || !q.get("openid").equals("oid_" + code)) {
                    return obj("errcode", 40001, "errmsg", "invalid credential");
                }
                return obj("openid", "oid_" + code, "unionid", "unid_" + code, "nickname", "微信用户" + code, "sex", 1,
                        "headimgurl", "http://api.example/img/wx_" + code + ".png");
            default:
                return null;
        }
    }

    /** app.php (loopj and OkHttp calls): {code, msg, data}, or {status, msg, result} where the caller reads those. */
    private static Object appPhp(Request q, String action) {
        JsonObject user = q.user(), account = find("users", "phone", q.get("phone"));
        String uid = str(user, "uid");
        switch (action) {
            case "App&login":
                if (q.get("phone").isEmpty() || q.get("code").isEmpty()) return status(0, "请输入手机号和验证码", null);
                if (account == null) return status(0, "该手机号未注册", null);
                if (!q.get("code").equals(codes.get(q.get("phone")))) return status(0, "验证码错误", null);
                codes.remove(q.get("phone"));
                return status(1, "登录成功", session(account));
            case "App&checkUserAuth":
                account = find("users", "wxOpenId", q.get("appWxOpenId"));
                account = account != null ? account : find("users", "wxUnionId", q.get("unionId"));
                return account == null ? status(0, "该微信未绑定手机号", null) : status(1, "登录成功", session(account));
            case "UserAccount&checkRegisterMobPhone": {
                String phone = mobTokens.remove(q.get("mobToken"));
                account = find("users", "phone", phone);
                if (phone == null || phone.isEmpty()) return obj("code", 1, "msg", "本机号码认证失败");
                if (account == null) return php(105, "该手机号未注册", obj("phone", phone));
                return obj("code", 0, "msg", "登录成功", "uid", str(account, "uid"), "token", str(session(account), "hmtoken"));
            }
            case "UserGroup&getGroupList":
                return php(0, "获取成功", obj("list", db.get("groups")));
            case "Vip&getKeywordGoods": {
                List<JsonObject> goods = rows("vipGoods", item -> (str(item, "goodsName") + "\n" + str(item, "storeName")).contains(q.get("keyword")));
                String field = q.get("field_name");
                String key = "PRICE".equals(field) ? "vipPrice" : "SALES".equals(field) ? "sales" : "DISCOUNT".equals(field) ? "discount" : null;
                if (key != null) {
                    Comparator<JsonObject> ascending = Comparator.comparingDouble(item -> num(item, key));
                    goods.sort("1".equals(q.get("order")) ? ascending.reversed() : ascending);
                }
                return php(0, "获取成功", page(goods, q.get("page"), q.get("page_size")));
            }
            case "App&myTeamStatistics": {
                if (user == null) return status(0, "用户不存在", null);
                List<JsonObject> first = team(uid, 1), all = team(uid, 0);
                int today = 0, yesterday = 0;
                for (JsonObject member : all) {
                    String day = day(ms(member, "registered"));
                    today += day.equals(day(now)) ? 1 : 0;
                    yesterday += day.equals(day(now - DAY)) ? 1 : 0;
                }
                JsonObject chief = find("users", "uid", str(user, "fatherId"));
                return status(1, "获取成功", obj("teamCount", all.size(), "todayTeamCount", today, "yesterdayTeamCount",
                        yesterday, "stairCount", first.size(), "secondCount", all.size() - first.size(), "nickname",
                        str(chief, "nickname"), "avatar", str(chief, "avatar"), "phone", str(chief, "phone")));
            }
            case "App&myTeam": {
                if (user == null) return status(0, "用户不存在", null);
                List<JsonObject> members = team(uid, (int) parse(q.get("type")));
                members.removeIf(member -> !(str(member, "phone") + "\n" + str(member, "nickname")).contains(q.get("keyword")));
                members.sort(Comparator.comparingLong(member -> -ms(member, "registered")));
                JsonObject page = page(members, q.get("page"), q.get("listRows"));
                JsonArray rows = new JsonArray();
                for (JsonElement element : page.getAsJsonArray("list")) {
                    JsonObject member = element.getAsJsonObject();
                    rows.add(obj("avatar", str(member, "avatar"), "nickname", str(member, "nickname"),
                            "phone", str(member, "phone"), "register_time", date(ms(member, "registered")),
                            "recommendCount", "" + team(str(member, "uid"), 1).size()));
                }
                return obj("status", 1, "msg", "获取成功", "result", rows, "count", page.get("pages"));
            }
        }
        if (user == null) return php(105, "请先登录", null);
        switch (action) {
            case "User&getUserMsg": {
                JsonObject detail = obj("user_id", uid, "avatar", str(user, "avatar"));
                for (String key : PROFILE) detail.addProperty(key, str(user, key));
                return php(0, "获取成功", obj("user_msg", obj("uid", uid, "phone", str(user, "phone"), "group_id",
                        str(user, "group_id"), "is_forever", str(user, "is_forever"), "auth_code", str(user, "code")),
                        "user_detail", detail));
            }
            case "User&editUserMsg":
                if (q.get("nickname").isEmpty()) return php(1, "请填写用户昵称", null);
                for (String key : PROFILE) {
                    if (q.params.containsKey(key)) user.addProperty(key, q.get(key));
                }
                return php(0, "保存成功", null);
            case "User&editUserAvatar": {
                byte[] image = q.files.get("user_avatar");
                if (image == null || image.length == 0) return php(1, "请选择头像", null);
                user.addProperty("avatar", store(image, "avatar" + uid + ".jpg"));
                return php(0, "头像修改成功", obj("avatar", str(user, "avatar")));
            }
            case "UserBalanceRecord&statistics2":
                return php(0, "获取成功", obj("exp", str(user, "exp")));
            case "User&whetherBindingTaobao":
                return php(0, "获取成功", obj("is_binding", str(user, "tb_uid").isEmpty() ? "N" : "Y"));
            case "User&bindingTaobao": {
                JsonObject owner = find("users", "tb_uid", q.get("tb_uid"));
                if (q.get("tb_uid").isEmpty()) return php(1, "淘宝账号无效", null);
                if (owner != null && owner != user) return php(1, "该淘宝账号已绑定其他用户", null);
                user.addProperty("tb_uid", q.get("tb_uid"));
                return php(0, "绑定成功", null);
            }
            case "Order&getOrderList": {
                String status = q.get("status");
                return php(0, "获取成功", page(rows("shopOrders", order -> uid.equals(str(order, "userId"))
                        && ("0".equals(status) || status.isEmpty() || status.equals(str(order, "status")))), q.get("p"), q.get("per")));
            }
            default:
                return null;
        }
    }

    /** /app-server/... (Retrofit calls): {code, message, success, data}; success is 10000 (1000 for a withdrawal). */
    private static Object appServer(Request q, String name) {
        switch (name) {
            case "addAppUser": {
                JsonObject user = find("users", "uid", q.get("appUserId"));
                user = user != null ? user : find("users", "phone", q.get("phone"));
                if (user == null) return api(10001, "用户不存在", null);
                return api(10000, "初始化成功", obj("id", str(user, "uid"), "token", str(session(user), "hmtoken")));
            }
            case "selectBizData":
                JsonElement value = db.getAsJsonObject("bizData").get(q.get("bizName"));
                return api(10000, "查询成功", value == null ? "0" : value.getAsString());
            case "bankList":
                return api(10000, "查询成功", db.get("banks"));
            case "appealTypeInfoList":
                return api(10000, "查询成功", db.get("appealTypes"));
            case "bindAlipayCode":
                if (q.get("phone").isEmpty()) return api(10001, "手机号为空", null);
                issueCode(q.get("phone"));
                return api(10000, "发送成功", null);
        }
        JsonObject user = q.user();
        if (user == null) return api(10002, "请先登录", null);
        String uid = str(user, "uid");
        expireOrders();
        JsonObject order = find("giftOrders", "id", q.get("orderId"));
        switch (name) {
            case "giftList": {
                JsonArray gifts = new JsonArray();
                for (JsonObject gift : rows("gifts", gift -> true)) {
                    JsonObject view = gift.deepCopy();
                    view.addProperty("serverTime", now);
                    if (ms(gift, "publishTime") > now) view.addProperty("taskStatus", 2);
                    gifts.add(view);
                }
                return api(10000, "查询成功", gifts);
            }
            case "cretetaskorder": {
                JsonObject gift = find("gifts", "giftId", q.get("giftId"));
                if (gift == null || !str(gift, "taskId").equals(q.get("taskId"))) return api(10001, "礼品不存在", null);
                if (ms(gift, "publishTime") > now || num(gift, "taskStatus") != 0) return api(10001, "活动未开始", null);
                if (ms(gift, "finishTime") <= now) return api(10001, "活动已结束", null);
                if (num(gift, "residueNum") <= 0) return api(10001, "礼品已抢完", null);
                gift.addProperty("residueNum", (int) num(gift, "residueNum") - 1);
                String id = "" + nextId++;
                db.getAsJsonArray("giftOrders").add(obj("id", id, "userId", uid, "giftId", str(gift, "giftId"),
                        "orderType", 0, "created", now));
                return api(10000, "抢单成功，请在30分钟内完成下单", id);
            }
            case "orderList": {
                // orderModel 0: the user's own orders; otherwise the orders of the user's team.
                List<String> owners = new ArrayList<>();
                if ("0".equals(q.get("orderModel")) || q.get("orderModel").isEmpty()) {
                    owners.add(uid);
                } else {
                    team(uid, 0).forEach(member -> owners.add(str(member, "uid")));
                }
                String tab = q.get("orderType").isEmpty() ? null : TABS[(int) parse(q.get("orderType")) % TABS.length];
                List<JsonObject> orders = rows("giftOrders", each -> owners.contains(str(each, "userId"))
                        && (tab == null || tab.contains("," + str(each, "orderType") + ",")));
                orders.replaceAll(BackendServer::orderView);
                return api(10000, "查询成功", page(orders, q.get("page"), q.get("size")));
            }
            case "selectParticulars":
                return order == null ? api(10001, "订单不存在", null) : api(10000, "查询成功", orderView(order));
            case "selectTbLink": {
                if (order == null) return api(10001, "订单不存在", "订单不存在");
                String wanted = itemId(str(gift(order), "commodityUrl"));
                boolean same = !wanted.isEmpty() && wanted.equals(itemId(q.get("commodityUrl")));
                return api(10000, "查询成功", same ? "商品链接正确，请放心下单" : "商品链接不正确，请核对后再下单");
            }
            case "upload": {
                byte[] file = q.files.get("file");
                if (file == null || file.length == 0) return api(10001, "请选择文件", null);
                return api(10000, "上传成功", store(file, uid + ".jpg"));
            }
            case "AppWithdrawDetails": {
                JsonObject details = obj("principalBalance", money(num(user, "principalBalance")), "commissionBalance",
                        money(num(user, "commissionBalance")), "firstWithdraw", firstWithdraw(uid) ? 2 : 1);
                for (String[] field : BANK) details.addProperty(field[1], str(user, field[1]));
                return api(10000, "查询成功", details);
            }
            case "incomeStat": {
                // Today's expected refunds of open orders, and today's commission income.
                double predicted = rows("giftOrders", each -> uid.equals(str(each, "userId")) && day(ms(each, "created")).equals(day(now))
                        && !",3,8,".contains("," + str(each, "orderType") + ",")).stream().mapToDouble(each -> num(gift(each), "incomeMoney")).sum();
                double real = rows("ledger", entry -> uid.equals(str(entry, "userId")) && "c".equals(str(entry, "kind"))
                        && num(entry, "withdrawType") == 1 && day(ms(entry, "created")).equals(day(now))).stream().mapToDouble(entry -> num(entry, "practicalIncome")).sum();
                return api(10000, "查询成功", obj("predictCommissionDay", money(predicted), "realCommissionDay", money(real)));
            }
            case "AppWithdrawPost":
                return withdraw(q, user);
            case "selectWithdrawDeposit":
            case "TeamCommission": {
                // Withdrawal records, or the ledger of one balance: type 2 principal, else commission.
                boolean records = name.equals("selectWithdrawDeposit");
                String kind = "2".equals(q.get("type")) ? "p" : "c";
                List<JsonObject> views = rows(records ? "withdrawals" : "ledger", row -> uid.equals(str(row, "userId"))
                        && (records || kind.equals(str(row, "kind"))));
                views.replaceAll(row -> {
                    JsonObject view = row.deepCopy();
                    view.addProperty("createTime", date(ms(row, "created")));
                    view.addProperty("updateTime", date(ms(row, records ? "updated" : "created")));
                    return view;
                });
                return api(10000, "查询成功", page(views, q.get("page"), q.get("size")));
            }
            case "bindBank": {
                // Three forms share it (full account, branch city, branch name): only the fields sent change.
                int changed = 0;
                for (String[] field : BANK) changed += q.get(field[0]).isEmpty() ? 0 : 1;
                if (changed == 0) return api(10001, "请填写收款信息", null);
                for (String[] field : BANK) {
                    if (q.params.containsKey(field[0])) user.addProperty(field[1], q.get(field[0]));
                }
                return api(10000, "保存成功", null);
            }
            case "bindAlipay":
                if (q.get("verfyCode").isEmpty() || !q.get("verfyCode").equals(codes.get(q.get("phone")))) {
                    return api(10001, "验证码错误", null);
                }
                if (q.get("alipayName").isEmpty() || q.get("alipayUserName").isEmpty()) return api(10001, "请填写支付宝信息", null);
                codes.remove(q.get("phone"));
                user.addProperty("alipayName", q.get("alipayName"));
                user.addProperty("alipayUsername", q.get("alipayUserName"));
                return api(10000, "绑定成功", null);
            case "appealDetails":
            case "replierAppeal": {
                JsonObject appeal = find("appeals", "id", q.get("appealId"));
                if (appeal == null || !uid.equals(str(appeal, "userId"))) return api(10001, "申诉不存在", null);
                if (name.equals("appealDetails")) {
                    JsonObject view = appeal.deepCopy();
                    view.addProperty("appealTypeName", str(find("appealTypes", "id", str(appeal, "appealType")), "name"));
                    for (JsonElement entry : view.getAsJsonArray("list")) {
                        entry.getAsJsonObject().addProperty("createTime", date(ms(entry.getAsJsonObject(), "created")));
                    }
                    return api(10000, "查询成功", view);
                }
                if (num(appeal, "status") != 2) return api(10001, "申诉已完结", null);
                if (q.get("content").isEmpty()) return api(10001, "请填写回复内容", null);
                appeal.getAsJsonArray("list").add(entry(user, q));
                return api(10000, "回复成功", null);
            }
        }
        if (!ORDER_ACTIONS.contains("," + name + ",")) return null;
        if (order == null || !uid.equals(str(order, "userId"))) return api(10001, "订单不存在", null);
        String type = "," + str(order, "orderType") + ",";
        switch (name) {
            case "submitOrderSn":
                if (!type.equals(",0,")) return api(10001, type.equals(",3,") ? "订单已失效" : "订单号已提交，请勿重复提交", null);
                if (q.get("tbOrderSn").length() < 6) return api(10001, "订单号有误", null);
                if (parse(q.get("outPocketMoney")) <= 0) return api(10001, "请输入支付金额", null);
                order.addProperty("tbOrderSn", q.get("tbOrderSn"));
                order.addProperty("outPocketMoney", money(parse(q.get("outPocketMoney"))));
                order.addProperty("orderType", 1);
                order.addProperty("twoDayTimestamp", now + 2 * DAY);
                return api(10000, "提交成功，等待审核", null);
            case "updateAuditImg":
                // A receipt screenshot for a paid order; one awaiting delivery or rejected goes to 11 (being checked).
                if (",0,3,8,".contains(type)) return api(10001, "当前订单不可上传截图", null);
                if (q.get("auditImg").isEmpty()) return api(10001, "请上传截图", null);
                order.addProperty("auditImg", q.get("auditImg"));
                if (",2,4,5,6,7,10,".contains(type)) order.addProperty("orderType", 11);
                return api(10000, "上传成功", null);
            case "deleteOrder":
                if (!",3,8,".contains(type)) return api(10001, "只能删除已失效订单", null);
                db.getAsJsonArray("giftOrders").remove(order);
                return api(10000, "删除成功", null);
            case "updateOrderStatus":
                // Reported when the audit countdown ends: the audit passes and the refund countdown starts.
                if (!type.equals(",1,") || ms(order, "twoDayTimestamp") > now) return api(10001, "订单审核中", null);
                order.addProperty("orderType", 2);
                order.addProperty("sevenDayTimestamp", now + 7 * DAY);
                return api(10000, "审核通过，等待发货", null);
            case "updateOrderCommission":
                // Reported when the refund countdown ends: the order completes and its cash back enters the principal.
                long refundAt = ms(order, "sevenDayTimestamp");
                if (!",2,4,5,6,7,".contains(type) || refundAt == 0 || refundAt > now) return api(10001, "未到返款时间", null);
                order.addProperty("orderType", 9);
                order.addProperty("remarkTwo", "");
                credit(user, "p", num(gift(order), "incomeMoney"), obj("withdrawType", 1, "correlationOrderNumber", str(order, "tbOrderSn")));
                return api(10000, "返款成功", null);
            default: {
                // addAppeal: the user's statement opens the appeal's message list.
                if (!str(orderView(order), "appealType").equals("1")) return api(10001, "该订单已申诉", null);
                if (find("appealTypes", "id", q.get("appealType")) == null) return api(10001, "请选择申诉原因", null);
                if (q.get("content").isEmpty()) return api(10001, "请填写申诉描述", null);
                String id = "" + nextId++;
                JsonArray messages = new JsonArray();
                messages.add(entry(user, q));
                db.getAsJsonArray("appeals").add(obj("id", id, "orderId", str(order, "id"), "userId", uid,
                        "appealType", q.get("appealType"), "status", 2, "created", now, "list", messages));
                order.addProperty("appealType", "2");
                order.addProperty("appealId", id);
                return api(10000, "申诉已提交", null);
            }
        }
    }

    /** AppWithdrawPost: type 2 principal, 3 commission; the money leaves the balance into a withdrawal record. */
    private static JsonObject withdraw(Request q, JsonObject user) {
        String uid = str(user, "uid"), kind = "2".equals(q.get("type")) ? "p" : "3".equals(q.get("type")) ? "c" : null;
        double amount = parse(q.get("money"));
        if (kind == null) return api(10001, "提现类型错误", null);
        if (str(user, "bankCard").isEmpty() || str(user, "bankName").isEmpty() || str(user, "alipayUsername").isEmpty()) {
            return api(80002, "请完善收款账号信息", null);
        }
        if (amount <= 0) return api(10001, "可提现金额不能为0", null);
        if (kind.equals("c") && amount < 10) return api(10001, "佣金满10元才可提现", null);
        if (amount > num(user, kind.equals("p") ? "principalBalance" : "commissionBalance") + 0.001) {
            return api(10001, "可提现余额不足", null);
        }
        // Principal: the first withdrawal is free; later ones up to 500 pay 1 yuan, from 1500 earn 1 yuan.
        boolean later = kind.equals("p") && !firstWithdraw(uid);
        double fee = later && amount <= 500 ? 1 : 0;
        String number = "TX" + (100000 + nextId);
        db.getAsJsonArray("withdrawals").add(obj("id", "" + nextId++, "userId", uid, "withdrawNo", number, "type",
                q.get("type"), "status", 1, "withdrawDeposit", money(amount - fee), "paymentMethod", 1, "bankUsername",
                str(user, "bankUserName"), "bankCard", str(user, "bankCard"), "alipayName", str(user, "alipayName"),
                "alipayUsername", str(user, "alipayUsername"), "content", "", "created", now, "updated", now));
        credit(user, kind, fee - amount, obj("withdrawType", 2, "correlationId", number));
        if (fee > 0) credit(user, kind, -fee, obj("withdrawType", 5, "correlationId", number));
        if (later && amount >= 1500) credit(user, kind, 1, obj("withdrawType", 6, "correlationId", number));
        return api(1000, "提现申请已提交", null);
    }

    /** A gift order as the order list and the particulars read it: the gift's fields, then the order's (no refund time: none sent). */
    private static JsonObject orderView(JsonObject order) {
        JsonObject gift = gift(order), view = gift == null ? new JsonObject() : gift.deepCopy();
        order.entrySet().forEach(field -> view.add(field.getKey(), field.getValue()));
        for (String key : new String[]{"tbOrderSn", "outPocketMoney", "expressCompany", "expressOrderSn", "remarkTwo", "appealId", "auditImg"}) {
            if (!view.has(key)) view.addProperty(key, "");
        }
        String number = "GD" + (100000 + (int) parse(str(order, "id")));
        long refundAt = ms(order, "sevenDayTimestamp");
        view.addProperty("orderNo", number);
        view.addProperty("taskNo", number);
        view.addProperty("giftTitle", str(view, "giftName"));
        view.addProperty("giftImg", str(view, "giftPic"));
        view.addProperty("createTime", date(ms(order, "created")));
        view.addProperty("serverTime", now);
        view.addProperty("twoDayTimestamp", ms(order, "twoDayTimestamp"));
        view.addProperty("appealType", str(order, "appealType").isEmpty() ? "1" : str(order, "appealType"));
        view.addProperty("timeoutIsShow", refundAt != 0 && refundAt <= now ? "2" : "1");
        return view;
    }

    /** An open order (type 0) without its Taobao order number after 30 minutes expires (type 3) and frees its gift. */
    private static void expireOrders() {
        for (JsonObject order : rows("giftOrders", order -> true)) {
            if (num(order, "orderType") == 0 && ms(order, "created") + 30 * MINUTE <= now) {
                order.addProperty("orderType", 3);
                order.addProperty("remarkTwo", "超时未回填订单号，订单已失效");
                JsonObject gift = gift(order);
                if (gift != null) gift.addProperty("residueNum", (int) num(gift, "residueNum") + 1);
            }
        }
    }

    private static JsonObject gift(JsonObject order) {
        return find("gifts", "giftId", str(order, "giftId"));
    }

    private static JsonObject entry(JsonObject user, Request q) {
        return obj("replierName", str(user, "nickname"), "content", q.get("content"), "contentImg", q.get("contentImg"), "created", now);
    }

    private static boolean firstWithdraw(String uid) {
        return rows("withdrawals", row -> uid.equals(str(row, "userId")) && "2".equals(str(row, "type"))).isEmpty();
    }

    /** Adds amount (negative: takes it) to balance "p" principal or "c" commission, and records it in the ledger. */
    private static void credit(JsonObject user, String kind, double amount, JsonObject entry) {
        String balance = kind.equals("p") ? "principalBalance" : "commissionBalance";
        user.addProperty(balance, Math.round((num(user, balance) + amount) * 100) / 100.0);
        entry.addProperty("userId", str(user, "uid"));
        entry.addProperty("kind", kind);
        entry.addProperty("practicalIncome", money(Math.abs(amount)));
        entry.addProperty("created", now);
        db.getAsJsonArray("ledger").add(entry);
    }

    /** Members under uid: level 1 invited by uid, level 2 invited by those, any other level both. */
    private static List<JsonObject> team(String uid, int level) {
        return rows("users", user -> !uid.isEmpty() && (level != 2 && str(user, "fatherId").equals(uid)
                || level != 1 && str(find("users", "uid", str(user, "fatherId")), "fatherId").equals(uid)));
    }

    private static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "uid"));
        return obj("uid", str(user, "uid"), "group_id", str(user, "group_id"), "hmtoken", token, "phone", str(user, "phone"),
                "fatherId", str(user, "fatherId"), "terrace", str(user, "terrace"), "code", str(user, "code"));
    }

    private static void issueCode(String phone) {
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
        System.out.println("[backend stand-in] code for " + phone + ": " + codes.get(phone));
    }

    private static String store(byte[] content, String name) {
        String key = nextId++ + "-" + name;
        files.put(key, content);
        return "http://api.example/uploads/" + key;
    }

    private static String itemId(String link) {
        Matcher id = Pattern.compile("[?&]id=(\\d+)").matcher(link);
        return id.find() ? id.group(1) : link.trim();
    }

    /** A small solid PNG, its colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, path.hashCode() & 0x7F7F7F | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject page(List<JsonObject> all, String page, String size) {
        int number = Math.max(1, (int) parse(page)), rows = parse(size) >= 1 ? (int) parse(size) : 20;
        JsonArray list = new JsonArray();
        all.stream().skip((number - 1L) * rows).limit(rows).forEach(list::add);
        return obj("list", list, "pages", (all.size() + rows - 1) / rows, "total", all.size());
    }

    /** The rows of a table that keep accepts, newest first. */
    private static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        db.getAsJsonArray(table).forEach(row -> rows.add(row.getAsJsonObject()));
        rows.removeIf(keep.negate());
        rows.sort(Comparator.comparingLong(row -> -ms(row, "created")));
        return rows;
    }

    private static JsonObject find(String table, String key, String value) {
        List<JsonObject> found = rows(table, row -> value != null && !value.isEmpty() && value.equals(str(row, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double num(JsonObject object, String key) {
        return parse(str(object, key));
    }

    private static long ms(JsonObject object, String key) {
        return (long) num(object, key);
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static String day(long time) {
        return date(time).substring(0, 10);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return object;
    }

    private static JsonObject php(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JsonObject status(int status, String msg, Object result) {
        return obj("status", status, "msg", msg, "result", result);
    }

    private static JsonObject api(int code, String message, Object data) {
        return obj("code", code, "message", message, "success", code == 10000 || code == 1000, "data", data);
    }

    /** One request: query, form or multipart params (the first value of a name wins), uploaded files, headers. */
    private static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Headers headers;
        final String path;

        Request(HttpExchange exchange) throws IOException {
            headers = exchange.getRequestHeaders();
            path = exchange.getRequestURI().getPath();
            form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1), type = "" + headers.getFirst("Content-Type");
            if (type.startsWith("multipart/")) {
                for (String part : body.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
                    int split = part.indexOf("\r\n\r\n");
                    Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(part);
                    if (split < 0 || !name.find() || name.start() > split) continue;
                    byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(ISO_8859_1);
                    if (part.substring(0, split).contains("filename=")) {
                        files.put(name.group(1), value);
                    } else {
                        params.putIfAbsent(name.group(1), new String(value, UTF_8));
                    }
                }
            } else if (!type.contains("json")) {
                form(new String(body.getBytes(ISO_8859_1), UTF_8));
            }
        }

        private void form(String text) throws UnsupportedEncodingException {
            for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
                int equals = pair.indexOf('=');
                params.putIfAbsent(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }

        String get(String name) {
            return params.getOrDefault(name, "");
        }

        /** The user a session token names (MLMPAPPTOKEN or token header, token param), else the id params name. */
        JsonObject user() {
            for (String token : new String[]{headers.getFirst("MLMPAPPTOKEN"), headers.getFirst("token"), get("token")}) {
                if (token != null && sessions.containsKey(token)) return find("users", "uid", sessions.get(token));
            }
            for (String id : new String[]{"userId", "appUserId", "uid"}) {
                if (find("users", "uid", get(id)) != null) return find("users", "uid", get(id));
            }
            return null;
        }
    }
}
