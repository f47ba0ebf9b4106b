// Stand-in for the news server's static files: site config, ads, channel and content JSON files, pages and images.
package server;

import static server.ServerData.m;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.NewsServer.ApiError;
import server.NewsServer.Raw;

/**
 * The JSON files the app fetches by full URL (matched on their path, whatever host the code names; no API wrapper
 * around them), the HTML pages of contents, agreements and services, and images.
 */
final class FileRoutes {

    private FileRoutes() {
    }

    static void register(NewsServer s) {
        ServerData d = s.data;
        s.on("json/config/site.sitejson", r -> Raw.json(d.site));
        s.on("json/config/ad.adjson", r -> {
            List<Object> pics = new ArrayList<>();
            pics.add(m("path", d.img("splash"), "url", d.base + "news/1001.html", "holdTime", 3, "showAdType", 1,
                    "starttime", "2020-01-01 00:00:00", "endtime", "2099-12-31 23:59:59",
                    "advertBean", m("id", "ad1", "coverPath", d.img("splash"), "advertUrl", d.base + "news/1001.html")));
            List<Object> videos = new ArrayList<>();
            videos.add(m("path", d.base + "files/splash-ad.mp4", "url", d.base + "news/1002.html", "holdTime", 3,
                    "showAdType", 2, "videoDisplayType", 1, "starttime", "2020-01-01 00:00:00", "endtime", "2099-12-31 23:59:59",
                    "advertBean", m("id", "ad2", "coverPath", d.img("splash"), "advertUrl", d.base + "news/1002.html")));
            return Raw.json(m("picList", pics, "videoList", videos, "supportSkip", true));
        });
        s.on("files/splash-ad.mp4", r -> new Raw(200, "video/mp4", emptyMovie(3)));
        // the Video channel's float ad (a channel's floats are read from "pop" by its channel id)
        s.on("json/config/advert.adjson", r -> Raw.json(m("pop", m("c-video", List.of(m("floatUrl", d.img("float"),
                "title", "Metro open day", "linkType", 1, "outUrl", d.base + "news/1001.html",
                "advertBean", m("id", "ad3", "coverPath", d.img("float"), "advertUrl", d.base + "news/1001.html")))),
                "float", m())));
        s.onPattern("/json/channel/([^/]+)\\.channeljson", r -> {
            Map<String, Object> channel = d.channel(r.group(1));
            if (channel == null) {
                throw new ApiError(404, "no channel " + r.group(1), 404);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : d.childChannels((String) channel.get("id"))) {
                Map<String, Object> bean = new HashMap<>(c);
                bean.put("jsonPath", d.base + "json/channel/" + c.get("alias") + "/list.json");
                bean.put("channelInfoJsonPath", d.base + "json/channel/" + c.get("alias") + ".channeljson");
                bean.put("subChannelList", d.childChannels((String) c.get("id")));
                list.add(bean);
            }
            Map<String, Object> out = new HashMap<>(channel);
            out.put("list", list);
            return Raw.json(out);
        });
        s.onPattern("/json/channel/([^/]+)/list(?:_(\\d+))?\\.json", r -> {
            Map<String, Object> channel = d.channel(r.group(1));
            if (channel == null) {
                throw new ApiError(404, "no channel " + r.group(1), 404);
            }
            int pageNum = r.group(2) == null ? 1 : Integer.parseInt(r.group(2));
            Map<String, Object> page = NewsRoutes.page(d, d.channelNews(channel), pageNum, 10, r.user());
            if (pageNum > 1 && ((List<?>) page.get("list")).isEmpty()) {
                throw new ApiError(404, "no page " + pageNum, 404);
            }
            page.put("status", 200);
            page.put("channelId", channel.get("id"));
            return Raw.json(page);
        });
        s.onPattern("/json/carousel/([^/]+)\\.carouseljson", r -> {
            Map<String, Object> channel = d.channel(r.group(1));
            if (channel == null) {
                throw new ApiError(404, "no channel " + r.group(1), 404);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : d.channelNews(channel)) {
                if (Boolean.TRUE.equals(n.get("carousel"))) {
                    items.add(n);
                }
            }
            Map<String, Object> page = NewsRoutes.page(d, items, 1, 10, r.user());
            page.put("status", 200);
            return Raw.json(page);
        });
        s.onPattern("/json/content/(?:.*/)?([^/]+)\\.detailjson", r -> {
            Map<String, Object> n = d.content(r.group(1));
            if (n == null) {
                throw new ApiError(404, "no content " + r.group(1), 404);
            }
            return Raw.json(NewsRoutes.detail(d, n, r.user()));
        });
        s.on("json/notice/data.json", r -> Raw.json(m("list", List.of(m("id", "nt1", "title", "Marathon day",
                "endTime", "2099-01-01 00:00:00", "url", d.base + "news/1004.html")))));
        s.on("json/integral/rule.json", r -> Raw.json(m("list", d.integralRules)));
        // the sign-in activities: one, open to the personal center, a day's sign-in worth the "sign" rule's points
        s.onPattern("/sign/activity/([^/]+)/publish/index\\.json", r -> {
            int points = 0;
            for (Map<String, Object> rule : d.integralRules) {
                if ("sign".equals(rule.get("code"))) {
                    points = Integer.parseInt((String) rule.get("integral"));
                }
            }
            return Raw.json(List.of(m("id", r.group(1), "startTime", UserRoutes.SIGN_START, "endTime", UserRoutes.SIGN_END,
                    "ruleInfo", m("perSignAward", 1, "perSignAwardType", 1, "perSignIntegralCount", points,
                            "continueSignAward", 0, "continueSignType", 1, "signCycleType", 0, "repairSignOpen", 0,
                            "continueSignAwardList", new ArrayList<>()),
                    "shareInfo", m("sceneList", List.of(m("code", "personalCenter"), m("code", "homePage"))))));
        });
        // a mini program's app.json (named RedesignXinhuaMicro-<code>): what the SDK reads as its bean
        s.onPattern("/applet/app/([^/]+)/json/app\\.json", r -> {
            String name = r.group(1);
            return Raw.json(appJson(d, name, name.substring(name.indexOf('-') + 1), false));
        });
        // the mini-program SDK's user, device number and open/close records
        List<Map<String, Object>> mpRecords = new ArrayList<>();
        int[] nextUserNo = {10000};
        s.on("miniprogramapi/user/loginExchange", r -> {
            Map<String, Object> host = NewsServer.GSON.fromJson(r.need("userInfo"), Map.class);
            Map<String, Object> user = host == null ? null : d.users.get(String.valueOf(host.get("id")));
            if (user == null) {
                throw new ApiError(404, "no user");
            }
            return UserRoutes.userInfo(user);
        });
        // what a mini program may read of the user, by the ranges the user allowed
        s.on("miniprogramapi/user/authorize", r -> {
            Map<String, Object> user = d.users.get(r.need("userId"));
            if (user == null) {
                throw new ApiError(404, "no user");
            }
            String range = r.need("range");
            Map<String, Object> data = new HashMap<>();
            if (range.contains("ACCOUNT")) {
                data.put("id", user.get("id"));
                data.put("username", user.get("username"));
                data.put("headimg", user.get("headimg"));
            }
            if (range.contains("MOBILE")) {
                data.put("phone", user.get("phone"));
            }
            if (range.contains("CITIZEN")) {
                data.put("realname", user.get("realName"));
                data.put("verifyState", user.getOrDefault("verifyState", 0));
            }
            return m("data", data);
        });
        s.on("miniprogramapi/auxiliary/deviceUserNo", r -> m("id", nextUserNo[0]++));
        s.on("miniprogramapi/behaviorLog/report", r -> {
            r.need("sign");
            Map<String, Object> record = m("userNo", r.need("userNo"), "operateType", r.need("operateType"),
                    "miniAppId", r.p("miniAppId"), "miniVersionId", r.p("miniVersionId"));
            mpRecords.add(record);
            return null;
        });
        s.onPattern("/applet/app/([^/]+)/index\\.html", r -> Raw.html(page("Mini program " + r.group(1), "")));
        s.onPattern("/applet/app/([^/]+)/app\\.zip", r -> new Raw(200, "application/zip", zip(r.group(1))));
        // a micro app's package of the version asked for: its home page, index.html
        s.onPattern("/mapps/([^/]+)/(\\d+)\\.zip", r -> {
            for (Map<String, Object> app : d.microApps) {
                if (app.get("code").equals("MediaConvergenceXinhua-" + r.group(1))
                        && app.get("version").toString().equals(r.group(2))) {
                    return new Raw(200, "application/zip", microAppZip((String) app.get("name"),
                            "<p>" + d.site.get("name") + "</p>"));
                }
            }
            throw new ApiError(404, "no package " + r.group(1) + " " + r.group(2), 404);
        });
        s.on("upload/citycard/json/content/hot/hotMonthlyFocus.json", r -> {
            List<Map<String, Object>> hot = new ArrayList<>(d.news);
            hot.sort((a, b) -> (Integer) b.get("visitCount") - (Integer) a.get("visitCount"));
            return Raw.json(NewsRoutes.page(d, hot, 1, 5, null));
        });

        // pages
        s.onPattern("/(?:news|vote)/([^/]+)\\.html", r -> {
            Map<String, Object> n = d.content(r.group(1));
            if (n == null) {
                throw new ApiError(404, "no content " + r.group(1), 404);
            }
            // a gallery's page shows its pictures with their captions below the text
            StringBuilder body = new StringBuilder((String) n.get("body"));
            for (Object o : (List<?>) n.getOrDefault("images", List.of())) {
                Map<?, ?> img = (Map<?, ?>) o;
                body.append("<figure><img src=\"").append(img.get("url")).append("\"><figcaption>")
                        .append(img.get("desc")).append("</figcaption></figure>");
            }
            // a vote's or survey's question: its options, sent to its submit as the user the app's user agent names
            if (n.get("options") != null) {
                body.append("<form method=\"post\" action=\"/api/").append((Integer) n.get("contentType") == 10 ? "survey" : "vote")
                        .append("/submit\"><input type=\"hidden\" name=\"id\" value=\"").append(n.get("id"))
                        .append("\"><input type=\"hidden\" name=\"userId\">");
                for (Object o : (List<?>) n.get("options")) {
                    body.append("<label><input type=\"radio\" name=\"optionIds\" value=\"").append(((Map<?, ?>) o).get("id"))
                            .append("\">").append(((Map<?, ?>) o).get("name")).append("</label>");
                }
                body.append("<button>Send</button></form><script>document.forms[0].userId.value = "
                        + "(/userId\\/(\\S+)/.exec(navigator.userAgent) || [])[1] || '';</script>");
            }
            return Raw.html(page((String) n.get("title"), body.toString()));
        });
        s.onPattern("/(?:html|service|community/plate)/([^/]+?)(?:\\.html)?", r ->
                Raw.html(page(r.group(1), "<p>" + d.site.get("name") + "</p>")));
        s.onPattern("/image/([^/]+)\\.png", r -> new Raw(200, "image/png", image(r.group(1))));
    }

    /** The app.json of a mini program (its bean: names, version, package and page URLs, share and bar style). */
    static Map<String, Object> appJson(ServerData d, String name, String code, boolean preview) {
        String dir = d.base + "applet/app/" + name + "/";
        return m("appName", "Mini program " + code, "code", name, "miniAppId", "mp-" + code,
                "miniVersionId", "mpv-" + code + "-1", "version", "1.0.0", "versionSerNo", 1, "timestamp", 0,
                "icon", d.img(code), "introduction", "", "appUrl", dir + "index.html", "zipUrl", dir + "app.zip",
                "shareInfo", "Mini program " + code, "shareUrl", dir + "index.html", "sharePoster", d.img(code), "showNav", 1,
                "bgColor", "#ffffff", "capsuleStyle", 0, "isPreview", preview);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** The package of a mini program: its app.json and home page. */
    static byte[] zip(String app) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("app.json"));
            zip.write(("{\"appId\":\"" + app + "\",\"pages\":[\"index\"]}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(page("Mini program " + app, "").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A micro app's package: its home page. */
    static byte[] microAppZip(String title, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(page(title, body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A small grey PNG (16x9) served for every image name. */
    static byte[] image(String name) {
        return PNG;
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAEklEQVR42mOYSSJgGNUwKDQAAHETAkBs16pxAAAAAElFTkSuQmCC");

    /** A movie of this many seconds and no tracks (an MP4 file type box and a movie box with its header). */
    static byte[] emptyMovie(int seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(136);
        b.putInt(20).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000)
                .putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int v : matrix) {
            b.putInt(v);
        }
        b.put(new byte[24]).putInt(1);
        return b.array();
    }
}
