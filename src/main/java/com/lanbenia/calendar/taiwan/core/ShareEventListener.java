/*
 * Shares one event as plain text through the system chooser, with the app name as subject and a
 * body of a date line above the message. The date text is normalized to yyyyMMdd, reformatted as a
 * full localized date, and sent as the adjusted raw text if parsing fails.
 */
package com.lanbenia.calendar.taiwan.core;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ShareEventListener implements View.OnClickListener {

    final EventListAdapter adapter;
    final String dateText;
    final String prefix;
    final String message;

    ShareEventListener(EventListAdapter adapter, String dateText, String prefix,
                       String message) {
        this.adapter = adapter;
        this.dateText = dateText;
        this.prefix = prefix;
        this.message = message;
    }

    @Override
    @TargetApi(11)
    public final void onClick(View v) {
        String adjustedDate = dateText;
        // A four-character date gets prefix in front. With a four-digit prefix, that makes the
        // eight characters yyyyMMdd expects.
        if (adjustedDate.length() == 4) adjustedDate = prefix + adjustedDate;
        // Longer text keeps only its first eight characters, trimmed.
        if (adjustedDate.length() > 8) adjustedDate = adjustedDate.substring(0, 8).trim();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Parsing and formatting both use General.timeZone, so the day doesn't shift between them.
        sdf.setTimeZone(General.timeZone);
        try {
            Date parsed = sdf.parse(adjustedDate);
            DateFormat df = DateFormat.getDateInstance(DateFormat.FULL,
                    Locale.getDefault());
            df.setTimeZone(General.timeZone);
            adjustedDate = df.format(parsed);
        } catch (Exception ignored) { }
        // The date sits on its own line above the message.
        String text = String.format("%s\n%s", adjustedDate, message);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", General.appName);
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        adapter.context.startActivity(Intent.createChooser(shareIntent,
                adapter.context.getResources().getText(R.string.share)));
    }
}
