// Stand-in for the news server's community services (bbsapi, mpapi, integralapi, memberapi paths): posts, topics, comments, follows.
package server;

import static server.ServerData.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.NewsServer.ApiError;
import server.NewsServer.Raw;
import server.NewsServer.Req;

/** The community: plates, topics, posts with files, their comments and praises, follows of topics and users. */
final class CommunityRoutes {

    private CommunityRoutes() {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> list(List<?> all, Req r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object x : all) {
            items.add((Map<String, Object>) x);
        }
        return MediaRoutes.list(MediaRoutes.page(items, r), items.size(), r);
    }

    private static Map<String, Object> topic(ServerData d, Map<String, Object> t, Map<String, Object> user) {
        Map<String, Object> x = new HashMap<>(t);
        String id = (String) t.get("id");
        x.put("isAttentionTopic", d.marked("topicFollow", user, id) ? 1 : 0);
        x.put("fansNum", d.count("topicFollow", id));
        x.put("topicUrl", d.base + "community/topic/" + id);
        int posts = 0;
        for (Map<String, Object> p : d.posts) {
            if (id.equals(p.get("topicId"))) {
                posts++;
            }
        }
        x.put("topicCommentNum", posts);
        return x;
    }

    private static Map<String, Object> needTopic(ServerData d, Req r) {
        String id = r.need("topicId", "id");
        Map<String, Object> t = ServerData.find(d.topics, id);
        if (t == null) {
            throw new ApiError(404, "no topic " + id);
        }
        return t;
    }

    private static List<Map<String, Object>> posts(ServerData d, Map<String, Object> user, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : d.posts) {
            if (!"paipai".equals(p.get("plateCode")) && (field == null || String.valueOf(value).equals(p.get(field)))) {
                out.add(MediaRoutes.post(d, p, user));
            }
        }
        return out;
    }

    private static Map<String, Object> postComment(ServerData d, Map<String, Object> c) {
        return m("id", c.get("id"), "contentId", c.get("contentId"), "content", c.get("txt"), "userId", c.get("userId"),
                "userName", c.get("username"), "headImage", c.get("headImg"), "createtime", c.get("createTime"),
                "praiseCount", d.count("commentPraise", (String) c.get("id")), "replyName", c.get("replyUsername"),
                "region", "", "commentCount", 0);
    }

    private static Object follow(ServerData d, Req r, boolean topic, boolean on) {
        Map<String, Object> user = r.needUser();
        String id = topic ? (String) needTopic(d, r).get("id") : r.need("targetUserId", "attentionUserId");
        if (!topic && !d.users.containsKey(id)) {
            throw new ApiError(404, "no user " + id);
        }
        d.mark(topic ? "topicFollow" : "userFollow", user, id, on);
        return null;
    }

    private static Map<String, Object> userItem(ServerData d, Map<String, Object> u, Map<String, Object> me) {
        Map<String, Object> out = UserRoutes.userInfo(u);
        out.remove("us");
        out.remove("cloudToken");
        out.remove("phone");
        out.put("userId", u.get("id"));
        out.put("isAttention", d.marked("userFollow", me, (String) u.get("id")) ? 1 : 0);
        out.put("fansNum", d.count("userFollow", (String) u.get("id")));
        return out;
    }

    static void register(NewsServer s) {
        ServerData d = s.data;
        String bbs = "bbsapi/api/";

        // topics
        s.on(bbs + "topic/getTopicList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : d.topics) {
                if (r.p("plateCode") == null || r.p("plateCode").equals(t.get("plateCode"))) {
                    out.add(topic(d, t, r.user()));
                }
            }
            return list(out, r);
        });
        s.on(bbs + "topic/getRecommendTopicList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : d.topics) {
                if (Boolean.TRUE.equals(t.get("hot"))) {
                    out.add(topic(d, t, r.user()));
                }
            }
            return list(out, r);
        });
        s.on(bbs + "topic/getTopicInfo", r -> m("obj", topic(d, needTopic(d, r), r.user())));
        s.on(bbs + "topic/getContentByTopic", r -> {
            List<Map<String, Object>> out = posts(d, r.user(), "topicId", (String) needTopic(d, r).get("id"));
            if (r.i("type", 0) == 1) {
                out.sort((a, b) -> (Integer) b.get("praiseCount") - (Integer) a.get("praiseCount"));
            }
            return list(out, r);
        });
        s.on(bbs + "topic/searchTopicContentByCode", r -> {
            String code = r.need("code", "keyword");
            String userId = r.p("userId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : posts(d, r.user(), null, null)) {
                if (userId != null && !userId.isEmpty() && !userId.equals(p.get("userId"))) {
                    continue;
                }
                if (code.equals(p.get("plateCode")) || code.equals(p.get("topicId"))
                        || String.valueOf(p.get("content")).toLowerCase(Locale.ROOT).contains(code.toLowerCase(Locale.ROOT))) {
                    out.add(p);
                }
            }
            return list(out, r);
        });
        s.on(bbs + "bbsPlate/getChildPlateList", r -> {
            String key = r.need("plateId", "plateCode", "code");
            if ("root".equals(key)) {
                // the top of the plate tree: every plate
                return m("id", "root", "code", "root", "name", "", "list", d.plates);
            }
            for (Map<String, Object> p : d.plates) {
                if (key.equals(p.get("id")) || key.equals(p.get("code"))) {
                    Map<String, Object> out = new HashMap<>(p);
                    out.put("list", d.plates);
                    return out;
                }
            }
            throw new ApiError(404, "no plate " + key);
        });

        // follows
        s.on(bbs + "attention/attentionTopic", r -> follow(d, r, true, true));
        s.on(bbs + "attention/cancelAttentionTopic", r -> follow(d, r, true, false));
        s.on(bbs + "attention/attentionUser", r -> follow(d, r, false, true));
        s.on(bbs + "attention/cancelAttentionUser", r -> follow(d, r, false, false));
        s.on(bbs + "attention/isHaveAttention", r -> {
            Map<String, Object> user = r.needUser();
            return m("obj", m("isAttentionTopic", !d.markedTargets("topicFollow", user).isEmpty(),
                    "isAttentionUser", !d.markedTargets("userFollow", user).isEmpty()));
        });
        s.on(bbs + "attention/getMyAttentionTopic", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : d.markedTargets("topicFollow", user)) {
                out.add(topic(d, ServerData.find(d.topics, id), user));
            }
            return list(out, r);
        });
        s.on(bbs + "attention/getMyAttentionUser", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : d.markedTargets("userFollow", user)) {
                out.add(userItem(d, d.users.get(id), user));
            }
            return list(out, r);
        });
        s.on(bbs + "attention/getRankUser", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : d.users.values()) {
                if (user == null || !u.get("id").equals(user.get("id"))) {
                    Map<String, Object> item = userItem(d, u, user);
                    out.add(m("userId", u.get("id"), "username", u.get("username"), "headimg", u.get("headimg"),
                            "isAttention", item.get("isAttention")));
                }
            }
            return list(out, r);
        });
        s.on(bbs + "attention/getAttentionUserContentList", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : posts(d, user, null, null)) {
                if (r.i("type", 0) == 0 ? d.marked("userFollow", user, (String) p.get("userId"))
                        : d.marked("topicFollow", user, (String) p.get("topicId"))) {
                    out.add(p);
                }
            }
            return list(out, r);
        });

        // posts
        s.on(bbs + "content/getPlateContentList", r -> list(posts(d, r.user(), "plateCode", r.need("code", "plateCode")), r));
        s.on(bbs + "content/getUserContentList", r -> {
            String userId = r.need("userId");
            Map<String, Object> owner = d.users.get(userId);
            if (owner == null) {
                throw new ApiError(404, "no user " + userId);
            }
            Map<String, Object> me = r.user();
            boolean mine = me != null && me.get("id").equals(userId);
            if (!mine && "0".equals(String.valueOf(owner.get("isShowList")))) {
                return list(new ArrayList<>(), r);
            }
            return list(posts(d, me, "userId", userId), r);
        });
        s.on(bbs + "content/getMyContentList", r -> list(posts(d, r.needUser(), "userId", (String) r.needUser().get("id")), r));
        // a post, or one of the user's shots (a pai-pai clip) as its detail page reads it
        s.on(bbs + "content/getContentDetail", r -> {
            Map<String, Object> clip = d.content(r.need("contentId", "id", "postId"));
            if (clip != null && Boolean.TRUE.equals(clip.get("paipai"))) {
                return m("obj", MediaRoutes.shot(d, clip));
            }
            return m("obj", MediaRoutes.post(d, MediaRoutes.needPost(d, r), r.user()));
        });
        s.on(bbs + "content/getUserAttentionCount", r -> {
            Map<String, Object> owner = d.users.get(r.need("userId"));
            if (owner == null) {
                throw new ApiError(404, "no user " + r.p("userId"));
            }
            String id = (String) owner.get("id");
            return m("obj", m("attentionCount", (long) d.markedTargets("userFollow", owner).size(),
                    "followCount", (long) d.count("userFollow", id),
                    "isAttention", d.marked("userFollow", r.user(), id) ? 1 : 0,
                    "isShowList", owner.getOrDefault("isShowList", 1), "userImg", owner.get("headimg"),
                    "userName", owner.get("username"), "url", d.base + "community/user/" + id));
        });
        s.on(bbs + "content/editIsShow", r -> {
            r.needUser().put("isShowList", r.i("isShow", 1));
            return null;
        });
        s.on(bbs + "content/saveOrUpdateMyContent", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> p = r.p("id") == null ? null : MediaRoutes.needPost(d, r);
            if (p != null && !user.get("id").equals(p.get("userId"))) {
                throw new ApiError(403, "not your post");
            }
            if (p == null) {
                p = m("id", "po" + d.newId(), "userId", user.get("id"), "userName", user.get("username"),
                        "userImg", user.get("headimg"), "createtime", ServerData.now(), "state", 1, "isOpenComment", 1);
                d.posts.add(0, p);
            }
            String topics = r.p("topicIds");
            p.putAll(m("plateCode", r.p("plateCode") == null ? "life" : r.p("plateCode"),
                    "topicId", topics == null ? "" : topics.split(",")[0], "title", r.p("title") == null ? "" : r.p("title"),
                    "content", r.need("content"), "address", r.p("address") == null ? "" : r.p("address")));
            List<Object> files = new ArrayList<>();
            for (String id : (r.p("fileIds") == null ? "" : r.p("fileIds")).split(",")) {
                if (d.uploads.containsKey(id.trim())) {
                    files.add(d.uploads.get(id.trim())[2]);
                }
            }
            p.put("files", NewsServer.GSON.toJson(files));
            return m("obj", p.get("id"));
        });
        s.on(bbs + "content/uploadFile", r -> {
            r.needUser();
            if (r.files.isEmpty()) {
                throw new ApiError(400, "no file");
            }
            List<Object> list = new ArrayList<>();
            for (Object[] f : r.files) {
                String id = "f" + d.newId();
                String name = (String) f[1];
                String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
                boolean video = suffix.matches("(?i)mp4|mov|3gp");
                Map<String, Object> file = m("id", id, "filename", name, "realname", name, "suffix", suffix,
                        "fileType", video ? 2 : 1, "path", d.base + "upload/" + id + "/" + name,
                        "path_s", d.base + "upload/" + id + "/" + name, "coverImg", d.img("cover" + id),
                        "imgW", 0, "imgH", 0, "sort", list.size(), "contentId", "");
                d.uploads.put(id, new Object[]{name, f[2], file});
                list.add(file);
            }
            return m("list", list);
        });
        s.onPattern("/upload/([^/]+)/[^/]+", r -> {
            Object[] f = d.uploads.get(r.group(1));
            if (f == null) {
                throw new ApiError(404, "no file " + r.group(1), 404);
            }
            return new Raw(200, "application/octet-stream", (byte[]) f[1]);
        });
        s.on(bbs + "content/addPraise", r -> praise(d, r, true));
        s.on(bbs + "content/delPraise", r -> praise(d, r, false));
        s.on(bbs + "content/addShareCount", r -> {
            Map<String, Object> p = MediaRoutes.needPost(d, r);
            p.put("shareCount", (Integer) p.getOrDefault("shareCount", 0) + 1);
            return null;
        });
        NewsServer.Handler delete = r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> p = MediaRoutes.needPost(d, r);
            if (!user.get("id").equals(p.get("userId"))) {
                throw new ApiError(403, "not your post");
            }
            d.posts.remove(p);
            return null;
        };
        s.on(bbs + "content/delContent", delete);
        s.on(bbs + "content/delMyContent", delete);

        // comments on posts
        s.on(bbs + "contentComment/getFirstContentCommentList", r -> {
            String id = (String) MediaRoutes.needPost(d, r).get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                if (id.equals(c.get("contentId")) && "".equals(c.get("firstCommentId"))) {
                    Map<String, Object> item = postComment(d, c);
                    int children = 0;
                    for (Map<String, Object> k : d.comments) {
                        if (c.get("id").equals(k.get("firstCommentId"))) {
                            children++;
                        }
                    }
                    item.put("commentCount", children);
                    out.add(item);
                }
            }
            // each comment also carries the post's total number of comments
            int total = 0;
            for (Map<String, Object> c : d.comments) {
                if (id.equals(c.get("contentId"))) {
                    total++;
                }
            }
            for (Map<String, Object> item : out) {
                item.put("commentNum", total);
            }
            return list(out, r);
        });
        s.on(bbs + "contentComment/getChildrenComment", r -> {
            String id = r.need("id", "commentId");
            if (ServerData.find(d.comments, id) == null) {
                throw new ApiError(404, "no comment " + id);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : d.comments) {
                if (id.equals(c.get("firstCommentId"))) {
                    out.add(postComment(d, c));
                }
            }
            return list(out, r);
        });
        s.on(bbs + "contentComment/addContentComment", r -> {
            Map<String, Object> user = r.needUser();
            String id = (String) MediaRoutes.needPost(d, r).get("id");
            String pid = r.p("pid");
            Map<String, Object> reply = pid == null ? null : ServerData.find(d.comments, pid);
            if (pid != null && reply == null) {
                throw new ApiError(404, "no comment " + pid);
            }
            String first = reply == null ? "" : "".equals(reply.get("firstCommentId")) ? pid : (String) reply.get("firstCommentId");
            Map<String, Object> c = m("id", "cm" + d.newId(), "contentId", id, "userId", user.get("id"),
                    "username", user.get("username"), "headImg", user.get("headimg"), "txt", r.need("content"),
                    "replyId", pid == null ? "" : pid, "replyUsername", reply == null ? "" : reply.get("username"),
                    "firstCommentId", first, "createTime", ServerData.now(), "state", 1);
            d.comments.add(c);
            return null;
        });
        s.on(bbs + "contentComment/addPraise", r -> NewsRoutes.commentPraise(d, r, true));
        s.on(bbs + "contentComment/delPraise", r -> NewsRoutes.commentPraise(d, r, false));
        s.on(bbs + "contentComment/delComment", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> c = ServerData.find(d.comments, r.need("id", "commentId"));
            if (c == null || !user.get("id").equals(c.get("userId"))) {
                throw new ApiError(404, "no comment of yours " + r.p("id", "commentId"));
            }
            d.comments.removeIf(x -> x == c || c.get("id").equals(x.get("firstCommentId")));
            return null;
        });

        // media accounts a user follows, points, user of mini programs
        s.on("mpapi/api/mp/media/getMediaListByUserId", r -> {
            Map<String, Object> user = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> media : d.medias) {
                if (d.marked("follow", user, (String) media.get("id"))) {
                    out.add(MediaRoutes.media(d, media, user));
                }
            }
            return list(out, r);
        });
        s.on("integralapi/api/integral/user/query", r ->
                m("availableIntegral", String.valueOf(r.needUser().get("integral"))));
        s.on("memberapi/api/thirdCmsUser/getUserInfoMoni", r -> m("data", NewsServer.GSON.toJson(UserRoutes.userInfo(r.needUser()))));
        // a preview version of a mini program: its app.json, marked as a preview
        s.on("miniprogramapi/appVersion/previewVersion", r -> {
            String name = r.need("code", "appCode", "miniAppId");
            return m("obj", FileRoutes.appJson(d, name, name.substring(name.indexOf('-') + 1), true));
        });
    }

    private static Object praise(ServerData d, Req r, boolean on) {
        Map<String, Object> user = r.needUser();
        d.mark("postPraise", user, (String) MediaRoutes.needPost(d, r).get("id"), on);
        return null;
    }
}
