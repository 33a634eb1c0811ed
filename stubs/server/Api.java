/*
 * Part of the backend stand-in (see AppServer): answers one method from what the store holds.
 * A method path names a kind and an operation (".../project/list.htm": kind project, list); the
 * member, captcha and common methods have rules of their own, the rest are kept records that are
 * created, listed (filtered and paged as the caller asks), fetched, updated and removed.
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Api {

    /** Params that tell who asks and from where, not what to filter on. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("memberId", "token",
            "version", "platform", "system", "systemName", "model", "latitude", "longitude", "pageNum",
            "pageSize", "keyword", "key", "id", "status", "accreditType", "password"));

    private static final Random RANDOM = new Random();

    private final Store store;
    private final String upload;

    Api(Store store, String upload) {
        this.store = store;
        this.upload = upload;
    }

    Object call(String method, Map<String, String> params) throws JSONException {
        String[] parts = method.replaceFirst("\\.htm$", "").split("/");
        String op = parts[parts.length - 1];
        String kind = parts.length > 1 ? parts[parts.length - 2] : op;
        if (kind.equals("captcha") || op.startsWith("getCaptcha") || op.equals("captcha")) {
            return captcha(op, params);
        }
        if (kind.equals("member") || kind.equals("vistor") && op.equals("service")) {
            JSONObject answer = member(op, params);
            if (answer != null) {
                return answer;
            }
        }
        switch (op) {
            case "fileupload":
                return ok().put("url", "/files/" + upload).put("fileUrl", "/files/" + upload);
            case "sysdate":
                return ok().put("sysdate", AppServer.now());
            case "home":
                return home(params);
            case "messageCount":
            case "listByCount":
                return ok().put("msgCount", unread(params.get("memberId")));
            default:
                return records(kind, op, params);
        }
    }

    private JSONObject records(String kind, String op, Map<String, String> params) throws JSONException {
        if (op.startsWith("create") || op.equals("send") || op.equals("visit")) {
            JSONObject record = new JSONObject();
            for (Map.Entry<String, String> e : params.entrySet()) {
                record.put(e.getKey(), e.getValue());
            }
            JSONObject author = store.find("member", "id", params.get("memberId"));
            if (author != null && !record.has("memberName")) {
                record.put("memberName", author.optString("memberName")).put("memberImg", author.optString("memberImg"));
            }
            return ok(store.add(kind, record));
        }
        if (op.startsWith("list") || op.endsWith("List") || op.startsWith("v3List") || op.equals("getByClass")) {
            return page(filter(kind, op, params), params);
        }
        if (op.startsWith("get")) {
            JSONObject record = store.find(kind, "id", params.get("id"));
            return record == null ? fail("not found") : ok(record);
        }
        if (op.equals("delete") || op.equals("remove")) {
            return store.remove(kind, params.get("id")) ? ok() : fail("not found");
        }
        if (op.startsWith("update") || op.startsWith("support") || op.startsWith("changeSupport") || op.equals("click")) {
            JSONObject record = store.find(kind, "id", params.get("id"));
            if (record == null) {
                return fail("not found");
            }
            if (!op.startsWith("update")) {
                record.put("supportCount", String.valueOf(record.optInt("supportCount") + 1));
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!e.getKey().equals("id") && op.startsWith("update")) {
                    record.put(e.getKey(), e.getValue());
                }
            }
            return ok(record);
        }
        return page(filter(kind, op, params), params);
    }

    private List<JSONObject> filter(String kind, String op, Map<String, String> params) throws JSONException {
        boolean mine = op.contains("ByMyself") || op.contains("ByMemberId") || op.contains("ByApply")
                || op.contains("ByCollect") || op.contains("ByReceiverId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : store.all(kind)) {
            boolean keep = true;
            for (Map.Entry<String, String> e : params.entrySet()) {
                String key = e.getKey();
                if (!NOT_FILTERS.contains(key) && record.has(key) && !e.getValue().isEmpty()
                        && !e.getValue().equals(record.optString(key))) {
                    keep = false;
                }
            }
            String who = params.get("memberId");
            if (mine && who != null) {
                String owner = op.contains("ByReceiverId") ? record.optString("receiverId") : record.optString("memberId");
                keep &= who.equals(owner);
            }
            String keyword = params.get("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                keep &= record.toString().contains(keyword);
            }
            if (keep) {
                found.add(record);
            }
        }
        return found;
    }

    private JSONObject page(List<JSONObject> records, Map<String, String> params) throws JSONException {
        int pageNum = Math.max(1, number(params.get("pageNum"), 1));
        int pageSize = Math.max(1, number(params.get("pageSize"), 10));
        int from = Math.min(records.size(), (pageNum - 1) * pageSize);
        int to = Math.min(records.size(), from + pageSize);
        return ok().put("pageList", Store.array(records.subList(from, to)))
                .put("totalRecord", records.size()).put("pageNum", pageNum).put("pageSize", pageSize);
    }

    /** Issues a code for a phone; "check" accepts only the last one issued for it. */
    private JSONObject captcha(String op, Map<String, String> params) throws JSONException {
        String phone = params.get("phone");
        if (op.equals("check") || op.equals("checkCaptcha")) {
            JSONObject issued = store.find("captcha", "phone", phone);
            boolean good = issued != null && issued.getString("captcha").equals(params.get("captcha"));
            return good ? ok() : fail("captcha wrong");
        }
        JSONObject member = store.find("member", "phone", phone);
        if (op.equals("captcha") && member != null) {
            return fail("phone registered");
        }
        if (op.startsWith("getCaptcha") && member == null) {
            return fail("phone not registered");
        }
        JSONObject old = store.find("captcha", "phone", phone);
        if (old != null) {
            store.remove("captcha", old.getString("id"));
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        store.add("captcha", new JSONObject().put("phone", phone).put("captcha", code));
        return ok().put("captcha", code);
    }

    /** The member rules; null hands the method on to the plain records. */
    private JSONObject member(String op, Map<String, String> params) throws JSONException {
        JSONObject me = store.find("member", "id", params.get("memberId"));
        switch (op) {
            case "register": {
                String phone = params.get("phone");
                if (phone != null && store.find("member", "phone", phone) != null) {
                    return fail("phone registered");
                }
                JSONObject captcha = store.find("captcha", "phone", phone);
                if (phone != null && params.containsKey("captcha")
                        && (captcha == null || !captcha.getString("captcha").equals(params.get("captcha")))) {
                    return fail("captcha wrong");
                }
                JSONObject member = new JSONObject();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    member.put(e.getKey(), e.getValue());
                }
                member.remove("memberId");
                store.add("member", member);
                member.put("memberId", member.getString("id"));
                return ok(member);
            }
            case "login": {
                JSONObject member = params.containsKey("accreditId")
                        ? store.find("member", "accreditId", params.get("accreditId"))
                        : store.find("member", "phone", params.get("phone"));
                if (member == null && params.containsKey("accreditId")) {
                    return new JSONObject().put("status", "2");
                }
                if (member == null || params.containsKey("password")
                        && !params.get("password").equals(member.optString("password"))) {
                    return fail("phone or password wrong");
                }
                return ok(member);
            }
            case "forgetPassword":
            case "updatePassword": {
                JSONObject member = me != null ? me : store.find("member", "phone", params.get("phone"));
                if (member == null) {
                    return fail("no such member");
                }
                String newPassword = params.containsKey("newPassword") ? params.get("newPassword") : params.get("password");
                member.put("password", newPassword);
                return ok();
            }
            case "update":
            case "updateSimple":
            case "updateCard":
            case "updateAnswer":
            case "updateReceiveMessage":
                if (me == null) {
                    return fail("no such member");
                }
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (!e.getKey().equals("memberId")) {
                        me.put(e.getKey(), e.getValue());
                    }
                }
                return ok(me);
            case "get":
            case "getCard":
            case "getAnswer":
            case "service": {
                String id = params.containsKey("cMemberId") ? params.get("cMemberId")
                        : params.containsKey("id") ? params.get("id") : params.get("memberId");
                JSONObject member = store.find("member", "id", id);
                return member == null ? fail("no such member") : ok(member);
            }
            case "list":
            case "friendList":
            case "lbsList":
            case "messageMember2":
                return page(filter("member", op, params), params);
            default:
                return null;
        }
    }

    /** The home page: adverts and the newest records of each seeded kind. */
    private JSONObject home(Map<String, String> params) throws JSONException {
        JSONObject home = ok();
        home.put("advertList", Store.array(store.all("advert")));
        home.put("pageList", Store.array(store.all("article")));
        home.put("projectList", Store.array(store.all("project")));
        home.put("activityList", Store.array(store.all("activity")));
        home.put("courseList", Store.array(store.all("course")));
        return home;
    }

    private int unread(String memberId) throws JSONException {
        int count = 0;
        for (JSONObject message : store.all("instantmessage")) {
            if (memberId != null && memberId.equals(message.optString("receiverId"))) {
                count++;
            }
        }
        return count;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "1").put("message", "1");
    }

    private static JSONObject ok(JSONObject record) throws JSONException {
        JSONObject answer = new JSONObject(record.toString());
        answer.put("status", record.optString("status", "1")).put("message", "1");
        if (!answer.has("memberId") && record.has("id")) {
            answer.put("memberId", record.getString("id"));
        }
        return answer;
    }

    private static JSONObject fail(String why) throws JSONException {
        return new JSONObject().put("status", "0").put("message", why);
    }
}
