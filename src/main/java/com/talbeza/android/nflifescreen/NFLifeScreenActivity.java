/*
 * Runs a home screen built from a ring of RING_NUMBER app slots and up to three hosted app
 * widgets. Startup checks for an install asset that matches the display size, shows a splash
 * screen and starts StartupTask. loadDefaultApps fills the static apps table, initDatabase seeds
 * RingListDb from it, and loadDatabaseRows copies the database into slotModel, which then stays in
 * step with the table by slot index. Widgets go from pickWidget through onActivityResult and
 * configureWidget to restoreWidget, which picks a slot by size class and saves the id through
 * WidgetPrefs so that restoreWidgets can rebuild them. Menus, dialogs, broadcast receivers and
 * asset copying support these flows.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talbeza.android.force.ServerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import garleto.Activity;
import garleto.Button;
import garleto.Form;
import garleto.Image;
import garleto.List;
import garleto.ListIter;
import garleto.ListModel;
import garleto.ListPath;
import garleto.MultiValue;
import garleto.GarleToException;
import garleto.SimpleListModel;

// メインアクティビティ
public class NFLifeScreenActivity extends garleto.Activity {
	
	/**
	 * Inflates the options menu from its resource. Returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}
	/**
	 * Handles the five menu entries: pick a widget, remove a widget, choose a wallpaper, open
	 * settings and open help. Each handled entry returns true so the framework dispatches no
	 * further. Any other id is passed to the superclass handler, and that handler's result is
	 * returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		
		switch (item.getItemId()) {
			case R.id.choose_widget:
				pickWidget();
				ret = true;
				break;
			case R.id.remove_widget:
				showRemoveWidgetMenu();
				ret = true;
				break;
			case R.id.choose_wallpaper:
				openWallpaperChooser();
				ret = true;
				break;
			case R.id.settings:
				startActivity(new Intent(this, ScreenPref.class));
				ret = true;
				break;
			case R.id.help:
				startActivity(new Intent(this, Help.class));
				ret = true;
				break;
		    default:
		        ret = super.onContextItemSelected(item);
			}
		
	    return ret;
	}
	
	/**
	 * Size classes for a widget, computed in restoreWidget and placeWidget from its minimum height
	 * and width and stored per slot in widgetSlotTypes. A stored 0 means the slot holds no widget,
	 * so these values are compared only with == and must stay distinct and non-zero.
	 */
	static final int SLOT_TOP = 41;
	static final int SLOT_BOTTOM_SIDE = 22;
	static final int SLOT_CENTER = 33;
	static final int SLOT_BOTTOM_CENTER = 42;

	/**
	 * Set at the end of onCreate and cleared in onDestroy. It is null before setup finishes, after
	 * destruction, and also when onCreate returns early on an unsupported resolution.
	 */
	public static NFLifeScreenActivity instance = null;

	static boolean firstLaunch = true;

	/**
	 * Creates the host view for widget id in the given slot, applies the layout params, builds the
	 * drawing cache and records the id under the slot's preference key. Unlike restoreWidget it
	 * sets no slot type or label and does not add the view to the layout. The cast requires
	 * widgetHost.createView to return a TouchInterceptWidgetView, otherwise it throws
	 * ClassCastException.
	 */
	private void addWidgetView(int slot, int id, AppWidgetProviderInfo info, RelativeLayout.LayoutParams params) {
		widgetViews[slot] = (TouchInterceptWidgetView) widgetHost.createView(this, id, info);
		widgetViews[slot].setLayoutParams(params);
		widgetViews[slot].setDrawingCacheEnabled(true);
		widgetViews[slot].buildDrawingCache();
		WidgetPrefs.setWidgetPref(this, slot, id);
	}
	
	/**
	 * Second step of the add-widget flow, run when the picker returns. If the provider declares a
	 * configuration activity, that activity is started with the same id and its result comes back
	 * through onActivityResult. Otherwise onActivityResult is called directly with RESULT_OK and
	 * the picker's intent, which carries the id, so both paths reach restoreWidget.
	 */
	private void configureWidget(Intent data) {
		int id = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		AppWidgetProviderInfo info = widgetManager.getAppWidgetInfo(id);
		if (info.configure != null) {
			Intent configureIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
			configureIntent.setComponent(info.configure);
			configureIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
			startActivityForResult(configureIntent, REQUEST_CONFIGURE_WIDGET);
		} else {
			onActivityResult(REQUEST_CONFIGURE_WIDGET, Activity.RESULT_OK, data);
		}
	}
	
	/**
	 * Chooses one of the three slots for widget id from its size class and the current occupants,
	 * then creates the view and updates the screen. If no slot fits, a warning dialog is shown
	 * instead.
	 */
	private void restoreWidget(int id) {
		int slot = -1;
		AppWidgetProviderInfo widgetInfo = widgetManager.getAppWidgetInfo(id);
		// A widget whose app is gone has no info and is not restored.
		if (widgetInfo == null) return;
		RelativeLayout.LayoutParams widgetParams = 
				new RelativeLayout.LayoutParams(widgetInfo.minWidth, widgetInfo.minHeight);
		// The thresholds come from the base layout: width is half its width, and height is a third
		// of its height plus the difference between the display height and SCREEN_HEIGHT. Example:
		// a layout 480 wide and 700 high on an 854-pixel display gives width 240 and height (854 -
		// 790 + 700) / 3 = 254.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.base_layout);
		int width = layout.getWidth();
		width /= 2;
		int height = screenHeight - SCREEN_HEIGHT;
		height += layout.getHeight();
		height /= 3;
		// Size classes are tested in this order: shorter than one third is TOP, taller than two
		// thirds is CENTER, otherwise wider than half is BOTTOM_CENTER, and everything else is
		// BOTTOM_SIDE. With height 254 and width 240, a widget 200 high is TOP and one 600 high is
		// CENTER. A widget 400 high is BOTTOM_CENTER if it is wider than 240, else BOTTOM_SIDE.
		int slotType;
	    if (widgetInfo.minHeight < height) {
	        slotType = SLOT_TOP;
	    } else if (widgetInfo.minHeight > 2 * height) {
	        slotType = SLOT_CENTER;
	    } else if (widgetInfo.minWidth > width) {
	        slotType = SLOT_BOTTOM_CENTER;
	    } else {
	        slotType = SLOT_BOTTOM_SIDE;
	    }
	    // A CENTER widget occupies the screen alone. It takes slot 0 only when all three slots are
	    // empty, and its type in slot 0 then blocks every later class, because each test below
	    // requires widgetSlotTypes[0] != SLOT_CENTER.
	    if (slotType == SLOT_CENTER) {
	        if (widgetViews[0] == null &&
	            widgetViews[1] == null &&
	            widgetViews[2] == null) {	
	            widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	            slot = 0;
	            widgetSlotTypes[0] = slotType;
	        }
	    }
	    // Two BOTTOM_SIDE widgets share the bottom edge, slot 1 on the left and slot 2 on the
	    // right. Slot 1 is taken when both are free, or when slot 2 already holds a side widget.
	    // Slot 2 is taken when slot 1 holds a side widget. If slot 1 was just chosen, the second
	    // test fails because widgetViews[1] is still null, so at most one slot is picked.
	    if (slotType == SLOT_BOTTOM_SIDE &&
	        widgetSlotTypes[0] != SLOT_CENTER ) {
	        if ((widgetViews[1] == null &&
	             widgetViews[2] == null) ||
	            (widgetViews[1] == null &&
	             widgetViews[2] != null &&
	             widgetSlotTypes[2] == SLOT_BOTTOM_SIDE) ) {
	            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	            slot = 1;
	        }
	        if (widgetViews[1] != null &&
	            widgetViews[2] == null &&
	            widgetSlotTypes[1] == SLOT_BOTTOM_SIDE) {
	            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
	            slot = 2;
	        }
	        if (slot >= 0) {
	            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	            widgetSlotTypes[slot] = SLOT_BOTTOM_SIDE;
	        }
	    }
	    // A wide bottom widget spans the whole bottom row, so it takes slot 1 only when slots 1
	    // and 2 are both empty. Slot 2 then stays blocked for side widgets, because they require
	    // slot 1 to hold a BOTTOM_SIDE type.
	    if (slotType == SLOT_BOTTOM_CENTER &&
	        widgetSlotTypes[0] != SLOT_CENTER &&
	        widgetViews[1] == null &&
	        widgetViews[2] == null) {
	        widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        slot = 1;
	        widgetSlotTypes[slot] = SLOT_BOTTOM_CENTER;
	    }
	    // Up to three TOP widgets stack vertically: slot 0 at the top, slot 1 in the vertical
	    // middle and slot 2 at the bottom. Slot 1 is used when slots 1 and 2 are free, or when
	    // slot 1 is free and slots 0 and 2 both hold TOP widgets. Slot 2 is used only when slots 0
	    // and 1 both hold TOP widgets.
	    if (slotType == SLOT_TOP &&
	        widgetSlotTypes[0] != SLOT_CENTER) {
	        if (widgetViews[0] == null) {
	            slot = 0;
	            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	        } else if ((widgetViews[1] == null &&
	                    widgetViews[2] == null) ||
	                   (widgetViews[1] == null &&
	                    widgetSlotTypes[0] == SLOT_TOP &&
	                    widgetSlotTypes[2] == SLOT_TOP) ) {
	            slot = 1;
	            widgetParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
	        } else if (widgetViews[2] == null &&
	                   widgetSlotTypes[0] == SLOT_TOP &&
	                   widgetSlotTypes[1] == SLOT_TOP) {
	            slot = 2;
	            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        }
	        if (slot >= 0) {
	            widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	            widgetSlotTypes[slot] = SLOT_TOP;
	        }
	    }
	    if (slot >= 0) {
	    	// The first widget is simply centered; otherwise the existing single widget is moved to its slot position
	        if (countWidgets() <= 0) {
				// Only the params are replaced here. The slot index and slot type chosen above are
				// kept, and later placements and layoutSingleWidget rely on them.
				widgetParams = new RelativeLayout.LayoutParams(widgetInfo.minWidth, widgetInfo.minHeight);
				widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			} else {
	        	layoutSingleWidget();
	        }
	        // Same view setup as addWidgetView. In addition, the provider label is stored for the
	        // removal dialog that showRemoveWidgetMenu builds.
	        widgetViews[slot] = (TouchInterceptWidgetView) widgetHost.createView(this, id, widgetInfo);
	        widgetViews[slot].setLayoutParams(widgetParams);
	        widgetViews[slot].setDrawingCacheEnabled(true);
	        widgetViews[slot].buildDrawingCache();
			WidgetPrefs.setWidgetPref(this, slot, id);
			widgetLabels[slot] = new String(widgetInfo.label);
	    }
	    // No slot fits this widget's size class with the current occupants. The dialog built here
	    // matches the one showNoWidgetDialog shows.
	    if (slot < 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String warnReminder = getResources().getString(R.string.warn_no_app_widget_reminder);
			builder.setTitle(getResources().getString(R.string.warn_no_app_widget_title));
			builder.setMessage(warnReminder);
			builder.setPositiveButton(getResources().getString(R.string.warn_no_app_widget_confirm), new SetResultOkListener(this));			
			builder.create();
			builder.show();
	    } else {
	        // The new view has no parent yet. On the embedded activity named Home with the pager
	        // at 1, resumeWidgets adds the view to base_layout and starts listening. In any other
	        // state, refreshHomeState(true) first returns the pager to its home position.
	        String curr = activityManager.getCurrentActivity().getLocalClassName();
	        
	        boolean currentIsNotHome = !curr.equals("Home"); 
	        
	        if (currentIsNotHome || pagerState.getValue() != 1) {
	            refreshHomeState(true);
	        } else {
	            resumeWidgets();
	        }
	    }

	}
	
	/**
	 * Reports whether the app list row at parent already sits in a non-empty ring slot. A row with
	 * a serviceName is matched against the slot's activityName, and any other row against both
	 * packagename and classname. The scan starts at slot row 1, so slot 0 is never counted. A
	 * missing app row, or a row lacking package or class, gives false.
	 */
	boolean hasAppOnScreen(ListPath parent) {
		boolean ret = false;
		
		ListIter parentIter = new ListIter(appModel, parent);		
		if (parentIter.isLast()) return ret;
		
		String serviceName = appModel.getStringValue(parentIter, "serviceName");
		if (serviceName != null && serviceName.length() > 0) {
			ListIter listIter = new ListIter(slotModel, new ListPath(1));
			while (!listIter.isLast()) {
				String targetStyle = slotModel.getStringValue(listIter, "style");
				if (targetStyle != null && !targetStyle.equals("empty")) {
					String activityName = slotModel.getStringValue(listIter, "activityName");	
					if ((activityName != null) && (activityName.equals(serviceName))) {
						return true;	
					}
				}
				listIter.next();
			}
		} else {
			String packagename = appModel.getStringValue(parentIter, "packagename");
			String classname = appModel.getStringValue(parentIter, "classname");
			
			if (packagename != null && classname != null) {
				ListIter listIter = new ListIter(slotModel, new ListPath(1));
				while (!listIter.isLast()) {
					String targetStyle = slotModel.getStringValue(listIter, "style");
					if (targetStyle != null && !targetStyle.equals("empty")) {
						String pk = slotModel.getStringValue(listIter, "packagename");
						String cl = slotModel.getStringValue(listIter, "classname");
						
						if (pk != null && cl != null) {
							if ((pk.equals(packagename)) && (cl.equals(classname))) {
								return true;
							}
						}
					}
					listIter.next();
				}
			}
		}
		
		return ret;
	}
	
	// appModel 进行二分法 查找应用名对应的行
	int findAppIndex(String name, int low, int high) {
		int ret = -1;
		if (appModel == null || name == null) {
			return ret;
		}
		// Binary search over rows low..high inclusive. Rows must be sorted by upper-cased
		// appTitle, and name is compared as given, so it must already be upper case to match.
		// Returns the row with that title, else the row where it belongs; -1 for a null model or
		// name, or a row past the end of the model.
		while (true) {
			if (low > high) {
				ret = low;
				break;				
			}
			// low + (high - low) / 2 avoids the int overflow that low + high could cause. Example:
			// rows 0 to 9 with the name falling between the titles of rows 3 and 4. The mids are
			// 4, 1, 2 and 3, low ends at 4 and high at 3, and 4 is returned as the insertion row.
			int mid = low + (high - low) / 2;
			ListIter listIter = new ListIter(appModel, new ListPath(mid));
			// Because a mid past the end returns -1, callers must pass high as the last row index,
			// not the row count. Otherwise a name above every title reaches the end and gets -1
			// instead of an insertion row.
			if (listIter.isLast()) {				
				break;				
			}
			String appTitle = appModel.getStringValue(listIter, "appTitle");
			// Every row visited must have a non-null appTitle, since toUpperCase is called on it
			// directly.
			int comp = (appTitle.toUpperCase()).compareTo(name);
			if (comp < 0) {				
				low = mid + 1;
	        } else if (comp > 0) {				
	            high = mid - 1;                
	        } else {	        	
	            ret = mid;
	            break;                
	        }
		}		
		return ret;
	}
	
	/**
	 * Writes the icon as a PNG in the app files directory and returns a file: source relative to
	 * that directory, the same form as the bundled file:home.png entries. The name joins package
	 * and activity without a separator, so com.a with com.a.Main gives com.acom.a.Main.png. An
	 * existing file is kept as it is, so this method does not refresh an icon whose image has
	 * changed.
	 */
	String saveIconFile(Drawable icon, String packageName, String activityName) {
	    String fileName = new String(packageName + activityName + ".png");
	    String source = "file:" + fileName;
	    String destPath = getApplication().getFilesDir().toString() + "/" + fileName;
	    File destFile = new File(destPath);
	    if (!destFile.exists()) {
	        IconFileWriter.writeDrawable(icon, destPath);
	    }
	    return source;
	}
	
	/**
	 * Resets one ring slot to the empty Home entry and saves it to the database. The path's text
	 * must parse as an integer above 0. Slot 0, text that is not a number, and a row past the end
	 * of slotModel are all ignored.
	 */
	void clearSlot(ListPath path) {
		String target = path.toString();
		int position = -1;
		try {
			position = Integer.valueOf(target);
		} catch (final NumberFormatException e) {
		}
		if (position > 0) {
			ListIter listIter = new ListIter(slotModel, path);
			if (!listIter.isLast()) {
				// saveSlot reads the slot's fields back out of slotModel, so it must run after
				// these setValue calls for the database to receive the cleared values.
				slotModel.beginUpdate();
				slotModel.setValue(listIter, "style", "empty");
				slotModel.setValue(listIter, "iconLabel", "");
				slotModel.setValue(listIter, "iconSource", "");
				slotModel.setValue(listIter, "activityName", "Home");
				slotModel.setValue(listIter, "launchIntent", SHOW_HOME);
				slotModel.setValue(listIter, "packagename", "");
				slotModel.setValue(listIter, "classname", "");
				slotModel.setValue(listIter, "urlname", "");
				slotModel.setValue(listIter, "hasUpdate", Boolean.valueOf(false));
				saveSlot(position, path);
				slotModel.endUpdate();
			}
		}
	}
	
	/**
	 * Frees a widget slot. The id is deleted from the host, the view is detached if it is
	 * attached, the slot's view, type and label are cleared, and its preference key is set to -1.
	 * A negative slot is ignored. For any other slot, a view must be present, because its id is
	 * read first.
	 */
	void removeWidgetAt(int slot) {
		if (slot < 0) return;
		widgetHost.deleteAppWidgetId(widgetViews[slot].getAppWidgetId());
        if (widgetViews[slot].getParent() != null) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.base_layout);
            layout.removeView(widgetViews[slot]);
		}
        widgetViews[slot] = null;
        widgetSlotTypes[slot] = 0;
        widgetLabels[slot] = null;
		WidgetPrefs.setWidgetPref(this, slot, -1);
	}

	/**
	 * Copies the app list row at from into the ring slot at to, then writes the slot to the
	 * database. Three sources are tried in order, each returning once it is written: a default-app
	 * row whose activity name equals serviceName, then a default-app row whose class equals
	 * classname, then the row's own title, icon file, package and class. A missing source row or
	 * slot row does nothing.
	 */
	void fillSlotFromApp(ListPath from, ListPath to) {
		if (from == null || to == null) return;
		ListIter fromIter = new ListIter(appModel, from);
		if (fromIter.isLast()) return;
		ListIter toIter = new ListIter(slotModel, to);
		if (toIter.isLast()) return;
		
		String serviceName = appModel.getStringValue(fromIter, "serviceName");
		if (serviceName != null && serviceName.length() > 0) {
			// Find the index from default apps
			int appIndex = 1;
			while (appIndex < apps.length) {
				if (serviceName.equals(apps[appIndex][1])) {
					break;
				}
				appIndex++;
			}
			if (appIndex < apps.length) {
				slotModel.beginUpdate();
				slotModel.setValue(toIter, "style", "standard");
				slotModel.setValue(toIter, "iconLabel", apps[appIndex][0]);
				slotModel.setValue(toIter, "iconSource", apps[appIndex][5]);
				slotModel.setValue(toIter, "activityName", apps[appIndex][1]);
				slotModel.setValue(toIter, "launchIntent", apps[appIndex][2]);
				slotModel.setValue(toIter, "packagename", apps[appIndex][3]);
				slotModel.setValue(toIter, "classname", apps[appIndex][4]);
				slotModel.setValue(toIter, "urlname", apps[appIndex][6]);
				slotModel.setValue(toIter, "hasUpdate", new Boolean(false));
				slotModel.endUpdate();
				int position = -1;
				// Update map database
				try {
					String target = to.toString();
					position = Integer.valueOf(target);
				} catch (final NumberFormatException e) {
					return;
				}
				ringDb.open();
				// The arguments follow the order saveSlot uses: icon source, label, activity name,
				// launch action, package, class and URL, after the slot index.
				ringDb.updateRing(position, apps[appIndex][5], apps[appIndex][0], apps[appIndex][1], 
						apps[appIndex][2], apps[appIndex][3], apps[appIndex][4], apps[appIndex][6]);
				ringDb.close();
				
				return;
			}
		}
		
		String classname = appModel.getStringValue(fromIter, "classname");
		if (classname != null && classname.length() > 0) {
			// Find the index from default apps
			int appIndex = 1;
			while (appIndex < apps.length) {
				if (classname.equals(apps[appIndex][4])) {
					break;
				}
				appIndex++;
			}
			if (appIndex < apps.length) {
				// Find the activity
				Intent launchIntent = new Intent();
				launchIntent.setClassName(apps[appIndex][3], apps[appIndex][4]);
				PackageManager pm = getPackageManager();
				ResolveInfo appInfo = pm.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
				String label = null;
				if (appInfo != null) {
					label = appInfo.activityInfo.loadLabel(pm).toString();
				}
				slotModel.beginUpdate();
				slotModel.setValue(toIter, "style", "standard");
				if (label != null) {
					slotModel.setValue(toIter, "iconLabel", label);
				} else {
					slotModel.setValue(toIter, "iconLabel", apps[appIndex][0]);
				}
				slotModel.setValue(toIter, "iconSource", apps[appIndex][5]);
				slotModel.setValue(toIter, "activityName", apps[appIndex][1]);
				slotModel.setValue(toIter, "launchIntent", apps[appIndex][2]);
				slotModel.setValue(toIter, "packagename", apps[appIndex][3]);
				slotModel.setValue(toIter, "classname", apps[appIndex][4]);
				slotModel.setValue(toIter, "urlname", apps[appIndex][6]);
				slotModel.setValue(toIter, "hasUpdate", new Boolean(false));
				slotModel.endUpdate();
				int position = -1;
				// Update map database
				try {
					String target = to.toString();
					position = Integer.valueOf(target);
				} catch (final NumberFormatException e) {
					return;
				}
				ringDb.open();
				ringDb.updateRing(position, apps[appIndex][5], label == null ? apps[appIndex][0] : label, apps[appIndex][1], 
						apps[appIndex][2], apps[appIndex][3], apps[appIndex][4], apps[appIndex][6]);
				ringDb.close();
				
				return;
			}
		}
		
		// Third source, an ordinary installed app. classname is the value read above, and all four
		// fields must be non-null or nothing is written. activityName, launchIntent and urlname
		// are cleared, unlike the default-app paths, which set a SHOW_ action.
		String appTitle = appModel.getStringValue(fromIter, "appTitle");
		String iconFile = appModel.getStringValue(fromIter, "iconFile");
		String packageName = appModel.getStringValue(fromIter, "packagename");
		if (appTitle != null && iconFile != null && packageName != null && classname != null) {
			int slotIndex;
			slotModel.beginUpdate();
			slotModel.setValue(toIter, "style", "standard");
			slotModel.setValue(toIter, "iconLabel", appTitle);
			slotModel.setValue(toIter, "iconSource", iconFile);
			slotModel.setValue(toIter, "packagename", packageName);
			slotModel.setValue(toIter, "classname", classname);
			slotModel.setValue(toIter, "activityName", "");
			slotModel.setValue(toIter, "launchIntent", "");
			slotModel.setValue(toIter, "urlname", "");
			slotModel.setValue(toIter, "hasUpdate", new Boolean(false));
			slotModel.endUpdate();
			// Update map database
			try {
				String target = to.toString();
				slotIndex = Integer.valueOf(target);
			} catch (final NumberFormatException e) {
				return;
			}
			ringDb.open();
			ringDb.updateRing(slotIndex, iconFile, appTitle, "", "", packageName, classname, "");
			ringDb.close();
		}
	}
	
	/**
	 * Writes the slot at path to database row slot, reading its seven fields from slotModel. The
	 * local names differ from the fields: by field read, the fourth argument is launchIntent and
	 * the sixth is classname. This matches the order fillSlotFromApp passes.
	 */
	private void saveSlot(int slot, ListPath path) {		 
		ListIter listIter = new ListIter(slotModel, path);
		String iconSource = slotModel.getStringValue(listIter, "iconSource");
		String iconLabel = slotModel.getStringValue(listIter, "iconLabel");
		String appName = slotModel.getStringValue(listIter, "activityName");
		String classname = slotModel.getStringValue(listIter, "launchIntent");
		String packageName = slotModel.getStringValue(listIter, "packagename");
		String serviceName = slotModel.getStringValue(listIter, "classname");
		String urlName = slotModel.getStringValue(listIter, "urlname");
		
		ringDb.open();
		ringDb.updateRing(slot, iconSource, iconLabel, appName, classname, packageName, serviceName, urlName);
		ringDb.close();
	}
	
	static void noOp() {
	}
	
	/**
	 * Detaches every widget view from base_layout, stops the host listening for updates and hides
	 * the background image. The views stay in widgetViews, so resumeWidgets can re-attach them
	 * without creating them again.
	 */
	void pauseWidgets() {
		for (int slot = 0; slot < 3; slot++) {
			if (widgetViews[slot] != null) {
				if (widgetViews[slot].getParent() != null) {
					RelativeLayout layout = (RelativeLayout) findViewById(R.id.base_layout);
					layout.removeView(widgetViews[slot]);
				}
				widgetHost.stopListening();
			}
		}
	    backgroundImage.setVisible(false);
	}
	
	/**
	 * Re-attaches any slot view that has no parent, using the layout params already set on the
	 * view, and starts the host listening when at least one widget exists. Unlike pauseWidgets, it
	 * leaves backgroundImage unchanged.
	 */
	final void resumeWidgets() {
		for (int slot = 0; slot < 3; slot++) {
			if (widgetViews[slot] != null) {
			    if (widgetViews[slot].getParent() == null) {
		            RelativeLayout layout = (RelativeLayout) findViewById(R.id.base_layout);
		            layout.addView(widgetViews[slot]);
			    }
			    widgetHost.startListening();
			}			
		}
	}

	/**
	 * Creates the app list model on first use.
	 */
	void createAppModel() {
	    // Six string columns. findAppIndex expects rows ordered by upper-cased appTitle, and
	    // hasAppOnScreen and fillSlotFromApp read the serviceName, packagename, classname and
	    // iconFile columns.
	    if (appModel == null) {
			appModel = new SimpleListModel(
	                "style", String.class,
	                "appTitle", String.class,
	                "packagename", String.class,
	                "classname", String.class,
	                "iconFile", String.class,
	                "serviceName", String.class);						
		}
	}

	/**
	 * Starts loading the app list only while the model has no rows. It shows an indeterminate
	 * spinner dialog and runs AppListLoader on its own thread, and dismissLoadingDialog closes the
	 * spinner. A call while rows exist does nothing.
	 */
	void prepareAppList() {
	    createAppModel();
	    if (appModel != null) {
	    	if (appModel.getNumberOfRows() <= 0) {
	    		loadingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true);
	    		// Start a thread to load application list
	    		new AppListLoader(this).start();
	    	}
	    } 		
	}
	
	/**
	 * Inserts a new slot row at row from the cursor's current row. Column 0 is skipped, and
	 * columns 1 to 7 are icon source, label, activity name, launch action, package, class and URL.
	 * When package and class resolve to an installed activity, its current label replaces the
	 * stored one in both the new row and the database row of the same index. A row with no icon
	 * source gets the empty style.
	 */
	private void loadSlotFromCursor(Cursor cursor, int row) {
		String iconSource = cursor.getString(1);
		String label = cursor.getString(2);
		String appName = cursor.getString(3);
		String classname = cursor.getString(4);
		String packageName = cursor.getString(5);
		String serviceName = cursor.getString(6);
		String urlName = cursor.getString(7);
		
		if (packageName != null && serviceName != null && packageName.length() > 0 && serviceName.length() > 0) {
			Intent launchIntent = new Intent();
			launchIntent.setClassName(packageName, serviceName);
			PackageManager pm = getPackageManager();
			ResolveInfo appInfo = pm.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
			if (appInfo != null) {
				label = appInfo.loadLabel(pm).toString();
				ringDb.updateLabel(row, label);
			}
		}
		String style = "standard";
		if (iconSource == null || iconSource.length() == 0) {
			style = "empty";			
		}
		slotModel.insertRows(new ListPath(row), 
				"style", style, "iconLabel", label, "iconSource", iconSource, "activityName", appName,
		        "launchIntent", classname, "packagename", packageName, "classname", serviceName, "urlname", urlName,
		        "hasUpdate", new Boolean(false));
	}
	
	/**
	 * Does the same reading and label refresh as loadSlotFromCursor, but overwrites the existing
	 * row at listIter instead of inserting one. style and hasUpdate are left untouched, so an
	 * empty or standard style is not recomputed from the icon source here.
	 */
	private void updateSlotFromCursor(Cursor cursor, ListIter listIter, int row) {
		String iconSource = cursor.getString(1);
		String label = cursor.getString(2);
		String appName = cursor.getString(3);
		String classname = cursor.getString(4);
		String packageName = cursor.getString(5);
		String serviceName = cursor.getString(6);
		String urlName = cursor.getString(7);
		
		if (packageName != null && serviceName != null && packageName.length() > 0 && serviceName.length() > 0) {
			Intent launchIntent = new Intent();
			launchIntent.setClassName(packageName, serviceName);
			PackageManager pm = getPackageManager();
			ResolveInfo appInfo = pm.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
			if (appInfo != null) {
				label = appInfo.loadLabel(pm).toString();
				ringDb.updateLabel(row, label);
			}
		}
		slotModel.setValue(listIter, "iconLabel", label);
		slotModel.setValue(listIter, "iconSource", iconSource);
		slotModel.setValue(listIter, "activityName", appName);
		slotModel.setValue(listIter, "launchIntent", classname);
		slotModel.setValue(listIter, "packagename", packageName);
		slotModel.setValue(listIter, "classname", serviceName);
		slotModel.setValue(listIter, "urlname", urlName);
	}
	
	/**
	 * Asks whether to add a widget now. The continue and later buttons each have their own
	 * listener, and BlockKeyListener receives key presses while the dialog is open.
	 */
	void showAddWidgetPrompt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.widget_selection_dialog_title));
		builder.setMessage(getResources().getString(R.string.ask_app_widget_reminder));
		builder.setPositiveButton(getResources().getString(R.string.ask_app_widget_continue), new ContinueOkListener(this));			
		builder.setNegativeButton(getResources().getString(R.string.ask_app_widget_later), new CancelResultListener(this));
		builder.setOnKeyListener(new BlockKeyListener(this));
		builder.create();
		builder.show();
	}
	
	// 准备BroadcastReceiver 
	void registerReceivers() {
		// Registers one receiver for wallpaper changes and one for packages being added, removed
		// or replaced. The package filter needs the package data scheme, because those broadcasts
		// carry a package: URI and a filter without a scheme does not match them. Call this once
		// per instance: the fields keep only the latest receivers, and those are the ones
		// onDestroy unregisters.
		IntentFilter wallpaperChangeFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		wallpaperReceiver = new WallpaperChangeReceiver(this);
		registerReceiver(wallpaperReceiver, wallpaperChangeFilter);
		
		IntentFilter packageInstallFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		packageInstallFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		packageInstallFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		packageInstallFilter.addDataScheme("package");
		packageReceiver = new PackageChangeReceiver(this);
		registerReceiver(packageReceiver, packageInstallFilter);		
	}
	
	/**
	 * Chooses a slot and creates the view exactly as restoreWidget does, but returns the slot, or
	 * -1 when none fits. Dialogs and screen updates are left to the caller. The widget info is
	 * read without a null check, so id must belong to an installed provider.
	 */
	private int placeWidget(int id) {
		int slot = -1;
		AppWidgetProviderInfo widgetInfo = widgetManager.getAppWidgetInfo(id);
		RelativeLayout.LayoutParams widgetParams = 
				new RelativeLayout.LayoutParams(widgetInfo.minWidth, widgetInfo.minHeight);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.base_layout);
		int width = layout.getWidth();
		width /= 2;
		int height = screenHeight - SCREEN_HEIGHT;
		height += layout.getHeight();
		height /= 3;
		int slotType;
		if (widgetInfo.minHeight < height) {
		    slotType = SLOT_TOP;
		} else if (widgetInfo.minHeight > 2 * height) {
		    slotType = SLOT_CENTER;
		} else if (widgetInfo.minWidth > width) {
		    slotType = SLOT_BOTTOM_CENTER;
		} else {
		    slotType = SLOT_BOTTOM_SIDE;
		}
		if (slotType == SLOT_CENTER) {
		    if (widgetViews[0] == null &&
		        widgetViews[1] == null &&
		        widgetViews[2] == null) {	
		        widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		        slot = 0;
		        widgetSlotTypes[0] = slotType;
		    }
		}
		if (slotType == SLOT_BOTTOM_SIDE &&
		    widgetSlotTypes[0] != SLOT_CENTER ) {
		    if ((widgetViews[1] == null &&
		         widgetViews[2] == null) ||
		        (widgetViews[1] == null &&
		         widgetViews[2] != null &&
		         widgetSlotTypes[2] == SLOT_BOTTOM_SIDE) ) {
		        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		        slot = 1;
		    }
		    if (widgetViews[1] != null &&
		        widgetViews[2] == null &&
		        widgetSlotTypes[1] == SLOT_BOTTOM_SIDE) {
		        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		        slot = 2;
		    }
		    if (slot >= 0) {
		        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		        widgetSlotTypes[slot] = SLOT_BOTTOM_SIDE;
		    }
		}
		if (slotType == SLOT_BOTTOM_CENTER &&
		    widgetSlotTypes[0] != SLOT_CENTER &&
		    widgetViews[1] == null &&
		    widgetViews[2] == null) {
		    widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		    widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		    slot = 1;
		    widgetSlotTypes[slot] = SLOT_BOTTOM_CENTER;
		}
		if (slotType == SLOT_TOP &&
		    widgetSlotTypes[0] != SLOT_CENTER) {
		    if (widgetViews[0] == null) {
		        slot = 0;
		        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		    } else if ((widgetViews[1] == null &&
		                widgetViews[2] == null) ||
		               (widgetViews[1] == null &&
		                widgetSlotTypes[0] == SLOT_TOP &&
		                widgetSlotTypes[2] == SLOT_TOP) ) {
		        slot = 1;
		        widgetParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		    } else if (widgetViews[2] == null &&
		               widgetSlotTypes[0] == SLOT_TOP &&
		               widgetSlotTypes[1] == SLOT_TOP) {
		        slot = 2;
		        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		    }
		    if (slot >= 0) {
		        widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		        widgetSlotTypes[slot] = SLOT_TOP;
		    }
		}
		if (slot >= 0) {
			// hasWidgets() being false is the same test as countWidgets() <= 0 in restoreWidget.
			// The first widget is centered, and a later one first moves the single existing widget
			// to its slot position.
			if (!hasWidgets()) {
				widgetParams = new RelativeLayout.LayoutParams(widgetInfo.minWidth, widgetInfo.minHeight);
				widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			} else {
	        	layoutSingleWidget();
			}
	        widgetViews[slot] = (TouchInterceptWidgetView) widgetHost.createView(this, id, widgetInfo);
	        widgetViews[slot].setLayoutParams(widgetParams);
	        widgetViews[slot].setDrawingCacheEnabled(true);
	        widgetViews[slot].buildDrawingCache();
			WidgetPrefs.setWidgetPref(this, slot, id);
			widgetLabels[slot] = new String(widgetInfo.label);
		}	
		
		return slot;
	}
	
	/**
	 * Creates the shared static database on the first call and, when its table is empty, seeds it
	 * with RING_NUMBER rows from apps. loadDefaultApps must therefore have filled apps first.
	 * Because ringDb is static, later calls, even from a new activity instance, do nothing while
	 * it is non-null.
	 */
	void initDatabase() {		
		if (ringDb == null) {
			ringDb = new RingListDb(this);
			ringDb.open();
			Cursor cursor = ringDb.queryAll();
			
	        // 默认填配信息
			if (cursor.getCount() <= 0) {
				// Rows are inserted in apps order, 0 to RING_NUMBER - 1, with values in the same
				// order that updateRing takes them after its index.
				for (int ringIndex = 0; ringIndex < RING_NUMBER; ++ringIndex) {
					ringDb.insertRing(apps[ringIndex][5], apps[ringIndex][0], apps[ringIndex][1], apps[ringIndex][2],
		  					apps[ringIndex][3], apps[ringIndex][4], apps[ringIndex][6]);				
				}
			}
	        cursor.deactivate();
	        cursor.close();			
			ringDb.close();
		}
	}
	
	/**
	 * Shown from onCreate when no install asset matches the display size. Its only button is
	 * handled by FinishOkListener.
	 */
	private void showUnsupportedResolutionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.warn_not_supported_resolution_title));
		builder.setMessage(getResources().getString(R.string.warn_not_supported_resolution_reminder));
		builder.setPositiveButton(getResources().getString(R.string.warn_not_supported_resolution_confirm),
				new FinishOkListener(this));
		builder.create();
		builder.show();
	}
	
	/**
	 * Warning dialog with a single button, handled by DuplicateOkListener.
	 */
	void showDuplicateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String warnReminder = getResources().getString(R.string.warn_app_duplicate_reminder);
		builder.setTitle(getResources().getString(R.string.warn_duplicate_title));
		builder.setMessage(warnReminder);
		builder.setPositiveButton(getResources().getString(R.string.warn_duplicate_confirm), new DuplicateOkListener(this));
		builder.create();
		builder.show();
	}
	
	/**
	 * Asks before launching the given intent. Only the OK listener receives the intent, and the
	 * cancel listener gets just this activity.
	 */
	void showFacebookLaunchDialog(Intent intent) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.facebook_launch_confirmation_title);
		builder.setMessage(R.string.facebook_launch_confirmation_message);
		builder.setPositiveButton(getResources().getString(android.R.string.ok), new FacebookLaunchListener(this, intent));
		builder.setNegativeButton(getResources().getString(android.R.string.cancel), new FacebookCancelListener(this));
		builder.create();
		builder.show();
	}
			
	/**
	 * Shows the license text while the EULA_KEY preference is false. The asset is chosen by locale
	 * language, for example eula_ja.html for Japanese, and falls back to eula.html. If neither
	 * asset opens, or reading fails, nothing is shown. The text is rendered as HTML, so the
	 * newlines added between lines do not appear; only the HTML tags shape the layout.
	 */
	void showEulaDialog() {
		if (!PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean(EULA_KEY, false)) {
			String language = getResources().getConfiguration().locale.getLanguage();
			AssetManager assetMgr = getResources().getAssets();

			InputStream is = null;
			try {
				is = assetMgr.open("eula_" + language + ".html");
			} catch (IOException e) {
			}

			if (is == null) {
				try {
					is = assetMgr.open("eula.html");
				} catch (IOException e) {
					return;
				}
			}

			String eulaText = null;
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null)
					sb.append(line + '\n');

				reader.close();
				eulaText = sb.toString();
				is.close();
			} catch (IOException e) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.license_agreement);
			builder.setPositiveButton(getResources().getString(
					R.string.agree), new EulaAcceptListener(this));
			builder.setNegativeButton(getResources().getString(
					R.string.disagree), new CancelFinishListener(this));
			builder.setOnKeyListener(new ConsumeKeyListener(this));
			
			AlertDialog dialog = builder.create();
			// The text view sits in a vertical LinearLayout inside a ScrollView, so long text
			// scrolls inside the dialog. LinkMovementMethod makes the links in the HTML clickable.
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);		
			ScrollView parentLayout = new ScrollView(this);
			parentLayout.addView(layout, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(3, 3, 3, 3);
			TextView textView = new TextView(this);
			textView.setMovementMethod(LinkMovementMethod.getInstance());
			textView.setTextColor(textView.getCurrentTextColor());
			textView.setTextAppearance(this, R.style.eula_text);
			layout.addView(textView, layoutParams);
			textView.setText(Html.fromHtml(eulaText));
			dialog.setView(parentLayout);
			dialog.show();
		}
	}
	
	// Copies the asset files listed in the given asset into the files directory
	void createForm(String original) {
		// Each trimmed line of the list names a path under the files directory. A leading - is
		// removed, and the text up to and including the first / becomes the asset folder to read
		// from. For example, -img/a.png writes files/img/a.png from the asset img/a.png. The asset
		// opened is always that prefix plus the bare file name, so sub/a.png without a - is read
		// from the asset a.png.
		AssetManager manager = getAssets();
		
		File dir = getApplication().getFilesDir();
		boolean strict = false;
		InputStream istream = null;
		
		ArrayList<String> list = new ArrayList<String>();

		try {
			istream = manager.open(original);
			BufferedReader reader = new BufferedReader(new InputStreamReader(istream));
			String line;

			while ((line = reader.readLine()) != null) {
				line = line.trim();
				list.add(line);
			}
		} catch (IOException e) {
		}
		finally {
			if (istream != null) {
				try {
					istream.close();
				} catch (IOException e) {
				}
			}
		}
		
		for (int i=0;i<list.size();i++) {
			String line = list.get(i);
			String prefix = "";
			if (line.startsWith("-")) {
				line = line.substring(1);
				prefix = line.substring(0, line.indexOf("/") + 1);
			}
			File file = new File(dir, line);
			// The first listed file that already exists decides what happens. If it is newer than
			// the installed package, copying stops there and no later line is copied. Otherwise
			// strict becomes true and every remaining file is overwritten without further checks.
			// Lines before that first existing file did not exist, so they are copied.
			if (!strict && file.exists()) {
				if (file.lastModified() > new File(getApplication().getPackageResourcePath()).lastModified()) {
					break;
				}
				strict = true;
			}
			// Any failure, including a missing asset or a thrown mkdirs error, is swallowed here.
			// Only that line is skipped, and the loop continues with the next one.
			try {
				InputStream inputStream = null;
				FileOutputStream outputStream = null;

				try {
					String destDirPath = file.getParent();
	
					if (destDirPath != null) {
						//ファイルを作るディレクトリがなければ作る
						File destDir = new File(destDirPath);
						// A plain file where the directory should be is deleted so that mkdirs can
						// create the directory. If mkdirs still fails, the exception ends this
						// line's copy.
						if (destDir.isFile()) {
							destDir.delete();
						}
						if (!destDir.isDirectory()) {
							boolean isSuccess = destDir.mkdirs();
							if (!isSuccess)
								throw new RuntimeException("mkdirs() failed");
						}
					}
					
					// Copies the asset in 1 KB chunks. read returns -1 at the end of the stream.
					byte[] buf = new byte[1024];
					int len;
					inputStream = manager.open(prefix + file.getName());
					outputStream = new FileOutputStream(file);
					while ((len = inputStream.read(buf)) != -1) {
						outputStream.write(buf, 0, len);
					}
				} finally {
					try {
						if (outputStream != null)
							outputStream.close();
						if (inputStream != null)
							inputStream.close();
					} catch (IOException e) {
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Warning dialog with a single button, handled by ReturnOkListener.
	 */
	void showRingFullDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.warn_ring_is_full_title));
		builder.setMessage(getResources().getString(R.string.warn_ring_is_full_reminder));
		builder.setPositiveButton(getResources().getString(R.string.warn_ring_is_full_confirm), new ReturnOkListener(this));			
		builder.create();
		builder.show();
	}
	
	/**
	 * The superclass is not called, so back does not finish this activity. It only navigates
	 * within the pager through refreshHomeState(false).
	 */
	@Override
	public void onBackPressed() {
		refreshHomeState(false);
	}
	
	/**
	 * Preference keys are the slot numbers "0" to "2", with -1 for a free slot. Placement is
	 * recomputed from the size class, so a widget can land in another slot than the one saved: its
	 * old key is cleared and restoreWidget saves the one it lands in.
	 */
	void restoreWidgets() {
		// The preference file name read here must match the one WidgetPrefs writes, since this
		// method reads the file directly rather than through WidgetPrefs. restoreWidget also reads
		// the base layout's size, so the thresholds depend on whether layout has already run.
		for (int slot = 0; slot < 3; slot++) {
			int id = getSharedPreferences("NFLScreenAppWidgetPref", Context.MODE_PRIVATE)
					.getInt(Integer.toString(slot), -1);
			if (id != -1) {
				WidgetPrefs.setWidgetPref(this, slot, -1);
				restoreWidget(id);
			}
		}
	}
	/**
	 * Counts the non-null slot views, from 0 to 3. hasWidgets performs the same check but stops at
	 * the first one found.
	 */
	final int countWidgets() {
		int ret = 0;
		for (int slot = 0; slot < 3; slot++) {
			if (widgetViews[slot] != null) ++ret;
		}
		
		return ret;
	}
	
	private boolean hasWidgets() {
		boolean ret = false;
		for (int slot = 0; slot < 3; slot++) {
			if (widgetViews[slot] != null) {
				ret = true;
				break;
			}
		}
		
		return ret;
	}
	/**
	 * Moves a lone TOP widget into slot 0 at the top edge once slot 0 is free. It acts only when
	 * slot 0 is empty, at most one of slots 1 and 2 holds a view, and that view is of type TOP,
	 * with slot 2 checked first. The view, type, label and preference key move to slot 0, and the
	 * old slot is cleared. Example: with slot 0 emptied and only slot 1 holding a TOP widget, that
	 * widget moves to slot 0.
	 */
	void compactWidgets() {
	    if (widgetViews[0] != null) {
	        return;
	    }
	    int slot = -1;
	    if (widgetViews[1] == null || widgetViews[2] == null) {
	        if (widgetViews[2] != null &&
	            widgetSlotTypes[2] == SLOT_TOP ) {
	            slot = 2;
	        } else if (widgetViews[1] != null &&
	            widgetSlotTypes[1] == SLOT_TOP ) {
	            slot = 1;
	        } else {
	            return;
	        }
	    } else {
	        return;
	    }
	    int id = widgetViews[slot].getAppWidgetId();
	    RelativeLayout.LayoutParams widgetParams;
	    widgetParams =
	        (RelativeLayout.LayoutParams) widgetViews[slot].getLayoutParams();
	    // New params are built from the old width and height so that none of the old slot's
	    // alignment rules carry over. layoutSingleWidget and centerSingleWidget do the same.
	    widgetParams = new RelativeLayout.LayoutParams(
	        widgetParams.width, widgetParams.height);
	    widgetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	    widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		widgetViews[slot].setLayoutParams(widgetParams);
		widgetViews[0] = widgetViews[slot];
		widgetSlotTypes[0] = widgetSlotTypes[slot];
		widgetLabels[0] = widgetLabels[slot];
		WidgetPrefs.setWidgetPref(this, 0, id);
		widgetViews[slot] = null;
		widgetSlotTypes[slot] = 0;
		widgetLabels[slot] = null;
		WidgetPrefs.setWidgetPref(this, slot, -1);
	}
	
	/**
	 * When exactly one widget exists and it is not CENTER, moves it from the centered position a
	 * first widget gets to the position its slot and type call for. Slot 0 goes to the top center.
	 * Slot 1 goes bottom-left or bottom-center, or to the middle for TOP. Slot 2 goes
	 * bottom-right, or bottom-center for TOP. It runs just before a second widget's view is
	 * created, so both end up in their slot positions.
	 */
	private void layoutSingleWidget() {
	    if (countWidgets() == 1) {
	        for (int slot = 0; slot < 3; slot++) {
	            if (widgetViews[slot] != null) {
	                if (widgetSlotTypes[slot] != SLOT_CENTER) {
	                    RelativeLayout.LayoutParams widgetParams =
	                        (RelativeLayout.LayoutParams) widgetViews[slot].getLayoutParams();
	                    widgetParams = new RelativeLayout.LayoutParams(
	                        widgetParams.width, widgetParams.height);
	                    if (slot == 0) {
	                        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	                        widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	                    } else if (slot == 1) {
	                        if (widgetSlotTypes[1] != SLOT_TOP) {
	                            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	                            if (widgetSlotTypes[1] == SLOT_BOTTOM_CENTER) {
	                                widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	                            } else {
	                                widgetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	                            }
	                        } else {
	                            widgetParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
	                            widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	                        }
	                    } else {
	                        widgetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	                        if (widgetSlotTypes[2] == SLOT_TOP) {
	                            widgetParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	                        } else {
	                            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
	                        }
	                    }
    				    widgetViews[slot].setLayoutParams(widgetParams);
	                }
	                break;
	            }
	        }
	    }
	}
	
	/**
	 * The reverse of layoutSingleWidget: with exactly one widget, its rules are replaced by
	 * centering in the parent, whatever its slot or type. With zero or several widgets it does
	 * nothing.
	 */
	void centerSingleWidget() {
	    if (countWidgets() == 1) {
	        for (int slot = 0; slot < 3; slot++) {
	            if (widgetViews[slot] != null) {
	                RelativeLayout.LayoutParams widgetParams;
	                widgetParams =
	                    (RelativeLayout.LayoutParams) widgetViews[slot].getLayoutParams();
	                widgetParams = new RelativeLayout.LayoutParams(
	                    widgetParams.width, widgetParams.height);
	                widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    	        widgetViews[slot].setLayoutParams(widgetParams);
	            	break;
	            }
	        }
	    }
	}
	
	/**
	 * Runs a new StartupTask, the same task onCreate starts.
	 */
	private void startDefaultAppsTask() {
		new StartupTask(this).execute();
	}
	
	/**
	 * Wraps ACTION_SET_WALLPAPER in a chooser titled with the wallpaper string, so the user picks
	 * among every app that handles it.
	 */
	private void openWallpaperChooser() {
		startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
				getResources().getString(R.string.wallpaper)));
	}
	
	/**
	 * Handles intents delivered to the running instance. ACTION_MAIN closes any open panels or
	 * menus and returns the pager to its home position. ACTION_VIEW with data starting with http,
	 * which also covers https, starts the RSS settings action with the URL as newurl and extraInfo
	 * set to "1". Other data is ignored.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String action = intent.getAction();
		if (Intent.ACTION_MAIN.equals(action)) {
			getWindow().closeAllPanels();
			refreshHomeState(true);
		} else if (Intent.ACTION_VIEW.equals(action)) {
			String url = intent.getDataString();
			
			if (url != null && url.startsWith("http")) {
				Intent rssIntent = new Intent("com.talbeza.android.nflifescreen.SHOW_RSS_SETTINGS");
				String customTitle = "1";
				if (customTitle.length() > 0) {
					rssIntent.putExtra("extraInfo", customTitle);
					rssIntent.putExtra("newurl", url);
				}
				startActivity(rssIntent);
			}
		}
	}
	
	/**
	 * startSearch is called with no initial query and globalSearch true, so the system-wide search
	 * opens. Returning true reports the request as handled.
	 */
	@Override
	public boolean onSearchRequested() {
		boolean ret = true;		
        startSearch(null, false, null, true);
	    return ret;
	}
    
	/**
	 * With one widget, it is removed at once without asking. With two or three, a multi-choice
	 * dialog lists their labels in slot order. Zero widgets does nothing.
	 */
	private void showRemoveWidgetMenu() {
		int countWidgets = countWidgets();
	    if (countWidgets > 0) {
	        if (countWidgets == 1) {
	            // Scans down from slot 2 for the only occupied slot. countWidgets() == 1
	            // guarantees one is found, so slot stays at 0 or above.
	            int slot = 2;
	            for (; slot >= 0; --slot) {
	                if (widgetViews[slot] != null) {
	                    break;
	                }
	            }
	            removeWidgetAt(slot);
	        } else {
	            // labels has one entry per widget and pendingRemoveCodes has three, so label
	            // indexes 0 to count - 1 fit both. Entries past the count stay 0 after the fill.
	            final CharSequence[] labels = new CharSequence[countWidgets];
	            int slot = 0;
	            int label = 0;
	            java.util.Arrays.fill(pendingRemoveCodes, 0);
	            for (; slot < 3; ++slot) {
	                if (widgetViews[slot] != null) {
	                    // Codes are stored in dialog order as -(slot + 1), so slot 0 gives -1 and
	                    // slot 2 gives -3; none is zero. Codes of an earlier dialog are cleared first.
	                    pendingRemoveCodes[label] = -(slot + 1);
	                    labels[label] = widgetLabels[slot];    
	                    ++label;
	                }
	            }
	            // No item starts checked, because the checked array is null. List index i
	            // corresponds to pendingRemoveCodes[i], and both listeners receive this activity.
	            AlertDialog.Builder builder = new AlertDialog.Builder(this);
	            builder.setTitle(R.string.pick_remove_app_widget_title)
	            .setMultiChoiceItems(labels, null, new ToggleChoiceListener(this))
	            .setPositiveButton(R.string.pick_remove_app_widget_okay, new ApplyChoicesListener(this))
	            .show();
	        }
	    }
	}
	
	/**
	 * First step of the add-widget flow. It allocates an id and opens the system widget picker
	 * with it, and onActivityResult then passes the result to configureWidget. Empty custom info
	 * and extras lists are passed, so no custom entries are added. If starting the picker throws,
	 * the id is deleted so it is not left allocated.
	 */
	final void pickWidget() {
	    int widgetId = widgetHost.allocateAppWidgetId();
	    Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
	    pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
	    try {
		    pickIntent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, new ArrayList<AppWidgetProviderInfo>());
		    pickIntent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, new ArrayList<Bundle>());
	        startActivityForResult(pickIntent, REQUEST_PICK_WIDGET);
	    } catch (Exception e) {
	        widgetHost.deleteAppWidgetId(widgetId);
	    }
	}
	/**
	 * Same dialog that restoreWidget shows when no slot fits a widget.
	 */
	private void showNoWidgetDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String warnReminder = getResources().getString(R.string.warn_no_app_widget_reminder);
		builder.setTitle(getResources().getString(R.string.warn_no_app_widget_title));
		builder.setMessage(warnReminder);
		builder.setPositiveButton(getResources().getString(R.string.warn_no_app_widget_confirm), new SetResultOkListener(this));			
		builder.create();
		builder.show();
	}
	
	/**
	 * Builds the static RING_NUMBER by 7 default table once while apps is null, resolving entries
	 * against the installed apps. The columns are label, activity name, SHOW_ action, package,
	 * class, icon source and URL. Rows whose activity does not resolve become empty Home rows
	 * through setEmptyRow. Rows 3 and 4 keep fixed values instead and clear a has- flag.
	 */
	void loadDefaultApps() {
		if (apps == null) {
			apps = new String[RING_NUMBER][7];
			
			PackageManager pm = getPackageManager();
			apps[0][0] = "Home";
			apps[0][1] = "Home";
			apps[0][2] = SHOW_HOME;
			apps[0][3] = "";
			apps[0][4] = "";
			apps[0][5] = "file:home.png";
			apps[0][6] = "";
	        
	        // A single Intent object is reused here: setAction replaces the dial action with VIEW,
	        // and setData adds the contacts URI.
	        Intent intent = new Intent();
	        
	        intent.setAction(Intent.ACTION_DIAL);
			ResolveInfo appInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
	        if (appInfo != null) {				
				apps[1][0] = (appInfo.activityInfo.loadLabel(pm)).toString();
	            apps[1][1] = "CallLog";
	            apps[1][2] = SHOW_CALLLOG;
	            apps[1][3] = appInfo.activityInfo.packageName;
	            apps[1][4] = appInfo.activityInfo.name;
	            apps[1][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
	            apps[1][6] = "";
	        } else {
	        	setEmptyRow(apps[1]);
	        }
	        
	        intent.setAction(Intent.ACTION_VIEW);
			intent.setData(ContactsContract.Contacts.CONTENT_URI);
			appInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
	        if (appInfo != null) {
				apps[2][0] = (appInfo.activityInfo.loadLabel(pm)).toString();
	            apps[2][1] = "Contacts";
	            apps[2][2] = SHOW_CONTACTS;
	            apps[2][3] = appInfo.activityInfo.packageName;
	            apps[2][4] = appInfo.activityInfo.name;
	            apps[2][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
	            apps[2][6] = "";
	        } else {
	        	setEmptyRow(apps[2]);
	        }
	        
	        // Rows 3 and 4 always get a fixed label, action, bundled icon and URL. Only package
	        // and class depend on whether the named login activity resolves, and a miss clears
	        // that row's has- flag. The same tempIntent is reused, with setClassName replacing its
	        // component.
	        Intent tempIntent = new Intent();
	        tempIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
			appInfo = pm.resolveActivity(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);
			apps[3][0] = "Facebook";
            apps[3][1] = "Facebook";
            apps[3][2] = SHOW_FACEBOOK;
            if (appInfo != null) {
                apps[3][3] = "com.facebook.katana";
                apps[3][4] = "com.facebook.katana.LoginActivity";
            } else {
                apps[3][3] = "";
                apps[3][4] = "";
                hasFacebook = false;
            }
            apps[3][5] = "file:facebook.png";
            apps[3][6] = "http://www.facebook.com/";
	        
	        tempIntent.setClassName("com.twitter.android", "com.twitter.android.LoginActivity");
			appInfo = pm.resolveActivity(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);
			apps[4][0] = "Twitter";
            apps[4][1] = "Twitter";
            apps[4][2] = SHOW_TWITTER;
            if (appInfo != null) {
                apps[4][3] = "com.twitter.android";
                apps[4][4] = "com.twitter.android.LoginActivity";
            } else {
                apps[4][3] = "";
                apps[4][4] = "";
                hasTwitter = false;
            }
            apps[4][5] = "file:twitter.png";
            apps[4][6] = "http://mobile.twitter.com/";
	        
	        // Row 5 takes the installed app's label and saved icon when it resolves. Otherwise it
	        // gets a fixed label and bundled icon, a package name within this app's namespace and
	        // no class, and hasEvernote is cleared.
	        tempIntent.setClassName("com.evernote", "com.evernote.ui.HomeActivity");
			appInfo = pm.resolveActivity(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);
	        if (appInfo != null) {
				apps[5][0] = appInfo.activityInfo.loadLabel(pm).toString();
	            apps[5][1] = "Evernote";
	            apps[5][2] = SHOW_EVERNOTE;
	            apps[5][3] = "com.evernote";
	            apps[5][4] = "com.evernote.ui.HomeActivity";
	            apps[5][5] = saveIconFile(appInfo.loadIcon(pm), "com.evernote", "com.evernote.ui.HomeActivity");
	            apps[5][6] = "http://www.evernote.com/";
	        } else {
                apps[5][0] = "Evernote";
                apps[5][1] = "Evernote";
                apps[5][2] = SHOW_EVERNOTE;
                apps[5][3] = "com.talbeza.android.nflifescreen.Evernote";
                apps[5][4] = "";
                apps[5][5] = "file:evernote.png";
                apps[5][6] = "http://www.evernote.com/";
                hasEvernote = false;
	        }
	        
	        Intent musicIntent = new Intent();
	        // The music app is looked up by a fixed component on one device model, by the
	        // MUSIC_PLAYER action on SDK levels above 7, and otherwise by viewing the external
	        // playlists URI.
	        if (android.os.Build.MODEL.equals("SHW-M110S") ) {
		        musicIntent.setClassName("com.sec.android.app.music", "com.sec.android.app.music.list.activity.MpMainTabActivity");
	        } else if (android.os.Build.VERSION.SDK_INT > 7) {
	        	musicIntent.setAction("android.intent.action.MUSIC_PLAYER");
	        } else  {
		        musicIntent.setAction(Intent.ACTION_VIEW);
	    		musicIntent.setData(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI);
	        }
			appInfo = pm.resolveActivity(musicIntent, PackageManager.MATCH_DEFAULT_ONLY);
	        if (appInfo != null) {				
				apps[6][0] = (appInfo.activityInfo.loadLabel(pm)).toString();
	            apps[6][1] = "Music";
	            apps[6][2] = SHOW_MUSIC;
	            apps[6][3] = appInfo.activityInfo.packageName;
	            apps[6][4] = appInfo.activityInfo.name;
	            apps[6][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
	            apps[6][6] = "";
	        } else {
	        	setEmptyRow(apps[6]);
	        }
	        
	        Intent calendarIntent = new Intent();
	        calendarIntent.setAction(Intent.ACTION_VIEW);
			calendarIntent.setType("vnd.android.cursor.item/event");
			appInfo = pm.resolveActivity(calendarIntent, PackageManager.MATCH_DEFAULT_ONLY);
	        // A calendar handler found by viewing an event item is replaced by its package's
	        // launcher activity when one resolves, so the slot stores the app's main entry point
	        // rather than the event view activity.
	        if (appInfo != null) {
	        	tempIntent = new Intent();	        
                tempIntent.setAction(Intent.ACTION_MAIN);
                tempIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                tempIntent.setPackage(appInfo.activityInfo.packageName);
                ResolveInfo launcherAppInfo = pm.resolveActivity(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (launcherAppInfo != null) appInfo = launcherAppInfo;
	        }
	        if (appInfo != null) {
				apps[7][0] = appInfo.activityInfo.loadLabel(pm).toString();
	            apps[7][1] = "CalendarActivity";
	            apps[7][2] = SHOW_CALENDAR;
	            apps[7][3] = appInfo.activityInfo.packageName;
	            apps[7][4] = appInfo.activityInfo.name;
	            apps[7][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
	            apps[7][6] = "";
	        } else {
	        	setEmptyRow(apps[7]);
	        }
	        
	        Intent settingsIntent = new Intent();        
	        settingsIntent.setAction(android.provider.Settings.ACTION_SETTINGS);
			appInfo = pm.resolveActivity(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY);
	        if (appInfo != null) {
				apps[8][0] = appInfo.activityInfo.loadLabel(pm).toString();
	            apps[8][1] = "SystemSettings";
	            apps[8][2] = SHOW_SYSTEM_SETTINGS;
	            apps[8][3] = appInfo.activityInfo.packageName;
	            apps[8][4] = appInfo.activityInfo.name;
	            apps[8][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
	            apps[8][6] = "";
	        } else {
	        	setEmptyRow(apps[8]);
	        }
	        
	        // settingsIntent is reused: setData adds an http: URI and setAction switches it to
	        // VIEW, so queryIntentActivities lists every browser.
	        settingsIntent.setData(Uri.parse("http:"));	        
	        settingsIntent.setAction(Intent.ACTION_VIEW);
	        java.util.List<ResolveInfo> resources = pm.queryIntentActivities( settingsIntent, 0);
	        int finalItem = 0;
	        if (resources != null && !resources.isEmpty()) {
	        	finalItem = resources.size();
	        	int i;
	            for (i = 0; i < finalItem; ++i) {
	                appInfo = resources.get(i);
	                if (appInfo.activityInfo.packageName.contains("nflifebrowser")) {
	                    break;
	                }
	            }
	            // Fall back to the first browser when none of the bundled browser is found
	            if (i > 0) {
	                if (i >= finalItem) {
	                    appInfo = resources.get(0);
	                }
	            }
	            apps[9][0] = appInfo.activityInfo.loadLabel(pm).toString();
                apps[9][1] = "Browser";
                apps[9][2] = SHOW_BROWSER;
                apps[9][3] = appInfo.activityInfo.packageName;
                apps[9][4] = appInfo.activityInfo.name;
                apps[9][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
                apps[9][6] = "";
	        } else {
	        	setEmptyRow(apps[9]);
	        }
	        
	        settingsIntent.setAction(Intent.ACTION_VIEW);
	        // Intent.setType also clears the http: data set above, so this resolution uses only
	        // the VIEW action and the MIME type.
	        settingsIntent.setType("vnd.android-dir/mms-sms");
			appInfo = pm.resolveActivity(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY);
	        if (appInfo != null) {
	        	tempIntent = new Intent();
	            // One device model uses a fixed conversation-list class. Other models use the
	            // launcher activity of the package that handled the MIME type, when one resolves.
	            if (android.os.Build.MODEL.equals("SO-01B") ) {
	                tempIntent.setClassName("com.sonyericsson.conversations", "com.sonyericsson.conversations.ui.ConversationListActivity");
	            } else {	            
			        tempIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			        tempIntent.setAction(Intent.ACTION_MAIN);
	                tempIntent.setPackage(appInfo.activityInfo.packageName);
	            }
	            ResolveInfo launcherAppInfo = pm.resolveActivity(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);
	            if (launcherAppInfo != null) appInfo = launcherAppInfo;	            
	        }
	        if (appInfo != null) {
				apps[10][0] = appInfo.activityInfo.loadLabel(pm).toString();
	            apps[10][1] = "MessageActivity";
	            apps[10][2] = SHOW_MESSAGE;
	            apps[10][3] = appInfo.activityInfo.packageName;
	            apps[10][4] = appInfo.activityInfo.name;
	            apps[10][5] = saveIconFile(appInfo.loadIcon(pm), appInfo.activityInfo.packageName, appInfo.activityInfo.name);
	            apps[10][6] = "";
	        } else {
	        	setEmptyRow(apps[10]);
	        }
	        
	        // Rows 11 and 12 are always empty. Rows 13 and 14 are fixed entries with a package
	        // name in this app's namespace, no class, a bundled icon and a URL.
	        setEmptyRow(apps[11]);
	        
	        setEmptyRow(apps[12]);
	        
	        apps[13][0] = "mixi";
	        apps[13][1] = "Mixi";
	        apps[13][2] = SHOW_MIXI;
	        apps[13][3] = "com.talbeza.android.nflifescreen.mixi";
	        apps[13][4] = "";
	        apps[13][5] = "file:mixi.png";
	        apps[13][6] = "http://mixi.jp/";
	        
	        apps[14][0] = "RSS";
	        apps[14][1] = "Rss";
	        apps[14][2] = SHOW_RSS;
	        apps[14][3] = "com.talbeza.android.nflifescreen.rss";
	        apps[14][4] = "";
	        apps[14][5] = "file:rss.png";
	        apps[14][6] = "http://www.google.com/reader";
		}
	}

	/**
	 * Returns the shared row array itself, so a caller that changes it changes the static table.
	 * It is valid only after loadDefaultApps, for index 0 to RING_NUMBER - 1.
	 */
	static String[] getAppInfo(int index) {
		return apps[index];
	}

	/**
	 * Marks a row as an unused slot: empty label, icon, package, class and URL, with the Home
	 * activity name and action. The empty icon source is what makes loadSlotFromCursor and
	 * loadDatabaseRows give such rows the empty style.
	 */
	private static void setEmptyRow(String[] row) {
		row[0] = "";
		row[1] = "Home";
		row[2] = SHOW_HOME;
		row[3] = "";
		row[4] = "";
		row[5] = "";
		row[6] = "";
	}
	
	// Members
	ListModel slotModel;
	/**
	 * Pager position. Value 1 is the home page that restoreWidget and refreshHomeState test for,
	 * and setValueToOne returns the pager there.
	 */
	MultiValue pagerState;
	AppWidgetManager widgetManager;
	NFLifeAppWidgetHost widgetHost;
	ServerView serverView;
	Image backgroundImage;
	Image overlayImage;

	/**
	 * Static default-app table from loadDefaultApps, shared by every instance and null until that
	 * method runs. Row 0 is the Home entry, and the row index is the ring slot it seeds.
	 */
	static String apps[][] = null;
	/**
	 * Static and shared across instances. Each method here opens it around its own use and closes
	 * it again.
	 */
	static RingListDb ringDb = null;
	private static final String SHOW_HOME = "com.talbeza.android.nflifescreen.SHOW_HOME";
	private static final String SHOW_RSS = "com.talbeza.android.nflifescreen.SHOW_RSS";
	private static final String SHOW_MIXI = "com.talbeza.android.nflifescreen.SHOW_MIXI";
	private static final String SHOW_CALLLOG = "com.talbeza.android.nflifescreen.SHOW_CALLLOG";
	private static final String SHOW_CONTACTS = "com.talbeza.android.nflifescreen.SHOW_CONTACTS";
	private static final String SHOW_FACEBOOK = "com.talbeza.android.nflifescreen.SHOW_FACEBOOK";
	private static final String SHOW_TWITTER = "com.talbeza.android.nflifescreen.SHOW_TWITTER";
	private static final String SHOW_EVERNOTE = "com.talbeza.android.nflifescreen.SHOW_EVERNOTE";
	private static final String SHOW_MUSIC = "com.talbeza.android.nflifescreen.SHOW_MUSIC";
	private static final String SHOW_CALENDAR = "com.talbeza.android.nflifescreen.SHOW_CALENDAR";
	private static final String SHOW_SYSTEM_SETTINGS = "com.talbeza.android.nflifescreen.SHOW_SYSTEM_SETTINGS";
	private static final String SHOW_BROWSER = "com.talbeza.android.nflifescreen.SHOW_BROWSER";
	private static final String SHOW_MESSAGE = "com.talbeza.android.nflifescreen.SHOW_MESSAGE";
	
	private static final int REQUEST_PICK_WIDGET = 1;
	private static final int REQUEST_CONFIGURE_WIDGET = 2;

	static final int RING_NUMBER = 15;
	
	/**
	 * Reference display height in pixels for the widget size thresholds. A display taller than
	 * this adds the difference to the usable height in restoreWidget and placeWidget.
	 */
	private static final int SCREEN_HEIGHT = 790;
	
	/**
	 * Boolean in the default shared preferences. While it is false, showEulaDialog shows the
	 * license.
	 */
	static final String EULA_KEY = "IsSignedEULA";
	
	/**
	 * Created during construction, so it is bound to the thread that creates the activity. Other
	 * threads can post bindAppList to it to run the binding on that thread.
	 */
	final Handler handler = new Handler();

	final Runnable bindAppList = new AppListBindRunnable(this);
	
	Context context = this;
	
	ListPath pendingPath = null;
	ListPath selectedPath = null;
	
	SimpleListModel appModel = null;
	
	public Map cache;
	public LocalActivityManager activityManager;
	
	Form mainForm;
	List secondaryList;
	List pageList;
	Button primaryButton;
	Button secondaryButton;
	
	/**
	 * Three widget slots, 0 to 2. widgetViews, widgetSlotTypes and widgetLabels are indexed
	 * together and must be changed together, as removeWidgetAt and compactWidgets do. A type of 0
	 * means the slot is empty.
	 */
	TouchInterceptWidgetView[] widgetViews = { null, null, null };
	int[] widgetSlotTypes = { 0, 0, 0 };
	String[] widgetLabels = { null, null, null };
	int[] pendingRemoveCodes = {0, 0, 0};
	boolean loadedFlag = false;
	boolean reloadFlag = false;
	
	BroadcastReceiver packageReceiver = null;
	BroadcastReceiver wallpaperReceiver = null;
	
	boolean hasFacebook = true;
	boolean hasTwitter = true;
	boolean hasEvernote = true;
	
	ProgressDialog loadingDialog;
	
	String installFileName;
	
	/**
	 * Display size in pixels, set in onCreate. Both values name the install asset, and
	 * screenHeight also feeds the widget size thresholds.
	 */
	int screenWidth, screenHeight;
	
	// Initialize resources
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the base class already sees the value during its own
		// onCreate.
		Activity.filesCopied = true;
		super.onCreate( savedInstanceState);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// The asset name encodes the display size, for example install_480_854.txt for a 480 by
		// 854 display. Without that asset, onCreate stops before the splash screen and the startup
		// task, and instance stays null.
		installFileName = new String("install_" + screenWidth + "_" + screenHeight + ".txt");
		InputStream is = null;
		try {
			AssetManager am = getAssets();
			is = am.open(installFileName);
		} catch (final IOException e) {
			showUnsupportedResolutionDialog();
			return;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {					
				}
			}
		}
		
		// requestWindowFeature must be called before setContentView, otherwise the framework
		// throws.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.splash);
		setProgressBarIndeterminateVisibility(true);
		
		new StartupTask(this).execute();
		
		instance = this;
		
	}	
	
	@Override
	protected void onDestroy() {
		instance = null;
		if (packageReceiver != null) {			
			unregisterReceiver(packageReceiver);
			packageReceiver = null;
		}
		if (wallpaperReceiver != null) {			
			unregisterReceiver(wallpaperReceiver);
			wallpaperReceiver = null;
		}
		if (cache != null) {
			cache.clear();
		}
		mainForm = null;
		secondaryList = null;
		pageList = null;
		appModel = null;
		slotModel = null;
		pagerState = null;
		cache = null;
		activityManager = null;
		widgetManager = null;
		widgetHost = null;
		widgetViews[0] = null;
		widgetViews[1] = null;
		widgetViews[2] = null;
		backgroundImage = null;
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (resultCode == RESULT_OK) {
	        switch (requestCode) {
	        case REQUEST_PICK_WIDGET:
				configureWidget(data);
				break;
			case REQUEST_CONFIGURE_WIDGET:
				int id = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
				restoreWidget(id);
				break;
			default:
				break;
	        }
	    } else if (requestCode == REQUEST_PICK_WIDGET || requestCode == REQUEST_CONFIGURE_WIDGET) {
	        if (resultCode == RESULT_CANCELED && data != null) {
	            int id = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
	            if (id != -1) {
	                widgetHost.deleteAppWidgetId(id);
	            }
	        }
	    }	
	}

	/**
	 * Host listening follows visibility: it starts in onStart and stops in onStop, in each case
	 * only when at least one widget view exists.
	 */
	@Override
	public void onStart() {
	    super.onStart();
	    if (hasWidgets()) {
    		widgetHost.startListening();
	    }
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	    if (hasWidgets()) {
	        try {
	            widgetHost.stopListening();
	        } catch (NullPointerException e) { 
	        	// Best effort only
	        }
	    }
	}
	
	/**
	 * Loads every database row into slotModel in cursor order. Existing rows are overwritten from
	 * row 0 onward, and once the model runs out, the remaining rows are inserted. Model rows
	 * beyond the table's count are left unchanged, and overwritten rows keep their old style.
	 * Labels are refreshed from installed activities as in loadSlotFromCursor.
	 */
	void loadDatabaseRows() {
		if (ringDb == null) return;
		ringDb.open();
		// 获取该表所有记录
		Cursor cursor = ringDb.queryAll();
		if (cursor.moveToFirst()) {
			slotModel.beginUpdate();
			int i = 0;
			ListIter listIter = new ListIter(slotModel, new ListPath(i));
			// An empty model starts directly in insert mode, because the iterator at row 0 is
			// already past the end.
			if (listIter == null || listIter.isLast()) {
				listIter = null;
			}
			do {				
				String iconSource = cursor.getString(1);
				String label = cursor.getString(2);
				String appName = cursor.getString(3);
				String classname = cursor.getString(4);
				String packageName = cursor.getString(5);
				String serviceName = cursor.getString(6);
				String urlName = cursor.getString(7);
				if (packageName != null && serviceName != null && packageName.length() > 0 && serviceName.length() > 0) {
					Intent launchIntent = new Intent();
					launchIntent.setClassName(packageName, serviceName);
					PackageManager pm = getPackageManager();
					ResolveInfo appInfo = pm.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
					if (appInfo != null) {
						label = appInfo.loadLabel(pm).toString();
						// i serves as both the model row and the database row, since row i of the
						// model mirrors row i of the table.
						ringDb.updateLabel(i, label);
					}
				}
				if (listIter != null) {
					slotModel.setValue(listIter, "iconLabel", label);
					slotModel.setValue(listIter, "iconSource", iconSource);
					slotModel.setValue(listIter, "activityName", appName);
					slotModel.setValue(listIter, "launchIntent", classname);
					slotModel.setValue(listIter, "packagename", packageName);
					slotModel.setValue(listIter, "classname", serviceName);
					slotModel.setValue(listIter, "urlname", urlName);
					listIter.next();
					if (listIter.isLast()) {
						listIter = null;
					}
				} else {
					String style = "standard";
					if (iconSource == null || iconSource.length() == 0) {
						style = "empty";			
					}
					slotModel.insertRows(new ListPath(i), "style", style, "iconLabel", label, "iconSource", iconSource,
							"activityName", appName, "launchIntent", classname, "packagename", packageName, "classname",
							serviceName, "urlname", urlName, "hasUpdate", new Boolean(false));
				}
				++i;
			} while (cursor.moveToNext());
			slotModel.endUpdate();
		}
		// 释放记录集
		cursor.deactivate();
		cursor.close();
		ringDb.close();
	}	
	
	/**
	 * Valid only while the spinner from prepareAppList is open. The field is cleared here, so a
	 * second call finds it null.
	 */
	void dismissLoadingDialog() {
		loadingDialog.dismiss();
		loadingDialog = null;
	}

	/**
	 * Starts an AppListLoader directly, without the spinner and whatever the model holds, unlike
	 * prepareAppList.
	 */
	void startAppLoader() {
    	new AppListLoader(this).start();
	}
	
	/**
	 * Brings the pager back to a home position. The overview means pager value 1, first page
	 * selected, and focus unset or first. There, a back press focuses row 8 and a call with
	 * secondaryList true changes nothing. Anywhere else, row 0 is selected and focused and the
	 * pager is reset. A GarleToException while reading state aborts without change.
	 */
	private void refreshHomeState(boolean secondaryList) {
		
        if (pagerState != null) {        
            int pagerValue;
            ListIter selection;
            ListIter focus;
        
            try {
                pagerValue = pagerState.getValue();
                selection = pageList.getSelection();
                focus = pageList.getFocus();
            } catch (GarleToException e) { 
            	return;
            }

            // Example: pager at 1 and first page selected, but focus on row 3. That is not the
            // overview, so even a back press selects and focuses row 0 and resets the pager.
            boolean shouldShowOverview = (pagerValue == 1 &&
                                          selection != null &&
                                          selection.isFirst() &&
                                          (focus == null || focus.isFirst()));
        
            // secondaryList here is the boolean parameter, which hides the field of the same name.
            // On the overview, true does nothing, while false falls to the else branch.
            boolean shouldResetScrollPath = 
                secondaryList ||
                !shouldShowOverview;
            if (shouldResetScrollPath) {
                if (!shouldShowOverview) {
                	// Select and focus leftmost item
                    ListPath selectionPath = new ListPath(0);
                    pageList.selectPath(selectionPath);
                    pageList.focusPath(selectionPath);
                    pagerState.setValueToOne();
                }
            } else {
                pageList.focusPath(new ListPath(8));
            }
        }
	}
}
