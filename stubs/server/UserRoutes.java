// Stand-in for the news server's account API: phone-code login, user info, points, sign-in, services, feedback, messages.
package server;

import static server.ServerData.m;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.NewsServer.ApiError;

/** Login by phone and code, the signed-in user's data, points and sign-in, and the service lists. */
final class UserRoutes {

    /** The time the sign-in activity runs. */
    static final String SIGN_START = "2020-01-01 00:00:00";
    static final String SIGN_END = "2099-12-31 23:59:59";

    private UserRoutes() {
    }

    static Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> out = m("id", user.get("id"), "autoId", Integer.parseInt(((String) user.get("id")).substring(1)), "us", user.get("us"),
                "cloudToken", user.get("us"), "phone", user.get("phone"), "username", user.get("username"),
                "usernameAudited", user.get("username"), "usernameStatus", 1, "headimg", user.get("headimg"),
                "headimgStatus", 1, "sex", user.get("sex"), "verifyState", user.getOrDefault("verifyState", 0), "fansNum", 0,
                "mediaId", user.get("mediaId") == null ? "" : user.get("mediaId"),
                "passPortUser", false, "integral", user.get("integral"));
        return out;
    }

    private static int views(ServerData d, Map<String, Object> user, Map<String, Object> n) {
        return user == null ? 0 : d.counts.getOrDefault("view|" + user.get("id") + "|" + n.get("id"), 0);
    }

    private static String phone(NewsServer.Req r) {
        String phone = r.need("phone", "mobile", "phoneNum");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(400, "invalid phone number");
        }
        return phone;
    }

    static void register(NewsServer s) {
        ServerData d = s.data;

        // login by phone and code: the code "sent" is kept per phone (NewsServer.getSentCode reads it)
        s.on("api/user/login/code", r -> {
            d.sendCode(phone(r));
            return null;
        });
        s.on("api/user/login/phone", r -> {
            String phone = phone(r);
            String code = r.need("code", "verifyCode", "smsCode");
            if (!code.equals(d.codes.get(phone))) {
                throw new ApiError(400, "wrong verification code");
            }
            d.codes.remove(phone);
            Map<String, Object> user = d.login(phone);
            d.addIntegral(user, "login");
            Map<String, Object> out = userInfo(user);
            out.put("isFirstLogin", user.get("isFirstLogin"));
            out.put("lotteryUrl", "");
            out.put("user", userInfo(user));
            return out;
        });
        s.on("api/user/login/third", r -> {
            throw new ApiError(501, "third-party sign-in is not available");
        });
        s.on("api/user/login/onekey", r -> {
            throw new ApiError(501, "one-click login is not available");
        });
        s.on("api/user/logout", r -> {
            r.needUser();
            d.tokens.remove(r.token());
            return null;
        });
        s.on("api/user/info", r -> userInfo(r.needUser()));
        s.on("api/user/info/update", r -> {
            Map<String, Object> user = r.needUser();
            // binding a phone takes the code sent to it
            if (r.p("phone") != null) {
                String phone = phone(r);
                if (!r.need("code").equals(d.codes.get(phone))) {
                    throw new ApiError(400, "wrong verification code");
                }
                d.codes.remove(phone);
                user.put("phone", phone);
            }
            for (String key : new String[]{"username", "sex", "headimg"}) {
                if (r.p(key) != null) {
                    user.put(key, r.p(key));
                }
            }
            return userInfo(user);
        });
        s.on("api/user/xwm", r -> userInfo(r.needUser()));
        s.on("api/user/statics", r -> {
            Map<String, Object> user = r.needUser();
            int comments = 0;
            for (Map<String, Object> c : d.comments) {
                if (user.get("id").equals(c.get("userId"))) {
                    comments++;
                }
            }
            return m("obj", m("collectNum", d.markedTargets("collect", user).size(), "commentNum", comments,
                    "followNum", d.markedTargets("follow", user).size(), "integral", user.get("integral")));
        });
        s.on("api/user/phone/verified", r -> m("obj", r.needUser().get("phone") != null));
        s.on("api/user/identity/verify", r -> {
            Map<String, Object> user = r.needUser();
            String idCard = r.need("idCard", "idNo", "idLastFour");
            String name = r.p("name", "realName");
            if (idCard.length() != 18 && idCard.length() != 4) {
                throw new ApiError(400, "invalid id card number");
            }
            String held = (String) user.get("idCard");
            if (held == null || !held.substring(held.length() - idCard.length()).equalsIgnoreCase(idCard)) {
                throw new ApiError(400, "the id card number does not match");
            }
            user.put("verifyState", 1);
            if (name != null) {
                user.put("realName", name);
            }
            return null;
        });
        s.on("api/user/unaudit/num", r -> m("obj", 0, "num", 0));
        s.on("api/user/permission", r -> m("list", new ArrayList<>()));
        s.on("api/user/message/list", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                Map<String, Object> reply = ServerData.find(d.comments, (String) c.get("replyId"));
                if (reply != null && user.get("id").equals(reply.get("userId"))) {
                    list.add(m("id", c.get("id"), "title", c.get("username") + " replied to you", "content", c.get("txt"),
                            "contentId", c.get("contentId"), "createTime", c.get("createTime")));
                }
            }
            return m("list", list, "pageNum", 1, "pages", 1, "total", list.size());
        });

        // feedback
        s.on("api/user/feedback/add", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> f = m("id", "fb" + d.newId(), "userId", user.get("id"),
                    "content", r.need("content", "txt"), "contact", r.p("contact", "phone"),
                    "createTime", ServerData.now(), "reply", "",
                    "createtime", ServerData.now(), "replyStatus", 0, "replyContent", "", "attachList", new ArrayList<>());
            d.feedback.add(0, f);
            return f;
        });
        s.on("api/user/feedback/list", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : d.feedback) {
                if (user.get("id").equals(f.get("userId"))) {
                    list.add(f);
                }
            }
            return m("list", list, "pageNum", 1, "pages", 1, "total", list.size());
        });

        // points and sign-in
        s.on("api/integral/add", r -> {
            Map<String, Object> user = r.needUser();
            int points = d.addIntegral(user, r.need("code", "type", "ruleCode"));
            return m("obj", points, "integral", points, "totalIntegral", user.get("integral"));
        });
        s.on("api/integral/personal", r -> {
            Map<String, Object> user = r.needUser();
            return m("availableIntegral", String.valueOf(user.get("integral")), "obj",
                    m("availableIntegral", String.valueOf(user.get("integral"))));
        });
        s.on("api/integral/detail", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> log : d.integralLog) {
                if (user.get("id").equals(log.get("userId"))) {
                    list.add(log);
                }
            }
            return m("list", list, "pageNum", 1, "pages", 1, "total", list.size());
        });
        s.on("api/integral/task/daily", r -> {
            Map<String, Object> user = r.user();
            String day = ServerData.now().substring(0, 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> rule : d.integralRules) {
                int done = 0;
                for (Map<String, Object> log : d.integralLog) {
                    if (user != null && user.get("id").equals(log.get("userId")) && rule.get("code").equals(log.get("code"))
                            && String.valueOf(log.get("createTime")).startsWith(day)) {
                        done++;
                    }
                }
                Map<String, Object> task = m("done", done);
                task.putAll(rule);
                list.add(task);
            }
            return m("list", list);
        });
        // the user's days signed in to an activity (yyyy-MM-dd), whether today is one, and the run of days up to today
        s.on("signapi/sign/getSimpleInfoById", r -> {
            Map<String, Object> user = r.user();
            String id = r.need("id");
            List<String> days = new ArrayList<>();
            if (user != null) {
                for (String target : d.markedTargets("sign", user)) {
                    if (target.startsWith(id + "|")) {
                        days.add(target.substring(id.length() + 1));
                    }
                }
            }
            Collections.sort(days);
            LocalDate day = LocalDate.parse(ServerData.now().substring(0, 10));
            boolean today = days.contains(day.toString());
            if (!today) {
                day = day.minusDays(1);
            }
            int run = 0;
            while (days.contains(day.minusDays(run).toString())) {
                run++;
            }
            return m("obj", m("id", id, "currentSign", today ? 1 : 0, "continuityDays", run, "cumulativeDays", days.size(),
                    "cycleList", List.of(m("signDateList", days)), "currentStartDate", SIGN_START,
                    "currentEndDate", SIGN_END, "repairSignNum", 0));
        });
        s.on("signapi/sign/doSign", r -> {
            Map<String, Object> user = r.needUser();
            String id = r.need("id");
            if (!d.mark("sign", user, id + "|" + ServerData.now().substring(0, 10), true)) {
                throw new ApiError(400, "already signed in today");
            }
            return m("obj", d.addIntegral(user, "sign"));
        });

        // services
        s.on("api/service/list", r -> {
            String keyword = r.p("keyword", "name");
            if (keyword == null) {
                return m("list", d.serviceGroups);
            }
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> g : d.serviceGroups) {
                for (Object svc : (List<?>) g.get("serviceList")) {
                    if (((String) ((Map<?, ?>) svc).get("name")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                        found.add(svc);
                    }
                }
            }
            return m("list", List.of(m("id", "search", "groupname", keyword, "isHaveChild", 0, "serviceList", found)));
        });
        s.on("api/service/nochild", r -> {
            String groupId = r.p("groupId");
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> g : d.serviceGroups) {
                if (groupId == null || groupId.isEmpty() || groupId.equals(g.get("id"))) {
                    all.addAll((List<?>) g.get("serviceList"));
                }
            }
            return m("list", all);
        });

        s.on("api/service/common", r -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> g : d.serviceGroups) {
                all.addAll((List<?>) g.get("serviceList"));
            }
            return m("list", all);
        });
        s.on("api/service/frequent", r -> {
            // the services (contents of type 21) the user opened most, else the first ones of the site
            Map<String, Object> user = r.user();
            List<Map<String, Object>> services = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                if (Integer.valueOf(21).equals(n.get("contentType"))) {
                    services.add(n);
                }
            }
            services.sort((a, b) -> views(d, user, b) - views(d, user, a));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : services.subList(0, Math.min(4, services.size()))) {
                list.add(m("id", n.get("serviceId"), "name", n.get("name"), "servicename", n.get("name"), "icon", n.get("icon"),
                        "linkUrl", n.get("url"), "appCode", n.get("serviceId"), "accessMode", 0, "accessRestrict", 0,
                        "platformType", 0));
            }
            return m("list", list);
        });

        // exams
        s.on("api/exam/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : d.exams) {
                out.add(m("id", e.get("id"), "title", e.get("title"), "questionNum", ((List<?>) e.get("questions")).size(),
                        "ryredirect", d.base + "exam/" + e.get("id") + ".html"));
            }
            return m("list", out);
        });
        s.on("api/exam/special/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : d.exams) {
                Map<String, Object> special = new HashMap<>(e);
                special.put("url", d.base + "exam/" + e.get("id") + ".html");
                out.add(special);
            }
            return m("list", out);
        });
        // an exam's page: its questions and their options
        s.onPattern("/exam/([^/]+)\\.html", r -> {
            Map<String, Object> exam = ServerData.find(d.exams, r.group(1));
            if (exam == null) {
                throw new ApiError(404, "no exam " + r.group(1), 404);
            }
            StringBuilder body = new StringBuilder();
            for (Object q : (List<?>) exam.get("questions")) {
                Map<?, ?> question = (Map<?, ?>) q;
                body.append("<p>").append(question.get("title")).append(' ').append(question.get("options")).append("</p>");
            }
            return NewsServer.Raw.html(FileRoutes.page((String) exam.get("title"), body.toString()));
        });
        s.on("api/exam/submit", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> exam = ServerData.find(d.exams, r.need("id", "examId"));
            if (exam == null) {
                throw new ApiError(404, "no exam " + r.p("id", "examId"));
            }
            int score = 0;
            for (Object q : (List<?>) exam.get("questions")) {
                Map<?, ?> question = (Map<?, ?>) q;
                if (String.valueOf(question.get("answer")).equals(r.p((String) question.get("id")))) {
                    score++;
                }
            }
            Map<String, Object> result = m("id", "ea" + d.newId(), "examId", exam.get("id"), "title", exam.get("title"),
                    "userId", user.get("id"), "score", score, "createTime", ServerData.now());
            d.reports.add(result);
            return result;
        });
        s.on("api/exam/answers", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : d.reports) {
                if (x.get("examId") != null && user.get("id").equals(x.get("userId"))) {
                    out.add(x);
                }
            }
            return m("list", out);
        });

        // reporters and O2O parts of the account
        s.on("api/user/dept", r -> {
            Map<String, Object> user = r.needUser();
            return m("list", List.of(m("id", "d1", "deptId", "d1", "deptName", "Newsroom", "username", user.get("username"),
                    "telephone", user.get("phone"), "isAdmin", 0, "lesseeId", d.site.get("lesseeId"))));
        });
        s.on("api/user/reporter/location", r -> {
            Map<String, Object> user = r.needUser();
            user.put("location", m("latitude", r.need("latitude"), "longitude", r.need("longitude"),
                    "address", r.p("address"), "time", ServerData.now()));
            return null;
        });
        s.on("api/user/coupon/list", r -> {
            r.needUser();
            return m("list", new ArrayList<>(), "total", 0);
        });
        s.on("api/user/translator/msg/list", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> msg : d.translatorMsgs) {
                if (user.get("id").equals(msg.get("userId"))) {
                    mine.add(msg);
                }
            }
            return NewsRoutes.page(mine, r.i("pageNum", 1), r.i("pageSize", 10), msg -> msg);
        });
        // a message by its id (the app sends the id alone)
        s.on("api/user/translator/msg/detail", r -> {
            Map<String, Object> msg = ServerData.find(d.translatorMsgs, r.need("id", "msgId"));
            if (msg == null) {
                throw new ApiError(404, "no message " + r.p("id", "msgId"));
            }
            return m("obj", msg);
        });

        // the city e-card of the signed-in user (answers in the card service's shape: code, mes, data)
        s.on("Service_Operation/GetUserEcardInfo", r -> {
            Map<String, Object> user = r.p("appUserId") == null ? null : d.users.get(r.p("appUserId"));
            if (user == null) {
                return NewsServer.Raw.json(m("code", 404, "mes", "no user " + r.p("appUserId")));
            }
            String id = ((String) user.get("id")).substring(1);
            return NewsServer.Raw.json(m("code", 200, "mes", "success", "data", m("cardNo", "3100" + String.format(Locale.US, "%08d", Integer.parseInt(id)),
                    "userName", user.get("username"), "balance", user.getOrDefault("ecardBalance", "0.00"))));
        });
        s.on("api/index/isBind.html", r -> {
            Map<String, Object> user = d.users.get(r.need("appUserId"));
            if (user == null) {
                return NewsServer.Raw.json(m("code", 404, "mes", "no user " + r.p("appUserId")));
            }
            return NewsServer.Raw.json(m("code", 200, "mes", "success", "data", Boolean.TRUE.equals(user.get("ecardPay"))));
        });

        // other small services of the app
        s.on("api/weather", r -> m("obj", m("city", r.p("city", "location") == null ? "City" : r.p("city", "location"),
                "temp", "18", "text", "Cloudy", "icon", d.img("cloudy"))));
        s.on("api/advert/report", r -> null);
        s.on("api/speech/token", r -> {
            throw new ApiError(501, "speech engine is not available");
        });
        // cloud-coin counting: the encrypted token exchange is not served; the event logs are kept
        for (String init : new String[]{"token/api/token/getTokenInfo", "coinApi/clapi/sdk/init", "newCoinApi/clapi/sdk/init"}) {
            s.on(init, r -> {
                throw new ApiError(501, "coin service is not available");
            });
        }
        for (String log : new String[]{"coinLog/sdk/log/acceptLog", "coinLog/sdk/log/shop/acceptLog"}) {
            s.on(log, r -> {
                d.reports.add(m("coinLog", r.path, "appKey", r.need("appKey"), "data", r.need("data"),
                        "createTime", ServerData.now()));
                return null;
            });
        }
        for (String o2o : new String[]{"api/user/o2o/exchange", "api/user/o2o/token", "api/user/o2o/info"}) {
            s.on(o2o, r -> {
                throw new ApiError(501, "O2O service is not available");
            });
        }
    }
}
