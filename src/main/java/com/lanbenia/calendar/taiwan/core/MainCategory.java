/*
 * An Android activity that shows today's and the next events in two swipe selectors under a row of
 * menu buttons, and opens dialogs for settings, category filters, theme colours and time-zone
 * search. onCreate loads preferences and theme colours through General, builds the buttons and
 * fills both event lists, and onResume reloads and refreshes them. The theme dialog copies the
 * current colours into this activity's string fields; onColorSelected reads currentKey and
 * targetView to recolour one preview element and store the picked hex value in the matching field.
 * Export and import first pass checkStoragePermissions and then start intents whose results come
 * back in onActivityResult under request codes 3, 4 and 5. permissionAction tells
 * onRequestPermissionsResult what to resume once storage access is granted.
 */
package com.lanbenia.calendar.taiwan.core;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.calendar.AdBanner;
import app.calendar.CalendarEvent;
import app.calendar.CalendarUtils;
import app.calendar.CategoryColorItem;
import app.calendar.EventDateComparator;
import common.ThemePagerAdapter;
import common.TimeZoneAdapter;
import app.calendar.TimeZoneEntry;
import hirondelle.date4j.DateTime;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements ColorPickerDialogListener so every colour picked from a dialog opened by
 * showColorPicker comes back through onColorSelected.
 */
public class MainCategory extends MasterActivity implements ColorPickerDialogListener {

	/**
	 * Assigned 0 in the static initializer rather than at its declaration, so it is not a
	 * compile-time constant and is read at run time instead of being inlined into other classes.
	 */
	public static final int DEFAULT_STATE;

	/** Reusable dialog for the time zone search. */
	Dialog searchDialog;
	/**
	 * Main menu strip, filled in onCreate with seven ButtonStyleBuilder items when
	 * General.showFilterButton is set and six otherwise.
	 */
	private ExpButton mainButtons;
	/**
	 * Today icon in the theme preview; set by showThemeDialog and tinted again by onColorSelected
	 * for the tvToday key.
	 */
	ImageView todayIcon;
	/**
	 * Horizontal line in the theme preview, recoloured for the ivMainLineColor key.
	 */
	View mainLine;
	/**
	 * Category list of the dialog opened by showCategoryPicker; onColorSelected invalidates it
	 * after a category colour changes.
	 */
	ListView listView;
	/**
	 * Raw list of CategoryColorItem objects, created empty in onCreate and cleared and refilled in
	 * place, so an adapter built on it keeps seeing the same instance.
	 */
	ArrayList categories;
	/**
	 * Adapter of the category dialog, kept here so onColorSelected can call notifyDataSetChanged
	 * after editing an item.
	 */
	CategoryAdapter categoryAdapter;
	/**
	 * Views of the settings dialog, stored on the activity by showSettingsDialog before their
	 * click listeners are attached.
	 */
	private TextView clearEventsView;
	private TextView exportView;
	private TextView importView;
	/**
	 * Selector for today's events; its items come from refreshEventLists, and showThemeDialog
	 * reads the selected item for the preview text.
	 */
	private SwipeSelector todaySelector;
	/**
	 * Selector for the events after today, filled by refreshEventLists.
	 */
	private SwipeSelector upcomingSelector;
	/**
	 * Single-item button that opens the calendar; onResume clears any running animation on it.
	 */
	ExpButton calendarButton;
	/**
	 * Seven weekday header labels of the theme preview, named from buildWeekdayNames and all
	 * coloured with dowTextColor.
	 */
	TextView dowLabel0;
	TextView dowLabel1;
	TextView dowLabel2;
	TextView dowLabel3;
	TextView dowLabel4;
	TextView dowLabel5;
	TextView dowLabel6;
	/**
	 * Seven preview day cells; each tag holds a Calendar weekday constant from 1 to 7, and tag
	 * minus one indexes both General.cellBackColors and dowColors.
	 */
	TextView dayChip0;
	TextView dayChip1;
	TextView dayChip2;
	TextView dayChip3;
	TextView dayChip4;
	TextView dayChip5;
	TextView dayChip6;
	/**
	 * View the open colour picker edits; onColorSelected casts it to the type that the branch for
	 * currentKey expects, so key and view must be set together.
	 */
	View targetView;
	/**
	 * Path of the file written by General.exportPreferences; request 4 in onActivityResult reads
	 * it again to copy the bytes into the chosen document.
	 */
	private String exportPath;
	/**
	 * Root passed to the setContentView(View, LayoutParams) override, walked by releaseViewTree in
	 * onDestroy and then cleared.
	 */
	private ViewGroup contentRoot = null;
	private int sdkVersion = 0;
	/**
	 * Action to resume after a storage grant: 0 restarts this activity, 1 exports and 2 imports.
	 */
	int permissionAction = 0;
	/**
	 * Hex string of the last picked colour, produced by General.toHexColor and copied into
	 * whichever field the current key selects.
	 */
	String colorValue = "";
	int pendingCount = 0;
	/**
	 * Selects the branch in onColorSelected, compared without regard to case; a key starting with
	 * CATEGORY_BACKCOLOR_ edits the category at selectedCategoryIndex.
	 */
	String currentKey = "";
	/**
	 * Zone id read in showSettingsDialog; an empty stored value falls back to the device default
	 * zone.
	 */
	String timeZoneId = "";
	/**
	 * Working copies of the theme colours as strings for General.parseColorString, seeded from
	 * General in showThemeDialog, changed by onColorSelected and handed to the save listener
	 * through this activity.
	 */
	String mainBackColor = "";
	String headerTextColor = "";
	String contentTextColor = "";
	String statusBarColor = "";
	String calButtonColor = "";
	String menuButtonColor = "";
	String mainLineColor = "";
	String filterButtonColor = "";
	String settingButtonColor = "";
	String themeButtonColor = "";
	String youtubeButtonColor = "";
	String shareButtonColor = "";
	String rateButtonColor = "";
	String dowTextColor = "";
	String dowBackColor = "";
	String monthTitleTextColor = "";
	String monthTitleBackColor = "";
	String calStatusBarColor = "";
	String otherMonthBackColor = "";
	String pastDateBackColor = "";
	String todayBackColor = "";
	String moonFillColor = "";
	String moonPhaseColor = "";
	String addEventButtonColor = "";
	String searchTextColor = "";
	String shareTextColor = "";
	String drawerHandleColor = "";
	String todayTextColor = "";
	String calLineColor = "";
	/**
	 * Seven per-weekday cell colours indexed Sunday 0 through Saturday 6, copied from
	 * General.cellBackColors so chips can be redrawn after a border or today colour change.
	 */
	String[] dowColors = new String[7];
	/**
	 * Fallback moon colour loaded from resources in onCreate, used when moonFillColor parses to 0.
	 */
	String defaultMoonFill = "";
	/**
	 * Hemisphere string passed to MoonDayView.drawPhase; onCreate sets it to NORTH.
	 */
	String moonHemisphere = "";
	/**
	 * Event date from the launching intent, filled in onCreate; always trimmed text, never null.
	 */
	private String eventDateExtra = "";
	/**
	 * Index into categories of the item whose colour the picker is editing.
	 */
	int selectedCategoryIndex = 0;
	/**
	 * DARK_ when the is_dark_mode resource is true, otherwise empty.
	 */
	String themePrefix = "";

	static {
		// Runs once when the class loads and gives DEFAULT_STATE its only value.
		DEFAULT_STATE = 0;
	}

	/**
	 * Rebuilds the category list from the saved filter and opens it in a full-screen dialog; any
	 * exception is printed and no dialog appears.
	 */
	static void showCategoryPicker(MainCategory owner) {
		try {
			// Filling categories first means the adapter created below starts with the current
			// entries and checked states.
			owner.loadCategoryFilters();
			Dialog dialog = new Dialog(owner, android.R.style.Theme_DeviceDefault_NoActionBar);
			// Status bar colouring needs API 21, so older devices keep the default bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = dialog.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
			}
			dialog.setContentView(R.layout.dialog_select_category);
			// Kept on the owner so onColorSelected can invalidate this list after a category
			// colour edit.
			owner.listView = dialog.findViewById(R.id.lvCategory);
			Button saveButton = dialog.findViewById(R.id.btnSave);
			Button closeButton = dialog.findViewById(R.id.btnClose);
			Button reloadButton = dialog.findViewById(R.id.btnSetDefault);
			// The adapter is stored on the owner as well as used locally, which lets
			// onColorSelected refresh the rows later.
			CategoryAdapter adapter = owner.categoryAdapter = new CategoryAdapter(owner, owner.categories);
			owner.listView.setAdapter(adapter);
			saveButton.setOnClickListener(new FilterSaveListener(owner, dialog));
			closeButton.setOnClickListener(new CancelDialogListener(dialog));
			// The reload button gets the owner itself, so it can rebuild owner.categories in
			// place.
			reloadButton.setOnClickListener(new ReloadListClickListener(owner));
			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Writes preferences to a text file through General.exportPreferences and sends it on: API 29
	 * and later ask for a destination document under request 4, older versions share the file
	 * through a chooser. Nothing happens until checkStoragePermissions returns true.
	 */
	final void exportEvents() {
		try {
			if (checkStoragePermissions()) {
				Date now = Calendar.getInstance(General.timeZone).getTime();
				DateFormat fileDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
				fileDateFormat.setTimeZone(General.timeZone);
				String dateString = fileDateFormat.format(now);
				// The name is the fourth dot-separated segment of the package name, an underscore,
				// the date as yyyyMMdd and .txt; for a package a.b.c.d.e the prefix is d. A
				// package name with fewer than four segments throws here, and the outer catch only
				// prints it.
				String fileName = General.packageName.split("\\.")[3].trim() + "_" + dateString + ".txt";
				try {
					this.exportPath = General.exportPreferences(this, fileName);
					// An empty path means the export produced no file, so only the error toast is
					// shown.
					if (this.exportPath.length() > 0) {
						// A file Uri leaves the app here; onCreate installs an empty StrictMode VM
						// policy, which turns off the default check that throws on exposed file
						// Uris.
						Uri uri = Uri.fromFile(new File(this.exportPath));
						if (Build.VERSION.SDK_INT >= 29) {
							Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
							intent.setType("text/plain");
							intent.addCategory("android.intent.category.OPENABLE");
							intent.putExtra("android.provider.extra.INITIAL_URI", uri);
							intent.putExtra("android.intent.extra.TITLE", fileName);
							// The result arrives in onActivityResult under request 4, which copies
							// the file at exportPath into the picked document.
							startActivityForResult(intent, 4);
						} else {
							// Before API 29 the file is attached as a stream to a plain send
							// intent, and no result is expected.
							Intent intent = new Intent("android.intent.action.SEND");
							intent.setType("text/plain");
							intent.putExtra("android.intent.extra.STREAM", uri);
							intent.putExtra("android.intent.extra.SUBJECT", fileName);
							startActivity(Intent.createChooser(intent,
									getResources().getString(R.string.export_events)));
						}
					} else {
						TastyToast.makeText(this, getString(R.string.export_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					TastyToast.makeText(this, getString(R.string.export_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Asks for a text file to import: OPEN_DOCUMENT under request 5 on API 29 and later,
	 * GET_CONTENT for any type under request 3 before that. Both results are read by
	 * General.importEventsFromUri in onActivityResult.
	 */
	final void importEvents() {
		try {
			if (checkStoragePermissions()) {
				if (Build.VERSION.SDK_INT >= 29) {
					Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
					intent.setType("text/plain");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.putExtra("android.provider.extra.INITIAL_URI", "");
					startActivityForResult(intent, 5);
				} else {
					Intent intent = new Intent("android.intent.action.GET_CONTENT");
					intent.setType("*/*");
					startActivityForResult(intent, 3);
				}
			}
		} catch (Exception ex) {
			// A failure to start the picker only shows an error toast.
			String message = getString(R.string.import_events);
			String tag = General.logTag;
			TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
		}
	}

	/** Moves a legacy week-of-year or zodiac choice into its own flag. */
	private static void migrateCalendarSettings() {
		try {
			// The default for a missing key is defaultShowMore, so an untouched install skips the
			// rewrite below.
			String stored = General.prefs.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);
			// Only the two old values are rewritten, in any letter case. WEEK_OF_YEAR becomes
			// show-week-of-year true and zodiac false, ZODIAC_SIGN the reverse, and the show-more
			// setting returns to its default.
			if (stored.length() > 0 && (stored.compareToIgnoreCase("WEEK_OF_YEAR") == 0 || stored.compareToIgnoreCase("ZODIAC_SIGN") == 0)) {
				SharedPreferences.Editor editor = General.prefs.edit();
				editor.putString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);
				if (stored.compareToIgnoreCase("WEEK_OF_YEAR") == 0) {
					editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", true);
					editor.putBoolean("SETTINGS_SHOW_ZODIAC", false);
				} else {
					editor.putBoolean("SETTINGS_SHOW_ZODIAC", true);
					editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", false);
				}
				// commit writes synchronously, so callers such as onActivityResult and onCreate
				// read the new flags right after this returns.
				editor.commit();
			}
		} catch (Exception error) {
		}
	}

	/**
	 * Opens the theme editor: reloads theme colours, copies them into this activity's working
	 * fields, paints a preview with them and attaches a colour listener to each preview element.
	 * todaySelector must hold at least one item, or an UnsupportedOperationException is thrown,
	 * caught at the end and printed, and no dialog appears. refreshEventLists always leaves an
	 * item there.
	 */
	final void showThemeDialog() {
		try {
			General.loadThemeColors(this);
			Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
			int sdk = Build.VERSION.SDK_INT;
			// Status bar colouring needs API 21; the same test later hides the two status bar
			// swatches.
			if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = dialog.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
			}
			dialog.setContentView(2131493040);
			ThemePagerAdapter pagerAdapter = new ThemePagerAdapter(this);
			ViewPager viewPager = (ViewPager) dialog.findViewById(2131296984);
			// Both preview pages stay instantiated, so their views are found through the dialog.
			viewPager.setOffscreenPageLimit(1);
			viewPager.setAdapter(pagerAdapter);
			TabLayout tabLayout = (TabLayout) dialog.findViewById(2131296850);
			tabLayout.setupWithViewPager(viewPager);
			tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tab_title_textcolor_normal),
					ContextCompat.getColor(this, R.color.tab_title_textcolor_selected));

			// Start from the current theme colours
			this.statusBarColor = General.mainStatusBarColor;
			this.mainBackColor = General.mainBackColor;
			this.headerTextColor = General.swipeHeaderTextColor;
			this.contentTextColor = General.swipeContentTextColor;
			this.mainLineColor = General.mainLineColor;
			this.calButtonColor = General.calButtonBackColor;
			this.menuButtonColor = General.menuButtonBackColor;
			this.filterButtonColor = General.filterButtonBackColor;
			this.settingButtonColor = General.settingsButtonBackColor;
			this.themeButtonColor = General.themeButtonBackColor;
			this.shareButtonColor = General.shareButtonBackColor;
			this.rateButtonColor = General.rateButtonBackColor;
			this.youtubeButtonColor = General.youtubeButtonBackColor;
			this.addEventButtonColor = General.addEventButtonBackColor;
			this.searchTextColor = General.searchButtonTextColor;
			this.shareTextColor = General.shareButtonTextColor;
			this.drawerHandleColor = General.drawerHandleTextColor;
			this.calStatusBarColor = General.calendarStatusBarColor;
			this.monthTitleTextColor = General.monthYearTitleTextColor;
			this.monthTitleBackColor = General.monthYearTitleBackColor;
			this.todayTextColor = General.todayTextColor;
			this.otherMonthBackColor = General.cellOtherMonthBackColor;
			this.pastDateBackColor = General.cellPastDateBackColor;
			this.todayBackColor = General.cellTodayBackColor;
			this.moonFillColor = General.moonFillColor;
			this.moonPhaseColor = General.moonBorderColor;
			this.dowTextColor = General.dowTitleTextColor;
			this.dowBackColor = General.dowTitleBackColor;
			this.calLineColor = General.calendarLineColor;

			RelativeLayout rlPreview = (RelativeLayout) dialog.findViewById(2131296728);
			LinearLayout llMainBackground = (LinearLayout) dialog.findViewById(2131296596);
			LinearLayout llDOWTitleBackColor = (LinearLayout) dialog.findViewById(2131296586);
			LinearLayout llDOWTitleTextColor = (LinearLayout) dialog.findViewById(2131296587);
			RelativeLayout relMonthYearTitle = (RelativeLayout) dialog.findViewById(2131296736);
			LinearLayout llCellOtherMonthBackColor = (LinearLayout) dialog.findViewById(2131296585);
			RelativeLayout rlStatusBarBackColor = (RelativeLayout) dialog.findViewById(2131296735);
			RelativeLayout relCalStatusBarBackColor = (RelativeLayout) dialog.findViewById(2131296724);
			// Status bar colours only apply on Lollipop and later
			if (sdk < Build.VERSION_CODES.LOLLIPOP) {
				rlStatusBarBackColor.setVisibility(View.GONE);
				relCalStatusBarBackColor.setVisibility(View.GONE);
			} else {
				rlStatusBarBackColor.setVisibility(View.VISIBLE);
				relCalStatusBarBackColor.setVisibility(View.VISIBLE);
			}

			ExpButton btnMainCal = (ExpButton) dialog.findViewById(2131296368);
			ExpButton btnMainMenu = (ExpButton) dialog.findViewById(2131296370);
			ExpButton btnMainSetting = (ExpButton) dialog.findViewById(2131296372);
			ExpButton btnMainFilter = (ExpButton) dialog.findViewById(2131296369);
			ExpButton btnMainTheme = (ExpButton) dialog.findViewById(2131296374);
			ExpButton btnMainShare = (ExpButton) dialog.findViewById(2131296373);
			ExpButton btnMainRate = (ExpButton) dialog.findViewById(2131296371);
			ExpButton btnMainYoutube = (ExpButton) dialog.findViewById(2131296375);
			ExpButton btnCalAddEvent = (ExpButton) dialog.findViewById(2131296357);
			ImageView ivSearchTextColor = (ImageView) dialog.findViewById(2131296563);
			ImageView ivShareTextColor = (ImageView) dialog.findViewById(2131296564);
			ImageView ivDrawerHandleTextColor = (ImageView) dialog.findViewById(2131296555);
			// Mirrors onCreate, which leaves the filter button out of the main menu when
			// showFilterButton is false.
			if (!General.showFilterButton) {
				btnMainFilter.setVisibility(View.GONE);
			} else {
				btnMainFilter.setVisibility(View.VISIBLE);
			}

			TextView tvHeader = (TextView) dialog.findViewById(2131296946);
			TextView tvContent = (TextView) dialog.findViewById(2131296924);
			TextView tvMonthYearTitle = (TextView) dialog.findViewById(2131296952);
			TextView tvToday = (TextView) dialog.findViewById(2131296966);
			this.todayIcon = (ImageView) dialog.findViewById(2131296565);
			FrameLayout flToday = (FrameLayout) dialog.findViewById(2131296509);

			this.dowLabel0 = (TextView) dialog.findViewById(2131296934);
			this.dowLabel1 = (TextView) dialog.findViewById(2131296935);
			this.dowLabel2 = (TextView) dialog.findViewById(2131296936);
			this.dowLabel3 = (TextView) dialog.findViewById(2131296937);
			this.dowLabel4 = (TextView) dialog.findViewById(2131296938);
			this.dowLabel5 = (TextView) dialog.findViewById(2131296939);
			this.dowLabel6 = (TextView) dialog.findViewById(2131296940);

			this.dayChip0 = (TextView) dialog.findViewById(2131296927);
			this.dayChip1 = (TextView) dialog.findViewById(2131296928);
			this.dayChip2 = (TextView) dialog.findViewById(2131296929);
			this.dayChip3 = (TextView) dialog.findViewById(2131296930);
			this.dayChip4 = (TextView) dialog.findViewById(2131296931);
			this.dayChip5 = (TextView) dialog.findViewById(2131296932);
			this.dayChip6 = (TextView) dialog.findViewById(2131296933);

			CheckBox pastDateCheckBox = (CheckBox) dialog.findViewById(2131296403);
			ImageView ivPastDateBackColor = (ImageView) dialog.findViewById(2131296559);
			ImageView ivTodayBackColor = (ImageView) dialog.findViewById(2131296566);
			ImageView ivCalLineColor = (ImageView) dialog.findViewById(2131296549);
			ImageView ivMainLineColor = (ImageView) dialog.findViewById(2131296558);
			this.mainLine = dialog.findViewById(2131296976);
			MoonDayView mdvMoonFill = (MoonDayView) dialog.findViewById(2131296649);

			Button btnThemeSave = (Button) dialog.findViewById(2131296376);
			Button btnThemeReset = (Button) dialog.findViewById(2131296380);
			Button btnCalClose = (Button) dialog.findViewById(2131296359);

			// Grey out past dates
			pastDateCheckBox.setChecked(General.prefs.getBoolean("SETTINGS_GRAYED_PAST_DATE", General.grayedPastDate));

			// The first weekday is stored as text; a value that does not parse keeps
			// General.firstDayOfWeek.
			String startDowString = General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));
			int startDow = General.firstDayOfWeek;
			try {
				startDow = Integer.parseInt(startDowString);
			} catch (NumberFormatException ex) {
			}

			// A start day outside 1 to 7 gives an all-zero order, so the tag lookups below index
			// cellBackColors at -1 and throw into the outer catch.
			int[] dowOrder = buildDowOrder(startDow);
			ArrayList<String> dowLabels = buildWeekdayNames(startDow);

			tvToday.setFocusable(false);
			todayIcon.setFocusable(false);

			// Day of month in General.timeZone, shown in the preview's today cell.
			int todayDay = DateTime.today(General.timeZone).getDay();

			tvToday.setText(String.valueOf(todayDay));

			// The preview header and content take the texts of the selector's currently selected
			// item.
			if (this.todaySelector.adapter.getCount() != 0) {
				tvHeader.setText(this.todaySelector.adapter.getSelectedItem().getHeaderText());

				if (this.todaySelector.adapter.getCount() != 0) {
					tvContent.setText(this.todaySelector.adapter.getSelectedItem().getContentText());
				} else {
					throw new UnsupportedOperationException(
							"The SwipeSelector doesn't have any items! Use the setItems() method for setting the items before calling getSelectedItem().");
				}

				// Tags hold Calendar weekday constants in display order; with a Monday start,
				// dayChip0 gets 2 and its colour comes from cellBackColors index 1.
				dayChip0.setTag(dowOrder[0]);
				dayChip1.setTag(dowOrder[1]);
				dayChip2.setTag(dowOrder[2]);
				dayChip3.setTag(dowOrder[3]);
				dayChip4.setTag(dowOrder[4]);
				dayChip5.setTag(dowOrder[5]);
				dayChip6.setTag(dowOrder[6]);

				String dow1Color = General.cellBackColors[(int) dayChip0.getTag() - 1];
				String dow2Color = General.cellBackColors[(int) dayChip1.getTag() - 1];
				String dow3Color = General.cellBackColors[(int) dayChip2.getTag() - 1];
				String dow4Color = General.cellBackColors[(int) dayChip3.getTag() - 1];
				String dow5Color = General.cellBackColors[(int) dayChip4.getTag() - 1];
				String dow6Color = General.cellBackColors[(int) dayChip5.getTag() - 1];
				String dow7Color = General.cellBackColors[(int) dayChip6.getTag() - 1];

				int dow1ColorInt = General.parseColorString(dow1Color);
				int dow2ColorInt = General.parseColorString(dow2Color);
				int dow3ColorInt = General.parseColorString(dow3Color);
				int dow4ColorInt = General.parseColorString(dow4Color);
				int dow5ColorInt = General.parseColorString(dow5Color);
				int dow6ColorInt = General.parseColorString(dow6Color);
				int dow7ColorInt = General.parseColorString(dow7Color);

				// applyDayColor draws each chip's border in calLineColor, which was already copied
				// from General above.
				this.applyDayColor(dayChip0, dow1ColorInt);
				this.applyDayColor(dayChip1, dow2ColorInt);
				this.applyDayColor(dayChip2, dow3ColorInt);
				this.applyDayColor(dayChip3, dow4ColorInt);
				this.applyDayColor(dayChip4, dow5ColorInt);
				this.applyDayColor(dayChip5, dow6ColorInt);
				this.applyDayColor(dayChip6, dow7ColorInt);

				dowLabel0.setText(dowLabels.get(0));
				dowLabel1.setText(dowLabels.get(1));
				dowLabel2.setText(dowLabels.get(2));
				dowLabel3.setText(dowLabels.get(3));
				dowLabel4.setText(dowLabels.get(4));
				dowLabel5.setText(dowLabels.get(5));
				dowLabel6.setText(dowLabels.get(6));

				// Each button gets the same drawable and size argument that onColorSelected uses
				// when it redraws that button, so a recolour replaces it like for like.
				this.setButtonBackground(btnMainCal, 2131230862, this.calButtonColor, 11);
				this.setButtonBackground(btnMainMenu, 2131230956, this.menuButtonColor, 11);
				this.setButtonBackground(btnCalAddEvent, 2131231021, this.addEventButtonColor, 11);
				this.setButtonBackground(btnMainSetting, 2131231029, this.settingButtonColor, 0);
				this.setButtonBackground(btnMainFilter, 2131230911, this.filterButtonColor, 0);
				this.setButtonBackground(btnMainTheme, 2131231044, this.themeButtonColor, 0);
				this.setButtonBackground(btnMainShare, 2131231032, this.shareButtonColor, 0);
				this.setButtonBackground(btnMainRate, 2131230931, this.rateButtonColor, 0);
				this.setButtonBackground(btnMainYoutube, 2131231053, this.youtubeButtonColor, 0);

				// The three icons show their colour as a tint rather than as a background.
				ivSearchTextColor.setColorFilter(General.parseColorString(this.searchTextColor));
				ivShareTextColor.setColorFilter(General.parseColorString(this.shareTextColor));
				ivDrawerHandleTextColor.setColorFilter(General.parseColorString(this.drawerHandleColor));

				General.setCircleBackground(ivMainLineColor, General.parseColorString(this.mainLineColor));

				this.mainLine.setBackgroundColor(General.parseColorString(this.mainLineColor));
				rlStatusBarBackColor.setBackgroundColor(General.parseColorString(this.statusBarColor));
				llMainBackground.setBackgroundColor(General.parseColorString(this.mainBackColor));

				tvHeader.setTextColor(General.parseColorString(this.headerTextColor));
				tvContent.setTextColor(General.parseColorString(this.contentTextColor));

				relCalStatusBarBackColor.setBackgroundColor(General.parseColorString(this.calStatusBarColor));
				relMonthYearTitle.setBackgroundColor(General.parseColorString(this.monthTitleBackColor));
				tvMonthYearTitle.setTextColor(General.parseColorString(this.monthTitleTextColor));
				tvToday.setTextColor(General.parseColorString(this.todayTextColor));
				this.todayIcon.setColorFilter(General.parseColorString(this.todayTextColor));

				General.setCircleBackground(ivCalLineColor, General.parseColorString(this.calLineColor));

				Calendar calendarInstance = Calendar.getInstance(General.timeZone);

				Locale locale = Locale.getDefault();

				DateFormat title = new SimpleDateFormat("MMM yyyy", locale);
				title.setTimeZone(General.timeZone);

				// Month title such as the short month name and four-digit year in the default
				// locale, uppercased.
				tvMonthYearTitle.setText(title.format(calendarInstance.getTime()).toUpperCase());

				llDOWTitleBackColor.setBackgroundColor(General.parseColorString(this.dowBackColor));
				llCellOtherMonthBackColor.setBackgroundColor(General.parseColorString(this.otherMonthBackColor));

				// A colour that parses to 0 leaves the swatch without a circle; the main and
				// calendar line swatches were already drawn unconditionally above.
				int pastDateColor = General.parseColorString(this.pastDateBackColor);
				if (pastDateColor != 0)
					General.setCircleBackground(ivPastDateBackColor, pastDateColor);
				int todayColor = General.parseColorString(this.todayBackColor);
				if (todayColor != 0)
					General.setCircleBackground(ivTodayBackColor, todayColor);
				int lineColor = General.parseColorString(this.calLineColor);
				if (lineColor != 0)
					General.setCircleBackground(ivCalLineColor, lineColor);
				int mainLineColorInt = General.parseColorString(this.mainLineColor);
				if (mainLineColorInt != 0) {
					General.setCircleBackground(ivMainLineColor, mainLineColorInt);
					this.mainLine.setBackgroundColor(mainLineColorInt);
				}
				// A moon colour that parses to 0 falls back to defaultMoonFill from resources.
				int moonColor = General.parseColorString(this.moonFillColor);
				if (moonColor == 0)
					moonColor = General.parseColorString(this.defaultMoonFill);
				try {
					// Fill and border share one colour, and the phase call uses the same arguments
					// as the moon branch of onColorSelected, so preview and edit look alike.
					mdvMoonFill.setFillColor(moonColor);
					mdvMoonFill.setBorderColor(moonColor);
					mdvMoonFill.drawPhase(3.2221, Color.WHITE, this.moonHemisphere);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				dowLabel0.setTextColor(General.parseColorString(this.dowTextColor));
				dowLabel1.setTextColor(General.parseColorString(this.dowTextColor));
				dowLabel2.setTextColor(General.parseColorString(this.dowTextColor));
				dowLabel3.setTextColor(General.parseColorString(this.dowTextColor));
				dowLabel4.setTextColor(General.parseColorString(this.dowTextColor));
				dowLabel5.setTextColor(General.parseColorString(this.dowTextColor));
				dowLabel6.setTextColor(General.parseColorString(this.dowTextColor));
				rlPreview.setVisibility(View.VISIBLE);
				// The loop follows cellBackColors' length, so that array must not have more than
				// the seven slots of dowColors.
				for (int i = 0; i < General.cellBackColors.length; i++) {
					this.dowColors[i] = General.cellBackColors[i];
				}

				// Each listener gets this activity and the preview view to recolour; the chosen
				// colour is applied later in onColorSelected by currentKey.
				btnMainCal.setOnClickListener(new CalBackColorClickListener(this, btnMainCal));
				btnMainMenu.setOnClickListener(new MenuBackColorClickListener(this, btnMainMenu));
				btnMainFilter.setOnClickListener(new FilterBackColorClickListener(this, btnMainFilter));
				btnMainSetting.setOnClickListener(new MainSettingBackColorListener(this, btnMainSetting));
				btnMainTheme.setOnClickListener(new MainThemeBackColorListener(this, btnMainTheme));
				btnMainShare.setOnClickListener(new MainShareBackColorListener(this, btnMainShare));
				btnMainRate.setOnClickListener(new RateColorClickListener(this, btnMainRate));
				btnMainYoutube.setOnClickListener(new SelectorClickListener(this, 1));
				ivSearchTextColor.setOnClickListener(new SearchTextColorClickListener(this, ivSearchTextColor));
				ivShareTextColor.setOnClickListener(new ShareTextColorClickListener(this, ivShareTextColor));
				ivDrawerHandleTextColor.setOnClickListener(new HandleIconClickListener(this, ivDrawerHandleTextColor));
				btnCalAddEvent.setOnClickListener(new AddEventColorClickListener(this, btnCalAddEvent));
				rlStatusBarBackColor.setOnClickListener(new MainStatusBarColorListener(this, rlStatusBarBackColor));
				llMainBackground.setOnClickListener(new MainBackgroundColorListener(this, llMainBackground));
				tvHeader.setOnClickListener(new HeaderColorListener(this, tvHeader));
				tvContent.setOnClickListener(new ContentColorListener(this, tvContent));
				relCalStatusBarBackColor.setOnClickListener(new CalStatusBarColorListener(this, relCalStatusBarBackColor));
				relMonthYearTitle.setOnClickListener(new MonthYearTitleBackListener(this, relMonthYearTitle));
				tvMonthYearTitle.setOnClickListener(new MonthYearTitleTextListener(this, tvMonthYearTitle));
				flToday.setOnClickListener(new TodayColorListener(this, tvToday));
				llCellOtherMonthBackColor.setOnClickListener(new OtherMonthColorListener(this, llCellOtherMonthBackColor));
				ivPastDateBackColor.setOnClickListener(new PastDateColorListener(this, ivPastDateBackColor));
				ivTodayBackColor.setOnClickListener(new TodayBackColorListener(this, ivTodayBackColor));
				ivCalLineColor.setOnClickListener(new CalLineColorListener(this, ivCalLineColor));
				ivMainLineColor.setOnClickListener(new CopyOrColorClickListener(this, 1, ivMainLineColor));
				mdvMoonFill.setOnClickListener(new MoonFillColorListener(this, mdvMoonFill));
				llDOWTitleBackColor.setOnClickListener(new DowTitleClickListener(this, llDOWTitleBackColor));
				llDOWTitleTextColor.setOnClickListener(new DowTitleColorListener(this, llDOWTitleTextColor));
				dayChip0.setOnClickListener(new Dow1ColorClickListener(this));
				dayChip1.setOnClickListener(new Dow2ColorClickListener(this));
				dayChip2.setOnClickListener(new MainDow3ClickListener(this));
				dayChip3.setOnClickListener(new MainDow4ClickListener(this));
				dayChip4.setOnClickListener(new MainDow5ClickListener(this));
				dayChip5.setOnClickListener(new SixthDowCellListener(this));
				dayChip6.setOnClickListener(new DayOfWeekClickListener(this));
				// The reset listener gets every preview view and the checkbox so it can repaint
				// all of them together.
				btnThemeReset.setOnClickListener(new ThemeResetClickListener(this, rlStatusBarBackColor, llMainBackground,
						tvHeader, tvContent, relCalStatusBarBackColor, relMonthYearTitle, tvMonthYearTitle, tvToday,
						llDOWTitleBackColor, llCellOtherMonthBackColor, ivPastDateBackColor, ivTodayBackColor,
						ivCalLineColor, ivMainLineColor, mdvMoonFill, ivSearchTextColor, ivShareTextColor,
						ivDrawerHandleTextColor, btnMainCal, btnMainMenu, btnCalAddEvent, btnMainSetting,
						btnMainFilter, btnMainTheme, btnMainShare, btnMainRate, btnMainYoutube, pastDateCheckBox));
				// The save listener gets only the checkbox; the colours reach it through this
				// activity's fields.
				btnThemeSave.setOnClickListener(new ColorSaveListener(this, pastDateCheckBox));
				btnCalClose.setOnClickListener(new CancelDialogListener(dialog));

				dialog.show();
			} else {
				throw new UnsupportedOperationException(
						"The SwipeSelector doesn't have any items! Use the setItems() method for setting the items before calling getSelectedItem().");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Rebuilds categories with keys, names and filter colours from General, checking each key that
	 * appears in General.joinFilterKeys. Unlike loadCategoryFilters it ignores the saved filter
	 * preference and uses getFilterBackColor.
	 */
	static void reloadFilterCategories(MainCategory owner) {
		General.filterEventBackColors = owner.getResources().getStringArray(R.array.Filter_Event_Back_Color);
		owner.categories.clear();
		String categoryString = General.joinFilterKeys();
		String[] categoryArray = categoryString.split(",");
		// filterEventKeys must be at least as long as filterEventDisplay, since both are read with
		// the same index.
		for (int i = 0; i < General.filterEventDisplay.length; i++) {
			CategoryColorItem entry = new CategoryColorItem();
			entry.key = General.filterEventKeys[i].trim();
			entry.name = General.filterEventDisplay[i].trim();
			entry.color = General.getFilterBackColor(entry.key);
			entry.checked = false;
			// Matching trims and ignores case; for a joined string "A, b", a key B is checked
			// because " b" trims to b.
			for (int j = 0; j < categoryArray.length; j++) {
				String value = categoryArray[j].trim();
				if (entry.key.equalsIgnoreCase(value)) {
					entry.checked = true;
					break;
				}
			}
			owner.categories.add(entry);
		}
	}

	/**
	 * Walks the tree depth first, clearing backgrounds and image drawables so the views stop
	 * holding them after destruction. Each step has its own try, so a failure on one view does not
	 * stop the others, and null returns at once.
	 */
	private static void releaseViewTree(View view) {
		if (view == null) {
			return;
		}
		try {
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				int childCount = group.getChildCount();
				for (int i = 0; i < childCount; i++) {
					releaseViewTree(group.getChildAt(i));
				}
			}
		} catch (Exception ignored) {
		}
		try {
			view.setBackgroundDrawable(null);
		} catch (Exception ignored) {
		}
		try {
			if (view instanceof ImageView) {
				ImageView imageView = (ImageView) view;
				imageView.setImageDrawable(null);
				imageView.setBackgroundDrawable(null);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Loads events for the next 120 days under the saved category filter, sorts them by date, and
	 * splits them into up to ten for today and the ten earliest after today. An empty list gets a
	 * single placeholder with General.noEventsText, so each selector always holds at least one
	 * item.
	 */
	final void refreshEventLists() {
		Calendar calendarInstance = Calendar.getInstance(General.timeZone);
		Date nowDate = calendarInstance.getTime();
		// latestDate is tomorrow; it only labels the placeholder of an empty upcoming list.
		calendarInstance.add(Calendar.DAY_OF_YEAR, 1);
		Date latestDate = calendarInstance.getTime();
		DateFormat eventDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		eventDateFormat.setTimeZone(General.timeZone);
		DateFormat mediumDateFormat =
				DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
		mediumDateFormat.setTimeZone(General.timeZone);
		DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).setTimeZone(General.timeZone);
		DateFormat dayNameFormat =
				new SimpleDateFormat("EEE", Locale.getDefault());
		dayNameFormat.setTimeZone(General.timeZone);

		String nowDateString = eventDateFormat.format(nowDate);
		eventDateFormat.format(latestDate);

		// Events of the next 120 days
		Date windowStartDate = Calendar.getInstance(General.timeZone).getTime();
		Calendar windowEndCalendar = Calendar.getInstance(General.timeZone);
		windowEndCalendar.setTime(windowStartDate);
		windowEndCalendar.add(Calendar.DATE, 120);
		Date windowEndDate = windowEndCalendar.getTime();
		// Without a saved filter every category key is used.
		String filterKeys = General.prefs.getString("SETTINGS_FILTER_EVENT",
				General.joinFilterKeys());

		ArrayList<CalendarEvent> monthlyEvents = General.getEventsInRange(
			this,
			windowStartDate,
			windowEndDate,
			filterKeys,
			"SETB");

		// Sorting by date lets the loop below stop once ten upcoming events are collected, since
		// any later ones fall on the same day or after.
		Collections.sort(monthlyEvents, new EventDateComparator());

		ArrayList<DayEntry> todayList =
				new ArrayList<DayEntry>();
		ArrayList<DayEntry> futureList =
				new ArrayList<DayEntry>();

		if (monthlyEvents.size() > 0) {
			int futureCount = 0;
			int todayCount = 0;
			for (int i = 0; i < monthlyEvents.size(); i++) {
				// getKey must start with eight digits in yyyyMMdd form. A shorter string
				// throws here and is not caught in this method.
				String eventString =
						monthlyEvents.get(i).getKey().substring(0, 8);
				String eventTitle = monthlyEvents.get(i).getTitle();
				Date parsedDate;
				int eventDateNumber;

				// An event whose key prefix fails to parse is skipped.
				try {
					parsedDate = eventDateFormat.parse(eventString);
					// Line breaks and runs of whitespace collapse to single spaces, so "a\n  b"
					// becomes "a b".
					eventTitle =
							eventTitle.replace('\n', ' ').replace('\r', ' ')
									.replaceAll("\\s+", " ").trim();
					eventDateNumber = 0;
				} catch (ParseException error) {
					continue;
				}

				int nowDateNumber;
				try {
					// yyyyMMdd numbers compare in date order because year, month and day run from
					// the most to the least significant digits.
					eventDateNumber = Integer.parseInt(eventString);
					nowDateNumber = Integer.parseInt(nowDateString);
				} catch (Exception e) {
					nowDateNumber = 0;
				}

				// Events dated before today match neither branch and are dropped.
				if (eventDateNumber == nowDateNumber) {
					// Today's list stops growing at ten while the loop goes on, since later events
					// may still fill the upcoming list.
					if (todayCount < 10) {
						// Today's entries are labelled with the current date, not the event's own
						// date, as TODAY, the short weekday and the medium date.
						String entryDateString =
								this.getString(R.string.today).toUpperCase(Locale.getDefault())
										+ " "
										+ dayNameFormat.format(nowDate)
										+ " "
										+ mediumDateFormat.format(nowDate);
						todayList.add(new DayEntry(entryDateString,
								eventTitle));
						todayCount++;
					}
				} else if (eventDateNumber > nowDateNumber) {
					// The tenth upcoming event ends the loop.
					if (futureCount >= 10) {
						break;
					}
					String entryDateString =
							dayNameFormat.format(parsedDate)
									+ " "
									+ mediumDateFormat.format(parsedDate);
					futureList.add(new DayEntry(entryDateString,
							eventTitle));
					futureCount++;
				}
			}
		}

		if (todayList.size() == 0) {
			String entryDateString =
					this.getString(R.string.today).toUpperCase(Locale.getDefault())
									+ " "
									+ dayNameFormat.format(nowDate)
									+ " "
									+ mediumDateFormat.format(nowDate);
			todayList.add(new DayEntry(entryDateString, General.noEventsText));
		}

		if (futureList.size() == 0) {
			String entryDateString =
					dayNameFormat.format(latestDate)
									+ " "
									+ mediumDateFormat.format(latestDate);
			futureList.add(new DayEntry(entryDateString, General.noEventsText));
		}
		// New items are set, then both adapters refresh and both views invalidate so the change is
		// drawn.
		this.todaySelector.adapter.setItems(todayList);
		this.upcomingSelector.adapter.setItems(futureList);

		this.todaySelector.adapter.refresh();
		this.upcomingSelector.adapter.refresh();
		this.todaySelector.invalidate();
		this.upcomingSelector.invalidate();
	}

	/**
	 * Opens the colour picker preselected with currentColor and titled by the resource in
	 * dialogId; the picked colour returns through onColorSelected, which chooses its target by
	 * currentKey rather than by this id.
	 */
	static void showColorPicker(MainCategory owner, int id, String currentColor, int dialogId) {
		ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();

		builder.setDialogId(id);
		builder.setColor(General.parseColorString(currentColor));
		builder.setDialogTitle(dialogId);
		builder.create().show(owner.getSupportFragmentManager(), "color-picker-dialog");
	}

	/**
	 * Fills the reused searchDialog from onCreate with a searchable zone list and shows it; a call
	 * while it is already showing does nothing. The content is rebuilt on each opening, so old
	 * listeners are dropped.
	 */
	static void showSearchDialog(MainCategory owner, TextView targetLabel) {
		if (!owner.searchDialog.isShowing()) {
			int widthPixels = owner.getResources().getDisplayMetrics().widthPixels;
			owner.searchDialog.setContentView(R.layout.dialog_search_time_zone);
			ArrayList timeZones = General.timeZoneList;
			SearchView searchView = owner.searchDialog.findViewById(R.id.searchTimeZone);
			ListView timeZoneListView = owner.searchDialog.findViewById(R.id.lvTimeZone);
			Button closeButton = owner.searchDialog.findViewById(R.id.btnCloseSearch);
			// The adapter starts with the full zone list and an empty query; SearchQueryListener
			// gets the same list to filter on.
			timeZoneListView.setAdapter(new TimeZoneAdapter(owner, timeZones, ""));
			timeZoneListView.invalidate();
			searchView.setOnQueryTextListener(new SearchQueryListener(owner, timeZones, timeZoneListView));
			// A picked zone is written into targetLabel by the item listener.
			timeZoneListView.setOnItemClickListener(new TimeZoneItemClickListener(owner, timeZoneListView, targetLabel));
			closeButton.setOnClickListener(new DialogActionListener(owner, 1));
			General.findTimeZone(owner.timeZoneId);
			owner.searchDialog.show();
		}
	}

	/**
	 * Opens the settings screen with each control set from saved preferences, falling back to
	 * General defaults, and leaves the saving to SettingsSaveListener; any exception is printed
	 * and no dialog appears.
	 */
	static void showSettingsDialog(MainCategory owner) {
		try {
			Dialog dialog = new Dialog(owner, android.R.style.Theme_DeviceDefault_NoActionBar);
			int sdk = Build.VERSION.SDK_INT;
			if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = dialog.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
			}
			dialog.setContentView(R.layout.settings);

			MaterialSpinner themeSpinner = (MaterialSpinner) dialog
				.findViewById(R.id.spTheme);
			MaterialSpinner dowSpinner = (MaterialSpinner) dialog
				.findViewById(R.id.spStartDow);
			MaterialSpinner showMoreSpinner = (MaterialSpinner) dialog
				.findViewById(R.id.spShowMore);

			CheckBox clearBadgeCheckBox = (CheckBox) dialog
				.findViewById(R.id.cbClearBadge);
			CheckBox showNotificationCheckBox = (CheckBox) dialog
				.findViewById(R.id.cbShowNotification);
			CheckBox moonPhaseCheckBox = (CheckBox) dialog
				.findViewById(R.id.cbMoonPhase);
			CheckBox weekOfYearCheckBox = (CheckBox) dialog
				.findViewById(R.id.cbWeekOfYear);
			CheckBox zodiacCheckBox = (CheckBox) dialog
				.findViewById(R.id.cbZodiac);
			CheckBox timeZoneCheckBox = (CheckBox) dialog
				.findViewById(R.id.cbLockTimeZone);

			TextView timeZoneView =
				(TextView) dialog.findViewById(R.id.tvTimeZone);
			TextView themeLabel =
				(TextView) dialog.findViewById(R.id.textTheme);
			MaterialSpinner moonHemisphereSpinner = (MaterialSpinner) dialog
					.findViewById(R.id.spHemisphere);

			// Kept on the owner so their listeners and exports can reach them after this method
			// returns.
			owner.exportView =
				(TextView) dialog.findViewById(R.id.btnExport);
			owner.importView =
					(TextView) dialog.findViewById(R.id.btnImport);
			owner.clearEventsView =
					(TextView) dialog.findViewById(R.id.btnSetDefault);

			Button saveButton = (Button) dialog
				.findViewById(R.id.btnSave);
			Button closeButton = (Button) dialog
				.findViewById(R.id.btnClose);

			ArrayAdapter themeAdapter =
					new ArrayAdapter<>(owner,
							android.R.layout.simple_spinner_item, General.themeDisplay);
			themeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			themeSpinner.setAdapter(themeAdapter);

			ArrayAdapter moonHemisphereAdapter =
					new ArrayAdapter<>(owner, android.R.layout.simple_spinner_item,
							General.toArrayList(General.hemisphereDisplay));
			moonHemisphereAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			moonHemisphereSpinner.setAdapter(moonHemisphereAdapter);

			ArrayAdapter dowAdapter =
				new ArrayAdapter<>(owner,
					android.R.layout.simple_spinner_item,
						General.getWeekdayNames());
			dowAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dowSpinner.setAdapter(dowAdapter);

			ArrayAdapter showMoreAdapter =
				new ArrayAdapter<>(owner,
					android.R.layout.simple_spinner_item,
					General.toArrayList(General.showMoreDisplay));
			showMoreAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			showMoreSpinner.setAdapter(showMoreAdapter);

			// The theme choice is only offered on Android 10 and later
			if (sdk >= 29) {
				themeSpinner.setVisibility(View.VISIBLE);
				themeLabel.setVisibility(View.VISIBLE);
			} else {
				themeSpinner.setVisibility(View.GONE);
				themeLabel.setVisibility(View.GONE);
			}
			// Each spinner gets the same touch listener type, bound to its own spinner.
			themeSpinner.setOnTouchListener(new SpinnerTouchListener(themeSpinner));
			moonHemisphereSpinner.setOnTouchListener(new SpinnerTouchListener(moonHemisphereSpinner));
			dowSpinner.setOnTouchListener(new SpinnerTouchListener(dowSpinner));
			showMoreSpinner.setOnTouchListener(new SpinnerTouchListener(showMoreSpinner));

			String startDow =
				General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));
			int startDowNumber = General.firstDayOfWeek;
			try {
				startDowNumber = Integer.parseInt(startDow);
			} catch (NumberFormatException ex) {
			}
			// The stored weekday number N selects spinner index N - 1, so a stored 2 selects the
			// second entry.
			dowSpinner.setSelectedIndex(startDowNumber - 1);

			String hemisphere =
					General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere);
			// Index 0 is used when the stored hemisphere is empty or matches no value, ignoring
			// case.
			int hemisphereIndex = 0;
			if (hemisphere.length() > 0) {
				for (int i = 0; i < General.hemisphereValues.length; i++) {
					if (hemisphere.compareToIgnoreCase(
							General.hemisphereValues[i]) == 0) {
						hemisphereIndex = i;
						break;
					}
				}
			}
			moonHemisphereSpinner.setSelectedIndex(hemisphereIndex);

			String ds =
					General.prefs.getString("SETTINGS_DARK_MODE_STATE", General.defaultTheme);
			int themeIndex = 0;
			if (ds.length() > 0) {
				for (int i = 0; i < General.themeValues.length; i++) {
					if (ds.compareToIgnoreCase(General.themeValues[i]) == 0) {
						themeIndex = i;
						break;
					}
				}
			}
			themeSpinner.setSelectedIndex(themeIndex);

			String showMore =
				General.prefs.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);
			int showMoreIndex = 0;
			if (showMore.length() > 0) {
				for (int i = 0; i < General.showMoreValues.length; i++) {
					if (showMore.compareToIgnoreCase(General.showMoreValues[i]) == 0) {
						showMoreIndex = i;
						break;
					}
				}
			}
			showMoreSpinner.setSelectedIndex(showMoreIndex);

			clearBadgeCheckBox.setChecked(General.prefs.getBoolean
				("SETTINGS_CLEAR_BADGE_AFTER_READ", General.clearBadgeAfterRead));

			showNotificationCheckBox.setChecked(General.prefs.getBoolean
				("SETTINGS_SHOW_NOTIFICATION", General.showNotification));

			boolean showMoonPhase =
				General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE",
					General.showMoonPhase);

			moonPhaseCheckBox.setChecked(showMoonPhase);
			// The hemisphere spinner only matters with moon phases shown, and
			// MoonPhaseCheckListener toggles it as the box changes.
			if (showMoonPhase) {
				moonHemisphereSpinner.setVisibility(View.VISIBLE);
			} else {
				moonHemisphereSpinner.setVisibility(View.GONE);
			}

			weekOfYearCheckBox.setChecked(General.prefs.getBoolean
				("SETTINGS_SHOW_WEEK_OF_YEAR",
												  General.showWeekOfYear));
			zodiacCheckBox.setChecked(General.prefs.getBoolean
				("SETTINGS_SHOW_ZODIAC", General.showZodiac));

			boolean lockTimeZone = General.prefs.getBoolean
				("SETTINGS_LOCK_TIME_ZONE", false);

			timeZoneCheckBox.setChecked(lockTimeZone);
			// A locked zone shows its label; the id is loaded either way because the label text
			// and the search dialog use it.
			owner.timeZoneId = General.prefs.getString
				("SETTINGS_TIME_ZONE", General.defaultTimeZone).trim();
			if (lockTimeZone) {
				timeZoneView.setVisibility(View.VISIBLE);
			} else {
				timeZoneView.setVisibility(View.GONE);
			}

			if (owner.timeZoneId.length() == 0) {
				owner.timeZoneId = TimeZone.getDefault().getID();
			}

			TimeZoneEntry ts = General.findTimeZone(owner.timeZoneId);

			String tz = "";

			if (ts != null) {
				// The label reads as the GMT offset in parentheses and the zone name; an unknown
				// id leaves it empty.
				tz = String.format("(%s) %s", ts.getGmtOffset(), ts.getName());
			} else {
				tz = "";
			}

			timeZoneView.setText(tz);

			moonPhaseCheckBox.setOnClickListener(
					new MoonPhaseCheckListener(moonPhaseCheckBox, moonHemisphereSpinner));
			timeZoneCheckBox.setOnClickListener(new TimeZoneLockListener(owner, timeZoneCheckBox, timeZoneView));
			timeZoneView.setOnClickListener(new TimeZoneClickListener(owner, timeZoneView));
			owner.exportView.setOnClickListener(new ExportClickListener(owner));
			owner.importView.setOnClickListener(new SwitchClickListener(1, owner));
			owner.clearEventsView.setOnClickListener(new ClearEventsConfirmListener(owner));
			// The save listener gets every control and the dialog so it can store all settings at
			// once and then close.
			saveButton.setOnClickListener(
					new SettingsSaveListener(owner, dowSpinner, showMoreSpinner, moonHemisphereSpinner, themeSpinner,
							timeZoneCheckBox, clearBadgeCheckBox,
							showNotificationCheckBox, moonPhaseCheckBox, weekOfYearCheckBox,
							zodiacCheckBox, dialog));
			closeButton.setOnClickListener(new CancelDialogListener(dialog));

			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		String message;
		// A document picked through request 5 is imported, checked and refreshed the same way.
		if (requestCode == 3 || (requestCode == 5 && resultCode == -1)) {
			// Only request 3 can reach here without OK, and it returns silently.
			if (resultCode != -1) {
				return;
			}
			Uri data = intent.getData();
			if (data == null) {
				return;
			}
			try {
				// A false result means the file was not imported, so nothing is refreshed.
				if (!General.importEventsFromUri(this, data)) {
					TastyToast.makeText(this, getString(R.string.import_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
					return;
				}
				// After an import, settings are migrated, counters, lists, badge and widgets
				// updated, and the activity restarts with its own intent so every view reads the
				// imported data.
				migrateCalendarSettings();
				General.updateEventCounters("");
				refreshEventLists();
				General.refreshBadge(this);
				General.updateAllWidgets(this);
				finish();
				startActivity(getIntent());
				message = getString(R.string.import_events);
			} catch (Exception ex) {
				String failMessage = getString(R.string.import_events);
				String tag = General.logTag;
				TastyToast.makeText(this, failMessage, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
				return;
			}
		} else if (requestCode == 4) {
			if (resultCode == -1) {
				Uri data = intent.getData();
				if (data != null) {
					try {
						// exportPath was set by exportEvents before it started request 4, and the
						// whole file is read into memory.
						byte[] bytes = Files.readAllBytes(new File(this.exportPath).toPath());
						OutputStream stream = getContentResolver().openOutputStream(data);
						// openOutputStream can return null, which is reported as a failure.
						if (stream != null) {
							try {
								stream.write(bytes);
								stream.flush();
							} finally {
								// finally closes the stream even if writing fails; the exception
								// then reaches the catch below and shows the error toast.
								stream.close();
							}
							String doneMessage = getString(R.string.export_events);
							String tag = General.logTag;
							TastyToast.makeText(this, doneMessage, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
							return;
						}
						String failMessage = getString(R.string.export_events);
						String tag = General.logTag;
						TastyToast.makeText(this, failMessage, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
						return;
					} catch (Exception ex) {
						String failMessage = getString(R.string.export_events);
						String tag = General.logTag;
						TastyToast.makeText(this, failMessage, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
						return;
					}
				}
				return;
			}
			// A cancelled save shows the neutral toast; any other result code is silent.
			if (resultCode != 0) {
				return;
			}
			String cancelMessage = getString(R.string.export_events);
			String tag = General.logTag;
			TastyToast.makeText(this, cancelMessage, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
			return;
		} else if (requestCode == 5) {
			if (resultCode != -1) {
				if (resultCode != 0) {
					return;
				}
				String cancelMessage = getString(R.string.import_events);
				String tag = General.logTag;
				TastyToast.makeText(this, cancelMessage, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
				return;
			}
			return;
		} else {
			return;
		}
		// Only the import branch reaches this toast; every other path has returned.
		try {
			TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
		} catch (Exception ex) {
			String failMessage = getString(R.string.import_events);
			String tag = General.logTag;
			TastyToast.makeText(this, failMessage, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		General.loadAppInfo(this);
		// Without resources nothing below can run, so the process kills itself.
		if (getResources() == null) {
			int pid = android.os.Process.myPid();
			android.os.Process.killProcess(pid);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		General.loadThemeColors(this);
		boolean isDark = Boolean.valueOf(getResources().getBoolean(R.bool.is_dark_mode));
		if (isDark) {
			themePrefix = "DARK_";
		}
		else {
			themePrefix = "";
		}
		General.filterEventBackColors = getResources().getStringArray(R.array.Filter_Event_Back_Color);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();

			// let the window draw the status bar background in the theme colour
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
		}
		setTheme(R.style.AppTheme);
		setContentView(R.layout.activity_main_category);
		sdkVersion = Build.VERSION.SDK_INT;

		// 讀取額外資料
		this.eventDateExtra = "";
		Bundle bundleExtra = getIntent().getExtras();
		if (bundleExtra != null) {
			// Concatenating with an empty string turns a missing extra into the text null, so the
			// field is never a null reference.
			this.eventDateExtra = ("" + bundleExtra.getString("NOTIFY_INTENT_DATA_EVENT_DATE")).trim();
		}

		// An empty VM policy replaces the default one, which turns off its checks, among them the
		// one that throws when exportEvents shares a file Uri.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		if (this.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService("clipboard");
		} else {
			android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService("clipboard");
		}

		// Action 0 makes a grant from the request below restart this activity in
		// onRequestPermissionsResult.
		this.permissionAction = 0;
		this.checkStoragePermissions();
		// Preferences must be ready before the migration and counter calls, which read
		// General.prefs.
		General.initPreferences(this);
		General.assetManager = getAssets();
		migrateCalendarSettings();
		General.updateEventCounters("");
		General.loadTimeZone(this);
		General.refreshBadge(this);
		General.updateAllWidgets(this);
		General.scheduleDailyAlarm(this);
		General.initData(this);
		this.defaultMoonFill = this.getResources().getString(R.string.default_moon_phase_fillcolor);
		this.moonHemisphere = "NORTH";
		// Both category dialogs and onColorSelected work on this list, so it must exist before any
		// of them.
		this.categories = new ArrayList();

		// An ad that fails to load is printed and ignored.
		try {
			AdView adView = (AdView) this.findViewById(R.id.summaryAdView);
			if (adView != null) {
				adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				adView.loadAd(new AdRequest.Builder().build());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		RelativeLayout relStatusBarBackColor = (RelativeLayout) this.findViewById(R.id.relMainStatusBarBackColor);
		LinearLayout llMainBackground = (LinearLayout) this.findViewById(R.id.llMainBackground);
		TextView helloView = (TextView) this.findViewById(R.id.tvHello);
		helloView.setMovementMethod(LinkMovementMethod.getInstance());
		this.mainButtons = (ExpButton) this.findViewById(R.id.eb_main_category_buttons);
		this.todaySelector =
				(SwipeSelector) this.findViewById(R.id.ss_main_category_today);
		this.upcomingSelector =
				(SwipeSelector) this.findViewById(R.id.ss_main_category_upcoming);

		View vLineLeft = this.findViewById(R.id.vLineLeft);
		View vLineRight = this.findViewById(R.id.vLineRight);
		this.calendarButton = (ExpButton) this.findViewById(R.id.btnGotoCalendar);

		relStatusBarBackColor.setBackgroundColor(General.parseColorString(General.mainBackColor));
		vLineLeft.setBackgroundColor(General.parseColorString(General.mainLineColor));
		vLineRight.setBackgroundColor(General.parseColorString(General.mainLineColor));
		ArrayList<ButtonStyleBuilder> todayList =
				new ArrayList<ButtonStyleBuilder>();
		// The calendar button holds one item with size 15, the same size the first main menu
		// button gets.
		ButtonStyleBuilder calButton =
				ButtonStyleBuilder.create(this, 2131230862, 15.0F);
		calButton.setBackColor(General.parseColorString(General.calButtonBackColor));
		todayList.add(calButton);
		this.calendarButton.setItems(todayList);

		// 設定主選單按鈕狀態
		ArrayList<ButtonStyleBuilder> mainList =
				new ArrayList<ButtonStyleBuilder>();
		// 主選單按鈕圖示設定
		if (General.showFilterButton) {
			// With the filter button the drawables and colours run in matching order with the
			// filter third; without it the six lists drop that entry. Only the first button gets
			// size 15, the rest 0.
			int[] buttonDrawables = new int[] {
					2131230956,
					2131231029,
					2131230911,
					2131231044,
					2131231032,
					2131230931,
					2131231053
			};

			int[] buttonColors = new int[] {
					General.parseColorString(General.menuButtonBackColor),
					General.parseColorString(General.settingsButtonBackColor),
					General.parseColorString(General.filterButtonBackColor),
					General.parseColorString(General.themeButtonBackColor),
					General.parseColorString(General.shareButtonBackColor),
					General.parseColorString(General.rateButtonBackColor),
					General.parseColorString(General.youtubeButtonBackColor)
			};

			// The count equals the array lengths above, so each index reads both arrays.
			for (int i = 0; i < 7; i++) {
				ButtonStyleBuilder bsb = null;

				if (i == 0) {
					bsb = ButtonStyleBuilder.create(this, buttonDrawables[i], 15.0F);
				} else {
					bsb = ButtonStyleBuilder.create(this, buttonDrawables[i], 0.0F);
				}

				bsb.setBackColor(buttonColors[i]);
				mainList.add(bsb);
			}
		} else {
			int[] buttonDrawables = new int[] {
					2131230956,
					2131231029,
					2131231044,
					2131231032,
					2131230931,
					2131231053 };

			int[] buttonColors = new int[] {
					General.parseColorString(General.menuButtonBackColor),
					General.parseColorString(General.settingsButtonBackColor),
					General.parseColorString(General.themeButtonBackColor),
					General.parseColorString(General.shareButtonBackColor),
					General.parseColorString(General.rateButtonBackColor),
					General.parseColorString(General.youtubeButtonBackColor)
			};

			for (int i = 0; i < 6; i++) {
				ButtonStyleBuilder bsb = null;

				if (i == 0) {
					bsb = ButtonStyleBuilder.create(this, buttonDrawables[i], 15.0F);
				} else {
					bsb = ButtonStyleBuilder.create(this, buttonDrawables[i], 0.0F);
				}

				bsb.setBackColor(buttonColors[i]);
				mainList.add(bsb);
			}
		}

		this.mainButtons.setItems(mainList);

		// Filling the selectors here gives showThemeDialog the item it needs.
		refreshEventLists();

		Calendar calendarInstance = Calendar.getInstance(General.timeZone);
		DateFormat fullDateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
		fullDateFormat.setTimeZone(General.timeZone);
		fullDateFormat.format(calendarInstance.getTime());

		// Created once and reused by showSearchDialog, which only replaces its content.
		this.searchDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
		this.searchDialog.setCancelable(true);
		this.searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		calendarButton.setOnClickListener(new ActionClickListener(1, this));

		mainButtons.setSwitchListener(new MainMenuListener(this));
	}

	@Override
	protected final void onDestroy() {
		try {
			AdView adView = (AdView) this.findViewById(R.id.summaryAdView);
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		releaseViewTree(this.contentRoot);
		this.contentRoot = null;
		super.onDestroy();
		System.gc();
	}

	@Override
	protected final void onPause() {
		try {
			AdView adView = (AdView) this.findViewById(R.id.summaryAdView);
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		super.onPause();
		System.gc();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		if (this.getResources() == null) {
			int pid = android.os.Process.myPid();
			android.os.Process.killProcess(pid);
		}
		try {
			General.assetManager = getAssets();
			General.initPreferences(this);
			General.cellHeightPx = General.prefs.getInt(
				"SETTINGS_CALENDAR_CELL_HEIGHT_PX",
				General.cellHeightPx);
			General.initData(this);
			this.refreshEventLists();
			this.calendarButton.clearAnimation();
			General.refreshBadge(this);

			General.updateAllWidgets(this);
			try {
				AdView adView = (AdView) this.findViewById(R.id.summaryAdView);
				if (adView != null) {
					adView.resume();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus); // Invoke base super class first
		if (hasFocus)
		{
			try
			{
				 Rect rectgle = new Rect();
				 Window window = getWindow();
				 window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
				 int StatusBarHeight = rectgle.top;
				 // A zero top means the frame includes the status bar area, so its height is taken
				 // from the platform dimension instead.
				 if (StatusBarHeight == 0)
				 {
					 int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
					 if (resourceId > 0) {
						 StatusBarHeight = getResources().getDimensionPixelSize(resourceId);
					 }
				 }

				 int contentViewTop = rectgle.top;
				 if (contentViewTop == 0)
				 {
					 // In that case the status bar height is subtracted; otherwise the frame
					 // height already excludes it.
					 contentViewTop = rectgle.height() - StatusBarHeight;
				 }
				 else
				 {
					 contentViewTop = rectgle.height();
				 }
				 int adHeight = AdBanner.getAdHeight(this);
				 contentViewTop -= adHeight;
				 if (contentViewTop > 0)
				 {
					 int titleHeight = (int) this.getResources().getDimension(R.dimen.calendar_title_view_height);
					 int dowHeight = (int) this.getResources().getDimension(R.dimen.calendar_dow_view_height);
					 int bufferHeight = (int) this.getResources().getDimension(R.dimen.calendar_buffer_height);

					 String tag = General.logTag;
					 // Six calendar rows share the remaining height
					 General.cellHeightPx = (contentViewTop - titleHeight - dowHeight - bufferHeight) / 6;
					 float scale = Resources.getSystem().getDisplayMetrics().density;
					 // Only a positive height is saved, so a small window keeps the previous
					 // value.
					 if (General.cellHeightPx > 0)
					 {
						 General.initPreferences(this);
						 SharedPreferences.Editor editor = General.prefs.edit();
						 editor.putInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);
						 editor.commit();
					 }
				 }
			}
			catch (Exception error)
			{
				error.printStackTrace();
			}
		}
	}

	/** Build localized weekday names starting from the specified day. */
	protected static ArrayList buildWeekdayNames(int startDow) {
		// Returns seven short weekday names, uppercased, beginning at startDow.
		ArrayList labels = new ArrayList();
		DateFormat headerFormat = new SimpleDateFormat("EEE", Locale.getDefault());
		headerFormat.setTimeZone(General.timeZone);
		// Starts from a known Sunday
		DateTime dayCursor = new DateTime(2013, 2, 17, 0, 0, 0, 0).plusDays(startDow - 1);
		// Offsetting the known Sunday by startDow - 1 picks the first day, so a startDow of 2
		// yields Monday through Sunday.
		for (int index = 0; index < 7; index++) {
			labels.add(headerFormat.format(CalendarUtils.toDate(dayCursor)).toUpperCase());
			dayCursor = dayCursor.plusDays(1);
		}
		return labels;
	}

	/** Build the day-of-week order used by the calendar layout. */
	private static int[] buildDowOrder(int firstDayOfWeek) {
		int[] dowOrder = new int[7];
		// Rotates the Calendar weekday constants so the chosen first day leads; a value outside 1
		// to 7 leaves all seven entries at 0.
		switch (firstDayOfWeek) {
			case 1: dowOrder[0] = Calendar.SUNDAY; dowOrder[1] = Calendar.MONDAY; dowOrder[2] = Calendar.TUESDAY; dowOrder[3] = Calendar.WEDNESDAY; dowOrder[4] = Calendar.THURSDAY; dowOrder[5] = Calendar.FRIDAY; dowOrder[6] = Calendar.SATURDAY; break;
			case 2: dowOrder[0] = Calendar.MONDAY; dowOrder[1] = Calendar.TUESDAY; dowOrder[2] = Calendar.WEDNESDAY; dowOrder[3] = Calendar.THURSDAY; dowOrder[4] = Calendar.FRIDAY; dowOrder[5] = Calendar.SATURDAY; dowOrder[6] = Calendar.SUNDAY; break;
			case 3: dowOrder[0] = Calendar.TUESDAY; dowOrder[1] = Calendar.WEDNESDAY; dowOrder[2] = Calendar.THURSDAY; dowOrder[3] = Calendar.FRIDAY; dowOrder[4] = Calendar.SATURDAY; dowOrder[5] = Calendar.SUNDAY; dowOrder[6] = Calendar.MONDAY; break;
			case 4: dowOrder[0] = Calendar.WEDNESDAY; dowOrder[1] = Calendar.THURSDAY; dowOrder[2] = Calendar.FRIDAY; dowOrder[3] = Calendar.SATURDAY; dowOrder[4] = Calendar.SUNDAY; dowOrder[5] = Calendar.MONDAY; dowOrder[6] = Calendar.TUESDAY; break;
			case 5: dowOrder[0] = Calendar.THURSDAY; dowOrder[1] = Calendar.FRIDAY; dowOrder[2] = Calendar.SATURDAY; dowOrder[3] = Calendar.SUNDAY; dowOrder[4] = Calendar.MONDAY; dowOrder[5] = Calendar.TUESDAY; dowOrder[6] = Calendar.WEDNESDAY; break;
			case 6: dowOrder[0] = Calendar.FRIDAY; dowOrder[1] = Calendar.SATURDAY; dowOrder[2] = Calendar.SUNDAY; dowOrder[3] = Calendar.MONDAY; dowOrder[4] = Calendar.TUESDAY; dowOrder[5] = Calendar.WEDNESDAY; dowOrder[6] = Calendar.THURSDAY; break;
			case 7: dowOrder[0] = Calendar.SATURDAY; dowOrder[1] = Calendar.SUNDAY; dowOrder[2] = Calendar.MONDAY; dowOrder[3] = Calendar.TUESDAY; dowOrder[4] = Calendar.WEDNESDAY; dowOrder[5] = Calendar.THURSDAY; dowOrder[6] = Calendar.FRIDAY; break;
			default: break;
		}
		return dowOrder;
	}

	/**
	 * API 29 and later, and versions before 23, always return true without asking. On 23 to 28 it
	 * returns true only when both storage permissions are held; otherwise it requests the missing
	 * ones under code 128 and returns false, so the caller stops and onRequestPermissionsResult
	 * resumes by permissionAction.
	 */
	private boolean checkStoragePermissions() {
		if (Build.VERSION.SDK_INT >= 29) {
			return true;
		}

		// Only needed for Android 6+ (23)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

			// If all permissions are already granted, return true
			if (readPermission == PackageManager.PERMISSION_GRANTED &&
					writePermission == PackageManager.PERMISSION_GRANTED) {
				return true;
			}

			// Request the not-yet-granted permissions
			ArrayList<String> permissionsNeeded = new ArrayList<>();

			if (readPermission != PackageManager.PERMISSION_GRANTED) {
				permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}

			if (writePermission != PackageManager.PERMISSION_GRANTED) {
				permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}

			if (!permissionsNeeded.isEmpty()) {
				androidx.core.app.ActivityCompat.requestPermissions(this,
						permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 128);
			}

			return false;
		}

		// Default: permission granted
		return true;
	}

	private void loadCategoryFilters() // 載入分類顏色設定
	{
		// Reads the saved filter, defaulting to every key joined, and checks each category whose
		// key matches an entry after trimming, ignoring case. Colours come from
		// getSubcomponentBackColor, unlike reloadFilterCategories.
		General.filterEventBackColors = getResources().getStringArray(R.array.Filter_Event_Back_Color);
		this.categories.clear();
		String filterString = General.prefs.getString("SETTINGS_FILTER_EVENT", General.joinFilterKeys());
		String[] filterArray = filterString.split(",");

		// filterEventKeys must be at least as long as filterEventDisplay, since both are read with
		// the same index.
		for (int i = 0; i < General.filterEventDisplay.length; i++) {
			CategoryColorItem cci = new CategoryColorItem();
			cci.key = General.filterEventKeys[i].trim();
			cci.name = General.filterEventDisplay[i].trim();
			cci.color = General.getSubcomponentBackColor(this, cci.key, "");
			cci.checked = false;
			for (int j = 0; j < filterArray.length; j++) {
				String key = filterArray[j].trim();
				if (cci.key.equalsIgnoreCase(key)) {
					cci.checked = true;
					break;
				}
			}
			this.categories.add(cci);
		}
	}

	/**
	 * Paints a chip as a filled rectangle under a 4-pixel stroked rectangle in the calendar line
	 * colour.
	 */
	final void applyDayColor(TextView view, int color) {
		ShapeDrawable backgroundDrawable = new ShapeDrawable();
		ShapeDrawable borderDrawable = new ShapeDrawable();
		// The border colour is read from calLineColor on each call, which is why onColorSelected
		// repaints all seven chips after that colour changes.
		int borderColor = General.parseColorString(this.calLineColor);

		backgroundDrawable.setShape(new RectShape());
		backgroundDrawable.getPaint().setColor(color);
		backgroundDrawable.getPaint().setStyle(Paint.Style.FILL);

		borderDrawable.setShape(new RectShape());
		borderDrawable.getPaint().setColor(borderColor);
		borderDrawable.getPaint().setStrokeWidth(4f);
		borderDrawable.getPaint().setStyle(Paint.Style.STROKE);

		LayerDrawable layerDrawable = new LayerDrawable(
				new Drawable[]{backgroundDrawable, borderDrawable});
		layerDrawable.setLayerInset(0, 0, 0, 0, backgroundDrawable.getIntrinsicHeight());
		layerDrawable.setLayerInset(1, 0, 0, 0, borderDrawable.getIntrinsicHeight());

		view.setBackground(layerDrawable);
	}

	/**
	 * Replaces every item of the ExpButton with one builder in the given colour, so a repeated
	 * call swaps the look rather than adding to it.
	 */
	final void setButtonBackground(ExpButton exp, int resourceId, String color, int maximumSize) {
		ArrayList<ButtonStyleBuilder> mainList = new ArrayList<ButtonStyleBuilder>();
		ButtonStyleBuilder styleBuilder = ButtonStyleBuilder.create(this, resourceId, maximumSize);
		styleBuilder.setBackColor(General.parseColorString(color));
		mainList.add(styleBuilder);
		exp.setItems(mainList);
	}

	@Override
	public final void onColorSelected(int dialogId, int color) {
		colorValue = General.toHexColor(color);
		// Weekday chips write into dowColors at their tag minus one; a Tuesday chip has tag 3 and
		// fills index 2.
		if (currentKey.compareToIgnoreCase("tvDOW1") == 0 || currentKey.compareToIgnoreCase("tvDOW2") == 0 || currentKey.compareToIgnoreCase("tvDOW3") == 0 || currentKey.compareToIgnoreCase("tvDOW4") == 0 || currentKey.compareToIgnoreCase("tvDOW5") == 0 || currentKey.compareToIgnoreCase("tvDOW6") == 0 || currentKey.compareToIgnoreCase("tvDOW7") == 0) {
			this.applyDayColor((TextView) targetView, color);
			this.dowColors[(int) (targetView.getTag()) - 1] = colorValue;
		}
		if (currentKey.compareToIgnoreCase("llDOWTitleBackColor") == 0) {
			((LinearLayout) targetView).setBackgroundColor(color);
			this.dowBackColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("llCellOtherMonthBackColor") == 0) {
			((LinearLayout) targetView).setBackgroundColor(color);
			this.otherMonthBackColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("ivPastDateBackColor") == 0) {
			General.setCircleBackground((ImageView) targetView, color);
			this.pastDateBackColor = colorValue;
		}
		// After the today swatch changes, the seven chips are repainted from their stored colours.
		if (currentKey.compareToIgnoreCase("ivTodayBackColor") == 0) {
			General.setCircleBackground((ImageView) targetView, color);
			this.applyDayColor(dayChip0,
					General.parseColorString(this.dowColors[0]));
			this.applyDayColor(dayChip1,
					General.parseColorString(this.dowColors[1]));
			this.applyDayColor(dayChip2,
					General.parseColorString(this.dowColors[2]));
			this.applyDayColor(dayChip3,
					General.parseColorString(this.dowColors[3]));
			this.applyDayColor(dayChip4,
					General.parseColorString(this.dowColors[4]));
			this.applyDayColor(dayChip5,
					General.parseColorString(this.dowColors[5]));
			this.applyDayColor(dayChip6,
					General.parseColorString(this.dowColors[6]));

			this.todayBackColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("ivMainLineColor") == 0) {
			General.setCircleBackground((ImageView) targetView, color);
			this.mainLine.setBackgroundColor(color);
			this.mainLineColor = colorValue;
		}
		// calLineColor changes before the repaint because applyDayColor reads the border colour
		// from it.
		if (currentKey.compareToIgnoreCase("ivCalLineColor") == 0) {
			General.setCircleBackground((ImageView) targetView, color);
			this.calLineColor = colorValue;
			this.applyDayColor(dayChip0,
					General.parseColorString(this.dowColors[0]));
			this.applyDayColor(dayChip1,
					General.parseColorString(this.dowColors[1]));
			this.applyDayColor(dayChip2,
					General.parseColorString(this.dowColors[2]));
			this.applyDayColor(dayChip3,
					General.parseColorString(this.dowColors[3]));
			this.applyDayColor(dayChip4,
					General.parseColorString(this.dowColors[4]));
			this.applyDayColor(dayChip5,
					General.parseColorString(this.dowColors[5]));
			this.applyDayColor(dayChip6,
					General.parseColorString(this.dowColors[6]));
		}
		if (currentKey.compareToIgnoreCase("mdvMoonFillColor") == 0) {
			try {
				((MoonDayView) targetView).setFillColor(color);
				((MoonDayView) targetView).setBorderColor(color);
				((MoonDayView) targetView).drawPhase(3.2221, Color.WHITE, this.moonHemisphere);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Fill and border stay one colour, matching how showThemeDialog draws the moon.
			this.moonFillColor = this.moonPhaseColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("relMainStatusBarBackColor") == 0) {
			((RelativeLayout) targetView).setBackgroundColor(color);
			this.statusBarColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("llMainBackground") == 0) {
			((LinearLayout) targetView).setBackgroundColor(color);
			this.mainBackColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("tvHeader") == 0) {
			((TextView) targetView).setTextColor(color);
			this.headerTextColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("tvContent") == 0) {
			((TextView) targetView).setTextColor(color);
			this.contentTextColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("relCalStatusBarBackColor") == 0) {
			((RelativeLayout) targetView).setBackgroundColor(color);
			this.calStatusBarColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("relMonthYearTitle") == 0) {
			((RelativeLayout) targetView).setBackgroundColor(color);
			this.monthTitleBackColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("tvMonthYearTitle") == 0) {
			((TextView) targetView).setTextColor(color);
			this.monthTitleTextColor = colorValue;
		}

		if (currentKey.compareToIgnoreCase("btnMainCalBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131230862,
					this.colorValue, 11);
			this.calButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainMenuBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131230956,
					this.colorValue, 11);
			this.menuButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainFilterBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131230911,
					this.colorValue, 0);
			this.filterButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainSettingBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131231029,
					this.colorValue, 0);
			this.settingButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainThemeBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131231044,
					this.colorValue, 0);
			this.themeButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainShareBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131231032,
					this.colorValue, 0);
			this.shareButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainRateBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131230931,
					this.colorValue, 0);
			this.rateButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}
		if (currentKey.compareToIgnoreCase("btnMainYoutubeBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131231053,
					this.colorValue, 0);
			this.youtubeButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}

		if (currentKey.compareToIgnoreCase("ivSearchTextColor") == 0) {
			((ImageView) targetView).setColorFilter(General.parseColorString(this.colorValue));
			this.searchTextColor = colorValue;
		}
		if (currentKey.compareToIgnoreCase("ivShareTextColor") == 0) {
			((ImageView) targetView).setColorFilter(General.parseColorString(this.colorValue));
			this.shareTextColor = colorValue;
		}

		if (currentKey.compareToIgnoreCase("ivDrawerHandleTextColor") == 0) {
			((ImageView) targetView).setColorFilter(General.parseColorString(this.colorValue));
			this.drawerHandleColor = colorValue;
		}

		if (currentKey.compareToIgnoreCase("btnCalAddEventBackColor") == 0) {
			this.setButtonBackground((ExpButton) targetView,
					2131231021, this.colorValue, 11);
			this.addEventButtonColor = colorValue;
			((ExpButton) targetView).invalidate();
		}

		if (currentKey.compareToIgnoreCase("tvToday") == 0) {
			((TextView) targetView).setTextColor(color);
			this.todayIcon.setColorFilter(color);
			this.todayTextColor = colorValue;
		}

		if (currentKey.compareToIgnoreCase("llDOWTitleTextColor") == 0) {
			this.dowLabel0.setTextColor(color);
			this.dowLabel1.setTextColor(color);
			this.dowLabel2.setTextColor(color);
			this.dowLabel3.setTextColor(color);
			this.dowLabel4.setTextColor(color);
			this.dowLabel5.setTextColor(color);
			this.dowLabel6.setTextColor(color);
			this.dowTextColor = colorValue;
		}

		// selectedCategoryIndex must point into categories, and categoryAdapter and listView must
		// come from showCategoryPicker.
		if (currentKey.startsWith("CATEGORY_BACKCOLOR_")) {
			((CategoryColorItem) this.categories.get(this.selectedCategoryIndex)).color = this.colorValue;

			categoryAdapter.notifyDataSetChanged();

			this.listView.invalidate();
		}
	}

	@Override
	public final void onDialogDismissed(int dialogId) {
	}

	@Override
	public final void onBackPressed()
	{
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}

	@Override
	public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 128 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			int action = this.permissionAction;
			if (action == 0) {
				migrateCalendarSettings();
				General.updateEventCounters("");
				General.initPreferences(this);
				General.assetManager = getAssets();
				SharedPreferences.Editor editor = General.prefs.edit();
				editor.putString("SETTINGS_LAST_OPEN_TS", "");
				editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
				editor.commit();
				General.loadTimeZone(this);
				General.refreshBadge(this);
				General.updateAllWidgets(this);
				General.scheduleDailyAlarm(this);
				finish();
				startActivity(getIntent());
			} else if (action == 1) {
				exportEvents();
			} else if (action == 2) {
				importEvents();
			}
		}
	}

	@Override
	protected final void onStart() {
		super.onStart();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.contentRoot = (ViewGroup) view;
	}
}
