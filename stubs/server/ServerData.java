// Stand-in for the news server's database: the site, channels, contents, accounts and programs it serves, and what users add.
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The server's data: a small site with its channels and contents of each type, media accounts, radio/TV channels and
 * programs, services, community plates, topics and posts; plus the state requests change (users, tokens, sent login
 * codes, comments, praises, collections, follows, posts, appointments, points). Links in the data point at the
 * server's own base URL. Callers hold the object's lock (the server serves one request at a time).
 */
public class ServerData {

    public static final String SITE_ID = "site-1";

    final Map<String, Object> site = new LinkedHashMap<>();
    final List<Map<String, Object>> channels = new ArrayList<>();
    final List<Map<String, Object>> news = new ArrayList<>();
    final List<Map<String, Object>> medias = new ArrayList<>();
    final List<Map<String, Object>> rtfChannels = new ArrayList<>();
    final List<Map<String, Object>> programs = new ArrayList<>();
    final List<Map<String, Object>> serviceGroups = new ArrayList<>();
    final List<Map<String, Object>> plates = new ArrayList<>();
    final List<Map<String, Object>> topics = new ArrayList<>();
    final List<Map<String, Object>> posts = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    final List<Map<String, Object>> integralRules = new ArrayList<>();
    final List<Map<String, Object>> papers = new ArrayList<>();
    final List<Map<String, Object>> exams = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    /** Messages to translators (sourceType: 11 registered, 21 task given, 23 task passed, ...), by userId. */
    final List<Map<String, Object>> translatorMsgs = new ArrayList<>();
    /** Micro apps (code MediaConvergenceXinhua-x): name and package version; site.microAppList gives where each package is. */
    final List<Map<String, Object>> microApps = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** Media certification requests and their review (auditStatus 0 in review, 1 passed, 2 refused). */
    final List<Map<String, Object>> certifications = new ArrayList<>();
    /** Other sites whose paid content this site lists, each with its offer (title, payAmount in fen). */
    final List<Map<String, Object>> otherSites = new ArrayList<>();
    /** Uploaded files by id: file name, bytes, the file record answered. */
    final Map<String, Object[]> uploads = new HashMap<>();

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Keys "kind|userId|targetId": praise, collect, follow, commentPraise, appointment, topicFollow, userFollow. */
    final Set<String> marks = new HashSet<>();
    final Map<String, Integer> counts = new HashMap<>();
    final Map<String, Integer> searched = new LinkedHashMap<>();
    final List<Map<String, Object>> integralLog = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, Map<String, Integer>> votes = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 9000;
    String base = "http://127.0.0.1/";

    public ServerData() {
        build();
    }

    /** Points the links in the data at the server's base URL. */
    void setBase(String base) {
        String old = this.base;
        this.base = base;
        for (Object part : List.of(site, channels, news, medias, rtfChannels, programs, serviceGroups, plates, topics,
                posts, comments, users, papers, exams, translatorMsgs)) {
            rebase(part, old, base);
        }
        List<Object> microAppList = new ArrayList<>();
        for (Map<String, Object> app : microApps) {
            String code = ((String) app.get("code")).substring(((String) app.get("code")).indexOf('-') + 1);
            microAppList.add(m("code", app.get("code"), "version", app.get("version"), "state", 1,
                    "path", base + "mapps/" + code + "/" + app.get("version") + ".zip"));
        }
        site.put("microAppList", microAppList);
        site.put("agreementUrl", base + "html/agreement.html");
        site.put("privacyStatementUrl", base + "html/privacyStatement.html");
        site.put("adJsonPath", base + "json/config/ad.adjson");
        site.put("logo", base + "image/logo.png");
    }

    @SuppressWarnings("unchecked")
    private static void rebase(Object value, String old, String base) {
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).startsWith(old)) {
                    e.setValue(base + ((String) e.getValue()).substring(old.length()));
                } else {
                    rebase(e.getValue(), old, base);
                }
            }
        } else if (value instanceof List) {
            for (Object x : (List<Object>) value) {
                rebase(x, old, base);
            }
        }
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String img(String name) {
        return base + "image/" + name + ".png";
    }

    // ---- lookups ----

    Map<String, Object> channel(String key) {
        for (Map<String, Object> c : channels) {
            if (key != null && (key.equals(c.get("id")) || key.equals(c.get("alias")))) {
                return c;
            }
        }
        return null;
    }

    /** Whether the channel is this ancestor or lies under it. */
    boolean within(String channelId, String ancestor) {
        for (Map<String, Object> c = channel(channelId); c != null; c = channel((String) c.get("pid"))) {
            if (ancestor.equals(c.get("id"))) {
                return true;
            }
        }
        return false;
    }

    List<Map<String, Object>> childChannels(String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : channels) {
            if (pid.equals(c.get("pid"))) {
                out.add(c);
            }
        }
        return out;
    }

    Map<String, Object> content(String id) {
        return find(news, id);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> x : list) {
            if (id != null && id.equals(String.valueOf(x.get("id")))) {
                return x;
            }
        }
        return null;
    }

    /** Contents of a channel and of its sub-channels, newest first as held. */
    List<Map<String, Object>> channelNews(Map<String, Object> channel) {
        Set<String> ids = new HashSet<>();
        ids.add((String) channel.get("id"));
        for (Map<String, Object> c : childChannels((String) channel.get("id"))) {
            ids.add((String) c.get("id"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : news) {
            boolean also = false;
            for (Object c : (List<?>) n.getOrDefault("alsoIn", List.of())) {
                also |= ids.contains(c);
            }
            if (ids.contains(n.get("channelId")) || also) {
                out.add(n);
            }
        }
        return out;
    }

    Map<String, Object> userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    boolean marked(String kind, Map<String, Object> user, String target) {
        return user != null && marks.contains(kind + "|" + user.get("id") + "|" + target);
    }

    /** Sets or clears a mark and keeps the target's count of it; false when nothing changed. */
    boolean mark(String kind, Map<String, Object> user, String target, boolean on) {
        String key = kind + "|" + user.get("id") + "|" + target;
        boolean changed = on ? marks.add(key) : marks.remove(key);
        if (changed) {
            counts.merge(kind + "|" + target, on ? 1 : -1, Integer::sum);
        }
        return changed;
    }

    int count(String kind, String target) {
        return counts.getOrDefault(kind + "|" + target, 0);
    }

    List<String> markedTargets(String kind, Map<String, Object> user) {
        List<String> out = new ArrayList<>();
        String prefix = kind + "|" + user.get("id") + "|";
        for (String key : marks) {
            if (key.startsWith(prefix)) {
                out.add(key.substring(prefix.length()));
            }
        }
        return out;
    }

    String sendCode(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The user of this phone (made on the first login) with a new token. */
    Map<String, Object> login(String phone) {
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (phone.equals(u.get("phone"))) {
                user = u;
            }
        }
        boolean first = user == null;
        if (first) {
            String id = "u" + newId();
            // the ID card number a new user registered with ends in the phone's last four digits
            user = m("id", id, "phone", phone, "username", "User" + phone.substring(phone.length() - 4),
                    "headimg", img("head"), "sex", "0", "integral", 0, "createTime", now(),
                    "idCard", "11010119900101" + phone.substring(phone.length() - 4));
            users.put(id, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) user.get("id"));
        user.put("us", token);
        user.put("isFirstLogin", first);
        return user;
    }

    /** Adds points for a rule code, within the rule's daily limit; the points added (0 past the limit). */
    int addIntegral(Map<String, Object> user, String code) {
        Map<String, Object> rule = null;
        for (Map<String, Object> r : integralRules) {
            if (r.get("code").equals(code)) {
                rule = r;
            }
        }
        if (rule == null) {
            return 0;
        }
        String day = now().substring(0, 10);
        int done = 0;
        for (Map<String, Object> log : integralLog) {
            if (log.get("userId").equals(user.get("id")) && code.equals(log.get("code"))
                    && String.valueOf(log.get("createTime")).startsWith(day)) {
                done++;
            }
        }
        if (done >= (Integer) rule.get("limitValue")) {
            return 0;
        }
        int points = Integer.parseInt((String) rule.get("integral"));
        user.put("integral", (Integer) user.get("integral") + points);
        integralLog.add(0, m("id", newId(), "userId", user.get("id"), "code", code, "name", rule.get("name"),
                "integral", points, "createTime", now()));
        return points;
    }

    // ---- the data set ----

    private void build() {
        site.putAll(m("id", SITE_ID, "name", "City News", "lesseeId", "tenant-1", "description", "News of the city",
                "themeColor", "#D81E06", "version", "1", "siteVersion", "1.0.0", "siteStaticVersion", 1L,
                "listStyle", 0, "listviewType", 0, "listviewRatio", "16:9", "carouselType", 0, "imageRadian", 4,
                "splitLine", 1, "playBtPosition", 0, "reporterCardStyle", 0, "isOpenPaiPai", 1, "isOpenHpb", false,
                "payAbility", 0, "isAndriodStoreCheck", 0, "defaultShareDesc", "Read it on City News",
                "openMarket", new ArrayList<>(), "microAppList", new ArrayList<>(),
                "appStyle", m("bannerShowStyle", 0, "homeTitleChannelStyle", 0, "horizontalVideoChannelStyle", 0,
                        "leaderStyle", 0, "livePreviewStyle", 0, "openVideoRecommend", 0, "radioChannelStyle", 0,
                        "regionLevel", 0, "showNewsListReadCount", 1, "showRegion", 0, "topicDetailStyle", 0,
                        "homePageSpecialCarouselSetting", 0, "tfs1", 0, "cmtContent", "Say something"),
                "expandInfo", m("appSlogan", "News of the city", "darkMode", 0, "isExpire", 0, "startTime", 0L,
                        "endTime", 0L, "hideSmsLogin", false),
                "topNewsInfo", m("syIsOpen", "0", "syNewsNumber", 0, "syPosition", "0", "enableSystemSecurityProtection", 0)));

        // channels: the home channel "sy" with its tabs; groups read by code (personal center, services)
        channels.add(ch("sy", "sy", "Home", null, 0, 0));
        channels.add(ch("c-news", "toutiao", "Headlines", "sy", 0, 0));
        channels.add(ch("c-local", "bendi", "Local", "sy", 0, 0));
        channels.add(ch("c-local-east", "local_east", "East District", "c-local", 0, 0));
        channels.add(ch("c-local-west", "local_west", "West District", "c-local", 0, 0));
        channels.add(ch("c-video", "video", "Video", "sy", 2, 4));
        channels.add(ch("c-photo", "photo", "Photos", "sy", 0, 2));
        channels.add(ch("c-live", "live", "Live", "sy", 0, 7));
        channels.add(ch("c-topic", "topic", "Topics", "sy", 0, 6));
        channels.add(ch("c-audio", "audio", "Audio", "sy", 0, 5));
        Map<String, Object> services = ch("service", "service", "Services", "sy", 5, 21);
        services.put("linkUrl", base + "html/services.html");
        channels.add(services);
        channels.add(ch("carousel", "carousel", "Carousel", null, 0, 0));
        channels.add(ch("common", "common", "Common functions", null, 0, 21));
        channels.add(ch("policyservice", "policyservice", "Policies", null, 0, 0));
        channels.add(ch("leaders", "leaders", "Leaders", null, 0, 0));
        channels.add(ch("leader_mayor", "leader_mayor", "Mayor Li", "leaders", 0, 0));
        channels.add(ch("leader_deputy", "leader_deputy", "Deputy Mayor Wang", "leaders", 0, 0));
        channels.add(ch("personal_center_header", "personal_center_header", "Personal header", null, 0, 21));
        channels.add(ch("personal_center_slide", "personal_center_slide", "Personal slide", null, 0, 21));
        channels.add(ch("personal_center_task", "personal_center_task", "Personal tasks", null, 0, 21));

        String[][] entries = {{"personal_center_header", "me_points", "Points mall"}, {"personal_center_header", "me_sign", "Sign in"},
                {"personal_center_header", "me_invite", "Invite friends"}, {"personal_center_slide", "me_banner", "City card"},
                {"personal_center_task", "me_read", "Read news"}, {"personal_center_task", "me_share", "Share news"},
                {"common", "me_feedback", "Feedback"}, {"common", "me_settings", "Settings"}};
        for (String[] e : entries) {
            Map<String, Object> entry = ch(e[1], e[1], e[2], e[0], 0, 21);
            entry.put("linkUrl", base + "html/" + e[1] + ".html");
            channels.add(entry);
        }

        String[][] articles = {
                {"c-news", "City opens new metro line", "The new line links the east and west districts."},
                {"c-news", "Spring festival of flowers begins", "Parks across the city show their flowers."},
                {"c-news", "New library welcomes readers", "The central library opens its doors after renovation."},
                {"c-news", "Marathon route announced", "Runners will cross the old town and the river bank."},
                {"c-news", "Schools add evening classes", "Families can choose art and sports classes."},
                {"c-news", "Weather: rain this weekend", "Take an umbrella on Saturday and Sunday."},
                {"c-news", "Market street gets a new look", "Shops reopen after the street was rebuilt."},
                {"c-news", "Hospital opens night clinic", "The clinic serves patients until midnight."},
                {"c-news", "Volunteers clean the river bank", "Two hundred volunteers joined on Sunday."},
                {"c-news", "Bus fares stay the same", "The city keeps fares unchanged this year."},
                {"c-news", "Tech fair draws visitors", "Young makers show robots and drones."},
                {"c-news", "Old bridge to be repaired", "The bridge closes to cars for three months."},
                {"c-local-east", "East district plants trees", "A thousand trees along the main road."},
                {"c-local-west", "West district night market", "Food stalls open every Friday."},
        };
        for (String[] a : articles) {
            news.add(item(1, a[0], a[1], a[2]));
        }
        news.add(item(1, "leader_mayor", "Mayor visits the new metro stations", "The mayor rode the first train."));
        news.add(item(1, "leader_deputy", "Deputy mayor meets school heads", "Talks on the evening classes."));
        news.get(0).put("labels", List.of("traffic"));
        news.get(3).put("labels", List.of("traffic", "sports"));
        news.get(4).put("labels", List.of("education"));
        for (int i : new int[]{0, 3, 4}) {
            news.get(i).put("alsoIn", List.of("policyservice"));
        }
        Map<String, Object> photos = item(2, "c-photo", "The city in spring", "A gallery of the parks in bloom.");
        photos.put("listpattern", 3);
        photos.put("images", List.of(m("url", img("photo1"), "desc", "The lake park"),
                m("url", img("photo2"), "desc", "Cherry trees"), m("url", img("photo3"), "desc", "The old town")));
        news.add(photos);
        Map<String, Object> video = item(4, "c-video", "Drone flight over the river", "The river from above.");
        video.put("playUrl", base + "media/river.mp4");
        news.add(video);
        Map<String, Object> video2 = item(4, "c-video", "How the metro was built", "Three years in three minutes.");
        video2.put("playUrl", base + "media/metro.mp4");
        news.add(video2);
        Map<String, Object> audio = item(5, "c-audio", "Morning news in five minutes", "Today's news read aloud.");
        audio.put("playUrl", base + "media/morning.mp3");
        news.add(audio);
        Map<String, Object> topic = item(6, "c-topic", "Building the new metro", "All reports on the new line.");
        topic.put("topicChildren", List.of("1001", "1004", "1017"));
        news.add(topic);
        Map<String, Object> live = item(7, "c-live", "Live: the marathon", "Follow the runners live.");
        // live states as the app reads them: 1 preview, 2 on air, 3 playback
        live.put("state", 2);
        live.put("begintime", now());
        news.add(live);
        Map<String, Object> preview = item(7, "c-live", "Coming: the mayor answers questions", "Live next week.");
        preview.put("state", 1);
        preview.put("begintime", "2030-01-01 10:00:00");
        news.add(preview);
        Map<String, Object> vote = item(8, "c-news", "Vote: the best park of the city", "Choose your favourite park.");
        vote.put("options", List.of(m("id", "o1", "name", "Lake park"), m("id", "o2", "name", "River park"),
                m("id", "o3", "name", "Hill park")));
        news.add(vote);
        Map<String, Object> survey = item(10, "c-news", "Survey: how do you go to work?", "Tell us in one minute.");
        survey.put("options", List.of(m("id", "o1", "name", "Metro"), m("id", "o2", "name", "Bus"),
                m("id", "o3", "name", "Bike")));
        news.add(survey);
        vote.put("rtfChannelId", "tv1"); // also run as activities of City TV 1's programmes
        survey.put("rtfChannelId", "tv1");
        // carousel: the first items of the headline and video channels, shown also in the carousel channel
        for (Map<String, Object> n : List.of(news.get(0), news.get(1), video)) {
            n.put("carousel", true);
            n.put("alsoIn", List.of("carousel"));
        }

        medias.add(m("id", "m1", "name", "City Daily", "description", "The city's daily paper", "logo", img("m1"),
                "siteId", SITE_ID, "sourceType", "1", "isVipAuthentication", 1));
        medias.add(m("id", "m2", "name", "Traffic Police", "description", "Road news and tips", "logo", img("m2"),
                "siteId", SITE_ID, "sourceType", "1", "isVipAuthentication", 1));
        medias.add(m("id", "m3", "name", "Culture Center", "description", "Shows and exhibitions", "logo", img("m3"),
                "siteId", SITE_ID, "sourceType", "1", "isVipAuthentication", 0));
        String[][] mediaNews = {{"m1", "City Daily: front page of today"}, {"m2", "Road works on Main Street"},
                {"m2", "Safe driving in the rain"}, {"m3", "Painting show opens on Friday"}};
        for (String[] mn : mediaNews) {
            Map<String, Object> n = item(11, null, mn[1], mn[1] + ".");
            n.put("mediaId", mn[0]);
            news.add(n);
        }
        // a topic in channels (its groups), each listing its own articles
        Map<String, Object> parts = item(6, "c-topic", "Spring in the city, in parts", "The festival and the library.");
        parts.put("topicGroups", List.of(m("id", "tg1", "name", "Festival", "children", List.of("1002")),
                m("id", "tg2", "name", "Library", "children", List.of("1003"))));
        news.add(parts);

        rtfChannels.add(m("id", "tv1", "name", "City TV 1", "type", 1, "logo", img("tv1"), "playUrl", base + "media/tv1.m3u8"));
        rtfChannels.add(m("id", "tv2", "name", "City TV 2", "type", 1, "logo", img("tv2"), "playUrl", base + "media/tv2.m3u8"));
        rtfChannels.add(m("id", "fm1", "name", "City Radio FM 98", "type", 2, "logo", img("fm1"), "playUrl", base + "media/fm1.m3u8"));
        String[][] progs = {{"tv1", "Morning News", "07:00", "08:00"}, {"tv1", "City Talk", "08:00", "09:00"},
                {"tv1", "Evening News", "19:00", "19:30"}, {"tv2", "Sports Hour", "20:00", "21:00"},
                {"fm1", "Drive Time", "17:00", "19:00"}, {"fm1", "Night Music", "22:00", "23:59"}};
        for (String[] p : progs) {
            programs.add(m("id", "p" + newId(), "channelId", p[0], "programName", p[1], "title", p[1],
                    "startTime", p[2], "endTime", p[3], "coverImg", img("program"), "summary", p[1] + " every day",
                    "playUrl", base + "media/" + p[0] + ".mp4", "type", p[0].startsWith("fm") ? 2 : 1,
                    "createtime", now()));
        }

        serviceGroups.add(m("id", "g1", "groupname", "City services", "coverImg", img("g1"), "isHaveChild", 0,
                "serviceList", List.of(svc("s1", "Bus times", "bus"), svc("s2", "Water and power bills", "bills"),
                        svc("s3", "Hospital booking", "hospital"))));
        serviceGroups.add(m("id", "g2", "groupname", "Daily life", "coverImg", img("g2"), "isHaveChild", 0,
                "serviceList", List.of(svc("s4", "Weather", "weather"), svc("s5", "Parking", "parking"))));

        for (Map<String, Object> g : serviceGroups) {
            for (Object x : (List<?>) g.get("serviceList")) {
                Map<?, ?> svc = (Map<?, ?>) x;
                Map<String, Object> n = item(21, "service", (String) svc.get("name"), (String) svc.get("name"));
                svc.forEach((k, v) -> n.putIfAbsent((String) k, v));
                n.put("id", svc.get("id")); // one service, one id: the content is the group's service
                n.put("contentId", svc.get("id"));
                n.put("serviceId", svc.get("id"));
                news.add(n);
            }
        }
        plates.add(m("id", "pl1", "code", "life", "name", "City life", "isEnable", 1, "pageStyle", 0,
                "path", base + "community/plate/life", "logo", img("pl1")));
        plates.add(m("id", "pl2", "code", "food", "name", "Food", "isEnable", 1, "pageStyle", 0,
                "path", base + "community/plate/food", "logo", img("pl2")));
        topics.add(m("id", "t1", "title", "Best street food", "content", "Where do you eat?", "plateCode", "food",
                "plateName", "Food", "coverImg", img("t1"), "createTime", now(), "createtime", now(), "isTop", 0,
                "siteId", SITE_ID, "hot", true));
        topics.add(m("id", "t2", "title", "My neighbourhood", "content", "Show your street", "plateCode", "life",
                "plateName", "City life", "coverImg", img("t2"), "createTime", now(), "createtime", now(), "isTop", 0,
                "siteId", SITE_ID, "hot", false));
        Map<String, Object> poster = m("id", "u1", "phone", "13800000001", "username", "Anna", "headimg", img("anna"),
                "sex", "2", "integral", 0, "createTime", now());
        users.put("u1", poster);
        posts.add(post(poster, "food", "t1", "Noodles at the night market", "The best noodles I ever had."));
        posts.add(post(poster, "life", "t2", "Morning on the river", "Quiet before the city wakes up."));

        papers.add(m("id", "pp1", "periodDate", "2026-03-28", "name", "City Daily", "editionList", List.of(
                m("id", "e1", "name", "Front page", "img", img("paper1"), "articles", List.of("1001", "1002")),
                m("id", "e2", "name", "City", "img", img("paper2"), "articles", List.of("1003", "1007")))));
        papers.add(m("id", "pp2", "periodDate", "2026-03-27", "name", "City Daily", "editionList", List.of(
                m("id", "e3", "name", "Front page", "img", img("paper3"), "articles", List.of("1004")))));
        exams.add(m("id", "ex1", "title", "Traffic safety quiz", "questions", List.of(
                m("id", "q1", "title", "Red light means?", "options", List.of("Stop", "Go"), "answer", "Stop"),
                m("id", "q2", "title", "Helmets on bikes?", "options", List.of("Yes", "No"), "answer", "Yes"))));
        hotWords.addAll(List.of("metro", "marathon", "library", "weather"));
        certifications.add(m("id", "ac1", "auditStatus", "1", "auditReason", "", "readStatus", 0));
        certifications.add(m("id", "ac2", "auditStatus", "2", "auditReason", "Licence photo unreadable", "readStatus", 0));
        integralRules.add(m("code", "login", "name", "Daily login", "integral", "5", "limitValue", 1, "power", 1));
        integralRules.add(m("code", "read", "name", "Read news", "integral", "2", "limitValue", 5, "power", 1));
        integralRules.add(m("code", "share", "name", "Share news", "integral", "3", "limitValue", 3, "power", 1));
        integralRules.add(m("code", "comment", "name", "Comment", "integral", "2", "limitValue", 3, "power", 1));
        integralRules.add(m("code", "sign", "name", "Sign in", "integral", "10", "limitValue", 1, "power", 1));

        Map<String, Object> c = m("id", "cm" + newId(), "contentId", "1001", "userId", "u1", "username", "Anna",
                "headImg", img("anna"), "txt", "Finally! I waited years for this line.", "replyId", "",
                "firstCommentId", "", "replyUsername", "", "createTime", now(), "state", 1, "contentType", 1);
        c.put("content", c.get("txt"));
        comments.add(c);

        // subscribe part (media): a media account's video with a comment, and pai-pai clips (content type 13,
        // state 3 = public) of the accounts
        Map<String, Object> mediaVideo = item(14, null, "Harbour festival in one minute", "Boats, music and fireworks.");
        mediaVideo.putAll(m("mediaId", "m1", "playUrl", base + "media/harbour.mp4", "moVideoPath", base + "media/harbour.mp4"));
        news.add(mediaVideo);
        comments.add(m("id", "cm" + newId(), "contentId", mediaVideo.get("id"), "userId", "u1", "username", "Anna",
                "headImg", img("anna"), "txt", "What a crowd at the harbour!", "content", "What a crowd at the harbour!",
                "replyId", "", "firstCommentId", "", "replyUsername", "", "createTime", now(), "state", 1, "contentType", 14));
        for (String[] clip : new String[][]{{"m1", "Sunrise over the old port", "port"}, {"m3", "Street drummers at the square", "drums"}}) {
            Map<String, Object> n = item(13, null, clip[1], clip[1] + ".");
            n.putAll(m("mediaId", clip[0], "playUrl", base + "media/" + clip[2] + ".mp4", "moVideoPath", base + "media/" + clip[2] + ".mp4",
                    "state", 3, "paipai", true));
            news.add(n);
        }
        // the desk that runs the media account m1 (its letters and questions are answered by it)
        Map<String, Object> desk = m("id", "u" + newId(), "phone", "13800000061", "username", "City Daily desk",
                "headimg", img("m1"), "sex", "0", "integral", 0, "createTime", now(), "mediaId", "m1");
        users.put((String) desk.get("id"), desk);
        // community jobs: a comment on the food plate's post
        comments.add(m("id", "cm" + newId(), "contentId", posts.get(0).get("id"), "userId", "u1", "username", "Anna",
                "headImg", img("anna"), "txt", "Two bowls, no regrets.", "replyId", "", "replyUsername", "",
                "firstCommentId", "", "createTime", now(), "state", 1));
        // and a reader who already praised the river post and follows Anna and her street topic
        Map<String, Object> reader = m("id", "u2", "phone", "13800000091", "username", "Ben", "headimg", img("ben"),
                "sex", "1", "integral", 0, "createTime", now());
        users.put("u2", reader);
        // a translator and the messages of the translation desk to him
        Map<String, Object> translator = m("id", "u3", "phone", "13800000271", "username", "Chen", "headimg", img("chen"),
                "sex", "1", "integral", 0, "createTime", now());
        users.put("u3", translator);
        translatorMsgs.add(m("id", "tm1", "userId", "u3", "sourceType", 11, "content", "You are now a translator of City News.",
                "createTime", "2026-03-20 10:00:00", "url", ""));
        translatorMsgs.add(m("id", "tm2", "userId", "u3", "sourceType", 21, "content", "New task: translate the metro news.",
                "createTime", "2026-03-21 09:30:00", "url", base + "news/1001.html"));
        // micro apps the pages open by code: the points page and the user center
        microApps.add(m("code", "MediaConvergenceXinhua-YWJF", "name", "My points", "version", 1));
        microApps.add(m("code", "MediaConvergenceXinhua-qmtUserCenter", "name", "User center", "version", 1));
        mark("postPraise", reader, (String) posts.get(1).get("id"), true);
        mark("userFollow", reader, "u1", true);
        mark("topicFollow", reader, "t2", true);
        // a post in the nearby plate the community's nearby feed lists
        posts.add(post(poster, "shenbian", "", "Market", "The street market opens at six."));
        // questions two users asked (the Q&A plate "wenda")
        posts.add(post(poster, "wenda", "", "Parking", "Where can I park near the station?"));
        posts.add(post(reader, "wenda", "", "Library", "Is the library open on Sunday?"));
        // main part (jobmain): a fly-card channel (alias "flycard", opened as FlyCardActivity) and its cards
        channels.add(ch("c-flycard", "flycard", "Fly cards", null, 0, 0));
        news.add(item(1, "c-flycard", "Ten sights of the old town", "A walk through the old town in ten cards."));
        news.add(item(1, "c-flycard", "Night trains start in May", "Two night trains link the city with the coast."));
        // jobsa4: a VR video (its tally names VR) in the video channel
        Map<String, Object> vr = item(4, "c-video", "The old town in VR", "Look around the old town.");
        vr.putAll(m("tally", "VR", "playUrl", base + "media/oldtown-vr.mp4"));
        news.add(vr);
        // jobsa4: an article that links to an outside page (linkType 1), beside the west district's news
        Map<String, Object> guide = item(1, "c-local-west", "Guide to the west market", "Where to eat at the night market.");
        guide.putAll(m("linkType", 1, "url", base + "html/west-market-guide.html"));
        news.add(guide);
        // jobsb4: a substation under the East District tab (its sub-channels: a fixed grid column and a tab) and the
        // column's news
        Map<String, Object> harbour = ch("c-harbour", "harbour", "Harbour", "c-local-east", 0, 0);
        harbour.put("isShowSub", 1);
        channels.add(harbour);
        Map<String, Object> harbourNews = ch("c-harbour-news", "harbour_news", "Harbour notices", "c-harbour", 0, 0);
        harbourNews.put("isFixed", 1);
        channels.add(harbourNews);
        channels.add(ch("c-harbour-life", "harbour_life", "Harbour life", "c-harbour", 0, 0));
        news.add(item(1, "c-harbour-news", "Ferry pier reopens on Monday", "The east pier takes ferries again."));
        // jobsb4: the street-snap service (a built-in page, type 3) among the daily-life services
        Map<String, Object> snaps = svc("s6", "Street snaps", "lighthouse");
        snaps.putAll(m("type", 3, "builtinCode", "lighthouse"));
        List<Object> life = new ArrayList<>((List<?>) serviceGroups.get(1).get("serviceList"));
        life.add(snaps);
        serviceGroups.get(1).put("serviceList", life);
        // a mini program among the daily-life services: its url is the program's micro code
        Map<String, Object> mini = svc("s7", "City guide", "guide");
        mini.put("url", "RedesignXinhuaMicro-guide");
        life.add(mini);
        // paid content of another site (payAmount in fen) under Harbour life, and that site's offer
        Map<String, Object> paid = item(1, "c-harbour-life", "The port's ten-year plan", "For readers of Harbour Daily.");
        paid.putAll(m("payAmount", 600, "detailSiteId", "site-2"));
        news.add(paid);
        otherSites.add(m("siteId", "site-2", "siteName", "Harbour Daily", "title", "Harbour Daily: a year of reading",
                "payAmount", 600));
        // one home channel of each kind the app gives its own page (by sourceType or alias): radio/TV, lives, pai-pai,
        // media accounts, the community's forum and the sign-in page, whose grid (its channels and those of
        // "dgactivitymedium") holds the drama channels
        String[][] pages = {{"c-rft", "rft", "Radio & TV", "rft", "sy"}, {"c-newlive", "newlive", "Live shows", "newlive", "sy"},
                {"c-pai", "paipai", "Pai-pai", "paipai", "sy"}, {"c-mp", "mp", "Media", "mp", "sy"},
                {"c-bbs", "bbs", "Community", "channel_bbs", "sy"}, {"c-dgactivity", "dgactivity", "Sign in", "inner", "sy"},
                {"c-drama", "csj_jhy", "Short dramas", "inner", "c-dgactivity"}, {"c-dgmedium", "dgactivitymedium", "Activity media", "inner", null},
                {"c-drama2", "csj_hpy", "Drama picks", "inner", "c-dgmedium"}};
        for (String[] p : pages) {
            Map<String, Object> page = ch(p[0], p[1], p[2], p[4], 0, 0);
            page.put("sourceType", p[3]);
            channels.add(page);
        }
        channel("c-live").put("sourceType", "live");
        channel("c-rft").put("rftType", 3); // the search's programme tab, over the TV programmes
        // a live played back, added last so that no content's id shifts
        Map<String, Object> playback = item(7, "c-live", "Replay: the lantern festival", "Watch the parade again.");
        playback.put("state", 3);
        playback.put("begintime", "2026-02-12 19:00:00");
        news.add(playback);
        // the photo channel's other styles, added last: a substation card (content type 20) listing the districts,
        // a text-only article (list pattern 4) and a donation (NRR) one
        Map<String, Object> districts = item(20, "c-photo", "Our districts", "Photos from every district.");
        districts.putAll(m("cardType", 1, "substation", true, "contentList", List.of(), "channelCode", "bendi", "visitCount", 0,
                "channelBeans", List.of(m("id", "c-local", "name", "Local", "subChannelList",
                        List.of(channel("c-local-east"), channel("c-local-west"))))));
        news.add(districts);
        Map<String, Object> walk = item(1, "c-photo", "Photo walk on Sunday", "Meet at the lake park at nine.");
        walk.put("listpattern", 4);
        news.add(walk);
        Map<String, Object> donation = item(1, "c-photo", "Trees for the school garden", "Give a tree to the school.");
        donation.put("NRR", true);
        news.add(donation);
        // a topic with no items yet, added last
        Map<String, Object> zoo = item(6, "c-topic", "The zoo's new home", "Reports follow soon.");
        zoo.put("topicChildren", List.of());
        news.add(zoo);
        // a comment on a media account's article with two replies (the newest first), added last so that no id shifts
        String first = "cm" + newId();
        comments.add(m("id", first, "contentId", "1026", "userId", "u2", "username", "Ben", "headImg", img("ben"),
                "txt", "Good to have the paper on the phone.", "content", "Good to have the paper on the phone.", "replyId", "",
                "firstCommentId", "", "replyUsername", "", "createTime", now(), "state", 1, "contentType", 11));
        for (String reply : new String[]{"And the crossword too.", "Same here."}) {
            comments.add(m("id", "cm" + newId(), "contentId", "1026", "userId", "u1", "username", "Anna", "headImg", img("anna"),
                    "txt", reply, "content", reply, "replyId", first, "firstCommentId", first, "replyUsername", "Ben",
                    "createTime", now(), "state", 1, "contentType", 11));
        }
    }

    private Map<String, Object> ch(String id, String alias, String name, String pid, int channelType, int contentType) {
        return m("id", id, "channelId", id, "alias", alias, "code", alias, "channelCode", alias, "name", name, "pid", pid, "sourceType", "inner",
                "channelType", channelType,
                "contentType", contentType, "isFixed", "sy".equals(pid) && "toutiao".equals(alias) ? 1 : 0,
                "isShowSub", 0, "isOpenRecommend", 0, "subChannelShowStyle", 0, "logo", img(alias),
                "icon", img(alias), "description", name);
    }

    private Map<String, Object> svc(String id, String name, String code) {
        return m("id", id, "name", name, "servicename", name, "icon", img(code), "type", 1, "loginState", 0,
                "url", base + "service/" + code + ".html", "createtime", now());
    }

    private Map<String, Object> post(Map<String, Object> user, String plate, String topicId, String title, String text) {
        return m("id", "po" + newId(), "userId", user.get("id"), "userName", user.get("username"),
                "userImg", user.get("headimg"), "plateCode", plate, "topicId", topicId, "title", title,
                "content", text, "createtime", now(), "state", 1, "isOpenComment", 1, "files", "[]", "address", "");
    }

    /** One content: id, type, channel, title, summary, times, cover and the source; links are made per answer. */
    private Map<String, Object> item(int contentType, String channelId, String title, String summary) {
        String id = String.valueOf(1001 + news.size());
        Map<String, Object> n = m("id", id, "contentId", id, "contentType", contentType, "channelId", channelId,
                "title", title, "longTitle", title, "summary", summary, "sourceName", "City News",
                "publishTime", "2026-03-" + String.format(Locale.US, "%02d", 28 - news.size() % 27) + " 09:00:00",
                "visitCount", 100 + news.size() * 7, "siteId", SITE_ID);
        n.put("createtime", n.get("publishTime"));
        n.put("body", "<p>" + summary + "</p><p>" + title + ": the full report of City News.</p>");
        return n;
    }
}
