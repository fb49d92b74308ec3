// Stands in for the OA server's approvals: dictionaries, approval chains, applications, their process instances, tasks and cc lists.
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oaserver.OaServer.Ok;
import oaserver.OaServer.Req;
import oaserver.OaServer.User;

import static oaserver.OaServer.GSON;
import static oaserver.OaServer.MINUTE;
import static oaserver.OaServer.format;
import static oaserver.OaServer.obj;
import static oaserver.OaServer.refuse;

/**
 * Keeps approvals in memory, filled from a JSON seed: the constructor copies the seed's projects
 * and replays its applications through create and decide, so seeded ones pass the same checks and
 * flow as submitted ones. create validates a record, builds the chain from the seed's rule for
 * that kind (the steps whose minAmount the amount reaches, without the applicant) and messages the
 * open approvers of the first step. passOrRefuse checks that the caller still holds the task, then
 * calls decide, which moves current on through the steps, ends the flow on a refusal and messages
 * the applicant. The lists and details are built on demand from each App's steps, acts and cc sets
 * through pending, which gives the open approvers of the current step, or only the next one when a
 * step signs in turn. Each method taking a Req calls s.auth first, and refusals leave by throwing
 * what refuse builds.
 */
final class Approvals {

    static final int PROJECT = 1;
    static final int CONTRACT = 2;
    static final int PAYMENT = 3;
    private static final String[] KIND = {"", "项目", "合同", "报销"};
    private static final String[] CODE_KEY = {"", "projectCode", "contractCode", "paymentCode"};
    private static final String[] CODE_PREFIX = {"", "XM", "HT", "BX"};
    private static final int[] NEWS_SOURCE = {0, 5, 3, 4};
    /** approveStatus: 0 in progress, 1 passed, 2 refused, 3 withdrawn. */
    private static final String[] STATUS = {"审批中", "已通过", "已拒绝", "已撤回"};
    /** The message list's colours: 1 passed, 2 refused, 3/4 others. */
    private static final int[] NEWS_STATUS = {3, 1, 2, 4};

    /** One approval step: its approvers, how they sign (1 all, 2 any one, 3 in turn) and who has agreed. */
    static final class Step {
        String processName;
        int processType;
        List<Integer> users;
        final Set<Integer> agreed = new LinkedHashSet<>();
    }

    /** One approver's decision. */
    static final class Act {
        int userId;
        String stepName;
        boolean agree;
        String opinion;
        long time;
    }

    /** An application and its process instance. */
    static final class App {
        int id;
        int kind;
        String code;
        String processId;
        JsonObject record;
        int applicantId;
        long createTime;
        long stepStart;
        /** Order of submission and of the latest step change, for the lists. */
        int seq;
        int stepSeq;
        int status;
        double amount;
        List<Step> steps;
        int current;
        List<Integer> cc;
        final Set<Integer> ccRead = new LinkedHashSet<>();
        final List<Act> acts = new ArrayList<>();
    }

    private final OaServer s;
    private final JsonObject seed;
    private final List<JsonObject> projects = new ArrayList<>();
    final List<App> apps = new ArrayList<>();
    private int nextProcess = 1000;
    private int tick;

    Approvals(OaServer s, JsonObject seed) {
        this.s = s;
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            projects.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            JsonObject o = e.getAsJsonObject();
            App a = create(s.user(o.get("applicantId").getAsInt()), o.get("kind").getAsInt(), o.getAsJsonObject("record").deepCopy());
            a.createTime = s.now() - o.get("hoursAgo").getAsLong() * 3_600_000L;
            a.stepStart = a.createTime;
            if (o.has("actions")) {
                for (JsonElement act : o.getAsJsonArray("actions")) {
                    JsonObject x = act.getAsJsonObject();
                    decide(a, s.user(x.get("userId").getAsInt()), x.get("agree").getAsBoolean(), x.get("opinion").getAsString());
                }
            }
            if (o.has("ccRead")) {
                for (JsonElement id : o.getAsJsonArray("ccRead")) {
                    a.ccRead.add(id.getAsInt());
                }
            }
        }
    }

    // ---- dictionaries ----

    Ok typeDict(Req q) {
        s.auth(q);
        JsonObject dicts = seed.getAsJsonObject("dicts");
        String type = q.s("type") == null ? "" : q.s("type");
        if (!dicts.has(type)) {
            throw refuse("字典类型不存在");
        }
        return new Ok("获取成功", dicts.get(type));
    }

    private String dictName(String type, String code) {
        for (JsonElement e : seed.getAsJsonObject("dicts").getAsJsonArray(type)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    Ok projectDict(Req q) {
        s.auth(q);
        String key = q.s("codeName") == null ? "" : q.s("codeName").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject p : projects) {
            if (p.get("code").getAsString().toLowerCase().contains(key) || p.get("name").getAsString().toLowerCase().contains(key)) {
                list.add(p);
            }
        }
        return new Ok("获取成功", list);
    }

    Ok filterConditions(Req q) {
        s.auth(q);
        JsonObject f = seed.getAsJsonObject("filterConditions");
        JsonObject map = new JsonObject();
        if (q.i("type", 0) != 4) {
            map.add("1", f.get("status"));
        }
        map.add("2", f.get("type"));
        return new Ok("获取成功", map);
    }

    // ---- approval chains ----

    private JsonObject rule(int kind) {
        for (JsonElement e : seed.getAsJsonArray("approvalRules")) {
            if (e.getAsJsonObject().get("kind").getAsInt() == kind) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The steps of the seed's rule for this kind whose threshold the amount reaches, without the applicant. */
    private List<Step> chain(int kind, double amount, int applicantId) {
        List<Step> steps = new ArrayList<>();
        JsonObject rule = rule(kind);
        if (rule == null) {
            return steps;
        }
        for (JsonElement e : rule.getAsJsonArray("steps")) {
            JsonObject o = e.getAsJsonObject();
            if (amount < o.get("minAmount").getAsDouble()) {
                continue;
            }
            Step st = new Step();
            st.processName = o.get("processName").getAsString();
            st.processType = o.get("processType").getAsInt();
            st.users = ids(o.getAsJsonArray("users"), applicantId);
            if (!st.users.isEmpty()) {
                steps.add(st);
            }
        }
        return steps;
    }

    private List<Integer> ccOf(int kind, int applicantId) {
        JsonObject rule = rule(kind);
        return rule == null ? new ArrayList<>() : ids(rule.getAsJsonArray("cc"), applicantId);
    }

    private static List<Integer> ids(JsonArray array, int except) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.getAsInt() != except) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    private JsonObject person(int userId, App readBy) {
        User u = s.user(userId);
        return obj("userName", u.name, "head", u.head,
                "isRead", readBy != null && readBy.ccRead.contains(userId) ? 1 : 0);
    }

    private JsonArray people(List<Integer> ids, App readBy) {
        JsonArray a = new JsonArray();
        for (int id : ids) {
            a.add(person(id, readBy));
        }
        return a;
    }

    private static double number(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** The chain a new application of this kind and amount would go through (MobileProcessConditionsModel: type, value). */
    Ok approveProcess(Req q) {
        User u = s.auth(q);
        JsonObject body = q.json();
        int kind = body.has("type") ? body.get("type").getAsInt() : 0;
        List<Step> steps = chain(kind, number(body.get("value")), u.id);
        JsonArray list = new JsonArray();
        if (!steps.isEmpty()) {
            long now = s.now();
            list.add(obj("type", 1, "processName", "发起人", "userName", u.name, "head", u.head,
                    "processTimeL", now, "processTime", format(now, MINUTE), "users", people(List.of(u.id), null)));
            for (Step st : steps) {
                list.add(obj("type", 3, "processName", st.processName, "processType", st.processType, "users", people(st.users, null)));
            }
            List<Integer> cc = ccOf(kind, u.id);
            if (!cc.isEmpty()) {
                list.add(obj("type", 4, "processName", "抄送人", "users", people(cc, null)));
            }
        }
        return new Ok("获取成功", list);
    }

    // ---- tasks and flow ----

    /** Users who hold an open task in the application's current step. */
    private List<Integer> pending(App a) {
        List<Integer> open = new ArrayList<>();
        if (a.status != 0) {
            return open;
        }
        Step st = a.steps.get(a.current);
        for (int id : st.users) {
            if (!st.agreed.contains(id)) {
                open.add(id);
                if (st.processType == 3) {
                    break;
                }
            }
        }
        return open;
    }

    private static String taskId(App a, int userId) {
        return a.processId + "-" + a.current + "-" + userId;
    }

    List<App> openTasks(User u) {
        List<App> list = new ArrayList<>();
        for (App a : apps) {
            if (pending(a).contains(u.id)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingInt((App a) -> a.stepSeq).reversed());
        return list;
    }

    private void notifyApprovers(App a, List<Integer> already) {
        User applicant = s.user(a.applicantId);
        for (int id : pending(a)) {
            if (!already.contains(id)) {
                s.message(id, NEWS_SOURCE[a.kind], applicant.name + "提交的" + KIND[a.kind] + "申请待您审批",
                        applicant.name + "提交了" + KIND[a.kind] + "申请（" + a.code + "），请及时审批。", a, taskId(a, id));
            }
        }
    }

    /** Records a decision and moves the flow on: agreement completes the step or passes it on, a refusal ends it. */
    private void decide(App a, User u, boolean agree, String opinion) {
        List<Integer> before = pending(a);
        Step st = a.steps.get(a.current);
        Act act = new Act();
        act.userId = u.id;
        act.stepName = st.processName;
        act.agree = agree;
        act.opinion = opinion == null ? "" : opinion;
        act.time = s.now();
        a.acts.add(act);
        String result;
        if (!agree) {
            a.status = 2;
            result = "已被拒绝";
        } else {
            st.agreed.add(u.id);
            if (st.processType != 2 && !st.agreed.containsAll(st.users)) {
                notifyApprovers(a, before);
                return;
            }
            a.current++;
            a.stepStart = act.time;
            a.stepSeq = ++tick;
            if (a.current < a.steps.size()) {
                notifyApprovers(a, new ArrayList<>());
                return;
            }
            a.current = a.steps.size() - 1;
            a.status = 1;
            result = "已通过";
            if (a.kind == PROJECT) {
                projects.add(obj("id", projects.size() + 1, "code", a.code, "name", a.record.get("projectName").getAsString(),
                        "startTime", a.record.get("startTime").getAsString() + " 00:00:00",
                        "endTime", a.record.get("endTime").getAsString() + " 00:00:00"));
            }
        }
        s.message(a.applicantId, NEWS_SOURCE[a.kind], "您的" + KIND[a.kind] + "申请" + result,
                "您提交的" + KIND[a.kind] + "申请（" + a.code + "）" + result + "。", a, null);
    }

    private App byProcess(String processId) {
        for (App a : apps) {
            if (a.processId.equals(processId)) {
                return a;
            }
        }
        throw refuse("审批不存在");
    }

    /** Whether the user can still handle a task of this process. */
    private App handleable(User u, String processId) {
        App a = byProcess(processId);
        if (a.status != 0) {
            throw refuse("该审批已结束，无法操作");
        }
        if (!pending(a).contains(u.id)) {
            throw refuse("该审批已被处理");
        }
        return a;
    }

    Ok validateRefuse(Req q) {
        handleable(s.auth(q), q.s("processId"));
        return new Ok("可以审批", null);
    }

    Ok passOrRefuse(Req q) {
        User u = s.auth(q);
        App a = handleable(u, q.s("processId"));
        if (!taskId(a, u.id).equals(q.s("taskId"))) {
            throw refuse("该审批已被处理");
        }
        String type = q.s("type") == null ? "" : q.s("type");
        boolean agree;
        if (type.equals("1") || type.equals("true")) {
            agree = true;
        } else if (type.equals("2") || type.equals("false")) {
            agree = false;
        } else {
            throw refuse("审批类型错误");
        }
        String opinion = q.s("opinion") == null ? "" : q.s("opinion").trim();
        if (!agree && opinion.isEmpty()) {
            throw refuse("请填写拒绝理由");
        }
        decide(a, u, agree, opinion);
        return new Ok(agree ? "审批已同意" : "审批已拒绝", null);
    }

    Ok markedRead(Req q) {
        User u = s.auth(q);
        for (App a : apps) {
            if (a.cc.contains(u.id)) {
                a.ccRead.add(u.id);
            }
        }
        return new Ok("已全部标记为已读", null);
    }

    // ---- lists ----

    private String title(App a) {
        switch (a.kind) {
            case PROJECT: return a.record.get("projectName").getAsString();
            case CONTRACT: return a.record.get("contractName").getAsString();
            default: return s.user(a.applicantId).name + "的报销申请";
        }
    }

    /** A MobileProcessInstanceModel row as the viewer sees it (with the viewer's task, if any). */
    private JsonObject row(App a, User viewer) {
        User applicant = s.user(a.applicantId);
        return obj("type", a.kind, "businessCode", a.code, "processId", a.processId,
                "taskId", pending(a).contains(viewer.id) ? taskId(a, viewer.id) : null,
                "head", applicant.head, "title", title(a),
                "createTime", format(a.createTime, MINUTE), "dateTime", format(a.stepStart, MINUTE),
                "header", a.kind == PROJECT ? a.record.get("header").getAsString() : null, "amount", a.amount,
                "approveStatus", a.status, "approveStatusStr", STATUS[a.status]);
    }

    Ok toDoList(Req q) {
        User u = s.auth(q);
        JsonArray list = new JsonArray();
        for (App a : openTasks(u)) {
            list.add(row(a, u));
        }
        return new Ok("获取成功", list);
    }

    /** dataType 1 mine, 2 waiting for me, 3 approved by me, 4 cc to me (isNotRead 1: unread only). */
    Ok approveList(Req q) {
        User u = s.auth(q);
        int dataType = q.i("dataType", 1);
        Integer type = q.optInt("type");
        Integer status = q.optInt("status");
        Integer isNotRead = q.optInt("isNotRead");
        String key = q.s("codeName") == null ? "" : q.s("codeName").trim().toLowerCase();
        List<App> matched = new ArrayList<>();
        for (App a : apps) {
            boolean mine;
            switch (dataType) {
                case 1: mine = a.applicantId == u.id; break;
                case 2: mine = pending(a).contains(u.id); break;
                case 3: mine = a.acts.stream().anyMatch(x -> x.userId == u.id); break;
                case 4: mine = a.cc.contains(u.id) && !(isNotRead != null && isNotRead == 1 && a.ccRead.contains(u.id)); break;
                default: throw refuse("数据类型错误");
            }
            if (mine && (type == null || a.kind == type) && (status == null || a.status == status)
                    && (a.code.toLowerCase().contains(key) || title(a).toLowerCase().contains(key))) {
                matched.add(a);
            }
        }
        matched.sort(Comparator.comparingInt((App a) -> a.seq).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (App a : matched) {
            rows.add(row(a, u));
        }
        return new Ok("获取成功", OaServer.page(rows, q.i("pageNum", 1), q.i("pageSize", 10)));
    }

    /** Fields a message about an application shows (MobileNewsModel). */
    void describeForNews(App a, JsonObject o) {
        o.addProperty("applyCode", a.code);
        o.addProperty("processId", a.processId);
        o.addProperty("applyName", s.user(a.applicantId).name);
        o.addProperty("applyAmount", String.format("%.2f", a.amount));
        o.addProperty("header", a.kind == PROJECT ? a.record.get("header").getAsString() : null);
        o.addProperty("approveStatus", NEWS_STATUS[a.status]);
        o.addProperty("approveStatusStr", STATUS[a.status]);
    }

    // ---- details ----

    Ok info(Req q, int kind, String code) {
        User u = s.auth(q);
        App found = null;
        for (App a : apps) {
            if (a.kind == kind && (code != null && !code.isEmpty() ? a.code.equals(code) : a.processId.equals(q.s("processId")))) {
                found = a;
            }
        }
        if (found == null) {
            throw refuse(KIND[kind] + "信息不存在");
        }
        String newsId = q.s("newsId");
        for (OaServer.News n : s.news) {
            if (n.userId == u.id && String.valueOf(n.id).equals(newsId)) {
                n.read = true;
            }
        }
        if (found.cc.contains(u.id)) {
            found.ccRead.add(u.id);
        }
        return new Ok("获取成功", detail(found));
    }

    private JsonObject detail(App a) {
        User applicant = s.user(a.applicantId);
        JsonObject o = a.record.deepCopy();
        o.addProperty("id", a.id);
        o.addProperty(CODE_KEY[a.kind], a.code);
        o.addProperty("processId", a.processId);
        o.addProperty("applyId", applicant.id);
        o.addProperty("applyName", applicant.name);
        o.addProperty("applyHead", applicant.head);
        o.addProperty("createId", applicant.id);
        o.addProperty("createTime", format(a.createTime, OaServer.SECOND));
        o.addProperty("companyId", s.seed.getAsJsonObject("company").get("id").getAsInt());
        o.addProperty("companyName", s.companyName);
        o.addProperty("departmentId", applicant.departmentId);
        o.addProperty("departmentName", s.departments.get(applicant.departmentId));
        o.addProperty("approveStatus", a.status);
        o.addProperty("approveStatusStr", STATUS[a.status]);
        o.add("approveUserId", GSON.toJsonTree(pending(a)));
        JsonArray flow = new JsonArray();
        flow.add(obj("type", 1, "processName", "发起人", "userName", applicant.name, "head", applicant.head,
                "processTime", format(a.createTime, MINUTE), "processTimeL", a.createTime,
                "users", people(List.of(applicant.id), null)));
        for (Act x : a.acts) {
            User u = s.user(x.userId);
            flow.add(obj("type", 2, "processName", x.stepName, "userName", u.name, "head", u.head,
                    "isAgree", x.agree ? 1 : 2, "opinion", x.opinion, "processTime", format(x.time, MINUTE),
                    "processTimeL", x.time, "users", people(List.of(u.id), null)));
        }
        if (a.status == 0) {
            for (int i = a.current; i < a.steps.size(); i++) {
                Step st = a.steps.get(i);
                List<Integer> left = new ArrayList<>(st.users);
                left.removeAll(st.agreed);
                flow.add(obj("type", 3, "processName", st.processName, "processType", st.processType, "users", people(left, null)));
            }
        }
        if (!a.cc.isEmpty()) {
            flow.add(obj("type", 4, "processName", "抄送人", "users", people(a.cc, a), "readNum", a.ccRead.size()));
        }
        o.add("processList", flow);
        return o;
    }

    // ---- submissions ----

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String need(JsonObject o, String key, String msg) {
        String v = text(o, key);
        if (v.isEmpty()) {
            throw refuse(msg);
        }
        return v;
    }

    private static String digits(String date) {
        return date.replaceAll("[^0-9]", "");
    }

    private static void order(JsonObject o, String start, String end) {
        if (digits(text(o, end)).compareTo(digits(text(o, start))) < 0) {
            throw refuse("结束时间不能早于开始时间");
        }
    }

    /** Checks the application as the forms do and answers the amount its chain depends on. */
    private double validate(int kind, JsonObject o) {
        switch (kind) {
            case PROJECT: {
                String type = need(o, "projectType", "请选择项目类型");
                if (text(o, "projectTypeStr").isEmpty()) {
                    o.addProperty("projectTypeStr", dictName("1", type));
                }
                need(o, "projectName", "请输入项目名称");
                double budget = number(o.get("projectBudget"));
                if (budget <= 0) {
                    throw refuse("请输入项目预算");
                }
                need(o, "header", "请输入负责人");
                need(o, "startTime", "请选择开始时间");
                need(o, "endTime", "请选择结束时间");
                order(o, "startTime", "endTime");
                need(o, "projectIntroduction", "请输入项目介绍");
                return budget;
            }
            case CONTRACT: {
                if (number(o.get("contractType")) <= 0) {
                    throw refuse("请选择合同类型");
                }
                if (number(o.get("paymentCategory")) <= 0) {
                    throw refuse("请选择收付款类型");
                }
                need(o, "contractName", "请输入合同名称");
                double amount = number(o.get("contractAmount"));
                if (amount <= 0) {
                    throw refuse("请输入合同金额");
                }
                need(o, "startTime", "请选择合同开始时间");
                need(o, "endTime", "请选择合同结束时间");
                order(o, "startTime", "endTime");
                need(o, "dealTime", "请选择合同签订时间");
                need(o, "partyA", "请输入甲方单位");
                need(o, "partyAContact", "请输入甲方联系人");
                need(o, "partyATel", "请输入甲方联系人电话");
                need(o, "partyB", "请输入乙方单位");
                need(o, "partyBContact", "请输入乙方联系人");
                need(o, "partyBTel", "请输入乙方联系人电话");
                need(o, "content", "请输入合同主要内容");
                int projectId = (int) number(o.get("projectId"));
                if (projectId > 0) {
                    o.addProperty("projectName", projectName(projectId));
                }
                return amount;
            }
            default: {
                int projectId = (int) number(o.get("projectId"));
                if (projectId > 0) {
                    o.addProperty("projectName", projectName(projectId));
                }
                JsonArray lines = o.has("paymentDetailList") && o.get("paymentDetailList").isJsonArray()
                        ? o.getAsJsonArray("paymentDetailList") : new JsonArray();
                if (lines.size() == 0) {
                    throw refuse("请添加报销明细");
                }
                double total = 0;
                for (JsonElement e : lines) {
                    JsonObject line = e.getAsJsonObject();
                    if (number(line.get("amount")) <= 0) {
                        throw refuse("请输入报销金额");
                    }
                    if (number(line.get("type")) <= 0) {
                        throw refuse("请选择报销类别");
                    }
                    need(line, "paymentDetail", "请输入报销说明");
                    total += number(line.get("amount"));
                }
                need(o, "payee", "请输入收款人");
                need(o, "bank", "请输入开户行");
                need(o, "bankAccount", "请输入银行账号");
                return total;
            }
        }
    }

    private String projectName(int id) {
        for (JsonObject p : projects) {
            if (p.get("id").getAsInt() == id) {
                return p.get("name").getAsString();
            }
        }
        throw refuse("关联项目不存在");
    }

    /** Stores a new application (or a refused one edited again) and starts its process with the chain and cc list. */
    private App create(User u, int kind, JsonObject record) {
        double amount = validate(kind, record);
        List<Step> steps = chain(kind, amount, u.id);
        if (steps.isEmpty()) {
            throw refuse("无法执行操作，请联系管理员");
        }
        int id = (int) number(record.get("id"));
        App a = null;
        if (id > 0) {
            for (App x : apps) {
                if (x.id == id && x.kind == kind) {
                    a = x;
                }
            }
            if (a == null) {
                throw refuse("申请不存在");
            }
            if (a.applicantId != u.id) {
                throw refuse("只能修改自己的申请");
            }
            if (a.status == 0 || a.status == 1) {
                throw refuse("该申请" + STATUS[a.status] + "，不能修改");
            }
            a.acts.clear();
            a.ccRead.clear();
        } else {
            a = new App();
            a.id = apps.size() + 1;
            a.kind = kind;
            a.applicantId = u.id;
            int n = 1;
            for (App x : apps) {
                n += x.kind == kind ? 1 : 0;
            }
            a.code = CODE_PREFIX[kind] + format(s.now(), OaServer.DAY).replace("-", "") + String.format("%03d", n);
            apps.add(a);
        }
        record.remove("processList");
        record.remove("approveUserId");
        a.record = record;
        a.amount = amount;
        a.processId = "P" + (++nextProcess);
        a.createTime = s.now();
        a.stepStart = a.createTime;
        a.seq = ++tick;
        a.stepSeq = a.seq;
        a.status = 0;
        a.steps = steps;
        a.current = 0;
        a.cc = ccOf(kind, u.id);
        notifyApprovers(a, new ArrayList<>());
        return a;
    }

    Ok submit(Req q, int kind) {
        create(s.auth(q), kind, q.json());
        return new Ok("提交成功，请等待审批", null);
    }
}
