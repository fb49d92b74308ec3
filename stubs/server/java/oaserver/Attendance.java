// Stands in for the OA server's attendance: the day's clock page from the work group, clocks and their states, clock-out updates.
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oaserver.OaServer.Ok;
import oaserver.OaServer.Req;
import oaserver.OaServer.User;

import static oaserver.OaServer.DAY;
import static oaserver.OaServer.GSON;
import static oaserver.OaServer.MINUTE;
import static oaserver.OaServer.ZONE;
import static oaserver.OaServer.format;
import static oaserver.OaServer.obj;
import static oaserver.OaServer.refuse;

final class Attendance {

    /** A row of the day: clock-in (type 1) or clock-out (type 2) at workTime, clockable from begin to end ("HH:mm", "24:00" allowed) on the day shifted by dateType. */
    static final class Shift {
        int type;
        String workTime;
        int dateType;
        String begin;
        String end;
    }

    static final class Group {
        int id;
        List<Integer> workDays;
        List<Shift> shifts;
        JsonArray wifis;
        JsonArray places;
    }

    /** A clock: state 1 normal, 2 late, 3 early. */
    static final class Record {
        int id;
        int userId;
        String clockDate;
        int type;
        long time;
        String place;
        String latitude;
        String longitude;
        boolean outside;
        String reason;
        int state;
    }

    private final OaServer s;
    private final Map<Integer, Group> groups = new HashMap<>();
    private final JsonArray leaves;
    private final List<Record> records = new ArrayList<>();

    Attendance(OaServer s, JsonObject seed) {
        this.s = s;
        for (JsonElement e : seed.getAsJsonArray("workGroups")) {
            Group g = GSON.fromJson(e, Group.class);
            groups.put(g.id, g);
        }
        leaves = seed.getAsJsonArray("leaveOvertimes");
        for (JsonElement e : seed.getAsJsonArray("clocks")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(o.get("date").getAsString());
            Record r = new Record();
            r.id = records.size() + 1;
            r.userId = o.get("userId").getAsInt();
            r.clockDate = day.format(DAY);
            r.type = o.get("type").getAsInt();
            r.time = at(day, 0, o.get("time").getAsString());
            r.place = o.get("place").getAsString();
            r.outside = o.get("outside").getAsBoolean();
            r.state = state(shift(s.user(r.userId), day, r.type), day, r.type, r.time);
            records.add(r);
        }
    }

    private static long at(LocalDate day, int dayOffset, String hhmm) {
        String[] p = hhmm.split(":");
        long minutes = Integer.parseInt(p[0].trim()) * 60L + Integer.parseInt(p[1].trim());
        return day.plusDays(dayOffset).atStartOfDay(ZONE).toInstant().toEpochMilli() + minutes * 60_000L;
    }

    /** The day a date parameter names (any separators, year-month-day order); empty means today. */
    private LocalDate day(String date) {
        if (date == null || date.trim().isEmpty()) {
            return s.today();
        }
        String d = date.replaceAll("[^0-9]", "");
        try {
            return LocalDate.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)), Integer.parseInt(d.substring(6, 8)));
        } catch (RuntimeException e) {
            throw refuse("日期格式错误");
        }
    }

    private Group group(User u) {
        return groups.get(u.workGroupId);
    }

    /** The user's shift of this type on that day, or null on a rest day or without a work group. */
    private Shift shift(User u, LocalDate day, int type) {
        Group g = group(u);
        if (g == null || !g.workDays.contains(day.getDayOfWeek().getValue())) {
            return null;
        }
        for (Shift sh : g.shifts) {
            if (sh.type == type) {
                return sh;
            }
        }
        return null;
    }

    /** Late when a clock-in is after the work time, early when a clock-out is before it, else normal. */
    private static int state(Shift sh, LocalDate day, int type, long time) {
        long ref = at(day, sh.dateType, sh.workTime);
        if (type == 1) {
            return time > ref ? 2 : 1;
        }
        return time < ref ? 3 : 1;
    }

    /** The group's work times for the work tab, or empty strings without a group. */
    String[] shiftTimes(User u) {
        String[] times = {"", ""};
        Group g = group(u);
        if (g != null) {
            for (Shift sh : g.shifts) {
                times[sh.type - 1] = sh.workTime;
            }
        }
        return times;
    }

    private Record record(User u, String clockDate, int type) {
        for (Record r : records) {
            if (r.userId == u.id && r.clockDate.equals(clockDate) && r.type == type) {
                return r;
            }
        }
        return null;
    }

    private JsonObject leaveOn(User u, long time) {
        for (JsonElement e : leaves) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() == u.id) {
                long from = at(LocalDate.parse(o.get("startTime").getAsString().substring(0, 10)), 0, o.get("startTime").getAsString().substring(11));
                long to = at(LocalDate.parse(o.get("endTime").getAsString().substring(0, 10)), 0, o.get("endTime").getAsString().substring(11));
                if (from <= time && time <= to) {
                    return o;
                }
            }
        }
        return null;
    }

    /** GET v2/mobile/clock: the day's rows; the first row not clocked whose window is still open is in progress. */
    Ok page(Req q) {
        User u = s.auth(q);
        LocalDate day = day(q.s("date"));
        String clockDate = day.format(DAY);
        long now = s.now();
        JsonArray rows = new JsonArray();
        boolean inProgress = false;
        for (int type = 1; type <= 2; type++) {
            Shift sh = shift(u, day, type);
            if (sh == null) {
                continue;
            }
            long ref = at(day, sh.dateType, sh.workTime);
            long begin = at(day, sh.dateType, sh.begin);
            long end = at(day, sh.dateType, sh.end);
            Record r = record(u, clockDate, type);
            int conduct = 0;
            if (r != null || now > end) {
                conduct = 1;
            } else if (!inProgress) {
                conduct = 2;
                inProgress = true;
            }
            JsonObject leave = leaveOn(u, ref);
            rows.add(obj("clockDate", clockDate, "clockId", r == null ? 0 : r.id, "clockIsOutside", r != null && r.outside,
                    "clockPlace", r == null ? null : r.place, "clockState", r == null ? 0 : r.state, "type", type,
                    "clockTime", r == null ? 0 : r.time, "clockTimeFormatted", r == null ? null : format(r.time, MINUTE),
                    "leaveAdditionalInfo", obj("addProcessId", leave == null ? null : leave.get("processId").getAsString(),
                            "addStatus", leave == null ? 0 : 1, "leaveFlag", leave != null && "2".equals(leave.get("type").getAsString())),
                    "conductState", conduct, "workTime", sh.workTime, "countryId", 0, "dateType", sh.dateType,
                    "workLimitBegin", begin, "workLimitEnd", end));
        }
        JsonArray infos = new JsonArray();
        for (JsonElement e : leaves) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() == u.id && o.get("startTime").getAsString().substring(0, 10).compareTo(clockDate) <= 0
                    && o.get("endTime").getAsString().substring(0, 10).compareTo(clockDate) >= 0) {
                infos.add(o);
            }
        }
        Group g = group(u);
        String[] times = shiftTimes(u);
        return new Ok("获取成功", obj("head", u.head, "name", u.name, "userName", u.username, "date", clockDate,
                "serviceTime", now, "leaveOvertimeInfos", infos, "mobileClockModels", rows,
                "wifis", g == null ? new JsonArray() : g.wifis, "places", g == null ? new JsonArray() : g.places,
                "onWorkTime", times[0], "offWorkTime", times[1], "workTime", g == null ? "" : times[0] + "-" + times[1],
                "countryId", 0));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** POST v2/mobile/clock (MobileClockModel): records the clock of the row's type inside its window. */
    Ok clock(Req q) {
        User u = s.auth(q);
        JsonObject body = q.json();
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        if (type != 1 && type != 2) {
            throw refuse("打卡类型错误");
        }
        LocalDate day = day(text(body, "clockDate"));
        Shift sh = shift(u, day, type);
        if (sh == null) {
            throw refuse("今天没有安排班次");
        }
        long now = s.now();
        if (now < at(day, sh.dateType, sh.begin)) {
            throw refuse("还未到打卡时间");
        }
        if (now > at(day, sh.dateType, sh.end)) {
            throw refuse("已超过打卡时间");
        }
        if (record(u, day.format(DAY), type) != null) {
            throw refuse(type == 1 ? "今天已打过上班卡" : "已打过下班卡，请使用更新打卡");
        }
        Record r = new Record();
        r.id = records.size() + 1;
        r.userId = u.id;
        r.clockDate = day.format(DAY);
        r.type = type;
        r.time = now;
        r.place = text(body, "place");
        r.latitude = text(body, "latitude");
        r.longitude = text(body, "longitude");
        r.outside = body.has("outside") && body.get("outside").getAsBoolean();
        r.reason = text(body, "reason");
        r.state = state(sh, day, type, now);
        records.add(r);
        String msg = (type == 1 ? "上班" : "下班") + (r.outside ? "外勤" : "") + "打卡成功";
        return new Ok(r.state == 2 ? msg + "，您已迟到" : r.state == 3 ? msg + "，您已早退" : msg, null);
    }

    /** POST v2/mobile/clock/update: replaces a clock-out with one at the current time while its window is open. */
    Ok update(Req q) {
        User u = s.auth(q);
        JsonObject body = q.json();
        int id = body.has("id") ? body.get("id").getAsInt() : 0;
        Record r = null;
        for (Record x : records) {
            if (x.id == id && x.userId == u.id) {
                r = x;
            }
        }
        if (r == null) {
            throw refuse("打卡记录不存在");
        }
        if (r.type != 2) {
            throw refuse("只能更新下班打卡");
        }
        LocalDate day = LocalDate.parse(r.clockDate);
        Shift sh = shift(u, day, 2);
        long now = s.now();
        if (sh == null || now > at(day, sh.dateType, sh.end)) {
            throw refuse("已超过打卡时间，无法更新");
        }
        boolean outside = body.has("outside") && body.get("outside").getAsBoolean();
        if (!r.outside && outside) {
            throw refuse("正常打卡不能更新为外勤打卡");
        }
        r.time = now;
        r.outside = outside;
        r.state = state(sh, day, 2, now);
        return new Ok(r.state == 3 ? "更新打卡成功，您已早退" : "更新打卡成功", null);
    }
}
