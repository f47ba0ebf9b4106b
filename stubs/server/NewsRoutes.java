// Stand-in for the news server's content API: lists, search, details, properties, comments, praise, collections, topics, lives, votes.
package server;

import static server.ServerData.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.NewsServer.ApiError;
import server.NewsServer.Req;

/** Content API and the shapes of contents in lists and details. */
final class NewsRoutes {

    private NewsRoutes() {
    }

    // ---- shapes ----

    static String detailPath(ServerData d, Map<String, Object> n) {
        String date = String.valueOf(n.get("createtime")).substring(0, 10).replace('-', '/');
        return d.base + "json/content/" + date + "/" + n.get("id") + ".detailjson";
    }

    static String pageUrl(ServerData d, Map<String, Object> n) {
        int type = (Integer) n.get("contentType");
        return d.base + (type == 8 || type == 9 || type == 10 ? "vote/" : "news/") + n.get("id") + ".html";
    }

    static int commentCount(ServerData d, String contentId) {
        int count = 0;
        for (Map<String, Object> c : d.comments) {
            if (contentId.equals(c.get("contentId"))) {
                count++;
            }
        }
        return count;
    }

    /** The fields of a content as lists and details give them, with the user's praise and collection. */
    static Map<String, Object> data(ServerData d, Map<String, Object> n, Map<String, Object> user) {
        String id = (String) n.get("id");
        int type = (Integer) n.get("contentType");
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : n.entrySet()) {
            if (!List.of("body", "carousel", "topicChildren", "alsoIn", "topicGroups").contains(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> channel = d.channel((String) n.get("channelId"));
        out.put("channelName", channel == null ? "" : channel.get("name"));
        String cover = d.img("cover" + id);
        out.putAll(m("coverImg", cover, "coverImg_s", cover, "MCoverImg_s", cover, "url", n.get("url") != null ? n.get("url") : pageUrl(d, n),
                // jobsa4: linkType and tally as the content has them
                "linkType", n.getOrDefault("linkType", 0), "listpattern", String.valueOf(n.getOrDefault("listpattern", 1)),
                "MListpattern", n.getOrDefault("listpattern", 1), "isTop", 0,
                "tally", n.getOrDefault("tally", ""), "openPraise", 1,
                "praiseCount", d.count("praise", id), "collectCount", d.count("collect", id),
                "commentCount", commentCount(d, id), "isPraise", d.marked("praise", user, id) ? 1 : 0,
                "isCollect", d.marked("collect", user, id) ? 1 : 0));
        if (Integer.valueOf(3).equals(n.get("listpattern"))) { // three pictures: the article's three covers
            out.putAll(m("MCoverImg1_s", d.img("cover" + id + "a"), "MCoverImg2_s", d.img("cover" + id + "b"),
                    "MCoverImg3_s", d.img("cover" + id + "c")));
        }
        if (Boolean.TRUE.equals(n.get("carousel"))) {
            out.putAll(m("carouselImg", d.img("carousel" + id), "carouselTitle", n.get("title"), "isTop", 1));
        }
        if (type == 6 || type == 7) {
            if (n.get("topicChildren") != null) {
                List<Map<String, Object>> covers = new ArrayList<>();
                for (Object child : (List<?>) n.get("topicChildren")) {
                    Map<String, Object> c = d.content((String) child);
                    covers.add(m("id", c.get("id"), "contentType", c.get("contentType"), "title", c.get("title"),
                            "MCoverImg_s", d.img("cover" + c.get("id"))));
                }
                out.put("coverList", covers);
            }
            out.putAll(m("detailJsonPath", detailPath(d, n), "ischild", "0", "coverStyle", 0, "relChannelId", "",
                    "isAppointment", d.marked("appointment", user, id) ? 1 : 0));
        }
        if (type == 7) {
            out.putAll(m("liveState", n.get("state"), "startTime", n.get("begintime"), "shareUrl", pageUrl(d, n)));
        }
        if (n.get("mediaId") != null) {
            Map<String, Object> media = ServerData.find(d.medias, (String) n.get("mediaId"));
            out.putAll(m("mediaName", media.get("name"), "mediaHeadImg", media.get("logo"),
                    "isSubScribe", d.marked("follow", user, (String) media.get("id")) ? 1 : 0));
        }
        return out;
    }

    /** The NewsItemBean field holding a content type's own bean (as the app's list parser fills it). */
    static String beanField(int contentType) {
        switch (contentType) {
            case 6: return "topicBean";
            case 7: return "liveBean";
            case 11: case 14: case 17: return "mediaBean";
            case 21: return "serviceBean";
            default: return "articleBean";
        }
    }

    /** A content as a NewsItemBean inside other beans: its fields with its own bean beside them. */
    static Map<String, Object> flatItem(ServerData d, Map<String, Object> n, Map<String, Object> user) {
        Map<String, Object> data = data(d, n, user);
        Map<String, Object> out = new HashMap<>(data);
        out.put(beanField((Integer) n.get("contentType")), data);
        return out;
    }

    /** A list item: {"contentType": n, "data": {...}}. */
    static Map<String, Object> listItem(ServerData d, Map<String, Object> n, Map<String, Object> user) {
        return m("contentType", n.get("contentType"), "id", n.get("id"), "data", data(d, n, user));
    }

    /** A page whose items are flat (as CollectionBean reads id, title, publishTime). */
    static Map<String, Object> flatPage(ServerData d, List<Map<String, Object>> all, NewsServer.Req r) {
        Map<String, Object> user = r.user();
        return page(all, r.i("pageNum", 1), r.i("pageSize", 10), n -> flatItem(d, n, user));
    }

    /** A page of contents in the list shape (list, pageNum, pageSize, pages, total). */
    static Map<String, Object> page(ServerData d, List<Map<String, Object>> all, int pageNum, int pageSize,
                                    Map<String, Object> user) {
        return page(all, pageNum, pageSize, n -> listItem(d, n, user));
    }

    /** A page of contents in the list shape, each item made by the given mapper. */
    static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize,
                                    Function<Map<String, Object>, Map<String, Object>> item) {
        pageNum = Math.max(1, pageNum);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(item.apply(all.get(i)));
        }
        return m("list", list, "pageNum", pageNum, "pageSize", pageSize,
                "pages", (all.size() + pageSize - 1) / pageSize, "total", all.size(), "version", 1L,
                "isLastPage", pageNum * pageSize >= all.size());
    }

    /** The detail of a content: its list fields, body, pictures, related contents and for topics their items. */
    static Map<String, Object> detail(ServerData d, Map<String, Object> n, Map<String, Object> user) {
        Map<String, Object> out = data(d, n, user);
        out.put("content", n.get("body"));
        out.put("txt", n.get("body"));
        out.put("comment", true);
        out.put("shield", false);
        out.put("isComment", 1);
        out.put("isShield", 0);
        List<Map<String, Object>> related = new ArrayList<>();
        for (Map<String, Object> o : d.news) {
            if (o != n && related.size() < 3 && o.get("channelId") != null && o.get("channelId").equals(n.get("channelId"))) {
                related.add(flatItem(d, o, user));
            }
        }
        out.put("relateNews", related);
        out.put("relateTopic", new ArrayList<>());
        if (n.get("topicChildren") != null) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (Object id : (List<?>) n.get("topicChildren")) {
                children.add(flatItem(d, d.content((String) id), user));
            }
            out.put("list", children);
            out.put("carouselList", children.subList(0, Math.min(1, children.size())));
            out.put("MTopicLogo", d.img("topic" + n.get("id")));
            out.put("description", n.get("summary"));
        }
        if (n.get("options") != null) {
            List<Map<String, Object>> options = new ArrayList<>();
            Map<String, Integer> votes = d.votes.getOrDefault((String) n.get("id"), Collections.emptyMap());
            for (Object o : (List<?>) n.get("options")) {
                Map<String, Object> option = new HashMap<>();
                ((Map<?, ?>) o).forEach((k, v) -> option.put((String) k, v));
                option.put("count", votes.getOrDefault((String) option.get("id"), 0));
                options.add(option);
            }
            out.put("options", options);
            out.put("isShare", 1);
            out.put("voted", d.marked("vote", user, (String) n.get("id")));
        }
        return out;
    }

    static Map<String, Object> needContent(ServerData d, String id) {
        Map<String, Object> n = d.content(id);
        if (n == null) {
            throw new ApiError(404, "no content " + id);
        }
        return n;
    }

    static Map<String, Object> comment(ServerData d, Map<String, Object> c, Map<String, Object> user, boolean children) {
        Map<String, Object> out = new HashMap<>(c);
        String id = (String) c.get("id");
        out.put("praiseNum", d.count("commentPraise", id));
        out.put("isPraise", d.marked("commentPraise", user, id) ? 1 : 0);
        List<Map<String, Object>> kids = new ArrayList<>();
        for (Map<String, Object> k : d.comments) {
            if (id.equals(k.get("firstCommentId"))) {
                kids.add(k);
            }
        }
        out.put("childNum", kids.size());
        if (children) {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> k : kids.subList(0, Math.min(2, kids.size()))) {
                shown.add(comment(d, k, user, false));
            }
            out.put("childList", shown);
            out.put("list", shown);
        }
        return out;
    }

    static Map<String, Object> commentPage(ServerData d, List<Map<String, Object>> all, Req r, Map<String, Object> user) {
        int pageNum = Math.max(1, r.i("pageNum", 1));
        int pageSize = r.i("pageSize", 10) <= 0 ? 10 : r.i("pageSize", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(comment(d, all.get(i), user, true));
        }
        return m("list", list, "pageNum", pageNum, "pages", (all.size() + pageSize - 1) / pageSize,
                "total", all.size(), "isLastPage", pageNum * pageSize >= all.size());
    }

    /** The lives matching the keyword, of the asked state (1 coming, 2 on air, 3 played back; 0 or none: all). */
    static List<Map<String, Object>> lives(ServerData d, NewsServer.Req r) {
        List<Map<String, Object>> all = search(d, r.p("keyword"), 7, null);
        int state = r.p("state", "liveState") == null ? 0 : r.i(r.p("state") != null ? "state" : "liveState", 0);
        if (state != 0) {
            all.removeIf(n -> !Integer.valueOf(state).equals(n.get("state")));
        }
        return all;
    }

    static List<Map<String, Object>> search(ServerData d, String keyword, Integer type, String channelId) {
        List<Map<String, Object>> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (Map<String, Object> n : d.news) {
            String text = (n.get("title") + " " + n.get("summary")).toLowerCase(Locale.ROOT);
            if (text.contains(k) && (type == null ? !Integer.valueOf(21).equals(n.get("contentType")) : type.equals(n.get("contentType")))
                    && (channelId == null || d.within((String) n.get("channelId"), channelId))) {
                out.add(n);
            }
        }
        return out;
    }

    // ---- routes ----

    static void register(NewsServer s) {
        ServerData d = s.data;

        // lists of a channel, search
        s.on("api/news/list", r -> {
            Map<String, Object> channel = d.channel(r.need("channelId", "channelCode", "alias"));
            if (channel == null) {
                throw new ApiError(404, "no channel " + r.p("channelId", "channelCode", "alias"));
            }
            Map<String, Object> page = page(d, d.channelNews(channel), r.i("pageNum", 1), r.i("pageSize", 10), r.user());
            page.put("channelId", channel.get("id"));
            return page;
        });
        s.on("api/news/search", r -> {
            String channel = r.p("channelId");
            int type = r.i("searchType", 0);
            return page(d, search(d, r.p("keyword", "keyWord", "title"), type > 0 ? type : null, channel),
                    r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/news/search/type", r -> page(d, search(d, r.p("keyword", "keyWord"),
                r.p("contentType", "type") == null ? null : r.i(r.p("contentType") != null ? "contentType" : "type", 1), null),
                r.i("pageNum", 1), r.i("pageSize", 10), r.user()));
        s.on("api/news/video/list", r -> page(d, search(d, null, 4, null), r.i("pageNum", 1), r.i("pageSize", 10), r.user()));
        s.on("api/news/stylecard/contents", r -> {
            Map<String, Object> channel = d.channel(r.p("channelId", "channelCode"));
            return page(d, channel == null ? d.news : d.channelNews(channel), r.i("pageNum", 1), r.i("pageSize", 5), r.user());
        });
        s.on("api/news/recommend/dislike", r -> {
            Map<String, Object> user = r.needUser();
            d.mark("dislike", user, r.need("contentId", "id"), true);
            return m("obj", true);
        });

        // details and properties
        s.on("api/news/detail", r -> {
            Map<String, Object> n = needContent(d, r.need("id", "contentId"));
            Map<String, Object> detail = detail(d, n, r.user());
            return m("obj", detail, "articleDetailResult", detail);
        });
        s.on("api/topic/detail", r -> {
            Map<String, Object> n = needContent(d, r.need("id", "contentId"));
            Map<String, Object> detail = detail(d, n, r.user());
            return m("obj", detail, "topicDetailResult", detail);
        });
        s.on("api/topic/detail/json", r -> {
            // the topic JSON: its head (topicDetail), a page of its items, its carousel and channels
            Map<String, Object> n = needContent(d, r.need("id", "contentId", "topicId"));
            Map<String, Object> topic = detail(d, n, r.user());
            List<?> items = (List<?>) topic.getOrDefault("list", List.of());
            Map<String, Object> head = m("id", n.get("id"), "detailJsonPath", topic.get("detailJsonPath"),
                    "description", n.get("summary"), "MTopicLogo", topic.get("MTopicLogo"), "version", 1L,
                    "title", n.get("title"));
            int pageNum = Math.max(1, r.i("pageNum", 1));
            int pageSize = r.i("pageSize", 10) <= 0 ? 10 : r.i("pageSize", 10);
            List<Map<String, Object>> channels = new ArrayList<>();
            for (Object g : (List<?>) n.getOrDefault("topicGroups", List.of())) {
                channels.add(m("id", ((Map<?, ?>) g).get("id"), "name", ((Map<?, ?>) g).get("name"), "groupJsonUrl", "",
                        "topicGroupType", 0, "version", 1L));
            }
            return m("topicDetail", head, "carouseList", topic.getOrDefault("carouselList", List.of()),
                    "channelList", channels, "pageNum", pageNum, "pages", (items.size() + pageSize - 1) / pageSize,
                    "contentList", items.subList(Math.min(items.size(), (pageNum - 1) * pageSize),
                            Math.min(items.size(), pageNum * pageSize)));
        });
        s.on("api/topic/channel/list", r -> {
            // a topic group's articles (groupId), else the topics of a channel
            for (Map<String, Object> n : d.news) {
                for (Object g : (List<?>) n.getOrDefault("topicGroups", List.of())) {
                    if (((Map<?, ?>) g).get("id").equals(r.p("groupId"))) {
                        List<Map<String, Object>> items = new ArrayList<>();
                        for (Object id : (List<?>) ((Map<?, ?>) g).get("children")) {
                            items.add(d.content((String) id));
                        }
                        return page(d, items, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
                    }
                }
            }
            return page(d, search(d, null, 6, r.p("channelId")), r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        // a topic's items
        NewsServer.Handler topicItems = r -> {
            Map<String, Object> n = needContent(d, r.need("id", "contentId", "topicId"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object id : (List<?>) n.getOrDefault("topicChildren", List.of())) {
                items.add(d.content((String) id));
            }
            return page(d, items, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        };
        s.on("api/topic/list", topicItems);
        s.on("api/topic/channel/articles", topicItems);
        NewsServer.Handler properties = r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String entry : r.need("ids", "id", "contentId", "contentIds").split(",")) {
                // the list's entries are "id_type" pairs
                String id = entry.trim().replaceFirst("_\\d+$", "");
                if (d.content(id) != null) {
                    list.add(m("id", id, "beanId", id, "praiseCount", d.count("praise", id),
                            "collectCount", d.count("collect", id),
                            "readCount", d.content(id).get("visitCount"),
                            "praise", d.marked("praise", user, id), "collected", d.marked("collect", user, id)));
                }
            }
            return m("list", list);
        };
        s.on("api/news/properties", properties);
        s.on("api/news/properties/simple", properties);
        NewsServer.Handler oneProperties = r -> {
            List<?> items = (List<?>) ((Map<?, ?>) properties.handle(r)).get("list");
            if (items.isEmpty()) {
                throw new ApiError(404, "no content " + r.p("id", "contentId"));
            }
            return items.get(0);
        };
        s.on("api/news/content/properties", oneProperties);
        s.on("api/news/media/properties", oneProperties);
        s.on("api/news/status", r -> {
            Map<String, Object> user = r.user();
            String id = needContent(d, r.need("contentId", "id")).get("id").toString();
            return m("isPraise", d.marked("praise", user, id) ? "1" : "0", "isCollect", d.marked("collect", user, id) ? "1" : "0",
                    "praiseCount", String.valueOf(d.count("praise", id)), "commentCount", String.valueOf(commentCount(d, id)));
        });
        s.on("api/time/stamp", r -> m("obj", System.currentTimeMillis(), "timeStamp", System.currentTimeMillis()));

        // praise and collection of contents
        for (String prefix : new String[]{"api/", "api/media/"}) {
            s.on(prefix + "praise/add", r -> mark(d, r, "praise", true));
            s.on(prefix + "praise/cancel", r -> mark(d, r, "praise", false));
            s.on(prefix + "collect/add", r -> mark(d, r, "collect", true));
            s.on(prefix + "collect/cancel", r -> mark(d, r, "collect", false));
        }
        s.on("api/collect/list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String id : d.markedTargets("collect", r.needUser())) {
                items.add(d.content(id));
            }
            return flatPage(d, items, r);
        });

        // comments
        s.on("api/comment/list", r -> {
            String id = needContent(d, r.need("id", "contentId")).get("id").toString();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                if (id.equals(c.get("contentId")) && "".equals(c.get("firstCommentId"))) {
                    all.add(c);
                }
            }
            return commentPage(d, all, r, r.user());
        });
        s.on("api/comment/child/list", r -> {
            // jobsa4: the app sends the article as id and the comment as replyId
            String id = r.need("replyId", "commentId", "firstCommentId", "id");
            if (ServerData.find(d.comments, id) == null) {
                throw new ApiError(404, "no comment " + id);
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                if (id.equals(c.get("firstCommentId"))) {
                    all.add(c);
                }
            }
            return commentPage(d, all, r, r.user());
        });
        s.on("api/comment/detail", r -> {
            Map<String, Object> c = ServerData.find(d.comments, r.need("id", "commentId"));
            if (c == null) {
                throw new ApiError(404, "no comment " + r.p("id", "commentId"));
            }
            return comment(d, c, r.user(), true);
        });
        s.on("api/comment/check", r -> {
            String txt = r.need("txt", "content", "words");
            return m("obj", !txt.trim().isEmpty(), "pass", !txt.trim().isEmpty());
        });
        s.on("api/comment/add", r -> comment(d, addComment(d, r), r.user(), false));
        s.on("api/comment/delete", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> c = ServerData.find(d.comments, r.need("id", "commentId"));
            if (c == null) {
                throw new ApiError(404, "no comment " + r.p("id", "commentId"));
            }
            if (!user.get("id").equals(c.get("userId"))) {
                throw new ApiError(403, "not your comment");
            }
            d.comments.removeIf(x -> x == c || c.get("id").equals(x.get("firstCommentId")));
            return null;
        });
        s.on("api/comment/praise/add", r -> commentPraise(d, r, true));
        s.on("api/comment/praise/cancel", r -> commentPraise(d, r, false));
        s.on("api/comment/mine", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                if (user.get("id").equals(c.get("userId"))) {
                    all.add(c);
                }
            }
            return commentPage(d, all, r, user);
        });

        // lives, votes, surveys, sign-ups
        NewsServer.Handler lives = r -> {
            Map<String, Object> page = page(d, lives(d, r), r.i("pageNum", 1), r.i("pageSize", 10), r.user());
            List<Object> beans = new ArrayList<>();
            for (Object item : (List<?>) page.get("list")) {
                beans.add(((Map<?, ?>) item).get("data"));
            }
            page.put("list", beans);
            return page;
        };
        s.on("api/live/list", r -> page(d, lives(d, r), r.i("pageNum", 1), r.i("pageSize", 10), r.user()));
        s.on("api/live/column/list", lives);
        s.on("api/live/platform/list", lives);
        s.on("api/live/platform/search", lives);
        s.on("api/live/channel/list", r -> m("list", d.childChannels("sy")));
        s.on("api/live/appointment/add", r -> appointment(d, r, true));
        s.on("api/live/appointment/cancel", r -> appointment(d, r, false));
        s.on("api/live/appointment/list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String id : d.markedTargets("appointment", r.needUser())) {
                items.add(d.content(id));
            }
            return flatPage(d, items, r);
        });
        for (String kind : new String[]{"vote", "survey", "entry"}) {
            s.on("api/" + kind + "/detail", r -> detail(d, needContent(d, r.need("id", "contentId", kind + "Id")), r.user()));
            s.on("api/" + kind + "/submit", r -> {
                Map<String, Object> user = r.needUser();
                Map<String, Object> n = needContent(d, r.need("id", "contentId"));
                String id = (String) n.get("id");
                if (!d.mark("vote", user, id, true)) {
                    throw new ApiError(400, "already submitted");
                }
                Map<String, Integer> votes = d.votes.computeIfAbsent(id, k -> new HashMap<>());
                String options = r.p("optionIds", "optionId", "options");
                if (options != null) {
                    for (String o : options.split(",")) {
                        votes.merge(o.trim(), 1, Integer::sum);
                    }
                }
                return detail(d, n, user);
            });
        }

        // channels by query, leaders, labels, e-paper, pushes, other sites
        s.on("api/channel/list", r -> {
            Map<String, Object> channel = d.channel(r.need("code", "pid", "alias", "channelId"));
            if (channel == null) {
                throw new ApiError(404, "no channel " + r.p("code", "pid", "alias", "channelId"));
            }
            Map<String, Object> out = new HashMap<>(channel);
            out.put("list", d.childChannels((String) channel.get("id")));
            return out;
        });
        s.on("api/channel/info", r -> {
            Map<String, Object> channel = d.channel(r.need("id", "channelId", "code", "alias"));
            if (channel == null) {
                throw new ApiError(404, "no channel " + r.p("id", "channelId", "code", "alias"));
            }
            Map<String, Object> out = new HashMap<>(channel);
            out.put("jsonPath", d.base + "json/channel/" + channel.get("alias") + "/list.json");
            out.put("thumb", channel.get("logo"));
            return out;
        });
        s.on("api/home/city", r -> m("list", d.childChannels("c-local")));
        s.on("api/leader/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : d.childChannels("leaders")) {
                list.add(m("id", c.get("id"), "channelCode", c.get("alias"), "leaderName", c.get("name"),
                        "coverImg", c.get("logo")));
            }
            return m("list", list);
        });
        s.on("api/leader/news", r -> {
            Map<String, Object> channel = d.channel(r.need("channelCode", "code", "channelId", "labelCode"));
            if (channel == null || !"leaders".equals(channel.get("pid"))) {
                throw new ApiError(404, "no leader " + r.p("channelCode", "code", "channelId"));
            }
            return page(d, d.channelNews(channel), r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/policy/labels", r -> {
            // the labels are the institutions (bureaus) whose policies the label's news are
            Map<String, String> bureaus = Map.of("traffic", "交通局", "sports", "体育局", "education", "教育局");
            List<Object> labels = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                for (Object l : (List<?>) n.getOrDefault("labels", List.of())) {
                    Map<String, Object> label = m("id", l, "name", bureaus.getOrDefault(l, String.valueOf(l)));
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                }
            }
            return m("list", labels);
        });
        s.on("api/news/label/list", r -> {
            List<String> wanted = List.of(r.need("codeNames").split(","));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                for (Object l : (List<?>) n.getOrDefault("labels", List.of())) {
                    if (wanted.contains(String.valueOf(l))) {
                        items.add(n);
                        break;
                    }
                }
            }
            return page(d, items, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/policy/list", r -> {
            String label = r.p("label", "labelName", "keyword");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : d.news) {
                List<?> labels = (List<?>) n.getOrDefault("labels", List.of());
                if (!labels.isEmpty() && (label == null || labels.contains(label))) {
                    items.add(n);
                }
            }
            return page(items, r.i("pageNum", 1), r.i("pageSize", 10),
                    n -> m("id", n.get("id"), "name", n.get("title"), "createTime", n.get("publishTime")));
        });
        s.on("api/paper/last", r -> {
            // the periods as LastPeriodBean reads them: paper code, period date, cover, counts
            List<Object> periods = new ArrayList<>();
            for (Map<String, Object> p : d.papers) {
                List<?> editions = (List<?>) p.get("editionList");
                int articles = 0;
                for (Object e : editions) {
                    articles += ((List<?>) ((Map<?, ?>) e).get("articles")).size();
                }
                periods.add(m("id", p.get("id"), "code", "citydaily", "name", p.get("name"), "periodTime", p.get("periodDate"),
                        "periodDate", p.get("periodDate"), "periodImg", ((Map<?, ?>) editions.get(0)).get("img"),
                        "editionCount", editions.size(), "articleCount", articles,
                        "url", d.base + "paper/" + p.get("id") + ".html"));
            }
            return m("list", periods, "obj", periods.get(0));
        });
        s.on("api/paper/period", r -> {
            String key = r.p("id", "periodId", "date", "periodDate");
            for (Map<String, Object> p : d.papers) {
                if (key == null || key.equals(p.get("id")) || key.equals(p.get("periodDate"))) {
                    List<Object> editions = new ArrayList<>();
                    for (Object e : (List<?>) p.get("editionList")) {
                        Map<String, Object> edition = new HashMap<>();
                        ((Map<?, ?>) e).forEach((k, v) -> edition.put((String) k, v));
                        List<Object> articles = new ArrayList<>();
                        for (Object id : (List<?>) edition.remove("articles")) {
                            articles.add(flatItem(d, d.content((String) id), r.user()));
                        }
                        edition.put("articleList", articles);
                        editions.add(edition);
                    }
                    return m("id", p.get("id"), "periodDate", p.get("periodDate"), "editionList", editions);
                }
            }
            throw new ApiError(404, "no paper period " + key);
        });
        // the pushed contents, flat (title, creation time, the content they open)
        s.on("api/push/list", r -> page(d.news.subList(0, 5), r.i("pageNum", 1), r.i("pageSize", 10), n -> m("id", "push" + n.get("id"),
                "contentId", n.get("id"), "contentType", n.get("contentType"), "title", n.get("title"), "url", pageUrl(d, n),
                "createtime", n.get("publishTime"), "isTiming", 0, "type", "0")));
        s.on("api/news/site", r -> {
            if (r.p("siteCode", "siteId") != null && !ServerData.SITE_ID.equals(r.p("siteCode", "siteId"))) {
                throw new ApiError(404, "no site " + r.p("siteCode", "siteId"));
            }
            return page(d, d.news, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/news/othersite", r -> {
            String siteId = r.need("otherSite");
            for (Map<String, Object> site : d.otherSites) {
                if (siteId.equals(site.get("siteId"))) {
                    Map<String, Object> out = new HashMap<>(site);
                    out.put("orderInfo", "out_trade_no=" + d.newId() + "&total_amount=" + (Integer) site.get("payAmount") / 100.0
                            + "&subject=" + site.get("title"));
                    return out;
                }
            }
            throw new ApiError(404, "no other site " + siteId);
        });

        // videos, live programs, reports
        s.on("api/news/praise/videos", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String id : d.markedTargets("praise", r.needUser())) {
                if (Integer.valueOf(4).equals(d.content(id).get("contentType"))) {
                    items.add(d.content(id));
                }
            }
            return page(d, items, r.i("pageNum", 1), r.i("pageSize", 10), r.user());
        });
        s.on("api/news/shortvideo/bind", r -> {
            Map<String, Object> n = needContent(d, r.need("contentId", "id"));
            List<Map<String, Object>> items = search(d, null, 4, null);
            items.remove(n);
            return page(d, items, 1, 10, r.user());
        });
        s.on("api/news/live/program", r -> {
            Map<String, Object> n = needContent(d, r.need("contentId", "id"));
            if (!Integer.valueOf(7).equals(n.get("contentType"))) {
                throw new ApiError(400, "not a live");
            }
            return m("channelId", n.get("channelId"), "liveProgramName", n.get("title"),
                    "list", List.of(m("liveProgramName", n.get("title"), "channelId", n.get("channelId"),
                            "startTime", n.get("begintime"))));
        });
        s.on("api/live/report", r -> {
            Map<String, Object> user = r.needUser();
            needContent(d, r.need("contentId", "id"));
            d.reports.add(m("userId", user.get("id"), "contentId", r.p("contentId", "id"),
                    "type", r.p("accusationType"), "reason", r.p("accusationReason", "reason", "content", "txt"),
                    "createTime", ServerData.now()));
            return null;
        });

        s.on("api/statistic/content/view", r -> {
            Map<String, Object> n = needContent(d, r.need("contentId", "id"));
            n.put("visitCount", (Integer) n.get("visitCount") + 1);
            Map<String, Object> user = r.user();
            if (user != null) {
                d.counts.merge("view|" + user.get("id") + "|" + n.get("id"), 1, Integer::sum);
            }
            return m("visitCount", n.get("visitCount"));
        });

        // search words
        s.on("api/search/keywords", r -> {
            List<String> words = new ArrayList<>(d.hotWords);
            d.searched.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                    .forEach(e -> {
                        if (!words.contains(e.getKey())) {
                            words.add(0, e.getKey());
                        }
                    });
            return m("data", words.subList(0, Math.min(10, words.size())));
        });
        s.on("api/search/keyword/save", r -> {
            d.searched.merge(r.need("keyword", "keyWord"), 1, Integer::sum);
            return null;
        });

        // a radio/TV programme's interaction: the host's greeting, a listener's picture and a voice
        // message for each programme, newest first
        List<Map<String, Object>> programMessages = new ArrayList<>();
        for (Map<String, Object> p : d.programs) {
            String id = (String) p.get("id");
            Map<String, Object> channel = ServerData.find(d.rtfChannels, (String) p.get("channelId"));
            programMessages.add(m("id", id + "m3", "programId", id, "resourceType", 2, "userName", "Listener",
                    "userIcon", d.img("head"), "content", "Voice message", "resourceUrl", d.base + "media/voice-" + id + ".mp3",
                    "createtime", ServerData.now()));
            programMessages.add(m("id", id + "m2", "programId", id, "resourceType", 1, "userName", "Listener",
                    "userIcon", d.img("head"), "content", "", "resourceUrl", d.img("chat" + id), "createtime", ServerData.now()));
            programMessages.add(m("id", id + "m1", "programId", id, "resourceType", 0, "userName", channel.get("name"),
                    "userIcon", channel.get("logo"), "content", "Welcome to " + p.get("programName") + "!",
                    "createtime", ServerData.now()));
        }
        s.on("api/rtf/program/message/list", r -> {
            String id = r.need("programId", "id");
            if (ServerData.find(d.programs, id) == null) {
                throw new ApiError(404, "no program " + id);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> message : programMessages) {
                if (id.equals(message.get("programId"))) {
                    out.add(message);
                }
            }
            return MediaRoutes.list(MediaRoutes.page(out, r), out.size(), r);
        });
    }

    private static Object mark(ServerData d, Req r, String kind, boolean on) {
        Map<String, Object> user = r.needUser();
        String id = needContent(d, r.need("contentId", "id", "contentIds")).get("id").toString();
        d.mark(kind, user, id, on);
        return m("id", id, "count", d.count(kind, id), "praiseCount", d.count("praise", id));
    }

    /** Stores the signed-in user's comment on a content (a reply when it names the comment replied to) and gives it. */
    static Map<String, Object> addComment(ServerData d, Req r) {
        Map<String, Object> user = r.needUser();
        String contentId = needContent(d, r.need("contentId", "id")).get("id").toString();
        String txt = r.need("txt", "content", "words");
        String replyId = r.p("replyId");
        String first = r.p("firstCommentId");
        Map<String, Object> reply = replyId == null ? null : ServerData.find(d.comments, replyId);
        if (replyId != null && reply == null) {
            throw new ApiError(404, "no comment " + replyId);
        }
        if (first == null && reply != null) {
            first = "".equals(reply.get("firstCommentId")) ? replyId : (String) reply.get("firstCommentId");
        }
        Map<String, Object> c = m("id", "cm" + d.newId(), "contentId", contentId, "contentType",
                d.content(contentId).get("contentType"), "userId", user.get("id"), "username", user.get("username"),
                "headImg", user.get("headimg"), "txt", txt, "content", txt, "replyId", replyId == null ? "" : replyId,
                "replyUsername", reply == null ? "" : reply.get("username"), "firstCommentId", first == null ? "" : first,
                "originalTitle", d.content(contentId).get("title"), "createTime", ServerData.now(), "state", 1);
        d.comments.add(0, c);
        d.addIntegral(user, "comment");
        return c;
    }

    /** Praises a comment (of news, media contents or posts) or takes the praise back; gives its count. */
    static Object commentPraise(ServerData d, Req r, boolean on) {
        Map<String, Object> user = r.needUser();
        String id = r.need("commentId", "id");
        if (ServerData.find(d.comments, id) == null) {
            throw new ApiError(404, "no comment " + id);
        }
        d.mark("commentPraise", user, id, on);
        return m("id", id, "praiseNum", d.count("commentPraise", id));
    }

    private static Object appointment(ServerData d, Req r, boolean on) {
        Map<String, Object> user = r.needUser();
        Map<String, Object> n = needContent(d, r.need("contentId", "id", "liveId"));
        if (!Integer.valueOf(7).equals(n.get("contentType"))) {
            throw new ApiError(400, "not a live");
        }
        d.mark("appointment", user, (String) n.get("id"), on);
        return m("isAppointment", on ? 1 : 0);
    }
}
