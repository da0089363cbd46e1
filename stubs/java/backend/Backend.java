/*
 * Stand-in for the app's HTTP API backend (the server behind app_base_url,
 * "http://127.0.0.1:18080/?g=api&m=..&a=.."), which can't be had here. A small working server
 * (JDK httpserver + fastjson) with its state in memory, seeded from backend/seed.json. Replies are
 * {"status":"0"|"1","message":..,"data":..}, computed from the state and the request. Images are
 * served by the server itself (/img/<name>.png, a solid-colour PNG). getcaptcha prints the code on
 * the console (the SMS stand-in); tests in the same JVM read it with captchaFor(phone).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Every request goes through handle, which answers /img/ paths with cached 64×64 single-colour
 * PNGs and otherwise merges the query string and the form body into one map (body keys win on
 * clashes), passes it to api and serializes the reply. api finds the caller from the code
 * parameter through the in-memory sessions map, refuses user and order calls and any collect
 * action without a session, and dispatches on "m/a"; order actions not matched there fall through
 * to a second switch that first loads the caller's own order by orderid. All state lives in the
 * static db tables filled by load, which gives seeded rows fresh ids from seq and fills in the
 * prices and contact fields of seeded orders; api and png are synchronized, so requests never
 * change the tables at the same time. After an order is created, its status changes only through
 * move. Counts for sales, orders and collects are the seeded numbers plus the matching live rows.
 */
public class Backend implements HttpHandler {
    public static final int PORT = 18080;
    static final String BASE = "http://127.0.0.1:" + PORT;
    static final String UNDERWAY = "待付款 已支付 待服务 正在服务 已结束", REFUNDS = "待退款 已退款 退款失败",
            REFUNDABLE = "已支付 待服务 正在服务 已结束", FINAL = "已完成 已取消 已退款 退款失败", NOT_SOLD = "待付款 已取消";
    private static HttpServer server;
    private static JSONObject db;
    private static int seq = 100;
    private static final Random rnd = new Random();
    private static final Map<String, String> sessions = new HashMap<>(); // session code -> user id
    private static final Map<String, byte[]> pngs = new HashMap<>();

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in on " + BASE + "/?g=api&m=..&a=..");
    }

    /** Starts the server once per JVM; a port already bound (by another class loader) is fine. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.createContext("/", new Backend());
            s.start();
            server = s;
        } catch (BindException e) {
            // already served in this JVM
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The last code "sent" to phone. Kept in a system property so every class loader sees it. */
    public static String captchaFor(String phone) {
        return System.getProperty("backend.captcha." + phone);
    }

    static void load() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (String k : new String[]{"orders", "addresses", "coupons", "comments", "collects"})
            for (JSONObject r : rows(k)) r.put("id", "" + seq++);
        for (JSONObject r : rows("orders")) {
            JSONObject u = find("users", "id", r.getString("uid")), ad = defaultAddr(u);
            String price = find("services", "id", r.getString("pid")).getString("sale");
            r.putAll(json("oname", u.get("name"), "phone", u.get("mphone"), "address", ad == null ? "" : addrText(ad),
                    "total", price, "coupon", "0.00", "pay", price, "reason", str(r, "reason")));
        }
        db.put("feedback", new JSONArray());
    }

    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        if (path.startsWith("/img/")) {
            out = png(path.substring(5));
            type = "image/png";
        } else {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            JSONObject r;
            try {
                r = api(p);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = fail("服务器错误");
            }
            out = JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static synchronized JSONObject api(Map<String, String> p) {
        String m = str(p, "m"), a = str(p, "a");
        JSONObject u = me(p);
        if (u == null && (m.equals("user") || m.equals("order") || a.equals("collect"))) return fail("请先登录");
        switch (m + "/" + a) {
            case "login/getcaptcha": {
                String ph = str(p, "phone");
                if (!ph.matches("1\\d{10}")) return fail("请输入正确的手机号码");
                String c = String.format("%06d", rnd.nextInt(1000000));
                System.setProperty("backend.captcha." + ph, c);
                System.out.println("[backend SMS] " + ph + " 验证码: " + c);
                return reply("0", "验证码已发送", "");
            }
            case "login/index": {
                String ph = str(p, "mphone");
                if (!captchaOk(ph, p.get("captcha"))) return fail("验证码错误");
                JSONObject me = find("users", "mphone", ph);
                if (me == null) rows("users").add(me = json("id", "" + seq++, "mphone", ph, "name", "用户" + ph.substring(7), "head", "avatar"));
                if (!me.containsKey("rong")) me.put("rong", "rt" + token());
                String code = token();
                sessions.put(code, me.getString("id"));
                return reply("0", "登录成功", json("id", me.getIntValue("id"), "code", code, "rong_token", me.get("rong"), "name", me.get("name"), "mphone", ph));
            }
            case "user/":
                return ok(json("name", u.get("name"), "mphone", u.get("mphone"), "head_img", img(u.getString("head"))));
            case "user/up_name": {
                String n = str(p, "name").trim();
                if (n.isEmpty()) return fail("请输入昵称");
                u.put("name", n);
                return reply("0", "修改成功", json("name", n));
            }
            case "user/up_phone": {
                String ph = str(p, "phone");
                if (!captchaOk(ph, p.get("captcha"))) return fail("验证码错误");
                JSONObject other = find("users", "mphone", ph);
                if (other != null && other != u) return fail("该手机号已被使用");
                u.put("mphone", ph);
                return reply("0", "手机号修改成功", json("phone", ph));
            }
            case "user/exchange": {
                JSONObject r = (JSONObject) db.getJSONObject("redeem").remove(str(p, "sign"));
                if (r == null) return fail("兑换码无效或已使用");
                LocalDate d = LocalDate.now();
                JSONObject c = json("id", "" + seq++, "uid", u.get("id"), "money", r.get("money"), "title", r.get("title"),
                        "start_time", d.toString(), "end_time", d.plusDays(r.getIntValue("days")).toString());
                rows("coupons").add(c);
                return reply("0", "兑换成功", json("id", c.get("id"), "money", c.get("money")));
            }
            case "user/address": {
                List<Object> l = new ArrayList<>();
                for (JSONObject r : mine("addresses", u))
                    l.add(json("id", r.get("id"), "city_id", r.get("city_id"), "city", cityName(r.getString("city_id")),
                            "address", r.get("address"), "addr_detail", r.get("addr_detail"), "type", r.get("type")));
                return ok(json("list", l));
            }
            case "user/add_address":
            case "user/up_address": {
                boolean add = a.equals("add_address");
                JSONObject r = add ? json("id", "" + seq++, "uid", u.get("id"), "type", "0") : own("addresses", p.get("id"), u);
                if (r == null) return fail("地址不存在");
                String city = str(p, add ? "user_addr" : "city"), ad = str(p, "address").trim(), de = str(p, "addr_detail").trim();
                if (find("cities", "code", city) == null || ad.isEmpty() || de.isEmpty()) return fail("请填写完整的地址");
                r.putAll(json("city_id", city, "address", ad, "addr_detail", de));
                if (add) rows("addresses").add(r);
                if ("1".equals(p.get("type"))) setDefault(u, r);
                return reply("0", add ? "添加成功" : "更新成功", json("id", r.get("id")));
            }
            case "user/del_address":
            case "user/set_address": {
                JSONObject r = own("addresses", p.get("id"), u);
                if (r == null) return fail("地址不存在");
                if (a.equals("del_address")) rows("addresses").remove(r);
                else setDefault(u, r);
                return ok("");
            }
            case "user/usercoupon": {
                List<Object> l = new ArrayList<>();
                for (JSONObject c : mine("coupons", u))
                    if (usable(c)) l.add(json("id", c.get("id"), "money", c.get("money"), "title", c.get("title"),
                            "start_time", c.get("start_time"), "end_time", c.get("end_time")));
                return ok(json("list", l));
            }
            case "user/master_collect": {
                boolean svc = "1".equals(p.get("type"));
                List<Object> l = new ArrayList<>();
                for (JSONObject c : mine("collects", u)) {
                    if (!c.getString("kind").equals(svc ? "s" : "m")) continue;
                    JSONObject x = find(svc ? "services" : "masters", "id", c.getString("ref"));
                    if (x == null) continue;
                    l.add(svc ? json("id", x.get("id"), "title", x.get("title"), "cid", c.get("id"), "name", master(x).get("name"),
                            "sale_price", x.get("sale"), "market_price", x.get("market"), "cover_img", img(x.getString("img")))
                            : masterRow(x, c.getString("id")));
                }
                return ok(json("list", l));
            }
            case "user/feedback": {
                String c = str(p, "content").trim();
                if (c.isEmpty()) return fail("请输入反馈内容");
                rows("feedback").add(json("uid", u.get("id"), "content", c, "time", now()));
                return reply("0", "提交成功", "");
            }
            case "master/collect":
            case "service/collect": {
                String kind = m.equals("master") ? "m" : "s", id = str(p, "id");
                if ("0".equals(p.get("type"))) {
                    if (find(kind.equals("m") ? "masters" : "services", "id", id) == null) return fail("收藏对象不存在");
                    JSONObject c = collectOf(u, kind, id);
                    if (c == null) rows("collects").add(c = json("id", "" + seq++, "uid", u.get("id"), "kind", kind, "ref", id));
                    return reply("0", "收藏成功", c.getIntValue("id"));
                }
                int n = 0;
                for (String cid : id.split(",")) {
                    JSONObject c = own("collects", cid.trim(), u);
                    if (c != null && kind.equals(c.getString("kind")) && rows("collects").remove(c)) n++;
                }
                return n == 0 ? fail("收藏记录不存在") : reply("0", "取消收藏成功", "");
            }
            case "master/detail": {
                JSONObject mt = find("masters", "id", p.get("id"));
                if (mt == null) return fail("大师不存在");
                List<Object> sv = new ArrayList<>();
                for (JSONObject s : listed())
                    if (s.getString("tid").equals(mt.getString("id")))
                        sv.add(json("id", s.get("id"), "title", s.get("title"), "cover_img", img(s.getString("img")),
                                "activity_id", s.getString("act"), "sale_price", s.get("sale"), "collect_count", "" + collectCount(s)));
                JSONObject c = u == null ? null : collectOf(u, "m", mt.getString("id"));
                return ok(json("head_img", img(mt.getString("head")), "master_name", mt.get("name"), "evaluate", evaluate(mt),
                        "ave_price", avgPrice(mt), "order_taking_num", "" + orderCount(mt), "range", mt.get("range"),
                        "comment", "" + comments(mt).size(), "collect", c == null ? 0 : c.getIntValue("id"), "service", sv));
            }
            case "master/comment": {
                JSONObject mt = find("masters", "id", p.get("tid"));
                List<Object> l = new ArrayList<>();
                if (mt != null) for (JSONObject c : page(comments(mt), intOr(p.get("p"), 0), 10))
                    l.add(json("id", c.get("id"), "name", c.get("name"), "head_img", img(c.getString("head")), "content", c.get("content"),
                            "total", c.get("total"), "major", c.get("major"), "punctual", c.get("punctual"),
                            "communicate", c.get("communicate"), "time", c.get("time"), "title", c.get("title")));
                return ok(json("list", l));
            }
            case "master/index": {
                String cid = str(p, "cid");
                List<JSONObject> ms = new ArrayList<>();
                for (JSONObject mt : rows("masters")) {
                    boolean inCat = cid.isEmpty() || cid.equals("0");
                    for (JSONObject s : listed())
                        inCat |= s.getString("tid").equals(mt.getString("id")) && s.getString("cid").equals(cid);
                    if (inCat && mt.getString("city").equals(str(p, "city"))) ms.add(mt);
                }
                if ("1".equals(p.get("order"))) ms.sort((x, y) -> orderCount(y) - orderCount(x));
                if ("2".equals(p.get("order"))) ms.sort(Comparator.comparingDouble(x -> Double.parseDouble(avgPrice(x))));
                List<Object> l = new ArrayList<>();
                for (JSONObject mt : page(ms, intOr(p.get("p"), 0), 10)) {
                    JSONObject c = u == null ? null : collectOf(u, "m", mt.getString("id"));
                    l.add(masterRow(mt, c == null ? "0" : c.getString("id")));
                }
                return ok(list(l));
            }
            case "service/index": {
                if (!served(p)) return fail("该城市暂未开通");
                boolean hot = "1".equals(p.get("ishot"));
                int size = hot ? intOr(p.get("page"), 4) : 10, pg = hot || p.containsKey("p") ? intOr(p.get("p"), 0) : intOr(p.get("page"), 0);
                String cid = str(p, "cid"), q = str(p, "search").trim();
                List<JSONObject> ss = new ArrayList<>();
                for (JSONObject s : listed())
                    if (master(s).getString("city").equals(str(p, "city")) && (!hot || s.getIntValue("hot") == 1)
                            && (cid.isEmpty() || cid.equals(s.getString("cid"))) && s.getString("title").contains(q)) ss.add(s);
                if ("1".equals(p.get("order"))) ss.sort((x, y) -> sales(y) - sales(x));
                if ("2".equals(p.get("order"))) ss.sort(Comparator.comparingDouble(x -> x.getDoubleValue("sale")));
                List<Object> l = new ArrayList<>();
                for (JSONObject s : page(ss, pg, size))
                    l.add(json("id", s.get("id"), "title", s.get("title"), "image", img(s.getString("img")), "activity_id", s.getString("act"),
                            "price", s.get("sale"), "collect_count", "" + collectCount(s)));
                return ok(json("list", l));
            }
            case "service/detail": {
                JSONObject s = find("services", "id", p.get("id"));
                if (s == null || s.getIntValue("state") != 1) return fail("该服务已下架或不存在");
                JSONObject mt = master(s), c = u == null ? null : collectOf(u, "s", s.getString("id"));
                List<Object> intro = new ArrayList<>(), car = new ArrayList<>();
                car.add(json("id", "1", "pid", s.get("id"), "image", img(s.getString("img"))));
                for (Object n : s.getJSONArray("intro")) {
                    intro.add(img((String) n));
                    car.add(json("id", "" + (car.size() + 1), "pid", s.get("id"), "image", img((String) n)));
                }
                return ok(json("title", s.get("title"), "tid", mt.get("id"), "master_name", mt.get("name"), "head_img", img(mt.getString("head")),
                        "cover_img", img(s.getString("img")), "sale_price", s.get("sale"), "market_price", s.get("market"),
                        "activity_id", s.getIntValue("act"), "service_instruction", s.get("info"), "time_consuming", s.get("min"),
                        "sale_num", "" + sales(s), "evaluate", evaluate(mt), "average_price", avgPrice(mt),
                        "order_taking_num", "" + orderCount(mt), "range", mt.get("range"), "comment", "" + comments(mt).size(),
                        "collect", c == null ? 0 : c.getIntValue("id"), "pid", s.get("id"), "service_introduction", intro, "carousel", car));
            }
            case "index/": {
                if (!served(p)) return fail("该城市暂未开通");
                List<Object> car = new ArrayList<>(), cat = new ArrayList<>(), act = new ArrayList<>();
                for (JSONObject r : rows("carousel"))
                    car.add(json("id", r.get("id"), "image", img(r.getString("img")), "url", r.get("url"), "sort", r.get("sort"), "pid", r.get("pid")));
                for (JSONObject r : rows("categories"))
                    cat.add(json("id", r.get("id"), "title", r.get("title"), "category_picture", img(r.getString("img"))));
                for (JSONObject r : rows("activity"))
                    act.add(json("id", r.get("id"), "title", r.get("title"), "explain", r.get("explain"), "img", img(r.getString("img"))));
                return ok(json("carousel", car, "category", cat, "activity", act));
            }
            case "index/city": {
                List<Object> l = new ArrayList<>();
                for (JSONObject c : rows("cities")) if (c.getIntValue("open") == 1) l.add(json("code", c.get("code"), "name", c.get("name")));
                return ok(list(l));
            }
            case "index/discounts": {
                if (!served(p)) return fail("该城市暂未开通");
                List<Object> l = new ArrayList<>();
                for (JSONObject s : listed())
                    if ((s.getIntValue("act") & 2) != 0 && master(s).getString("city").equals(p.get("city")))
                        l.add(json("id", s.get("id"), "title", s.get("title"), "image", img(s.getString("img")), "price", s.get("sale"),
                                "collect_count", "" + collectCount(s),
                                "discounts", String.format(Locale.US, "%.1f", 10 * s.getDoubleValue("sale") / s.getDoubleValue("market"))));
                return ok(json("list", l));
            }
            case "index/newpeople": {
                if (!served(p)) return fail("该城市暂未开通");
                List<Object> l = new ArrayList<>();
                for (JSONObject cat : rows("categories")) {
                    List<Object> items = new ArrayList<>();
                    for (JSONObject s : listed())
                        if ((s.getIntValue("act") & 1) != 0 && s.getString("cid").equals(cat.getString("id"))
                                && master(s).getString("city").equals(p.get("city")))
                            items.add(json("id", s.get("id"), "title", s.get("title"), "cover_img", img(s.getString("img")),
                                    "name", master(s).get("name"), "market_price", s.get("market"), "new_price", s.get("new")));
                    l.add(json("title", cat.get("title"), "category_picture", img(cat.getString("img")), "list", items));
                }
                return ok(json("list", l));
            }
            case "index/obtain": {
                LocalDate d = date(str(p, "time"));
                if (d == null) return fail("日期格式不正确");
                List<Object> l = new ArrayList<>();
                if (!d.isBefore(LocalDate.now()))
                    for (Object sl : db.getJSONArray("slots"))
                        l.add(json("title", sl, "status", taken(str(p, "pid"), ymd(d) + " " + sl) ? 0 : 1));
                return ok(list(l));
            }
            case "index/getcancel": {
                List<Object> l = new ArrayList<>();
                for (Object r : db.getJSONArray("reasons")) l.add(json("id", "" + l.size(), "reason", r));
                return ok(l);
            }
            case "appointment/": {
                LocalDate d = LocalDate.now();
                List<Object> l = new ArrayList<>();
                for (JSONObject r : rows("categories"))
                    l.add(json("id", r.get("id"), "title", r.get("title"), "category_picture", img(r.getString("img"))));
                return ok(json("month", d.getMonthValue() + "月", "day", d.getDayOfMonth() + "日", "motto", db.get("motto"), "list", l));
            }
            case "order/get_address": {
                JSONObject ad = defaultAddr(u);
                return ok(json("name", u.get("name"), "phone", u.get("mphone"), "address", ad == null ? null : addrText(ad)));
            }
            case "order/confirm": {
                JSONObject s = find("services", "id", p.get("pid"));
                if (s == null || s.getIntValue("state") != 1) return fail("该服务已下架或不存在");
                String[] at = str(p, "appointment_time").trim().split(" ");
                LocalDate d = date(at[0]);
                if (d == null || at.length != 2 || !db.getJSONArray("slots").contains(at[1])) return fail("请选择预约时间");
                if (d.isBefore(LocalDate.now())) return fail("预约时间已过，请重新选择");
                String when = ymd(d) + " " + at[1];
                if (taken(s.getString("id"), when)) return fail("该时间已被预约，请重新选择");
                if (str(p, "name").trim().isEmpty() || str(p, "phone").trim().isEmpty() || str(p, "address").trim().isEmpty())
                    return fail("请填写联系人、电话和地址");
                boolean isNew = "1".equals(p.get("activity_id")) && (s.getIntValue("act") & 1) != 0;
                double total = s.getDoubleValue(isNew ? "new" : "sale"), off = 0;
                JSONObject c = str(p, "coupon_id").isEmpty() ? null : own("coupons", p.get("coupon_id"), u);
                if (c != null && !usable(c) || c == null && !str(p, "coupon_id").isEmpty()) return fail("优惠券不可用");
                if (c != null) {
                    c.put("used", true);
                    off = Math.min(total, c.getDoubleValue("money"));
                }
                JSONObject r = json("id", "" + seq++, "uid", u.get("id"), "pid", s.get("id"), "status", "待付款", "at", when, "reason", "",
                        "oname", p.get("name"), "phone", p.get("phone"), "address", p.get("address"),
                        "total", money(total), "coupon", money(off), "pay", money(total - off));
                rows("orders").add(0, r);
                return ok(json("title", s.get("title"), "price", r.get("pay"), "orderid", r.get("id")));
            }
            case "order/index": {
                String st = str(p, "status");
                List<JSONObject> os = new ArrayList<>();
                for (JSONObject r : mine("orders", u)) {
                    String s = r.getString("status");
                    if (st.equals("0") || st.equals("1") && UNDERWAY.contains(s) || st.equals("2") && s.equals("待评价")
                            || st.equals("3") && REFUNDS.contains(s)) os.add(r);
                }
                List<Object> l = new ArrayList<>();
                for (JSONObject r : page(os, intOr(p.get("p"), 0), 10)) {
                    JSONObject s = find("services", "id", r.getString("pid")), mt = master(s);
                    l.add(json("order_id", r.get("id"), "cover_img", img(s.getString("img")), "name", mt.get("name"), "title", s.get("title"),
                            "status", r.get("status"), "appointment_time", r.get("at"), "pay_price", r.get("pay"), "reason", r.get("reason"),
                            "time", s.get("min"), "state", s.getString("state"), "head_img", img(mt.getString("head"))));
                }
                return ok(list(l));
            }
        }
        if (!m.equals("order")) return fail("未知接口");
        JSONObject r = own("orders", p.get("orderid"), u);
        if (r == null) return fail("订单不存在");
        String st = r.getString("status");
        JSONObject s = find("services", "id", r.getString("pid")), mt = master(s);
        switch (a) {
            case "detail":
                return ok(json("orderid", r.get("id"), "oname", r.get("oname"), "phone", r.get("phone"), "appointment_time", r.get("at"),
                        "address", r.get("address"), "name", mt.get("name"), "title", s.get("title"), "head_img", img(mt.getString("head")),
                        "cover_img", img(s.getString("img")), "total_price", r.get("total"), "coupon_price", r.get("coupon"),
                        "pay_price", r.get("pay"), "mobile", mt.get("mobile"), "status", st));
            case "pay_order":
                if (!st.equals("待付款")) return fail("该订单不是待付款订单");
                return ok(json("orderid", r.get("id"), "title", s.get("title"), "price", r.get("pay")));
            case "cancel_order":
                if (st.equals("待付款")) return move(r, "已取消", "取消成功");
                if (!REFUNDABLE.contains(st)) return fail("该订单不能退款");
                int ci = intOr(p.get("cancelid"), -1);
                JSONArray rs = db.getJSONArray("reasons");
                r.put("reason", ((ci >= 0 && ci < rs.size() ? rs.getString(ci) + " " : "") + str(p, "reason")).trim());
                return move(r, "待退款", "提交成功");
            case "confirm_order":
                return st.equals("已结束") ? move(r, "待评价", "确认成功") : fail("大师结束服务后才能确认");
            case "del_order":
                if (!FINAL.contains(st)) return fail("该订单不能删除");
                rows("orders").remove(r);
                return reply("0", "删除成功", "");
            case "comment_order": {
                if (!st.equals("待评价")) return fail("该订单不能评价");
                String c = str(p, "content").trim();
                if (c.isEmpty()) return fail("请填写评价内容");
                JSONObject cm = json("id", "" + seq++, "tid", mt.get("id"), "uid", u.get("id"), "name", u.get("name"), "head", u.get("head"),
                        "content", c, "time", now(), "title", s.get("title"));
                for (String k : new String[]{"total", "major", "punctual", "communicate"}) {
                    double x = num(str(p, k));
                    if (x < 0 || x > 5) return fail("请评分");
                    cm.put(k, String.format(Locale.US, "%.1f", x));
                }
                rows("comments").add(0, cm);
                return move(r, "已完成", "评价成功");
            }
        }
        return fail("未知接口");
    }

    // ---- replies ----
    static JSONObject reply(String status, String msg, Object data) {
        return json("status", status, "message", msg, "data", data);
    }

    static JSONObject ok(Object data) {
        return reply("0", "成功", data);
    }

    /** data carries the message too: usercoupon reads data.message, master_collect reads data.list first. */
    static JSONObject fail(String msg) {
        return reply("1", msg, json("message", msg));
    }

    /** {"list": rows}, or {"list": ""} when there are none (callers that test for ""). Addresses,
     *  coupons and favourites send [] instead: their screens show an empty list only for an empty array. */
    static JSONObject list(List<Object> l) {
        return json("list", l.isEmpty() ? "" : l);
    }

    static JSONObject move(JSONObject order, String status, String msg) {
        order.put("status", status);
        return reply("0", msg, "");
    }

    static JSONObject json(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static String img(String name) {
        return BASE + "/img/" + name + ".png";
    }

    static synchronized byte[] png(String name) throws IOException {
        byte[] b = pngs.get(name);
        if (b == null) {
            int[] px = new int[64 * 64];
            Arrays.fill(px, (name.hashCode() | 0x808080) & 0xFFFFFF);
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            im.setRGB(0, 0, 64, 64, px, 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            pngs.put(name, b = out.toByteArray());
        }
        return b;
    }

    // ---- state helpers ----
    @SuppressWarnings("unchecked")
    static List<JSONObject> rows(String table) {
        return (List<JSONObject>) (List<?>) db.getJSONArray(table);
    }

    static JSONObject find(String table, String key, Object val) {
        for (JSONObject r : rows(table)) if (String.valueOf(r.get(key)).equals(String.valueOf(val))) return r;
        return null;
    }

    static List<JSONObject> mine(String table, JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : rows(table)) if (r.getString("uid").equals(u.getString("id"))) l.add(r);
        return l;
    }

    static JSONObject own(String table, String id, JSONObject u) {
        for (JSONObject r : mine(table, u)) if (r.getString("id").equals(id)) return r;
        return null;
    }

    /** The user whose session code this is; a uid (or, for exchange, id) that is sent must match it. */
    static JSONObject me(Map<String, String> p) {
        String uid = sessions.get(str(p, "code")), claimed = p.containsKey("uid") ? p.get("uid") : p.get("id");
        if (uid == null || claimed != null && !claimed.equals(uid)) return null;
        return find("users", "id", uid);
    }

    static boolean captchaOk(String phone, String code) {
        String k = "backend.captcha." + phone;
        if (code == null || !code.equals(System.getProperty(k))) return false;
        System.clearProperty(k);
        return true;
    }

    static String token() {
        return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
    }

    static boolean served(Map<String, String> p) {
        JSONObject c = find("cities", "code", str(p, "city"));
        return c != null && c.getIntValue("open") == 1;
    }

    static String cityName(String code) {
        JSONObject c = find("cities", "code", code);
        return c == null ? "" : c.getString("name");
    }

    static JSONObject defaultAddr(JSONObject u) {
        List<JSONObject> l = mine("addresses", u);
        for (JSONObject r : l) if ("1".equals(r.getString("type"))) return r;
        return l.isEmpty() ? null : l.get(0);
    }

    static String addrText(JSONObject r) {
        return cityName(r.getString("city_id")) + r.getString("address") + r.getString("addr_detail");
    }

    static void setDefault(JSONObject u, JSONObject r) {
        for (JSONObject x : mine("addresses", u)) x.put("type", x == r ? "1" : "0");
    }

    static boolean usable(JSONObject c) {
        return !c.getBooleanValue("used") && c.getString("end_time").compareTo(LocalDate.now().toString()) >= 0;
    }

    static JSONObject collectOf(JSONObject u, String kind, String ref) {
        for (JSONObject c : mine("collects", u)) if (c.getString("kind").equals(kind) && c.getString("ref").equals(ref)) return c;
        return null;
    }

    static List<JSONObject> listed() {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : rows("services")) if (s.getIntValue("state") == 1) l.add(s);
        return l;
    }

    static JSONObject master(JSONObject s) {
        return find("masters", "id", s.getString("tid"));
    }

    static JSONObject masterRow(JSONObject mt, String cid) {
        return json("id", mt.get("id"), "name", mt.get("name"), "cid", cid, "average_price", avgPrice(mt),
                "order_taking_num", "" + orderCount(mt), "evaluate", evaluate(mt), "head_img", img(mt.getString("head")));
    }

    static List<JSONObject> comments(JSONObject mt) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : rows("comments")) if (c.getString("tid").equals(mt.getString("id"))) l.add(c);
        return l;
    }

    static String evaluate(JSONObject mt) {
        double sum = 0;
        List<JSONObject> l = comments(mt);
        for (JSONObject c : l) sum += c.getDoubleValue("total");
        return String.format(Locale.US, "%.1f", l.isEmpty() ? 5.0 : sum / l.size());
    }

    static String avgPrice(JSONObject mt) {
        double sum = 0;
        int n = 0;
        for (JSONObject s : listed()) if (s.getString("tid").equals(mt.getString("id"))) { sum += s.getDoubleValue("sale"); n++; }
        return money(n == 0 ? 0 : sum / n);
    }

    /** Seeded count plus the orders of this service that were paid (not unpaid or cancelled). */
    static int sales(JSONObject s) {
        int n = s.getIntValue("sales");
        for (JSONObject r : rows("orders")) if (r.getString("pid").equals(s.getString("id")) && !NOT_SOLD.contains(r.getString("status"))) n++;
        return n;
    }

    static int orderCount(JSONObject mt) {
        int n = mt.getIntValue("orders");
        for (JSONObject s : rows("services")) if (s.getString("tid").equals(mt.getString("id"))) n += sales(s) - s.getIntValue("sales");
        return n;
    }

    static int collectCount(JSONObject s) {
        int n = s.getIntValue("collects");
        for (JSONObject c : rows("collects")) if (c.getString("kind").equals("s") && c.getString("ref").equals(s.getString("id"))) n++;
        return n;
    }

    /** A slot of a service is taken by any order for it at that time that is not cancelled or refunded. */
    static boolean taken(String pid, String when) {
        for (JSONObject r : rows("orders"))
            if (r.getString("pid").equals(pid) && r.getString("at").equals(when) && !"已取消 已退款".contains(r.getString("status"))) return true;
        return false;
    }

    static List<JSONObject> page(List<JSONObject> l, int p, int size) {
        int from = Math.max(0, p) * size;
        return from >= l.size() ? new ArrayList<JSONObject>() : l.subList(from, Math.min(l.size(), from + size));
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s, DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String ymd(LocalDate d) {
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static String money(double x) {
        return String.format(Locale.US, "%.2f", x);
    }

    static String str(Map<String, ?> p, String k) {
        Object x = p.get(k);
        return x == null ? "" : x.toString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static int intOr(String s, int d) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return d;
        }
    }
}
