// Stand-in for the app's backend: the in-memory state (accounts, sessions, favourites, study
// records, uploads, model versions) and the work behind each path the app calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Api {
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    record FileBody(byte[] bytes, String type) {
    }

    private static final class Account {
        final String account;
        final String password;
        final JsonObject info;

        Account(String account, String password, JsonObject info) {
            this.account = account;
            this.password = password;
            this.info = info;
        }

        String id() { return info.get("id").getAsString(); }

        String key() { return str(info, "keyGuid"); }
    }

    private static final String LOGIN_INVALID = "账户登录不合法";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String T0 = "2024-01-01 08:00:00";
    /** Bean fields the seed rows may leave out (ImgBannerBean, InformationBean, IssueBean). */
    private static final JsonObject BANNER = obj("{bannerImg:'',bannerType:1,createTime:'" + T0 + "',createUserId:1,id:0,"
            + "isDelete:false,jumpType:0,jumpUrl:'',orderNo:0,remark:null,status:1,tenantId:1,title:'',updateTime:'"
            + T0 + "',updateUserId:1}");
    private static final JsonObject INFO = obj("{brief:'',content:'',cover:'',createTime:'" + T0 + "',createUserId:1,id:'',"
            + "isDelete:false,isTop:0,manikinId:'0',orderNo:0,remark:null,status:1,tenantId:1,title:'',type:1,"
            + "updateTime:null,updateUserId:null,videoFile:null,videoUrl:null,viewsNumber:0,isSc:0,scId:''}");
    private static final JsonObject ISSUE = obj("{createTime:'" + T0 + "',id:0,orderNo:0,requestParam:'',status:1,title:''}");

    private final JsonObject seed;
    private final Map<String, Account> byAccount = new LinkedHashMap<>();
    private final Map<String, Account> byId = new HashMap<>();
    private final Map<String, JsonObject> models = new LinkedHashMap<>();
    private final Map<String, JsonObject> infos = new LinkedHashMap<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();
    /** CollectBean rows, newest first: collectType 1 favourites, 2 study records. */
    private final List<JsonObject> collects = new ArrayList<>();
    private final List<String> vipBuyers = new ArrayList<>();
    private final Map<String, FileBody> uploads = new HashMap<>();
    private final Map<String, byte[]> cache = new HashMap<>();
    private final JsonObject appVersion;

    Api(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            addAccount(a.get("account").getAsString(), a.get("password").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String id = m.get("id").getAsString();
            if (!m.has("cover")) m.addProperty("cover", "{base}files/img/model-" + id + ".png");
            if (!m.has("version")) m.addProperty("version", "v1");
            models.put(id, m);
        }
        for (JsonElement e : seed.getAsJsonArray("information")) {
            JsonObject i = merge(INFO, e.getAsJsonObject());
            String id = i.get("id").getAsString();
            if (str(i, "cover").isEmpty()) i.addProperty("cover", "{base}files/img/info-" + id + ".png");
            if (str(i, "content").isEmpty()) {
                i.addProperty("content", "<h3>" + str(i, "title") + "</h3><p>" + str(i, "brief") + "</p>"
                        + (i.get("type").getAsInt() == 1 ? "<img src=\"{base}files/img/info-" + id + "-1.png\"/>" : ""));
            }
            if (i.get("type").getAsInt() == 2 && i.get("videoUrl").isJsonNull()) {
                i.addProperty("videoUrl", "{base}files/video/" + id + ".mp4");
            }
            infos.put(id, i);
        }
        seed.getAsJsonArray("banners").forEach(e -> banners.add(merge(BANNER, e.getAsJsonObject())));
        seed.getAsJsonArray("questions").forEach(e -> questions.add(merge(ISSUE, e.getAsJsonObject())));
        appVersion = seed.getAsJsonObject("appVersion").deepCopy();
    }

    // ---- the test-facing switches (StubServer passes them on) ----

    synchronized void makeVip(String account) {
        Account a = byAccount.get(account);
        if (a == null) throw new IllegalArgumentException("no account " + account);
        a.info.addProperty("accountType", 1);
        a.info.addProperty("becomeEndTime", now().plusYears(1).format(TIME));
        a.info.addProperty("vipType", "VIP1");
        vipBuyers.add(0, a.id());
    }

    synchronized void setAppVersion(int code, String name) {
        appVersion.addProperty("customYi", String.valueOf(code));
        appVersion.addProperty("value", name);
        appVersion.addProperty("customEr", "{base}files/app/" + code + ".apk");
    }

    synchronized String bumpModelVersion(String id) {
        JsonObject m = models.get(id);
        if (m == null) throw new IllegalArgumentException("no model " + id);
        String v = "v" + (Integer.parseInt(str(m, "version").substring(1)) + 1);
        m.addProperty("version", v);
        return v;
    }

    // ---- the API paths ----

    /** The answer's data, copied so that it is serialized outside the lock. */
    synchronized JsonElement call(String path, StubServer.Req r) {
        return answer(path, r).deepCopy();
    }

    private JsonElement answer(String path, StubServer.Req r) {
        switch (path) {
            case "Register": {
                String account = r.s("Account", ""), password = r.s("Password", "");
                if (account.isEmpty() || password.isEmpty()) throw new Fail(500, "账号和密码不能为空");
                if (byAccount.containsKey(account)) throw new Fail(500, "该账号已注册");
                addAccount(account, password);
                return new JsonPrimitive("注册成功");
            }
            case "Login": {
                Account a = byAccount.get(r.s("Account", ""));
                if (a == null || !a.password.equals(r.s("Password", ""))) throw new Fail(500, "账号或密码错误");
                a.info.addProperty("keyGuid", UUID.randomUUID().toString());
                return a.info.deepCopy();
            }
            case "UserInfo":
                return user(r, "Id").info.deepCopy();
            case "EditUserInfo": {
                Account a = user(r, "Id");
                for (String f : new String[]{"nickName", "realName", "phone", "avatar"}) {
                    if (r.s(f) != null) a.info.addProperty(f, r.s(f));
                }
                return a.info.deepCopy();
            }
            case "DelUserInfo": {
                Account a = user(r, "ID");
                byAccount.remove(a.account);
                byId.remove(a.id());
                collects.removeIf(c -> str(c, "userId").equals(a.id()));
                vipBuyers.remove(a.id());
                return new JsonPrimitive("注销成功");
            }
            case "UploadFile": {
                user(r, "UserId");
                byte[] bytes = r.files.get("file");
                if (bytes == null) throw new Fail(500, "请选择要上传的文件");
                String fileName = r.fileNames.getOrDefault("file", "");
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
                String name = UUID.randomUUID() + ext;
                uploads.put(name, new FileBody(bytes, ext.equals(".png") ? "image/png" : "image/jpeg"));
                JsonObject o = new JsonObject();
                o.addProperty("url", "{base}files/upload/" + name);
                return o;
            }
            case "BannerList":
                return array(banners);
            case "ManikinTopList": {
                JsonArray out = new JsonArray();
                seed.getAsJsonArray("manikinTop").forEach(id -> out.add(model(models.get(id.getAsString()), null, false)));
                return out;
            }
            case "InformationTopList":
                return array(filter(infos.values(), i -> i.get("isTop").getAsInt() == 1));
            case "InformationZxList":
                return array(filter(infos.values(), i -> i.get("type").getAsInt() == 3));
            case "HomeEwm":
                return seed.get("homeEwm");
            case "TermList":
                return seed.get("terms");
            case "MemberList":
                return seed.get("memberList");
            case "MemberPayList": {
                JsonArray out = new JsonArray();
                vipBuyers.forEach(id -> out.add(obj("{id:'" + id + "'}")));
                seed.getAsJsonArray("memberPayList").forEach(out::add);
                return out;
            }
            case "QuestionsList":
                return page(questions, r);
            case "ManikinsList": {
                JsonArray out = new JsonArray();
                for (JsonObject c : filter(models.values(), m -> str(m, "pid").equals("0"))) {
                    JsonObject bean = model(c, null, false);
                    bean.add("children", children(str(c, "id")));
                    out.add(bean);
                }
                return out;
            }
            case "ManikinsXjList":
                return children(r.s("Pid", "0"));
            case "ManikinsSearchList": {
                String k = r.s("Keywords", "").toLowerCase();
                List<JsonObject> found = filter(models.values(),
                        m -> m.get("manikinType").getAsInt() == 1 && str(m, "title").toLowerCase().contains(k));
                List<JsonObject> beans = new ArrayList<>();
                found.forEach(m -> beans.add(model(m, null, false)));
                return page(beans, r);
            }
            case "InformationList": {
                int type = r.i("Type", 1);
                String manikin = r.s("ManikinId", "0");
                return page(filter(infos.values(), i -> i.get("type").getAsInt() == type
                        && (manikin.equals("0") || str(i, "manikinId").equals(manikin))), r);
            }
            case "InformationDetails": {
                Account a = user(r, "UserId");
                JsonObject i = infos.get(r.s("Id", ""));
                if (i == null) throw new Fail(500, "资讯未找到");
                i.addProperty("viewsNumber", i.get("viewsNumber").getAsInt() + 1);
                JsonObject out = i.deepCopy();
                JsonObject fav = findCollect(a.id(), 1, str(i, "id"), 0);
                out.addProperty("isSc", fav == null ? 0 : 1);
                out.addProperty("scId", fav == null ? "" : str(fav, "id"));
                return out;
            }
            case "ManikinsDetails": {
                Account a = user(r, "UserId");
                JsonObject m = models.get(r.s("Id", ""));
                // The viewer reads id "0" as "模型未找到!".
                return m == null ? model(obj("{id:'0',pid:'0',title:'',cover:'',manikinType:0,chargeType:0}"), null, false)
                        : model(m, a.id(), true);
            }
            case "AppVersion":
                return appVersion;
            case "EditCollect":
                return editCollect(user(r, "UserId"), r);
            case "AddXxCoupon": {
                Account a = user(r, "UserId");
                String id = r.s("Id", "");
                if (!infos.containsKey(id)) throw new Fail(500, "资讯未找到");
                int infoType = r.i("Type", 1) + 1;
                JsonObject old = findCollect(a.id(), 2, id, infoType);
                if (old != null) collects.remove(old);
                JsonObject rec = collect(a.id(), 2, id, infoType);
                return new JsonPrimitive(str(rec, "id"));
            }
            case "CollectList": {
                Account a = user(r, "UserId");
                int type = r.i("CollectType", 1), infoType = r.i("InfoType", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : collects) {
                    if (str(c, "userId").equals(a.id()) && c.get("collectType").getAsInt() == type
                            && (infoType == 0 || c.get("infoType").getAsInt() == infoType)) {
                        JsonObject row = c.deepCopy();
                        row.add("project", project(str(c, "projectId"), c.get("infoType").getAsInt()));
                        rows.add(row);
                    }
                }
                return page(rows, r);
            }
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }

    /** files/...: img/<key>.png, model/<id>/<version>.zip, app/<code>.apk, upload/<name>, page/<name>.html. */
    synchronized FileBody file(String path) {
        String[] p = path.split("/");
        if (p.length == 2 && p[0].equals("img") && p[1].endsWith(".png")) {
            String key = p[1].substring(0, p[1].length() - 4);
            boolean wide = key.startsWith("banner");
            return new FileBody(cache.computeIfAbsent(path, k -> Assets.png(key, wide ? 640 : 256, wide ? 320 : 256)), "image/png");
        }
        if (p.length == 3 && p[0].equals("model") && models.containsKey(p[1]) && p[2].matches("v\\d+\\.zip")) {
            String v = p[2].substring(0, p[2].length() - 4);
            return new FileBody(cache.computeIfAbsent(path, k -> Assets.modelZip(p[1], v)), "application/zip");
        }
        if (p.length == 2 && p[0].equals("app") && p[1].matches("\\d+\\.apk")) {
            int code = Integer.parseInt(p[1].substring(0, p[1].length() - 4));
            return new FileBody(cache.computeIfAbsent(path, k -> Assets.apk(code, str(appVersion, "value"))),
                    "application/vnd.android.package-archive");
        }
        if (p.length == 2 && p[0].equals("upload")) return uploads.get(p[1]);
        if (p.length == 2 && p[0].equals("page") && seed.getAsJsonObject("pages").has(p[1])) {
            return new FileBody(str(seed.getAsJsonObject("pages"), p[1]).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "text/html; charset=utf-8");
        }
        return null;
    }

    // ---- helpers ----

    private void addAccount(String account, String password) {
        JsonObject info = new JsonObject();
        info.addProperty("id", UUID.randomUUID().toString());
        for (String f : new String[]{"nickName", "realName", "phone", "avatar", "becomeEndTime", "vipType"}) info.addProperty(f, "");
        info.addProperty("accountType", 0);
        info.add("keyGuid", JsonNull.INSTANCE);
        Account a = new Account(account, password, info);
        byAccount.put(account, a);
        byId.put(a.id(), a);
    }

    /** The logged-in account whose id the call sends under idParam; a KeyGuid sent must be its current one. */
    private Account user(StubServer.Req r, String idParam) {
        Account a = byId.get(r.s(idParam, ""));
        String key = r.s("KeyGuid");
        if (a == null || a.key().isEmpty() || (key != null && !key.equals(a.key()))) throw new Fail(400, LOGIN_INVALID);
        return a;
    }

    private JsonElement editCollect(Account a, StubServer.Req r) {
        String projectId = r.s("ProjectId", "");
        int infoType = r.i("InfoType", 1);
        JsonObject old = findCollect(a.id(), 1, projectId, infoType);
        if (r.i("CzType", 1) == 1) {
            if (project(projectId, infoType).isJsonNull()) throw new Fail(500, "收藏的内容不存在");
            return new JsonPrimitive(str(old != null ? old : collect(a.id(), 1, projectId, infoType), "id"));
        }
        String scId = r.s("ScId", "");
        JsonObject byScId = null;
        for (JsonObject c : collects) {
            if (str(c, "id").equals(scId) && str(c, "userId").equals(a.id()) && c.get("collectType").getAsInt() == 1) byScId = c;
        }
        JsonObject gone = byScId != null ? byScId : old;
        if (gone != null) collects.remove(gone);
        return new JsonPrimitive(gone == null ? "" : str(gone, "id"));
    }

    /** A CollectBean row, put first in the list. */
    private JsonObject collect(String userId, int collectType, String projectId, int infoType) {
        JsonObject c = new JsonObject();
        c.addProperty("collectType", collectType);
        c.addProperty("createTime", now().format(TIME));
        c.addProperty("createUserId", userId);
        c.addProperty("id", UUID.randomUUID().toString());
        c.addProperty("infoType", infoType);
        c.addProperty("isDelete", false);
        c.addProperty("orderNo", 0);
        c.add("project", JsonNull.INSTANCE);
        c.addProperty("projectId", projectId);
        c.addProperty("status", 1);
        c.addProperty("tenantId", 1);
        c.add("updateTime", JsonNull.INSTANCE);
        c.add("updateUserId", JsonNull.INSTANCE);
        c.addProperty("userId", userId);
        collects.add(0, c);
        return c;
    }

    /** infoType 0 matches any. */
    private JsonObject findCollect(String userId, int collectType, String projectId, int infoType) {
        for (JsonObject c : collects) {
            if (str(c, "userId").equals(userId) && c.get("collectType").getAsInt() == collectType
                    && str(c, "projectId").equals(projectId) && (infoType == 0 || c.get("infoType").getAsInt() == infoType)) {
                return c;
            }
        }
        return null;
    }

    /** Project {id, title, cover}: a model for infoType 1, an article otherwise; null when gone. */
    private JsonElement project(String id, int infoType) {
        JsonObject src = infoType == 1 ? models.get(id) : infos.get(id);
        if (src == null) return JsonNull.INSTANCE;
        JsonObject p = new JsonObject();
        for (String f : new String[]{"id", "title", "cover"}) p.add(f, src.get(f));
        return p;
    }

    private JsonArray children(String pid) {
        JsonArray out = new JsonArray();
        filter(models.values(), m -> str(m, "pid").equals(pid)).forEach(m -> out.add(model(m, null, false)));
        return out;
    }

    /** A ModelBean: bizFile is the current version's zip (empty for categories and groups). */
    private JsonObject model(JsonObject m, String userId, boolean detail) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"id", "pid", "title", "cover", "chargeType", "manikinType"}) b.add(f, m.get(f));
        boolean isModel = m.get("manikinType").getAsInt() == 1;
        b.addProperty("bizFile", isModel ? "{base}files/model/" + str(m, "id") + "/" + str(m, "version") + ".zip" : "");
        b.add("version", isModel ? m.get("version") : JsonNull.INSTANCE);
        b.addProperty("createTime", m.has("createTime") ? str(m, "createTime") : T0);
        JsonObject fav = detail ? findCollect(userId, 1, str(m, "id"), 1) : null;
        b.addProperty("isSc", fav == null ? 0 : 1);
        b.addProperty("scId", fav == null ? "" : str(fav, "id"));
        b.add("children", JsonNull.INSTANCE);
        b.add("authConfInfo", obj("{downLoadProportion1:'1'}"));
        return b;
    }

    /** 1-based Page, PageSize (default 20); a page past the end is empty. */
    private static JsonArray page(List<JsonObject> all, StubServer.Req r) {
        int size = r.i("PageSize", 20) > 0 ? r.i("PageSize", 20) : 20;
        int from = (Math.max(1, r.i("Page", 1)) - 1) * size;
        return array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static List<JsonObject> filter(Iterable<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(o -> { if (keep.test(o)) out.add(o); });
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static JsonObject merge(JsonObject defaults, JsonObject row) {
        JsonObject o = defaults.deepCopy();
        row.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        return o;
    }

    private static JsonObject obj(String lenientJson) {
        return JsonParser.parseString(lenientJson).getAsJsonObject();
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZoneId.of("Asia/Shanghai"));
    }
}
