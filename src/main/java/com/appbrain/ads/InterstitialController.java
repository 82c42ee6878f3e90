/*
 * Decides whether to show an interstitial for an event type. show loads event rules from the
 * Base64 "actintevts" setting and adjusts them by a stored comeback configuration. It then tries
 * each rule that matches the type and the AdFilter, in order, until an InterstitialRunner reports
 * success. An enabled flag and a 2 second gap since the last success gate each attempt; show is
 * synchronized, so concurrent calls share that timestamp safely.
 */
package com.appbrain.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;

import api.ComebackConfig;
import api.InterstitialOptions;
import api.ScreenType;
import app.config.Action;
import app.config.EventRule;
import app.config.EventRuleBuilder;
import app.config.IdleTimeout;
import app.config.IdleTimeoutBuilder;
import config.OfferWallSource;
import app.config.RuleMode;
import app.config.RuleSet;
import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;
import logging.Logger;
import com.google.protobuf.InvalidProtocolBufferException;
import util.StateUtil;

public final class InterstitialController {
    private boolean enabled;
    private long lastShownMillis;

    private static ArrayList loadEvents() {
        ArrayList events = new ArrayList();
        String settingValue = Prefs.getSetting("actintevts", null);
        if (settingValue != null) {
            // A missing setting, bad URL-safe Base64 or unparsable bytes each leave the list empty
            // instead of failing.
            try {
                RuleSet ruleSet = RuleSet.parseFrom(Base64.decode(settingValue, Base64.URL_SAFE));
                events.addAll(ruleSet.getRules());
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {}
        }
        PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
        // The stored int, default 0, picks one entry from StateUtil.values(3), and the switch
        // below acts on it.
        int configMode = StateUtil.values(3)[prefs.getInt(0, "usrcmbtr_conf")];
        switch (configMode) {
            // Removes every mode-1 rule through the iterator, which avoids a
            // ConcurrentModificationException.
            case 2:
                Iterator it = events.iterator();
                while (it.hasNext()) {
                    EventRule rule = (EventRule) it.next();
                    if (rule.getMode() == 1) {
                        it.remove();
                    }
                }
                break;
            // Appends a single rule built from defaults, and only when no loaded rule has mode 1.
            case 3:
                Iterator it2 = events.iterator();
                boolean hasWosEvent = false;
                while (it2.hasNext()) {
                    EventRule rule2 = (EventRule) it2.next();
                    if (rule2.getMode() == 1) {
                        hasWosEvent = true;
                        break;
                    }
                }
                if (!hasWosEvent) {
                    EventRuleBuilder builder = EventRule.newBuilder();
                    IdleTimeoutBuilder idleTimeout = IdleTimeout.newBuilder();
                    idleTimeout.withDefaultTimeout();
                    builder.setIdleTimeout(idleTimeout);
                    builder.withDefaultMode();
                    builder.withDefaultWeight();
                    builder.withDefaultLabel();
                    events.add((EventRule) builder.build());
                }
                break;
            case 1:
                break;
            default:
                Logger.warn("Unhandled config: ".concat(ComebackConfig.nameOf(configMode)));
                break;
        }
        return events;
    }

    private InterstitialController() {
        enabled = true;
        // Long.MIN_VALUE lies below any curTime - 2000, so the first gap check passes.
        lastShownMillis = Long.MIN_VALUE;
    }

    /**
     * The int argument is ignored.
     */
    InterstitialController(int unused) {
        this();
    }

    final synchronized void show(Context context, int type, AdFilter adFilter) {
        if (!enabled) {
            return;
        }
        long curTime = SystemClock.elapsedRealtime();
        // elapsedRealtime does not follow wall-clock changes. For example, a success at 10000
        // blocks calls while curTime is below 12000.
        if (lastShownMillis > curTime - 2000L) {
            return;
        }
        // Rules are reloaded and reparsed on every call, so a changed setting takes effect on the
        // next show.
        Iterator it = loadEvents().iterator();
        while (it.hasNext()) {
            EventRule rule = (EventRule) it.next();
            if (rule.getMode() != type || !adFilter.matches(rule)) {
                continue;
            }
            InterstitialOptions tracker = new InterstitialOptions();
            tracker.setLabel(rule.getLabel());
            // Priority 1 selects fullscreen and 2 selects dialog. Any other value leaves the
            // options' default screen type.
            if (rule.hasPriority()) {
                ScreenType priorityValue;
                if (rule.getPriority() == 1) {
                    priorityValue = ScreenType.FULLSCREEN;
                    tracker.setScreenType(priorityValue);
                } else if (rule.getPriority() == 2) {
                    priorityValue = ScreenType.DIALOG;
                    tracker.setScreenType(priorityValue);
                }
            }
            // Missing start action, end action or weight fall back to the defaults from
            // InterstitialTiming and DialogUtils.
            Action startAction = rule.hasStartAction() ? rule.getStartAction() : InterstitialTiming.intloadPolicy();
            Action endAction = rule.hasEndAction() ? rule.getEndAction() : InterstitialTiming.offerwallPolicy();
            double weight = rule.hasWeight() ? rule.getWeight() : DialogUtils.defaultWeight();
            OfferWallSource offerwallSource = null;
            // The rule mode is mapped through EventTypeSwitch.MAP to choose the offer wall source.
            // An unmapped mode logs a warning and continues with a null source.
            switch (EventTypeSwitch.MAP[StateUtil.ordinal(rule.getMode())]) {
                case 1:
                    offerwallSource = OfferWallSource.USER_COMEBACK_INTERSTITIAL_EVENT;
                    break;
                case 2:
                    offerwallSource = OfferWallSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                    break;
                default:
                    Logger.warn("Missing OfferWallSource for InterstitialEventType " + RuleMode.nameOf(rule.getMode()));
                    break;
            }
            InterstitialRunner runner = new InterstitialRunner(new OptionsWrapper(tracker), startAction, null, false);
            runner.prepare(context);
            // Only a success records the time and ends the loop. When a rule fails, the next
            // matching rule gets a turn.
            boolean result = runner.show(context, endAction, weight, offerwallSource);
            if (result) {
                lastShownMillis = SystemClock.elapsedRealtime();
            }
            if (result) {
                return;
            }
        }
        return;
    }
}
