/*
 * Click handler shared by the main menu's items. It reads the ButtonStyleBuilder tag on the tapped
 * view and switches on its drawable to open a dialog or start an activity.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The main menu's items, told apart by their icon: settings, category filter and theme open
 * their dialogs; share, rate and the video item hand the store link or the video page on.
 */
final class MainMenuListener implements View.OnClickListener {

    final MainCategory owner;

    MainMenuListener(MainCategory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View item) {
        // Built on every click, although only the share case reads it.
        String storeUrl = "https://play.google.com/store/apps/details?id=" + General.packageName;
        // The tag must be the item's ButtonStyleBuilder; a missing tag throws here, and an unknown
        // drawable falls to default and does nothing.
        switch (((ButtonStyleBuilder) item.getTag()).drawableRes) {
            case R.drawable.ic_settings:
                MainCategory.showSettingsDialog(owner);
                break;
            case R.drawable.ic_filter:
                MainCategory.showCategoryPicker(owner);
                break;
            case R.drawable.ic_theme:
                owner.showThemeDialog();
                break;
            case R.drawable.ic_share:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, storeUrl);
                // createChooser shows the system share sheet every time, with the app name as its
                // title.
                owner.startActivity(Intent.createChooser(share, owner.getString(R.string.app_name)));
                break;
            case R.drawable.ic_heart:
                // The market scheme needs an app that handles it; when none does, startActivity
                // throws ActivityNotFoundException, and nothing here catches it.
                owner.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + General.packageName)));
                break;
            case R.drawable.ic_youtube:
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.getString(R.string.video_url))));
                break;
            default:
                break;
        }
    }
}
