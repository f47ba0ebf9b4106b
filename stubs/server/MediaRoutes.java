// Stand-in for the news server's media-account, radio/TV, community and short-video (pai-pai) API.
package server;

import static server.ServerData.m;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.NewsServer.ApiError;
import server.NewsServer.Req;

/** Media accounts and their contents, radio/TV channels and programs, community plates, topics and posts. */
final class MediaRoutes {

    private MediaRoutes() {
    }

    private static boolean matches(Map<String, Object> x, String keyword, String... fields) {
        if (keyword == null) {
            return true;
        }
        for (String f : fields) {
            if (String.valueOf(x.get(f)).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static long epochMs(LocalDate day, String hhmm) {
        return day.atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A channel as the live list's bean: title, cover and stream url, with the program on air now. */
    private static Map<String, Object> liveBean(ServerData d, Map<String, Object> c) {
        String id = (String) c.get("id");
        String now = LocalTime.now().toString().substring(0, 5);
        String onAir = "";
        for (Map<String, Object> p : d.programs) {
            if (id.equals(p.get("channelId")) && now.compareTo((String) p.get("startTime")) >= 0
                    && now.compareTo((String) p.get("endTime")) < 0) {
                onAir = (String) p.get("programName");
            }
        }
        return m("id", id, "title", c.get("name"), "channelName", c.get("name"), "coverImg", c.get("logo"),
                "coverImg_s", c.get("logo"), "url", c.get("playUrl"), "type", c.get("type"), "linkType", 0,
                "liveProgramName", onAir, "shareUrl", d.base + "html/rtf-" + id + ".html", "isBroadcastImg", 0,
                "createtime", ServerData.now());
    }

    static Map<String, Object> media(ServerData d, Map<String, Object> media, Map<String, Object> user) {
        Map<String, Object> out = new HashMap<>(media);
        out.put("isSubscribe", d.marked("follow", user, (String) media.get("id")) ? 1 : 0);
        out.put("fansNum", d.count("follow", (String) media.get("id")));
        return out;
    }

    static Map<String, Object> needMedia(ServerData d, Req r) {
        String id = r.need("mediaId", "id");
        Map<String, Object> media = ServerData.find(d.medias, id);
        if (media == null) {
            throw new ApiError(404, "no media " + id);
        }
        return media;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, Req r) {
        int pageNum = Math.max(1, r.i("pageNum", 1));
        int pageSize = r.i("pageSize", 10) <= 0 ? 10 : r.i("pageSize", 10);
        return new ArrayList<>(all.subList(Math.min(all.size(), (pageNum - 1) * pageSize), Math.min(all.size(), pageNum * pageSize)));
    }

    /** A question or letter as its detail shows it: type 0, its answer (type 1) as the first of its list. */
    static Map<String, Object> questionDetail(Map<String, Object> msg) {
        Map<String, Object> out = new HashMap<>(msg);
        out.put("type", 0);
        List<Object> answers = new ArrayList<>();
        if (!"".equals(msg.get("answer"))) {
            answers.add(m("id", msg.get("id") + "-answer", "type", 1, "userName", msg.get("mediaName"),
                    "content", msg.get("answer"), "createTime", msg.get("answerTime"), "files", new ArrayList<>()));
        }
        out.put("list", answers);
        return out;
    }

    /** A question as the account's question list reads it: free, of this site; its list holds recorded answers, and none is held. */
    static Map<String, Object> questionItem(Map<String, Object> msg) {
        return m("id", msg.get("id"), "mediaId", msg.get("mediaId"), "siteId", ServerData.SITE_ID, "content", msg.get("content"),
                "createTime", msg.get("createTime"), "price", 0, "list", new ArrayList<>());
    }

    static Map<String, Object> list(List<?> page, int total, Req r) {
        int pageSize = r.i("pageSize", 10) <= 0 ? 10 : r.i("pageSize", 10);
        return m("list", page, "total", total, "pageNum", Math.max(1, r.i("pageNum", 1)),
                "pages", (total + pageSize - 1) / pageSize, "isLastPage", Math.max(1, r.i("pageNum", 1)) * pageSize >= total,
                "noMoreData", Math.max(1, r.i("pageNum", 1)) * pageSize >= total);
    }

    static Map<String, Object> post(ServerData d, Map<String, Object> p, Map<String, Object> user) {
        Map<String, Object> out = new HashMap<>(p);
        String id = (String) p.get("id");
        out.put("postId", id);
        out.put("praiseCount", d.count("postPraise", id));
        out.put("isPraise", d.marked("postPraise", user, id) ? 1 : 0);
        int comments = 0;
        for (Map<String, Object> c : d.comments) {
            if (id.equals(c.get("contentId"))) {
                comments++;
            }
        }
        out.put("commentCount", comments);
        // the post's files as the list the app reads, and the row type its lists show: 0 text, 1 one picture,
        // 2 several pictures, 3 a video
        Object files = p.get("files");
        List<?> fileList = files instanceof String
                ? NewsServer.GSON.fromJson((String) files, List.class) : files instanceof List ? (List<?>) files : new ArrayList<>();
        out.put("files", fileList);
        boolean video = false;
        for (Object f : fileList) {
            if (f instanceof Map && Double.valueOf(2).equals(((Map<?, ?>) f).get("fileType"))
                    || f instanceof Map && Integer.valueOf(2).equals(((Map<?, ?>) f).get("fileType"))) {
                video = true;
            }
        }
        out.put("itemType", video ? 3 : fileList.isEmpty() ? 0 : fileList.size() == 1 ? 1 : 2);
        Map<String, Object> topic = ServerData.find(d.topics, (String) p.get("topicId"));
        out.put("topicIdAndName", topic == null ? new ArrayList<>()
                : List.of(m("topicId", topic.get("id"), "topicName", topic.get("title"))));
        Map<String, Object> plate = null;
        for (Map<String, Object> x : d.plates) {
            if (x.get("code").equals(p.get("plateCode"))) {
                plate = x;
            }
        }
        out.put("topPlateName", plate == null ? "" : plate.get("name"));
        out.put("url", d.base + "community/post/" + id);
        return out;
    }

    static void register(NewsServer s) {
        ServerData d = s.data;

        // media accounts
        s.on("api/media/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : d.medias) {
                out.add(media(d, x, r.user()));
            }
            return list(page(out, r), out.size(), r);
        });
        s.on("api/media/search", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : d.medias) {
                if (matches(x, r.p("keyword", "name"), "name", "description")) {
                    out.add(media(d, x, r.user()));
                }
            }
            return list(page(out, r), out.size(), r);
        });
        s.on("api/media/recommend", r -> s.data.medias.isEmpty() ? null : list(d.medias, d.medias.size(), r));
        s.on("api/media/detail", r -> media(d, needMedia(d, r), r.user()));
        s.on("api/media/follow", r -> {
            Map<String, Object> user = r.needUser();
            d.mark("follow", user, (String) needMedia(d, r).get("id"), true);
            return null;
        });
        s.on("api/media/follow/cancel", r -> {
            Map<String, Object> user = r.needUser();
            d.mark("follow", user, (String) needMedia(d, r).get("id"), false);
            return null;
        });
        s.on("api/media/follow/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> user = r.needUser();
            for (String id : d.markedTargets("follow", user)) {
                out.add(media(d, ServerData.find(d.medias, id), user));
            }
            return list(page(out, r), out.size(), r);
        });
        s.on("api/media/content/list", r -> {
            String mediaId = r.p("mediaId");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                if (n.get("mediaId") != null && (mediaId == null || mediaId.equals(n.get("mediaId")))) {
                    items.add(n);
                }
            }
            return NewsRoutes.page(d, items, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/media/content/detail", r -> {
            Map<String, Object> n = NewsRoutes.needContent(d, r.need("id", "contentId"));
            Map<String, Object> out = NewsRoutes.detail(d, n, r.user());
            // the media bean's comment switch is a number; its related topics a list
            out.put("isComment", 1);
            out.put("relateTopic", new ArrayList<>());
            return out;
        });
        s.on("api/media/auth/list", r -> {
            r.needUser();
            return NewsRoutes.page(d.certifications, r.i("pageNum", 1), r.i("pageSize", 10), c -> c);
        });
        s.on("api/media/service/list", r -> m("list", d.serviceGroups));

        s.on("api/media/stylecard", r -> list(d.medias, d.medias.size(), r));
        s.on("api/user/collect/media", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String id : d.markedTargets("collect", r.needUser())) {
                if (d.content(id).get("mediaId") != null) {
                    items.add(d.content(id));
                }
            }
            return NewsRoutes.page(d, items, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/comment/media/mine", r -> myComments(d, r, true));
        s.on("api/comment/post/mine", r -> myComments(d, r, false));

        // private letters and questions to media accounts, answered by the account
        s.on("api/media/message/create", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> media = needMedia(d, r);
            Map<String, Object> msg = m("id", "ms" + d.newId(), "mediaId", media.get("id"), "mediaName", media.get("name"),
                    "userId", user.get("id"), "userName", user.get("username"), "content", r.need("content", "txt", "question"),
                    "type", r.p("type") == null ? "0" : r.p("type"), "kind", "letter", "answer", "", "createTime", ServerData.now());
            d.messages.add(0, msg);
            return msg;
        });
        // an account's letters, and its questions as its question list reads them
        for (String kind : List.of("message", "question")) {
            s.on("api/media/" + kind + "/list", r -> {
                String mediaId = r.p("mediaId", "code", "mediaCode");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> msg : d.messages) {
                    if ((mediaId == null || mediaId.equals(msg.get("mediaId"))) && "question".equals(kind) == "question".equals(msg.get("kind"))) {
                        out.add("question".equals(kind) ? questionItem(msg) : msg);
                    }
                }
                return list(page(out, r), out.size(), r);
            });
        }
        s.on("api/user/message/left", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> msg : d.messages) {
                if (user.get("id").equals(msg.get("userId")) && "letter".equals(msg.get("kind"))) {
                    out.add(msg);
                }
            }
            return list(page(out, r), out.size(), r);
        });
        NewsServer.Handler answer = r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> msg = ServerData.find(d.messages, r.need("pid", "id", "messageId", "questionId"));
            if (msg == null) {
                throw new ApiError(404, "no message " + r.p("pid", "id", "messageId", "questionId"));
            }
            if (!msg.get("mediaId").equals(user.get("mediaId"))) {
                throw new ApiError(403, "only the media account answers");
            }
            msg.put("answer", r.need("answer", "content", "txt"));
            msg.put("answerTime", ServerData.now());
            return msg;
        };
        s.on("api/media/message/answer", answer);
        s.on("api/media/message/answer/edit", answer);
        // a question with pictures (stored with the letters), and the detail of a question or letter: a question
        // answers with its answer as the first of its list
        s.on("api/media/question/create", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> media = needMedia(d, r);
            List<Object> files = new ArrayList<>();
            for (Object[] f : r.files) {
                String id = "f" + d.newId();
                String url = d.base + "upload/" + id + "/" + f[1];
                d.uploads.put(id, new Object[]{f[1], f[2], m("id", id, "path", url)});
                files.add(url);
            }
            Map<String, Object> question = m("id", "ms" + d.newId(), "mediaId", media.get("id"), "mediaName", media.get("name"),
                    "userId", user.get("id"), "userName", user.get("username"), "content", r.need("content"),
                    "type", 0, "kind", "question", "files", files, "answer", "", "createTime", ServerData.now());
            d.messages.add(0, question);
            return m("obj", question.get("id"), "id", question.get("id"));
        });
        NewsServer.Handler detail = r -> {
            Map<String, Object> msg = ServerData.find(d.messages, r.need("id"));
            if (msg == null) {
                throw new ApiError(404, "no message " + r.p("id"));
            }
            return questionDetail(msg);
        };
        s.on("api/media/question/detail", detail);
        s.on("api/media/message/detail", detail);

        // radio and TV: channels as the app's live beans, the day's programs with times in epoch ms, each
        // program an on-demand column with an episode for each of the last three days
        NewsServer.Handler liveList = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String type = r.p("type");
            for (Map<String, Object> c : d.rtfChannels) {
                if (type == null || "0".equals(type) || String.valueOf(c.get("type")).equals(type)) {
                    out.add(liveBean(d, c));
                }
            }
            return m("list", out);
        };
        s.on("api/rtf/live/list", liveList);
        NewsServer.Handler liveInfo = r -> {
            String id = r.need("id", "channelId");
            Map<String, Object> channel = ServerData.find(d.rtfChannels, id);
            if (channel == null) {
                throw new ApiError(404, "no radio/TV channel " + id);
            }
            Map<String, Object> out = liveBean(d, channel);
            out.put("programName", out.get("liveProgramName"));
            return out;
        };
        s.on("api/rtf/live/info", liveInfo);
        s.on("api/rtf/program/info", r -> {
            Map<String, Object> p = ServerData.find(d.programs, r.need("id", "programId"));
            if (p == null) {
                throw new ApiError(404, "no program " + r.p("id", "programId"));
            }
            Map<String, Object> out = new HashMap<>(p);
            out.put("channelName", ServerData.find(d.rtfChannels, (String) p.get("channelId")).get("name"));
            out.put("shareUrl", d.base + "html/rtf-program-" + p.get("id") + ".html");
            return out;
        });
        s.on("api/rtf/epg", r -> {
            String id = r.need("id", "channelId");
            if (ServerData.find(d.rtfChannels, id) == null) {
                throw new ApiError(404, "no radio/TV channel " + id);
            }
            String date = r.p("dateTime", "date");
            LocalDate day = date == null || date.length() < 10 ? LocalDate.now() : LocalDate.parse(date.substring(0, 10));
            long now = System.currentTimeMillis();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : d.programs) {
                if (id.equals(p.get("channelId"))) {
                    long start = epochMs(day, (String) p.get("startTime"));
                    long end = epochMs(day, (String) p.get("endTime"));
                    out.add(m("id", p.get("id"), "channelId", id, "title", p.get("programName"), "coverImg", p.get("coverImg"),
                            "startTime", start, "endTime", end, "playUrl", p.get("playUrl"),
                            "playBackUrl", end < now ? p.get("playUrl") : "", "isBroadcastImg", 0, "shield", false,
                            "createtime", p.get("createtime")));
                }
            }
            return m("list", out, "dateTime", day.toString());
        });
        List<Map<String, Object>> episodes = new ArrayList<>();
        // jobsa4: made on first use, once start() has pointed the programs' links at the server's base URL
        Runnable makeEpisodes = () -> {
            synchronized (episodes) {
                if (!episodes.isEmpty()) {
                    return;
                }
                for (Map<String, Object> p : d.programs) {
                    for (int k = 1; k <= 3; k++) {
                        String period = LocalDate.now().minusDays(k).toString();
                        String id = p.get("id") + "e" + k;
                        episodes.add(m("id", id, "pid", p.get("id"), "programId", p.get("id"), "channelId", p.get("channelId"),
                                "title", p.get("programName") + " " + period, "period", period, "coverImg", p.get("coverImg"),
                                "coverImg_s", p.get("coverImg"), "playUrl", p.get("playUrl"), "summary", p.get("summary"),
                                "type", p.get("type"), "createtime", period + " " + p.get("startTime") + ":00",
                                "shareUrl", d.base + "html/vod-" + id + ".html"));
                    }
                }
            }
        };
        NewsServer.Handler vodList = r -> {
            String column = r.p("programId", "pid", "columnId");
            List<Map<String, Object>> out = new ArrayList<>();
            makeEpisodes.run(); // jobsa4
            for (Map<String, Object> e : episodes) {
                if ((column == null || column.equals(e.get("programId")))
                        && (r.p("type") == null || "0".equals(r.p("type")) || String.valueOf(e.get("type")).equals(r.p("type")))
                        && (r.p("period") == null || r.p("period").equals(e.get("period")))
                        && matches(e, r.p("keyword", "searchKey"), "title", "summary")) {
                    out.add(e);
                }
            }
            return list(page(out, r), out.size(), r);
        };
        s.on("api/rtf/vod/program/list", vodList);
        s.on("api/rtf/vod/snippet/list", vodList);
        s.on("api/rtf/vod/search", vodList);
        NewsServer.Handler columns = r -> {
            String type = r.p("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : d.programs) {
                if (type == null || "0".equals(type) || String.valueOf(p.get("type")).equals(type)) {
                    out.add(m("id", p.get("id"), "programName", p.get("programName"), "cover", p.get("coverImg"),
                            "channelId", p.get("channelId"), "type", p.get("type"), "isLiving", 0,
                            "shareUrl", d.base + "html/rtf-program-" + p.get("id") + ".html"));
                }
            }
            return list(page(out, r), out.size(), r);
        };
        s.on("api/rtf/vod/column/list", columns);
        s.on("api/rtf/vod/classification/list", r -> {
            // the bean holds the categories as one JSON text
            @SuppressWarnings("unchecked")
            Map<String, Object> out = (Map<String, Object>) columns.handle(r);
            out.put("list", new com.google.gson.Gson().toJson(List.of(m("name", "Programs", "list", out.get("list")))));
            return out;
        });
        s.on("api/rtf/vod/iscategory", r -> m("isCategory", 0));
        s.on("api/rtf/vod/detail", r -> {
            makeEpisodes.run(); // jobsa4
            Map<String, Object> e = ServerData.find(episodes, r.need("id", "vodId", "programId"));
            if (e == null) {
                throw new ApiError(404, "no program " + r.p("id", "vodId", "programId"));
            }
            return e;
        });
        s.on("api/rtf/vod/comment/list", r -> {
            String id = r.need("vodId", "programVodId", "id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                if (id.equals(c.get("contentId"))) {
                    out.add(m("id", c.get("id"), "txt", c.get("txt"), "userId", c.get("userId"),
                            "userName", c.get("username"), "userIcon", c.get("headImg"), "createtime", c.get("createTime")));
                }
            }
            return m("results", page(out, r), "total", out.size());
        });
        s.on("api/rtf/vod/comment/add", r -> {
            Map<String, Object> user = r.needUser();
            String id = r.need("programVodId", "vodId", "id");
            makeEpisodes.run(); // jobsa4
            if (ServerData.find(episodes, id) == null) {
                throw new ApiError(404, "no program " + id);
            }
            Map<String, Object> c = m("id", "cm" + d.newId(), "contentId", id, "userId", user.get("id"),
                    "username", user.get("username"), "headImg", user.get("headimg"), "txt", r.need("txt", "content"),
                    "replyId", "", "firstCommentId", "", "createTime", ServerData.now(), "state", 1);
            d.comments.add(0, c);
            return null;
        });
        s.on("api/rtf/vod/comment/delete", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> c = ServerData.find(d.comments, r.need("id", "commentId"));
            if (c == null || !user.get("id").equals(c.get("userId"))) {
                throw new ApiError(404, "no comment of yours " + r.p("id", "commentId"));
            }
            d.comments.remove(c);
            return null;
        });
        s.on("api/rtf/activity/list", r -> {
            // the votes and surveys run for a channel's programmes
            String channel = r.p("channelId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                if (n.get("rtfChannelId") != null && (channel == null || channel.equals(n.get("rtfChannelId")))) {
                    out.add(m("activityId", n.get("id"), "activityName", n.get("title"), "activityType", n.get("contentType"),
                            "activityEndTime", "2030-01-01 00:00:00"));
                }
            }
            return list(page(out, r), out.size(), r);
        });

        // community: plates joined, the praises and follows of the signed-in user
        s.on("api/community/plate/join", r -> {
            Map<String, Object> user = r.needUser();
            for (String code : r.need("plateCodes", "codes", "code").split(",")) {
                d.mark("plate", user, code.trim(), true);
            }
            return null;
        });
        s.on("api/community/praises-attention", r -> {
            Map<String, Object> user = r.needUser();
            return m("praiseContentList", d.markedTargets("postPraise", user),
                    "praiseCommentList", d.markedTargets("commentPraise", user),
                    "attentionUserList", d.markedTargets("userFollow", user),
                    "attentionTopicList", d.markedTargets("topicFollow", user));
        });

        // pai-pai short videos: contents of type 13 of media accounts; the public ones (state 3) in the feed
        s.on("api/paipai/can", r -> m("obj", r.user() != null));
        s.on("api/paipai/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                if (Boolean.TRUE.equals(n.get("paipai")) && Integer.valueOf(3).equals(n.get("state"))
                        && matches(n, r.p("keyword"), "title")) {
                    out.add(n);
                }
            }
            return NewsRoutes.page(d, out, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/paipai/mine", r -> {
            String mediaId = r.p("mediaId") != null ? r.p("mediaId") : (String) r.needUser().get("mediaId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                if (Boolean.TRUE.equals(n.get("paipai")) && n.get("mediaId").equals(mediaId)) {
                    out.add(n);
                }
            }
            return NewsRoutes.page(d, out, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/paipai/media/create", r -> {
            String mediaId = userMedia(d, r.needUser());
            return m("obj", mediaId, "mediaId", mediaId);
        });
        // the clips of the signed-in user's media account, by a word of their title
        s.on("api/shot/list", r -> {
            Object mediaId = r.needUser().get("mediaId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                if (Boolean.TRUE.equals(n.get("paipai")) && n.get("mediaId").equals(mediaId) && matches(n, r.p("searchKey"), "title")) {
                    out.add(shot(d, n));
                }
            }
            return list(page(out, r), out.size(), r);
        });
        // a new clip (title and the uploaded files, from the signed-in user's media account), or, by id alone, one
        // of the account's clips made public
        s.on("api/paipai/publish", r -> {
            if (r.p("title") == null && r.p("id") != null) {
                Map<String, Object> clip = needClip(d, r.p("id"), r.user());
                clip.put("state", 3);
                return null;
            }
            Map<String, Object> user = r.needUser();
            userMedia(d, user);
            String video = "";
            if (r.p("files") != null) {
                for (Object f : NewsServer.GSON.fromJson(r.p("files"), List.class)) {
                    Object path = f instanceof Map ? ((Map<?, ?>) f).get("path") : f;
                    video = path == null ? video : String.valueOf(path);
                }
            }
            String id = String.valueOf(1001 + d.news.size());
            Map<String, Object> n = m("id", id, "contentId", id, "contentType", 13, "channelId", null, "title", r.need("title"),
                    "longTitle", r.need("title"), "summary", r.need("title"), "sourceName", user.get("username"),
                    "publishTime", ServerData.now(), "createtime", ServerData.now(), "visitCount", 0, "siteId", ServerData.SITE_ID,
                    "body", "", "mediaId", user.get("mediaId"), "playUrl", video, "moVideoPath", video, "state", 3, "paipai", true);
            d.news.add(n);
            return null;
        });
        s.on("api/paipai/delete", r -> {
            for (String id : r.need("ids", "id").split(",")) {
                d.news.remove(needClip(d, id.trim(), r.user()));
            }
            return null;
        });

        // media contents' comments, in the media comment shape (level 1 comments, level 2 replies)
        s.on("api/media/comment/list", r -> {
            String id = NewsRoutes.needContent(d, r.need("id", "contentId")).get("id").toString();
            return mediaComments(d, r, id, "contentId");
        });
        s.on("api/media/comment/child/list", r -> mediaComments(d, r, r.need("id", "commentId"), "firstCommentId"));
        s.on("api/media/comment/add", r -> mediaComment(d, NewsRoutes.addComment(d, r), r.user()));
        s.on("api/media/comment/praise/add", r -> NewsRoutes.commentPraise(d, r, true));
        s.on("api/media/comment/praise/cancel", r -> NewsRoutes.commentPraise(d, r, false));
    }

    private static Map<String, Object> mediaComment(ServerData d, Map<String, Object> c, Map<String, Object> user) {
        String id = (String) c.get("id");
        int kids = 0;
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> k : d.comments) {
            if (id.equals(k.get("firstCommentId")) && kids++ < 2) {
                shown.add(mediaComment(d, k, user));
            }
        }
        return m("id", id, "content", c.get("txt"), "createTime", c.get("createTime"), "userId", c.get("userId"),
                "userName", c.get("username"), "userPortrait", c.get("headImg"), "praiseNum", d.count("commentPraise", id),
                "isPraise", d.marked("commentPraise", user, id) ? 1 : 0, "level", "".equals(c.get("firstCommentId")) ? 1 : 2,
                "childNum", kids, "beCommentName", c.get("replyUsername"), "list", shown);
    }

    private static Object mediaComments(ServerData d, Req r, String id, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : d.comments) {
            boolean level = "contentId".equals(key) == "".equals(c.get("firstCommentId"));
            if (id.equals(c.get(key)) && level) {
                out.add(mediaComment(d, c, r.user()));
            }
        }
        return list(page(out, r), out.size(), r);
    }

    private static Object myComments(ServerData d, Req r, boolean media) {
        Map<String, Object> user = r.needUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : d.comments) {
            Map<String, Object> n = d.content((String) c.get("contentId"));
            boolean onMedia = n != null && n.get("mediaId") != null;
            boolean onPost = ServerData.find(d.posts, (String) c.get("contentId")) != null;
            if (user.get("id").equals(c.get("userId")) && (media ? onMedia : onPost)) {
                out.add(NewsRoutes.comment(d, c, user, false));
            }
        }
        return list(page(out, r), out.size(), r);
    }

    /** The id of the user's media account, made (named after the user) when the user has none yet. */
    static String userMedia(ServerData d, Map<String, Object> user) {
        if (user.get("mediaId") == null || "".equals(user.get("mediaId"))) {
            String id = "m" + d.newId();
            d.medias.add(m("id", id, "name", user.get("username"), "description", "", "logo", user.get("headimg"),
                    "siteId", ServerData.SITE_ID, "sourceType", "2", "isVipAuthentication", 0));
            user.put("mediaId", id);
        }
        return (String) user.get("mediaId");
    }

    /** A pai-pai clip as a shot: its title, time and text, and its video (file type 2) with a cover. */
    static Map<String, Object> shot(ServerData d, Map<String, Object> clip) {
        return m("id", clip.get("id"), "title", clip.get("title"), "createtime", clip.get("createtime"),
                "content", clip.get("summary"), "files", List.of(m("path", clip.get("playUrl"), "fileType", 2,
                        "coverImg", d.img("cover" + clip.get("id")))));
    }

    /** A pai-pai clip; a request with a user may change only the clips of the user's media account. */
    static Map<String, Object> needClip(ServerData d, String id, Map<String, Object> user) {
        Map<String, Object> clip = d.content(id);
        if (clip == null || !Boolean.TRUE.equals(clip.get("paipai"))) {
            throw new ApiError(404, "no clip " + id);
        }
        if (user != null && !clip.get("mediaId").equals(user.get("mediaId"))) {
            throw new ApiError(403, "not your clip");
        }
        return clip;
    }

    static Map<String, Object> needPost(ServerData d, Req r) {
        String id = r.need("contentId", "id", "postId");
        Map<String, Object> p = ServerData.find(d.posts, id);
        if (p == null) {
            throw new ApiError(404, "no post " + id);
        }
        return p;
    }
}
