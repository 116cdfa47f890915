// Part of the CSJ content SDK stand-in (not served): serves the drama catalogue and makes the placeholder content pages.
package com.bytedance.sdk.dp;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdkstub.AdPlaceholder;
import sdkstub.DramaCatalog;
import sdkstub.EpisodePlayerFragment;

class DPWidgetFactory implements IDPWidgetFactory {
    static final int ERROR_NO_DRAMA = -3;
    private final Context context;

    DPWidgetFactory(Context context) {
        this.context = context;
    }

    static DPDrama toDrama(DramaCatalog.Entry e, int index) {
        DPDrama drama = new DPDrama();
        drama.id = e.id;
        drama.title = e.title;
        drama.coverImage = e.cover;
        drama.total = e.total;
        drama.index = index;
        drama.type = e.type;
        drama.desc = e.desc;
        drama.scriptName = e.title;
        drama.scriptAuthor = e.author;
        return drama;
    }

    private static List<DPDrama> toDramas(List<DramaCatalog.Entry> entries) {
        List<DPDrama> list = new ArrayList<>();
        for (DramaCatalog.Entry e : entries) list.add(toDrama(e, 1));
        return list;
    }

    static Map<String, Object> episodeMap(DramaCatalog.Entry e, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", e.id);
        map.put("title", e.title);
        map.put("index", index);
        map.put("total", e.total);
        return map;
    }

    @Override
    public void requestDrama(final List<Long> ids, final DramaCallback callback) {
        // Served from the local DramaCatalog with an empty extra map and no network request, where
        // the CSJ SDK asks its server.
        AdPlaceholder.post(() -> callback.onSuccess(toDramas(DramaCatalog.byIds(context, ids)), new HashMap<>()));
    }

    /** A page (1-based) of the catalogue; it has one order, so {@code order} changes nothing. */
    @Override
    public void requestAllDrama(final int page, final int count, final boolean order, final DramaCallback callback) {
        AdPlaceholder.post(() -> callback.onSuccess(toDramas(DramaCatalog.page(context, page, count)), new HashMap<>()));
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        final IDPDramaListener listener = params.config != null && params.config.listener != null
                ? params.config.listener : new IDPDramaListener() {
        };
        List<DramaCatalog.Entry> found = DramaCatalog.byIds(context, Collections.singletonList(params.id));
        if (found.isEmpty()) {
            AdPlaceholder.post(() -> listener.onDPRequestFail(ERROR_NO_DRAMA, "no drama " + params.id, new HashMap<>()));
        }
        final DramaCatalog.Entry drama = found.isEmpty() ? emptyDrama(params.id) : found.get(0);
        EpisodePlayerFragment fragment = EpisodePlayerFragment.create(new EpisodePlayerFragment.Host() {
            private boolean requested;

            @Override
            public String title() {
                return drama.title;
            }

            @Override
            public String cover() {
                return drama.cover;
            }

            @Override
            public int total() {
                return drama.total;
            }

            @Override
            public boolean blocked(int episode, Runnable unlock) {
                Map<String, Object> map = episodeMap(drama, episode);
                if (!listener.isNeedBlock(toDrama(drama, episode), episode, map)) return false;
                listener.showAdIfNeeded(toDrama(drama, episode), unlock::run, map);
                return true;
            }

            @Override
            public void pageChanged(int episode) {
                if (!requested) {
                    requested = true;
                    listener.onDPRequestStart(episodeMap(drama, episode));
                    List<Map<String, Object>> episodes = new ArrayList<>();
                    for (int i = 1; i <= drama.total; i++) episodes.add(episodeMap(drama, i));
                    listener.onDPRequestSuccess(episodes);
                }
                listener.onDPPageChange(episode, episodeMap(drama, episode));
            }

            @Override
            public void started(int episode) {
                listener.onDPVideoPlay(episodeMap(drama, episode));
            }

            @Override
            public void paused(int episode) {
                listener.onDPVideoPause(episodeMap(drama, episode));
            }

            @Override
            public void resumed(int episode) {
                listener.onDPVideoContinue(episodeMap(drama, episode));
            }

            @Override
            public void completed(int episode) {
                listener.onDPVideoCompletion(episodeMap(drama, episode));
                if (episode == drama.total) listener.onDPVideoOver(episodeMap(drama, episode));
            }
        }, params.index);
        return new DPPlayerWidget(fragment, listener);
    }

    private static DramaCatalog.Entry emptyDrama(long id) {
        DramaCatalog.Entry e = new DramaCatalog.Entry();
        e.id = id;
        e.title = "";
        return e;
    }

    /** A stream of the catalogue's dramas, one page each. */
    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        final IDPDrawListener listener = params.listener != null ? params.listener : new IDPDrawListener() {
        };
        final List<DramaCatalog.Entry> all = DramaCatalog.all(context);
        final int[] current = {1};
        EpisodePlayerFragment fragment = EpisodePlayerFragment.create(new EpisodePlayerFragment.Host() {
            @Override
            public String title() {
                return all.get(current[0] - 1).title;
            }

            @Override
            public String cover() {
                return all.get(current[0] - 1).cover;
            }

            @Override
            public int total() {
                return all.size();
            }

            @Override
            public boolean blocked(int page, Runnable unlock) {
                return false;
            }

            @Override
            public void pageChanged(int page) {
                current[0] = page;
                if (page == 1) listener.onDPRefreshFinish();
                listener.onDPPageChange(page - 1, episodeMap(all.get(page - 1), 1));
            }

            @Override
            public void started(int page) {
                listener.onDPVideoPlay(episodeMap(all.get(page - 1), 1));
            }

            @Override
            public void paused(int page) {
            }

            @Override
            public void resumed(int page) {
            }

            @Override
            public void completed(int page) {
                listener.onDPVideoCompletion(episodeMap(all.get(page - 1), 1));
                listener.onDPVideoOver(episodeMap(all.get(page - 1), 1));
            }
        }, 1);
        return new DPPlayerWidget(fragment, null);
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return news(params);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return news(params);
    }

    /** A placeholder news page: it reports its refresh; there is no news to serve. */
    private IDPWidget news(DPWidgetNewsParams params) {
        // No news items are served, so of this listener's events only onDPRefreshStart and
        // onDPRefreshFinish ever fire, unlike the CSJ news feed.
        final IDPNewsListener listener = params.listener != null ? params.listener : new IDPNewsListener() {
        };
        final String title = "News" + (params.category != null ? " · " + params.category : "");
        EpisodePlayerFragment fragment = EpisodePlayerFragment.create(new EpisodePlayerFragment.Host() {
            @Override
            public String title() {
                return title;
            }

            @Override
            public String cover() {
                return "#546E7A";
            }

            @Override
            public int total() {
                return 1;
            }

            @Override
            public boolean blocked(int page, Runnable unlock) {
                return false;
            }

            @Override
            public void pageChanged(int page) {
                listener.onDPRefreshStart();
            }

            @Override
            public void started(int page) {
                listener.onDPRefreshFinish();
            }

            @Override
            public void paused(int page) {
            }

            @Override
            public void resumed(int page) {
            }

            @Override
            public void completed(int page) {
            }
        }, 1);
        return new DPPlayerWidget(fragment, null);
    }
}
