/*
 * Copies the i-th element of each parallel list in a PromotionList into public final fields, so
 * that one object describes one entry of a shared list.
 */
package com.appbrain.ads;

import app.config.PromotionList;
import app.config.TaggedMessage;

/**
 * Holds the immutable data of the response for an ad.
 */
public final class AdResponse {
    public final String title;
    public final String body;
    public final String buttonText;
    public final String imageUrl;
    public final String footer;
    public final String link;
    public final int priority;
    public final boolean isFullscreen;
    public final String clickUrl;
    public final String tag;
    public final String trackingUrl;

    public AdResponse(PromotionList c, int i) {
        title = c.getHeaders(i);
        body = c.getCookies(i);
        buttonText = c.getPaths(i);
        imageUrl = c.getHosts(i);
        footer = c.getUsers(i);
        link = c.getGroups(i);
        // Lists that can be shorter than i fall back to a default: priority becomes 0 and
        // trackingUrl becomes null. For example, with two ranks, index 2 gets priority 0.
        priority = c.getRanksCount() > i ? c.getRanks(i) : 0;
        isFullscreen = c.getActive();
        clickUrl = c.getAlias();
        // An empty entry list yields the name of the default message instead of indexing past the
        // end.
        tag = (c.getEntriesCount() == 0 ? TaggedMessage.getDefaultInstance() : c.getEntries(i))
                .getName();
        trackingUrl = c.getNotesCount() > i ? c.getNotes(i) : null;
        // These checks run only when the list reaches index i, and their results are not kept.
        if (c.getWeightsCount() > i) { c.checkWeight(i); }
        if (c.getLabelsCount() > i) { c.checkLabel(i); }
        if (c.getExtrasCount() > i) { c.checkExtra(i); }
    }
}
