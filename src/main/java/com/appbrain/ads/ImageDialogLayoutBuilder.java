/*
 * Arranges one DialogViews holder into a LinearLayout tree, either the wide one with the image and
 * app text side by side or a narrow single column. Both trees start with the header row from
 * createButtonRow, then stack the banner, title, description, image and app text, action and
 * footer. Each build adds every view in the holder to its new tree. addView throws when a view
 * already has a parent, so each build needs a fresh holder. All sizes and gaps pass through q_2.d
 * with the numbers shown.
 */
package com.appbrain.ads;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.facebook.soloader.q_2;

/**
 * The dialog design with a wide image: half the row beside the text in the large layout, the full
 * width in the small one (DialogLayoutBuilder gives the icon a fixed square size).
 */
public final class ImageDialogLayoutBuilder implements DialogLayout {
    /**
     * The row holds the start corner view, a weight-1 spacer that takes all leftover width, and
     * the end corner view. The spacer pushes the two corners to opposite edges.
     */
    private static LinearLayout createButtonRow(ContextThemeWrapper context,
            DialogViews views) {
        // Horizontal, so the spacer's weight is shared along the width.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.HORIZONTAL);
        {
            // Two corner views with a stretching spacer between them
            LayoutParams params =
                    new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
            // The start view keeps its own wrapped size, and a wider start view leaves the spacer
            // less room.
            list.addView(views.headerStartView, params);
            // A zero size with weight 1 means the spacer's width comes from the leftover space
            // only.
            params = new LayoutParams(0, 0);
            params.weight = 1;
            // A bare View with no content, present only to take up the width.
            list.addView(new View(context), params);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // The push apart needs a row wider than its contents, and both builders give it
            // MATCH_PARENT width.
            list.addView(views.headerEndView, params);
        }
        return list;
    }

    @Override
    public final boolean isCustomLayout() {
        // Always true for this builder.
        return true;
    }

    /**
     * The wide layout is a padded vertical column whose image row splits its width between the
     * image and the app text.
     */
    @Override
    public final LinearLayout buildLargeLayout(ContextThemeWrapper context, DialogViews views) {
        LayoutParams lp;
        LinearLayout list = new LinearLayout(context);
        {
            list.setOrientation(LinearLayout.VERTICAL);
            // A padding of 8 on all four sides frames every child, so children here add only the
            // margins they need beyond it.
            list.setPadding(q_2.d(8), q_2.d(8), q_2.d(8),
                    q_2.d(8));
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The button row fills the width so its spacer can push the corners apart.
            list.addView(createButtonRow(context, views), lp);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The header is centered on its own because it wraps its content. It has a bottom gap
            // of 26 here, against 42 in the compact layout.
            lp.bottomMargin = q_2.d(26);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            list.addView(views.bannerView, lp);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Side margins of 16 keep the title text further in than the column's 8 padding.
            lp.setMargins(q_2.d(16), 0, q_2.d(16), 0);
            list.addView(views.titleText, lp);
            // Title and description fill the width, so their text is centered through gravity
            // rather than through layout params.
            views.titleText.setGravity(Gravity.CENTER_HORIZONTAL);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The description's bottom margin of 16 is the only gap above the image row.
            lp.setMargins(q_2.d(16), 0, q_2.d(16),
                    q_2.d(16));
            list.addView(views.descriptionText, lp);
            views.descriptionText.setGravity(Gravity.CENTER_HORIZONTAL);
            // The image row fills the width, so its two weight-1 children each get half of the
            // width left after the text column's margin. For example, a 300-wide row with an 8
            // margin gives each child 146.
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LinearLayout ll = new LinearLayout(context);
            {
                ll.setOrientation(LinearLayout.HORIZONTAL);
                // The image and the text column each have weight 1 with zero width, so they share
                // the row width equally.
                LayoutParams lp2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                lp2.weight = 1;
                // WRAP_CONTENT height makes the row as tall as the taller of the image and the
                // text column.
                ll.addView(views.iconView, lp2);
                {
                    lp2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                    // LinearLayout subtracts this margin before it shares the width by weight.
                    lp2.leftMargin = q_2.d(8);
                    lp2.weight = 1;
                    // The text column stacks headline, subline, and promotion below them with a
                    // top gap.
                    LinearLayout ll2 = new LinearLayout(context);
                    {
                        ll2.setOrientation(LinearLayout.VERTICAL);
                        LayoutParams lp3 =
                                new LayoutParams(LayoutParams.MATCH_PARENT,
                                        LayoutParams.WRAP_CONTENT);
                        // No gravity is set on the app title or description in this layout, unlike
                        // in the small one.
                        ll2.addView(views.appTitleText, lp3);
                        lp3 =
                                new LayoutParams(LayoutParams.MATCH_PARENT,
                                        LayoutParams.WRAP_CONTENT);
                        ll2.addView(views.appDescriptionText, lp3);
                        lp3 =
                                new LayoutParams(LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                        lp3.topMargin = q_2.d(16);
                        // The action wraps its content, so it keeps its own width at the column's
                        // start.
                        ll2.addView(views.actionView, lp3);
                    }
                    ll.addView(ll2, lp2);
                }
                // The row uses the MATCH_PARENT params from above, which the equal split relies
                // on.
                list.addView(ll, lp);
            }
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // A top gap separates the footer from the image row above it.
            lp.topMargin = q_2.d(8);
            list.addView(views.footerText, lp);
            // The footer fills the width like the title, so gravity centers its text.
            views.footerText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        return list;
    }

    /**
     * The narrow layout is one centered column in which every view stacks and the image spans the
     * full width.
     */
    @Override
    public final LinearLayout buildSmallLayout(ContextThemeWrapper context, DialogViews views) {
        LayoutParams lp;
        LinearLayout list = new LinearLayout(context);
        {
            list.setOrientation(LinearLayout.VERTICAL);
            // Gravity centers children that wrap their content, such as the header and the
            // promotion view.
            list.setGravity(Gravity.CENTER_HORIZONTAL);
            // Only vertical padding is set here; the side gaps come from each child's margins.
            list.setPadding(0, q_2.d(8), 0, q_2.d(8));
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The header row gets side margins of 8 because this column has no side padding, plus
            // a gap of 16 below it.
            lp.setMargins(q_2.d(8), 0, q_2.d(8),
                    q_2.d(16));
            list.addView(createButtonRow(context, views), lp);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = q_2.d(42);
            // Unlike in the wide layout, the banner gets no gravity of its own and is centered by
            // the column.
            list.addView(views.bannerView, lp);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(q_2.d(16), 0, q_2.d(16), 0);
            list.addView(views.titleText, lp);
            views.titleText.setGravity(Gravity.CENTER_HORIZONTAL);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(q_2.d(16), 0, q_2.d(16),
                    q_2.d(16));
            list.addView(views.descriptionText, lp);
            views.descriptionText.setGravity(Gravity.CENTER_HORIZONTAL);

            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The bottom margin of 16 separates the image from the app title.
            lp.bottomMargin = q_2.d(16);
            // The image is placed directly in the column at full width, unlike the side-by-side
            // row in the wide layout.
            list.addView(views.iconView, lp);

            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Side margins of 16 match the title's inset above.
            lp.setMargins(q_2.d(16), 0, q_2.d(16), 0);
            list.addView(views.appTitleText, lp);
            // Headline and subline fill the width, so they are centered through gravity like the
            // title.
            views.appTitleText.setGravity(Gravity.CENTER_HORIZONTAL);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(q_2.d(16), 0, q_2.d(16),
                    q_2.d(16));
            list.addView(views.appDescriptionText, lp);
            views.appDescriptionText.setGravity(Gravity.CENTER_HORIZONTAL);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // No margins are set, so the gap above the action is the app description's bottom
            // margin of 16.
            list.addView(views.actionView, lp);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The footer keeps the header row's side inset of 8 and adds a gap of 16 above.
            lp.setMargins(q_2.d(8), q_2.d(16),
                    q_2.d(8), 0);
            list.addView(views.footerText, lp);
            views.footerText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        return list;
    }
}
