/*
 * Part of the backend stand-in (see AppServer): answers one method from what the store holds.
 * A method path names a kind and an operation (".../project/list.htm": kind project, list); the
 * member, captcha, chat, group, course and home methods have rules of their own, the rest are kept
 * records that are created, listed (filtered and paged as the caller asks), fetched, updated and
 * removed. Status values follow what each caller reads (mostly 1 = done).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Api {

    /** Params that tell who asks, from where and how to page, not what to filter on or keep. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("memberId", "token",
            "version", "dateVersion", "platform", "system", "systemName", "model", "serialNumber",
            "latitude", "longitude", "pageNum", "pageSize", "keyword", "key", "value", "id", "status",
            "accreditType", "password", "captcha", "messageKey", "beginId", "cType", "readId", "type",
            "rtype", "isApplyCount", "own", "dynamic", "qType", "tipVersion", "isProjectVersion"));
    private static final Set<String> NOT_KEPT = new HashSet<>(Arrays.asList("token", "version",
            "platform", "system", "systemName", "model", "serialNumber", "captcha",
            "beginId", "cType", "pageNum", "pageSize"));

    private static final Random RANDOM = new Random();

    private final Store store;
    private final String upload;
    private final String base;

    Api(Store store, String upload, String base) {
        this.store = store;
        this.upload = upload;
        this.base = base;
    }

    Object call(String method, Map<String, String> params) throws JSONException {
        String[] parts = method.replaceFirst("\\.htm$", "").split("/");
        String op = parts[parts.length - 1];
        String kind = parts.length > 1 ? parts[parts.length - 2] : op;
        String me = params.get("memberId");
        switch (op) {
            case "captcha":
            case "getCaptcha2UPwd":
            case "getCaptcha2Ucard":
                return sendCaptcha(op, params);
            case "checkCaptcha": {
                // a member who checks a code for a phone (the card screen) takes that phone
                JSONObject member = captchaGood(params) ? store.find("member", "id", me) : null;
                if (member != null) {
                    member.put("phone", params.get("phone"));
                }
                return status(captchaGood(params) ? "1" : "2");
            }
            case "register":
                return register(params);
            case "login":
                return login(params);
            case "forgetPassword":
                return forgetPassword(params);
            case "updatePassword": {
                JSONObject member = store.find("member", "id", me);
                if (member == null || !member.optString("password").equals(params.get("password"))) {
                    return status("2");
                }
                member.put("password", params.get("newPassword"));
                return status("1");
            }
            case "messageCount":
                // the member's own info: status 1 there would tell the app to log the member out
                return ok(memberView(store.find("member", "id", params.get("id")), params.get("id")))
                        .put("status", "0").put("msgCount", unread(params.get("id")).size());
            case "messageMember2":
                return chatList(params);
            case "fileupload":
                return upload == null ? status("0") : status("1").put("uploadPath", base + "/files/" + upload).put("uploadPath2", base + "/files/" + upload);
            case "sysdate":
                return sysdate();
            case "home":
                return home(parts[0], params);
            case "txt":
                return ok(first("txt"));
            case "visit":
                add("visit", params);
                return ok(first("config")).put("mlist", Store.array(store.all("advert")));
            default:
                break;
        }
        if (kind.equals("captcha") && op.equals("check")) {
            return status(captchaGood(params) ? "1" : "2");
        }
        if (kind.equals("member")) {
            JSONObject answer = member(op, params);
            if (answer != null) {
                return answer;
            }
        }
        switch (kind + "/" + op) {
            case "instantmessage/send": {
                Map<String, String> sent = new HashMap<>(params);
                sent.put("memberId", params.get("senderId"));
                JSONObject message = add("instantmessage", sent);
                message.put("contentType", params.get("imType")).put("senderImg", message.optString("memberImg")).put("status", "0");
                return ok(message);
            }
            case "instantmessage/listByReceiverId":
                return messages(params);
            case "groupMessage/create": {
                JSONObject member = groupMember(params.get("groupId"), me);
                if (!isManager(params.get("groupId"), me) && (member == null || !"1".equals(member.optString("status")))) {
                    return status("0");
                }
                add("groupMessage", params).put("senderId", me).put("contentSize", params.getOrDefault("contentSize", ""));
                List<JSONObject> newer = stream("groupMessage", "groupId", params.get("groupId"), params.get("beginId"), "2", 1000);
                Collections.reverse(newer);
                return status("1").put("messageList", Store.array(newer));
            }
            case "groupMessage/list": {
                String groupId = params.get("groupId");
                List<JSONObject> page = stream("groupMessage", "groupId", groupId, params.get("beginId"), params.get("cType"), number(params.get("pageSize"), 20));
                JSONObject answer = status("1").put("contentList", Store.array(page));
                if (isManager(groupId, me)) {
                    answer.put("mlist", Store.array(members(groupId, "0")));
                }
                return answer;
            }
            case "groupMember/create": {
                // 1: the request waits for the host (as the app tells the member); 2: an open group took the member at once
                JSONObject group = store.find("group", "id", params.get("groupId"));
                boolean open = group == null || group.optString("management").isEmpty();
                if (groupMember(params.get("groupId"), me) == null) {
                    add("groupMember", params).put("status", open ? "1" : "0");
                }
                return status(open ? "2" : "1");
            }
            case "groupMember/updateStatus": {
                JSONObject member = groupMember(params.get("groupId"), me);
                if (member == null) {
                    return status("0");
                }
                member.put("status", params.get("status"));
                return status("1");
            }
            case "groupMember/delete": {
                JSONObject member = groupMember(params.get("groupId"), me);
                return status(member != null && store.all("groupMember").remove(member) ? "1" : "0");
            }
            case "group/get":
                return group(params);
            case "course/list": {
                JSONObject answer = page(filter("course", op, params), params, "pageList");
                for (int i = 0; i < answer.getJSONArray("pageList").length(); i++) {
                    JSONObject course = answer.getJSONArray("pageList").getJSONObject(i);
                    List<JSONObject> enrolled = where("enroll", "courseId", course.getString("id"));
                    course.put("eNum", String.valueOf(enrolled.size())).put("isEnroll", "0");
                    for (JSONObject enroll : enrolled) {
                        if (enroll.optString("memberId").equals(me)) {
                            course.put("isEnroll", "1");
                        }
                    }
                }
                return answer;
            }
            case "enroll/create": {
                for (JSONObject enroll : where("enroll", "courseId", params.get("courseId"))) {
                    if (enroll.optString("memberId").equals(me)) {
                        store.all("enroll").remove(enroll);
                        return status("1");
                    }
                }
                add("enroll", params);
                return status("1");
            }
            case "content/create":
                add("courseContent", params);
                return courseContent(params.get("courseId"), params.get("beginId"), "2", 1000);
            case "content/list":
                return courseContent(params.get("courseId"), params.get("beginId"), params.get("cType"), number(params.get("pageSize"), 10));
            case "interation/create": {
                // a collect (status 1) of what the member has collected already takes it back
                for (JSONObject old : where("interation", "memberId", me)) {
                    if ("1".equals(params.get("status")) && "1".equals(old.optString("status"))
                            && old.optString("itype").equals(params.get("itype")) && old.optString("itypeId").equals(params.get("itypeId"))) {
                        store.all("interation").remove(old);
                        return status("1");
                    }
                }
                JSONObject interaction = add("interation", params);
                return status("1").put("id", interaction.getString("id"));
            }
            case "interation/delete":
                return status(store.remove("interation", params.get("interationId")) ? "1" : "0");
            case "interation/v3ListByCollect": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject interaction : where("interation", "memberId", me)) {
                    JSONObject member = store.find("member", "id", interaction.optString("itypeId"));
                    String itype = interaction.optString("itype");
                    String table = "1".equals(itype) ? "project" : "4".equals(itype) ? "article" : "6".equals(itype) ? "topic" : null;
                    JSONObject item = table == null ? null : store.find(table, "id", interaction.optString("itypeId"));
                    if ("3".equals(itype) && member != null) {
                        found.add(memberView(member, me).put("interationId", interaction.getString("id")));
                    } else if ("1".equals(interaction.optString("status")) && item != null) {
                        found.add(("1".equals(itype) ? projectView(item, me) : new JSONObject(item.toString())).put("itype", itype)
                                .put("itypeId", item.getString("id")).put("interationId", interaction.getString("id")));
                    }
                }
                return page(found, params, "pageList");
            }
            case "column/list":
            case "systip/list":
            case "school/list":
                return Store.array(filter(kind.equals("systip") ? "systip" : kind, op, params));
            case "proposer/list":
                return page(filter("proposer", op, params), params, "proposerList");
            case "integral/conditionByToday":
                return page(where("integral", "memberId", me), params, "pageList").put("prompt", first("prompt"));
            case "integral/create":
                for (JSONObject integral : where("integral", "memberId", me)) {
                    if (integral.optString("itype").equals(params.get("itype"))
                            && integral.optString("itypeId").equals(params.get("itypeId"))
                            && integral.getString("createTime").startsWith(AppServer.now().substring(0, 10))) {
                        return status("2");
                    }
                }
                // each earning is worth 2 points; its source and contents name the kind and the item
                JSONObject item = store.find(params.get("itype").equals("5") ? "course" : "article", "id", params.get("itypeId"));
                return ok(add("integral", params).put("score", "2").put("itypeStr", params.get("itype").equals("5") ? "学习课程" : params.get("itype").equals("13") ? "分享" : "阅读资讯")
                        .put("contents", item == null ? "" : item.optString("title")));
            case "pushMessage/list":
            case "pushMessage/listByCount": {
                List<JSONObject> found = where("pushMessage", "rId", params.containsKey("rId") ? params.get("rId") : me);
                found.removeIf(push -> params.containsKey("pType") && !params.get("pType").equals(push.optString("pType")));
                return page(found, params, "pageList");
            }
            case "advert/get": {
                // an advert's own status is how it shows: 1 picture and text, 2 picture only, 0 none
                JSONObject advert = store.find("advert", "key", params.get("key"));
                return advert == null ? status("0") : new JSONObject(advert.toString());
            }
            case "advert/countAdvert":
                add(op, params);
                return status("1");
            case "advert/phoneFriend":
                add(op, params);
                return status("1").put("pageList", Store.array(phoneFriends(me)));
            case "tags/create":
                for (JSONObject tag : where("tags", "memberId", me)) {
                    if (tag.optString("content").equals(params.get("content"))) {
                        return status("2");
                    }
                }
                return ok(add("tags", params).put("clickCount", "1"));
            case "tags/click": {
                JSONObject tag = store.find("tags", "id", params.get("id"));
                if (tag == null) {
                    return status("0");
                }
                return ok(tag.put("clickCount", String.valueOf(tag.optInt("clickCount") + 1)));
            }
            case "qanda/list":
                return qandaList(op, params);
            case "qanda/operationList":
                return operations(me);
            case "qanda/create": {
                // a dynamic's pictures: kept as posted (imgs) and answered as the list reads them (img)
                JSONObject qanda = add("qanda", params).put("img", params.getOrDefault("imgs", ""));
                JSONObject dynamic = store.find("qanda", "id", params.get("parentId"));
                if (dynamic != null) {
                    push(dynamic.optString("memberId"), "4", me, params.get("desc"));
                }
                return ok(qanda);
            }
            case "tips/list": {
                // a tie row reads its author's area and experience, its column's name, and a title:
                // the author's project (tType 1, people wanted) or the author's skill (tType 2)
                JSONObject answer = page(filter(kind, op, params), params, "pageList");
                for (int i = 0; i < answer.getJSONArray("pageList").length(); i++) {
                    JSONObject tip = answer.getJSONArray("pageList").getJSONObject(i);
                    JSONObject author = store.find("member", "id", tip.optString("memberId"));
                    JSONObject column = store.find("column", "id", tip.optString("columnId"));
                    JSONObject project = mine("project", tip.optString("memberId"));
                    JSONObject skill = author == null ? null : store.find("column", "id", author.optString("category").split(",")[0]);
                    tip.put("area", author == null ? "" : author.optString("memberArea"))
                            .put("experience", author == null ? "" : author.optString("experience"))
                            .put("columnName", column == null ? "" : column.optString("columnName"))
                            .put("title", "1".equals(tip.optString("tType")) ? project == null ? "" : project.optString("projectName")
                                    : skill == null ? "" : skill.optString("columnName"));
                }
                return answer;
            }
            case "qanda/remove":
                return status(store.remove("qanda", params.get("id")) || store.remove("comment", params.get("id")) ? "1" : "0");
            case "qanda/changeSupport": {
                JSONObject zan = null;
                for (JSONObject z : where("zan", "qaId", params.get("qaId"))) {
                    zan = z.optString("memberId").equals(me) ? z : zan;
                }
                if (zan != null) {
                    store.all("zan").remove(zan);
                    return status("1").put("isZan", "0");
                }
                zan = add("zan", params);
                push(params.get("qaMemberId"), "4", me, "赞了你的动态");
                return status("1").put("isZan", zan.getString("id"));
            }
            case "topicSupport/support": {
                JSONObject topic = store.find("topic", "id", params.get("topicId"));
                if (topic == null) {
                    return status("0");
                }
                // one vote a member a point
                for (JSONObject support : where("topicSupport", "topicId", params.get("topicId"))) {
                    if (support.optString("memberId").equals(me) && support.optString("supportPoint").equals(params.get("supportPoint"))) {
                        return status("2");
                    }
                }
                add("topicSupport", params);
                topic.put("joinCount", String.valueOf(where("topicSupport", "topicId", params.get("topicId")).size()));
                return ok(topic);
            }
            case "project/list":
                return page(projects(op, params), params, "pageList");
            case "project/listByStatus": {
                // the projects sent to the member (investor 9, incubator 11), with the id of each sending
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject sent : where("interation", "memberId", me)) {
                    JSONObject project = store.find("project", "id", sent.optString("itypeId"));
                    if (project != null && "1".equals(sent.optString("itype")) && sent.optString("status").equals(params.get("status"))) {
                        found.add(projectView(project, me).put("bpId", sent.getString("id")).put("enterId", sent.getString("id")));
                    }
                }
                return page(found, params, "pageList");
            }
            case "activityApply/create":
                for (JSONObject apply : where("activityApply", "activityId", params.get("activityId"))) {
                    if (apply.optString("memberId").equals(me)) {
                        return status("2");
                    }
                }
                return ok(add("activityApply", params));
            case "activity/listByApply": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject apply : where("activityApply", "memberId", me)) {
                    JSONObject activity = store.find("activity", "id", apply.optString("activityId"));
                    if (activity != null) {
                        found.add(activity);
                    }
                }
                return page(found, params, "pageList");
            }
            default:
                return records(kind, op, params);
        }
    }

    private JSONObject records(String kind, String op, Map<String, String> params) throws JSONException {
        if (op.startsWith("create") || op.equals("send")) {
            JSONObject record = add(kind, params);
            if (kind.equals("project")) {
                JSONObject owner = store.find("member", "id", params.get("memberId"));
                record.put("projectId", record.getString("id")).put("memberArea", owner == null ? "" : owner.optString("memberArea"));
            }
            if (kind.equals("activity")) {
                // a new activity is open for enrolment: the list shows 报名中 for status 1
                record.put("status", record.optString("status", "1"));
            }
            return ok(record);
        }
        if (op.startsWith("get")) {
            JSONObject record = op.equals("getByMyself") ? mine(kind, params.get("memberId"))
                    : store.find(kind, "id", params.containsKey("id") ? params.get("id") : params.get("projectId"));
            if (record == null) {
                return status("0");
            }
            List<JSONObject> comments = where("comment", "itypeId", record.getString("id"));
            JSONObject answer = ok(kind.equals("project") ? projectView(record, params.get("memberId")) : record).put("commentList", Store.array(comments));
            answer.put("commentMap", page(comments, params, "commentList"));
            if (op.equals("getByMyself")) {
                // the owner's editor reads the project's own review status (0 under review), not the reply's
                answer.put("status", record.optString("status", "0"));
            }
            if (kind.equals("article")) {
                // the viewer's collect of it (its id, un-collected by that id), "" when none
                answer.put("isCollected", "");
                for (JSONObject collect : where("interation", "itypeId", record.getString("id"))) {
                    if ("4".equals(collect.optString("itype")) && "1".equals(collect.optString("status"))
                            && collect.optString("memberId").equals(params.get("memberId"))) {
                        answer.put("isCollected", collect.getString("id"));
                    }
                }
                articleKeys(answer);
            }
            if (kind.equals("activity")) {
                answer.put("isApply", "0");
                for (JSONObject apply : where("activityApply", "activityId", record.getString("id"))) {
                    answer.put("isApply", apply.optString("memberId").equals(params.get("memberId")) ? "1" : answer.getString("isApply"));
                }
            }
            if (kind.equals("topic")) {
                // the votes a point, and the viewer's own point (0 none)
                int one = 0;
                int two = 0;
                answer.put("supportPoin", "0");
                for (JSONObject support : where("topicSupport", "topicId", record.getString("id"))) {
                    one += "1".equals(support.optString("supportPoint")) ? 1 : 0;
                    two += "2".equals(support.optString("supportPoint")) ? 1 : 0;
                    if (support.optString("memberId").equals(params.get("memberId"))) {
                        answer.put("supportPoin", support.optString("supportPoint"));
                    }
                }
                answer.put("supportOne", String.valueOf(one)).put("supportTwo", String.valueOf(two));
            }
            return answer;
        }
        if (op.equals("delete") || op.equals("remove")) {
            return status(store.remove(kind, params.get("id")) ? "1" : "0");
        }
        if (op.startsWith("update")) {
            JSONObject record = store.find(kind, "id", params.containsKey("id") ? params.get("id") : params.get("projectId"));
            if (record == null) {
                return status("0");
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!e.getKey().equals("id") && !NOT_KEPT.contains(e.getKey())) {
                    record.put(e.getKey(), e.getValue());
                }
            }
            return ok(record);
        }
        JSONObject answer = page(filter(kind, op, params), params, "pageList");
        for (int i = 0; kind.equals("article") && i < answer.getJSONArray("pageList").length(); i++) {
            articleKeys(answer.getJSONArray("pageList").getJSONObject(i));
        }
        return answer;
    }

    /** The keys the app reads on an article, "" where the article has no value. */
    private static void articleKeys(JSONObject article) throws JSONException {
        for (String key : new String[] {"title", "content", "miniContent", "coverImg", "bigImg", "shareLink", "publishDate",
                "mediaName", "browseCount", "commentCount", "times", "accessory", "memberId", "memberName", "memberImg"}) {
            if (!article.has(key)) {
                article.put(key, "");
            }
        }
    }

    /** Keeps a record made of the posted params, with its author's name and picture. */
    private JSONObject add(String kind, Map<String, String> params) throws JSONException {
        JSONObject record = new JSONObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!NOT_KEPT.contains(e.getKey())) {
                record.put(e.getKey(), e.getValue());
            }
        }
        record.remove("id");
        JSONObject author = store.find("member", "id", params.get("memberId"));
        if (author != null) {
            record.put("memberName", author.optString("memberName")).put("memberImg", author.optString("memberImg"));
            if (!record.has("memberType")) {
                record.put("memberType", author.optString("memberType"));
            }
        }
        return store.add(kind, record);
    }

    private List<JSONObject> filter(String kind, String op, Map<String, String> params) throws JSONException {
        boolean mine = op.contains("ByMyself") || op.contains("ByMemberId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : store.all(kind)) {
            boolean keep = !mine || record.optString("memberId").equals(params.get("memberId"));
            for (Map.Entry<String, String> e : params.entrySet()) {
                // the search asks area and categorys, a member holds memberArea and category (comma separated)
                String key = e.getKey().equals("area") ? "memberArea" : e.getKey().equals("categorys") ? "category" : e.getKey();
                if (!NOT_FILTERS.contains(key) && record.has(key) && !e.getValue().isEmpty()
                        && Collections.disjoint(Arrays.asList(e.getValue().split(",")), Arrays.asList(record.optString(key).split(",")))) {
                    keep = false;
                }
            }
            String keyword = params.get("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                keep &= record.toString().contains(keyword);
            }
            if (keep) {
                found.add(kind.equals("member") ? memberView(record, params.get("memberId")) : record);
            }
        }
        return found;
    }

    /**
     * The projects a list asks for: the viewer's own type and place and the 全部 column (1) are no
     * filters; a city, field (industry column), stage or talent pick keeps the projects that hold
     * any of its comma separated values.
     */
    private List<JSONObject> projects(String op, Map<String, String> params) throws JSONException {
        Map<String, String> asked = new HashMap<>(params);
        asked.keySet().removeAll(Arrays.asList("memberType", "orderArea", "area", "industryTag", "financingStage", "wanted", "sType"));
        if ("1".equals(params.get("columnId"))) {
            asked.remove("columnId");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject project : filter("project", op, asked)) {
            if (holds(project, "memberArea", params.get("area")) && holds(project, "columnId", params.get("industryTag"))
                    && holds(project, "progress", params.get("financingStage")) && holds(project, "demand2", params.get("wanted"))) {
                found.add(projectView(project, params.get("memberId")));
            }
        }
        return found;
    }

    private static boolean holds(JSONObject record, String key, String picked) {
        if (picked == null || picked.isEmpty()) {
            return true;
        }
        List<String> held = Arrays.asList(record.optString(key).split(","));
        for (String one : picked.split(",")) {
            if (held.contains(one)) {
                return true;
            }
        }
        return false;
    }

    private static final String[] STAGES = {"创意阶段", "产品成型", "已有用户", "已有盈利", "成熟阶段"};
    private static final String[] FUNDS = {"", "10", "25", "50", "100", "200", "500", "1000以上"};

    /**
     * A project as its screens read it: the names of its codes (stage, fund in 万, industry and
     * talent columns), its counts, the viewer's collect and support (the interaction id, or 0) and
     * its neighbours for paging.
     */
    private JSONObject projectView(JSONObject project, String viewer) throws JSONException {
        JSONObject view = new JSONObject(project.toString());
        String id = project.getString("id");
        JSONObject column = store.find("column", "id", project.optString("columnId"));
        List<String> talents = new ArrayList<>();
        for (String talent : project.optString("demand2").split(",")) {
            JSONObject found = store.find("column", "id", talent);
            if (found != null) {
                talents.add(found.optString("columnName"));
            }
        }
        // the keys the project rows read that a project may not hold, "" where it holds nothing
        for (String key : new String[] {"coverImg", "memberArea", "superiority", "manifesto", "progress", "equityTransferStr", "isFinishStr", "isProfitStr"}) {
            view.put(key, project.optString(key));
        }
        int stage = number(project.optString("progress"), -1);
        int fund = number(project.optString("fund"), 0);
        view.put("projectId", id).put("title", project.optString("projectName", project.optString("title")))
                .put("feature", project.optString("feature", project.optString("miniContent")))
                .put("columnName", column == null ? "" : column.optString("columnName")).put("industryTagStr", column == null ? "" : column.optString("columnName"))
                .put("demandStr", project.optString("demand").replaceFirst("^#", "")).put("demand2Str", String.join(",", talents))
                .put("financingStageStr", stage >= 0 && stage < STAGES.length ? STAGES[stage] : "")
                .put("financingFund", fund > 0 && fund < FUNDS.length ? FUNDS[fund] : "")
                .put("commentCount", String.valueOf(where("comment", "itypeId", id).size()))
                .put("isCollected", "0").put("isIsvoted", "0");
        int votes = 0;
        for (JSONObject interaction : where("interation", "itypeId", id)) {
            String status = "1".equals(interaction.optString("itype")) ? interaction.optString("status") : "";
            votes += status.equals("2") ? 1 : 0;
            if (interaction.optString("memberId").equals(viewer) && (status.equals("1") || status.equals("2"))) {
                view.put(status.equals("1") ? "isCollected" : "isIsvoted", interaction.getString("id"));
            }
        }
        List<JSONObject> all = store.all("project");
        int at = all.indexOf(project);
        view.put("previous", at > 0 ? all.get(at - 1).getString("id") : "").put("next", at < all.size() - 1 ? all.get(at + 1).getString("id") : "");
        return view.put("isvotedCount", String.valueOf(votes));
    }

    private List<JSONObject> where(String kind, String key, String value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : store.all(kind)) {
            if (value != null && value.equals(record.optString(key))) {
                found.add(record);
            }
        }
        return found;
    }

    private JSONObject mine(String kind, String memberId) throws JSONException {
        List<JSONObject> records = where(kind, "memberId", memberId);
        return records.isEmpty() ? null : records.get(0);
    }

    private JSONObject first(String kind) {
        List<JSONObject> records = store.all(kind);
        return records.isEmpty() ? new JSONObject() : records.get(0);
    }

    private JSONObject page(List<JSONObject> records, Map<String, String> params, String key) throws JSONException {
        int pageNum = Math.max(1, number(params.get("pageNum"), 1));
        int pageSize = Math.max(1, number(params.get("pageSize"), 10));
        int from = Math.min(records.size(), (pageNum - 1) * pageSize);
        int to = Math.min(records.size(), from + pageSize);
        return status("1").put(key, Store.array(records.subList(from, to)))
                .put("totalRecord", records.size()).put("pageNum", pageNum).put("pageSize", pageSize);
    }

    /**
     * A conversation read in pages of ids, newest first: cType 1 reads older than beginId, 2 newer
     * than beginId, anything else the latest page.
     */
    private List<JSONObject> stream(String kind, String key, String value, String beginId, String cType, int size) throws JSONException {
        long begin = number(beginId, -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : where(kind, key, value)) {
            long id = Long.parseLong(record.getString("id"));
            if ("1".equals(cType) && begin > 0 && id >= begin || "2".equals(cType) && begin > 0 && id <= begin) {
                continue;
            }
            if (found.size() < size) {
                found.add(record);
            }
        }
        return found;
    }

    private JSONObject courseContent(String courseId, String beginId, String cType, int size) throws JSONException {
        JSONObject course = store.find("course", "id", courseId);
        return status(course == null ? "0" : course.optString("status", "1"))
                .put("contentList", Store.array(stream("courseContent", "courseId", courseId, beginId, cType, size)));
    }

    private static boolean signed(Map<String, String> params) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((params.get("phone") + "MESSAGE_KEY_SALT").getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(params.get("messageKey"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Issues a code for a phone (status 0 sent, 1 phone registered or bound, 3 unsigned request);
     * the password one answers 1 sent and 0 unregistered. The code goes to the log, as an SMS would.
     */
    private JSONObject sendCaptcha(String op, Map<String, String> params) throws JSONException {
        String phone = params.get("phone");
        if (!signed(params)) {
            return status("3");
        }
        JSONObject member = store.find("member", "phone", phone);
        if (op.equals("getCaptcha2UPwd") ? member == null : member != null) {
            return status(op.equals("getCaptcha2UPwd") ? "0" : "1");
        }
        for (JSONObject old : where("captcha", "phone", phone)) {
            store.all("captcha").remove(old);
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        store.add("captcha", new JSONObject().put("phone", phone).put("captcha", code));
        System.out.println("captcha for " + phone + ": " + code);
        return status(op.equals("getCaptcha2UPwd") ? "1" : "0").put("captcha", code);
    }

    private boolean captchaGood(Map<String, String> params) throws JSONException {
        JSONObject issued = store.find("captcha", "phone", params.get("phone"));
        return issued != null && issued.getString("captcha").equals(params.get("captcha"));
    }

    /** Status 1 registered, 2 wrong code, 3 phone or third-party account already known. */
    private JSONObject register(Map<String, String> params) throws JSONException {
        String phone = params.get("phone");
        String accreditId = params.get("accreditId");
        if ("0".equals(params.get("accreditType")) && !captchaGood(params)) {
            return status("2");
        }
        if (phone != null && !phone.isEmpty() && store.find("member", "phone", phone) != null
                || accreditId != null && store.find("member", "accreditId", accreditId) != null) {
            return status("3");
        }
        JSONObject member = add("member", params);
        member.put("password", params.containsKey("password") ? params.get("password") : "");
        // the member lists ask by column: 62 creators, 64 investors, 61 incubators, 63 organisations
        int type = number(params.get("memberType"), 0);
        member.put("columnId", type == 1 ? "64" : type == 2 ? "62" : type == 5 ? "61" : type == 3 ? "63" : "");
        return ok(memberView(member, null));
    }

    /** Phone login: 1 done, 2 wrong password, 3 unknown phone. Third-party login: 1 done, 2 unknown. */
    private JSONObject login(Map<String, String> params) throws JSONException {
        if (params.containsKey("accreditId")) {
            JSONObject member = store.find("member", "accreditId", params.get("accreditId"));
            return member == null ? status("2") : ok(memberView(member, null));
        }
        JSONObject member = store.find("member", "phone", params.get("phone"));
        if (member == null) {
            return status("3");
        }
        if (!member.optString("password").equals(params.get("password"))) {
            return status("2");
        }
        return ok(memberView(member, null));
    }

    /** Without a new password it checks the code (0 good, 1 unregistered, 2 wrong); with one it sets it (1 done). */
    private JSONObject forgetPassword(Map<String, String> params) throws JSONException {
        JSONObject member = store.find("member", "phone", params.get("phone"));
        boolean check = !params.containsKey("newPassword");
        if (member == null) {
            return status(check ? "1" : "0");
        }
        if (!captchaGood(params)) {
            return status("2");
        }
        if (check) {
            return status("0");
        }
        member.put("password", params.get("newPassword"));
        return status("1");
    }

    /** The member rules; null hands the method on to the plain records. */
    private JSONObject member(String op, Map<String, String> params) throws JSONException {
        String viewer = params.get("memberId");
        JSONObject me = store.find("member", "id", viewer);
        switch (op) {
            case "update":
            case "updateSimple":
            case "updateCard":
            case "updateReceiveMessage":
                me = params.containsKey("id") ? store.find("member", "id", params.get("id")) : me;
                if (me == null) {
                    return status("0");
                }
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (!e.getKey().equals("memberId") && !e.getKey().equals("id") && !NOT_KEPT.contains(e.getKey())) {
                        me.put(e.getKey(), e.getValue());
                    }
                }
                return ok(memberView(me, viewer));
            case "updateAnswer":
                for (int i = 1; i <= number(params.get("index"), 0); i++) {
                    Map<String, String> answer = new HashMap<>();
                    answer.put("memberId", viewer);
                    answer.put("sysTipsId", params.get("sysTipsId" + i));
                    answer.put("answer", params.get("answer" + i));
                    for (JSONObject old : where("answer", "memberId", viewer)) {
                        if (old.optString("sysTipsId").equals(answer.get("sysTipsId"))) {
                            store.all("answer").remove(old);
                        }
                    }
                    add("answer", answer);
                }
                return status("1");
            case "getAnswer":
                return page(store.all("question"), params, "questionList")
                        .put("memberAnswerList", Store.array(where("answer", "memberId", viewer)));
            case "get":
            case "getCard": {
                String id = params.containsKey("id") ? params.get("id") : viewer;
                JSONObject member = store.find("member", "id", id);
                if (member != null && me != null && !id.equals(viewer)) {
                    push(id, "6", viewer, "看过你的主页");
                }
                // the reply carries the member's own review status (0 under review), not the request's
                return member == null ? status("0") : ok(memberView(member, viewer)).put("status", member.optString("status", "0"))
                        .put("questionList", Store.array(store.all("question"))).put("memberAnswerList", Store.array(where("answer", "memberId", id)));
            }
            case "service":
                // the service members are the incubators (type 5), whichever type the list asks
                params.put("memberType", "5");
                return page(filter("member", op, params), params, "pageList");
            case "list":
            case "lbsList":
                return page(filter("member", op, params), params, "pageList");
            case "friendList": {
                List<JSONObject> friends = new ArrayList<>();
                for (JSONObject interaction : where("interation", "memberId", viewer)) {
                    JSONObject friend = store.find("member", "id", interaction.optString("itypeId"));
                    if ("3".equals(interaction.optString("itype")) && friend != null) {
                        friends.add(memberView(friend, viewer));
                    }
                }
                Set<String> known = new HashSet<>();
                for (JSONObject friend : friends) {
                    known.add(friend.getString("memberId"));
                }
                for (JSONObject contact : phoneFriends(viewer)) {
                    if (known.add(contact.getString("memberId"))) {
                        friends.add(contact);
                    }
                }
                return page(friends, params, "pageList");
            }
            default:
                return null;
        }
    }

    /** A member as others see it: no password, with its tags, neighbours and the viewer's follow. */
    private JSONObject memberView(JSONObject member, String viewer) throws JSONException {
        if (member == null) {
            return new JSONObject();
        }
        JSONObject view = new JSONObject(member.toString());
        view.remove("password");
        view.put("memberId", member.getString("id"));
        if (!view.has("mType")) {
            view.put("mType", member.optString("memberType"));
        }
        view.put("isCollected", "-1");
        for (JSONObject interaction : where("interation", "memberId", viewer)) {
            if ("3".equals(interaction.optString("itype")) && member.getString("id").equals(interaction.optString("itypeId"))) {
                view.put("isCollected", interaction.getString("id"));
            }
        }
        view.put("categorysStr", names(member.optString("category"))).put("fieldStr", names(member.optString("field")))
                .put("categorys", member.optString("category")); // the editors read the ids back as categorys
        view.put("tags", Store.array(where("tags", "memberId", member.getString("id"))));
        view.put("projectCount", String.valueOf(where("project", "memberId", member.getString("id")).size()));
        // the 我 tab's counts: points and level (one per 100 points), activities, and collects by kind (1 project, 3 member, 4 article)
        int integral = 0;
        for (JSONObject earned : where("integral", "memberId", member.getString("id"))) {
            integral += earned.optInt("score");
        }
        view.put("integral", String.valueOf(integral)).put("lv", String.valueOf(1 + integral / 100))
                .put("activityPostCount", String.valueOf(where("activity", "memberId", member.getString("id")).size()))
                .put("activityApplyCount", String.valueOf(where("activityApply", "memberId", member.getString("id")).size()));
        int[] collects = new int[5];
        for (JSONObject interaction : where("interation", "memberId", member.getString("id"))) {
            int itype = number(interaction.optString("itype"), 0);
            collects[itype < 5 && (itype == 3 || "1".equals(interaction.optString("status"))) ? itype : 0]++;
        }
        view.put("collectProjectCount", String.valueOf(collects[1])).put("collectMemberCount", String.valueOf(collects[3]))
                .put("collectArticleCount", String.valueOf(collects[4]));
        List<JSONObject> all = store.all("member");
        int at = all.indexOf(member);
        view.put("previous", at > 0 ? all.get(at - 1).getString("id") : member.getString("id"));
        view.put("next", at >= 0 && at < all.size() - 1 ? all.get(at + 1).getString("id") : member.getString("id"));
        return view;
    }

    /** Messages to the member that it has not read yet. */
    private List<JSONObject> unread(String memberId) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : where("instantmessage", "receiverId", memberId)) {
            if (!"1".equals(message.optString("status"))) {
                found.add(message);
            }
        }
        return found;
    }

    /** One conversation, newest first: type 1 reads newer than readId, 2 older; the reader's side is marked read. */
    private JSONObject messages(Map<String, String> params) throws JSONException {
        String me = params.get("senderId");
        String other = params.get("receiverId");
        long read = number(params.get("readId"), -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : store.all("instantmessage")) {
            String from = message.optString("senderId");
            String to = message.optString("receiverId");
            long id = Long.parseLong(message.getString("id"));
            boolean between = from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me);
            boolean inRange = read <= 0 || ("2".equals(params.get("type")) ? id < read : id > read);
            if (between && inRange && found.size() < 20) {
                found.add(message);
                if (to.equals(me)) {
                    message.put("status", "1");
                }
            }
        }
        JSONObject contact = store.find("member", "id", other);
        return ok(memberView(contact, me)).put("retList", Store.array(found));
    }

    /** The chat list poll: one row per sender of undelivered messages, and the member's groups with their unread counts. */
    private JSONObject chatList(Map<String, String> params) throws JSONException {
        String me = params.get("memberId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : unread(me)) {
            if ("2".equals(message.optString("status"))) {
                continue;
            }
            JSONObject row = null;
            for (JSONObject r : rows) {
                row = r.getString("memberId").equals(message.optString("senderId")) ? r : row;
            }
            if (row == null) {
                JSONObject sender = store.find("member", "id", message.optString("senderId"));
                row = memberView(sender, me).put("unReadNum", 0).put("msgContent", message.optString("content"))
                        .put("contentType", message.optString("contentType")).put("lastDate", message.getString("createTime"))
                        .put("lastDateYear", message.getString("createTime")).put("contentId", message.getString("id"));
                rows.add(row);
            }
            row.put("unReadNum", row.getInt("unReadNum") + 1);
            message.put("status", "2");
        }
        return status("1").put("retList", Store.array(rows)).put("glist", Store.array(groups(params, true)));
    }

    private boolean isManager(String groupId, String memberId) throws JSONException {
        JSONObject group = store.find("group", "id", groupId);
        return group != null && memberId != null && memberId.equals(group.optString("management"));
    }

    private JSONObject groupMember(String groupId, String memberId) throws JSONException {
        for (JSONObject member : where("groupMember", "groupId", groupId)) {
            if (member.optString("memberId").equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    private List<JSONObject> members(String groupId, String status) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject member : where("groupMember", "groupId", groupId)) {
            if (status == null || status.equals(member.optString("status"))) {
                JSONObject view = memberView(store.find("member", "id", member.optString("memberId")), null);
                found.add(view.put("status", member.optString("status")));
            }
        }
        return found;
    }

    /**
     * The groups with their member counts and, from the ids the app last saw (key = group ids,
     * value = message ids, comma separated), how many messages are new; only joined ones if asked.
     */
    private List<JSONObject> groups(Map<String, String> params, boolean joinedOnly) throws JSONException {
        List<String> keys = Arrays.asList(String.valueOf(params.get("key")).split(","));
        String[] values = String.valueOf(params.get("value")).split(",");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject group : store.all("group")) {
            String id = group.getString("id");
            JSONObject member = groupMember(id, params.get("memberId"));
            if (joinedOnly && (member == null || !"1".equals(member.optString("status")))) {
                continue;
            }
            int at = keys.indexOf(id);
            String seen = at >= 0 && at < values.length ? values[at] : "0";
            JSONObject row = new JSONObject(group.toString());
            row.put("listCount", String.valueOf(members(id, "1").size()));
            row.put("chatCount", String.valueOf(stream("groupMessage", "groupId", id, seen, "2", Integer.MAX_VALUE).size()));
            found.add(row);
        }
        return found;
    }

    /** The group, with the viewer's standing as its status (-2 outside, 0 asked, 1 member, 2 manager) and its members (for the manager, those who asked too). */
    private JSONObject group(Map<String, String> params) throws JSONException {
        String groupId = params.get("groupId");
        JSONObject group = store.find("group", "id", groupId);
        if (group == null) {
            return status("0");
        }
        JSONObject answer = new JSONObject(group.toString());
        JSONObject manager = store.find("member", "id", group.optString("management"));
        if (manager != null) {
            answer.put("managementName", manager.optString("memberName")).put("managementImg", manager.optString("memberImg"));
        }
        JSONObject member = groupMember(groupId, params.get("memberId"));
        String role = params.get("memberId") == null || params.get("memberId").isEmpty() ? "-1"
                : isManager(groupId, params.get("memberId")) ? "2" : member == null ? "-2" : member.optString("status");
        answer.put("status", role).put("listCount", String.valueOf(members(groupId, "1").size()));
        JSONObject page = page(members(groupId, "2".equals(role) ? null : "1"), params, "memberList"); // the host sees who asks too
        for (String key : new String[] {"memberList", "pageNum", "pageSize", "totalRecord"}) {
            answer.put(key, page.get(key));
        }
        return answer;
    }

    /** Dynamics: the columns as pageList, and each dynamic with its pictures, comments and likes as pageList2. */
    private JSONObject qandaList(String op, Map<String, String> params) throws JSONException {
        String author = op.equals("operationList") ? params.get("memberId")
                : params.containsKey("qaMemberId") ? params.get("qaMemberId") : params.get("QAMemberId");
        String column = params.get("columnId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject qanda : store.all("qanda")) {
            boolean reply = store.find("qanda", "id", qanda.optString("parentId")) != null;
            if (!reply && (author == null || author.equals(qanda.optString("memberId")))
                    && (column == null || column.isEmpty() || column.equals(qanda.optString("columnId", column)))) {
                JSONObject row = new JSONObject(qanda.toString());
                List<JSONObject> comments = where("qanda", "parentId", qanda.getString("id"));
                comments.addAll(where("comment", "itypeId", qanda.getString("id")));
                row.put("commentList", Store.array(comments));
                row.put("zanList", Store.array(where("zan", "qaId", qanda.getString("id"))));
                row.put("zanCount", String.valueOf(where("zan", "qaId", qanda.getString("id")).size()));
                row.put("itemList", new JSONArray());
                row.put("commentCount", String.valueOf(comments.size()));
                found.add(row);
            }
        }
        JSONObject answer = page(found, params, "pageList2");
        return answer.put("pageList", Store.array(where("column", "parentId", "qanda")));
    }

    /**
     * The comments and likes others left on the member's dynamics, each answered once (opType 1
     * comment, 2 like), with createTime in milliseconds as the notice cache keeps it.
     */
    private JSONObject operations(String me) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject dynamic : where("qanda", "memberId", me)) {
            List<JSONObject> comments = where("qanda", "parentId", dynamic.getString("id"));
            List<JSONObject> done = new ArrayList<>(comments);
            done.addAll(where("zan", "qaId", dynamic.getString("id")));
            for (JSONObject operation : done) {
                if (operation.optString("memberId").equals(me) || operation.has("delivered")) {
                    continue;
                }
                operation.put("delivered", "1");
                long time;
                try {
                    time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(operation.getString("createTime")).getTime();
                } catch (ParseException e) {
                    time = System.currentTimeMillis();
                }
                found.add(new JSONObject(operation.toString()).put("opType", comments.contains(operation) ? "1" : "2")
                        .put("qaId", dynamic.getString("id")).put("qDesc", dynamic.optString("desc"))
                        .put("qImgs", dynamic.optString("imgs")).put("createTimeStr", operation.getString("createTime"))
                        .put("createTime", String.valueOf(time)));
            }
        }
        return status("1").put("pageList", Store.array(found));
    }

    /** A notice for a member (pType 4 comments and likes on its dynamics, 6 visits), from another one. */
    private void push(String rId, String pType, String sId, String content) throws JSONException {
        if (rId == null || sId == null || sId.isEmpty() || rId.equals(sId)) {
            return;
        }
        Map<String, String> push = new HashMap<>();
        push.put("rId", rId);
        push.put("pType", pType);
        push.put("sId", sId);
        push.put("memberId", sId);
        push.put("content", content);
        add("pushMessage", push);
    }

    /** Reference lists the search and filter screens read, from the seed. */
    private JSONObject sysdate() throws JSONException {
        return status("1").put("sysdate", AppServer.now())
                .put("columnList", titled(where("column", "parentId", "62")))
                .put("alist", titled(store.all("area")))
                .put("ilist", titled(store.all("industry")))
                .put("stage2List", titled(store.all("stage")));
    }

    /** The rows with their name as sTitle, the label the search panel's tags show. */
    private static JSONArray titled(List<JSONObject> rows) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            array.put(new JSONObject(row.toString()).put("sTitle", row.optString("columnName", row.optString("name"))));
        }
        return array;
    }

    /** The names of the comma-separated ids among the columns, tips and industries the app picks them from. */
    private String names(String ids) throws JSONException {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (String kind : new String[] {"column", "systip", "industry"}) {
                JSONObject picked = store.find(kind, "id", id);
                if (picked != null) {
                    names.add(picked.optString("columnName", picked.optString("name")));
                    break;
                }
            }
        }
        return String.join(",", names);
    }

    /** The members whose phone numbers the member uploaded from its contacts (phone1..phoneN). */
    private List<JSONObject> phoneFriends(String memberId) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject upload : where("phoneFriend", "memberId", memberId)) {
            for (int i = 1; i <= number(upload.optString("index"), 0); i++) {
                JSONObject friend = store.find("member", "phone", upload.optString("phone" + i).replaceAll("[^0-9]", ""));
                if (friend != null && !found.contains(friend) && !friend.getString("id").equals(memberId)) {
                    found.add(friend);
                }
            }
        }
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject friend : found) {
            views.add(memberView(friend, memberId));
        }
        return views;
    }

    /**
     * The home pages: v3 the main tab (the newest topic, interview and recommendation, the
     * serials), v31 the study tab (adverts), v32 the plaza (groups and classes).
     */
    private JSONObject home(String version, Map<String, String> params) throws JSONException {
        JSONObject home = ok(first("home"));
        if (version.equals("v31")) {
            return home.put("advertList", Store.array(store.all("advert")));
        }
        if (version.equals("v32")) {
            return home.put("gList", Store.array(groups(params, false))).put("clist", Store.array(store.all("class")));
        }
        return home.put("topic", first("topic")).put("projectInterview", first("projectInterview"))
                .put("talentsRecommend", first("talentsRecommend"))
                .put("serialize", Store.array(store.all("serialize")));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JSONObject status(String status) throws JSONException {
        return new JSONObject().put("status", status);
    }

    private static JSONObject ok(JSONObject record) throws JSONException {
        JSONObject answer = record == null ? new JSONObject() : new JSONObject(record.toString());
        return answer.put("status", "1");
    }
}
