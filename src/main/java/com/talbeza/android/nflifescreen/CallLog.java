package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.format.DateUtils;

import com.talbeza.android.contentmgr.ContentMgrCallLog;
import com.talbeza.android.contentmgr.FileRecord;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import garleto.Activity;
import garleto.Button;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

/**
 * This class generates a list of call log entries.  It gets the entries
 * from the call log content manager and formats them into an easily
 * readable format.
 */
public class CallLog extends Activity {
  
  private Form form;
  ContentMgrCallLog contentMgr;
  private Context context;

  List callLogList;
  private Button callButton;

  /**
   * These are static, so every instance shares them. A null label means the app has not been
   * resolved yet, or could not be. When a label is null its shortcut row is left out. onDestroy
   * clears the labels so the next onCreate resolves them again. The icon strings keep their last
   * value.
   */
  private static String dialAppLabel = null, dialAppIcon = "";
  private static String contactsAppLabel = null, contactsAppIcon = "";
  ListModel listModel;

  // Set to false by onRestart, so that onResume only refocuses the
  // root path when the activity was not restarted.
  private boolean resumedFresh = true;
  
  /**
   * This method gets called whenever the activity gets created for
   * the first time.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // sets the cdf file to be used and gets a reference to the form so
    // that it may be navigated
    try {
      form = loadForm("calllog.cdf");
    } catch (IOException ex) {
      // If the form cannot be loaded, the rest of setup and form.run() are skipped, and
      // callLogList stays null.
      return;
    }

    context = this.getApplicationContext();

    callLogList = (List)form.getControl("CallLogList");
    contentMgr = null;
    callButton = (Button)form.getControl("CallButton");
    // 選択された時の処理を設定
    callLogList.setActivateListener(new CallLogItemClickListener(this));
    callButton.setActivateListener(new CallButtonListener(this));
    callButton.setText(getString(R.string.quicklist_calllog_callbutton_caption));

    // Both apps are resolved again when either label is missing.
    if (dialAppLabel == null || contactsAppLabel == null) {
      PackageManager pm = getPackageManager();
      Intent dialIntent = new Intent();
      dialIntent.setAction(Intent.ACTION_DIAL);

      // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT. If nothing
      // matches, the result is null and the label stays null.
      ResolveInfo resolve = pm.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY);
      if (resolve != null) {
        dialAppLabel = resolve.activityInfo.loadLabel(pm).toString();
        Drawable d = resolve.activityInfo.loadIcon(pm);

        dialAppIcon = cacheIcon(d, resolve.activityInfo.packageName, resolve.activityInfo.name);
      }

      // The same Intent is reused. Its action is replaced and the contacts URI is added, so this
      // second lookup finds the contacts viewer.
      dialIntent.setAction(Intent.ACTION_VIEW);
      dialIntent.setData(ContactsContract.Contacts.CONTENT_URI);
      resolve = pm.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY);
      if (resolve != null) {
        contactsAppLabel = resolve.activityInfo.loadLabel(pm).toString();
        Drawable d = resolve.activityInfo.loadIcon(pm);

        contactsAppIcon = cacheIcon(d, resolve.activityInfo.packageName, resolve.activityInfo.name);
      }

    }

    form.run();
  }
  
  /**
   * This method gets called when the Activity gets destroyed
   */
  @Override
  public void onDestroy() {
    if (contentMgr != null) {
      contentMgr.unregisterObservers();
    }
    contentMgr = null;
    listModel = null;
    callLogList = null;
    form = null;
    dialAppLabel = null;
    contactsAppLabel = null;
    
    super.onDestroy();
  }


  /**
   * This method gets called whenever the Activity associated with this
   * class is paused
   */
  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * This method gets called after onStop() gets called
   * and prior to onStart()
   */
  @Override
  public void onRestart() {
    super.onRestart();
    resumedFresh = false;
  }

  /**
   * This method gets called after onRestart() gets called
   * It's also called when the app is first started
   */
  @Override
  public void onResume() {
    super.onResume();

    // The content manager is created lazily on the first resume, and its observers are registered
    // once for each manager. onDestroy drops the reference.
    if (contentMgr == null) {
      contentMgr = new ContentMgrCallLog(this);
      contentMgr.registerObservers();
    }

    //Query Call Log
    if (contentMgr.enabled && contentMgr.reloadCalls()) {
      int callMax = contentMgr.calls.size();

      // データ追加
      listModel = new SimpleListModel("style", String.class, "contactName", String.class, "number", String.class, "type", String.class, "time", String.class, "thumbnail", String.class, "Id", String.class, "buttoncall", Boolean.class);

      // Paths 0 and 1 are kept for the dial and contacts shortcut rows, so call rows start at path
      // 2.
      if (dialAppLabel != null)
        listModel.insertRows(new ListPath(0), "style", "C", "contactName", dialAppLabel, "thumbnail", dialAppIcon, "Id", "");
      if (contactsAppLabel != null)
        listModel.insertRows(new ListPath(1), "style", "C", "contactName", contactsAppLabel, "thumbnail", contactsAppIcon, "Id", "");

      if (callMax > 0) {
        for (int i = 0; i < callMax; i++) {
          FileRecord cr = (FileRecord) contentMgr.calls.get(i);

          // There are three row shapes. A named entry shows the name, with the type label and
          // number below it. An unnamed entry with a number shows the number as its name. An entry
          // with neither shows the "unknown" string and sets buttoncall to false.
          if (cr.path != null) {
            // Call i goes to path i + 2. For example, the first call (i = 0) goes to path 2.
            listModel.insertRows(new ListPath(i + 2),
                                 "style", "A",
                                 "contactName", getDisplayName(cr),
                                 "number", phoneTypeLabel(cr) + getNumber(cr),
                                 "type", getCallTypeIcon(cr),
                                 "time", formatTime(cr),
                                 "Id", getContactId(cr),
                                 "buttoncall", true);
          } else {
            if (hasNumber(cr)) {
              listModel.insertRows(new ListPath(i + 2),
                                   "style", "A",
                                   "contactName", getNumber(cr),
                                   "number", "",
                                   "type", getCallTypeIcon(cr),
                                   "time", formatTime(cr),
                                   "Id", getContactId(cr),
                                   "buttoncall", true);
            } else {
              listModel.insertRows(new ListPath(i + 2),
                                   "style", "A",
                                   "contactName", getString(R.string.quicklist_calllog_unknown),
                                   "number", "",
                                   "type", getCallTypeIcon(cr),
                                   "time", formatTime(cr),
                                   "Id", getContactId(cr),
                                   "buttoncall", false);
            }
          }
        }
      }

      callLogList.setModel(listModel);
    }

    // resumedFresh is false only right after onRestart. In that case the current focus is kept
    // rather than moved to the root. It is set back to true so that the next resume refocuses.
    if (resumedFresh) {
      callLogList.focusPath(null);
    }
    resumedFresh = true;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * This method fills the list with the call log entries from the
   * content manager.
   */
  private void loadCallLog() {
    if (contentMgr == null) {
      contentMgr = new ContentMgrCallLog(this);
      contentMgr.registerObservers();
    }

    if (contentMgr.enabled && contentMgr.reloadCalls()) {
      int callMax = contentMgr.calls.size();

      listModel = new SimpleListModel("style", String.class, "contactName", String.class, "number", String.class, "type", String.class, "time", String.class, "thumbnail", String.class, "Id", String.class, "buttoncall", Boolean.class);

      if (dialAppLabel != null)
        listModel.insertRows(new ListPath(0), "style", "C", "contactName", dialAppLabel, "thumbnail", dialAppIcon, "Id", "");
      if (contactsAppLabel != null)
        listModel.insertRows(new ListPath(1), "style", "C", "contactName", contactsAppLabel, "thumbnail", contactsAppIcon, "Id", "");

      if (callMax > 0) {
        for (int i = 0; i < callMax; i++) {
          FileRecord cr = (FileRecord) contentMgr.calls.get(i);

          if (cr.path != null) {
            listModel.insertRows(new ListPath(i + 2),
                                 "style", "A",
                                 "contactName", getDisplayName(cr),
                                 "number", phoneTypeLabel(cr) + getNumber(cr),
                                 "type", getCallTypeIcon(cr),
                                 "time", formatTime(cr),
                                 "Id", getContactId(cr),
                                 "buttoncall", true);
          } else {
            if (hasNumber(cr)) {
              listModel.insertRows(new ListPath(i + 2),
                                   "style", "A",
                                   "contactName", getNumber(cr),
                                   "number", "",
                                   "type", getCallTypeIcon(cr),
                                   "time", formatTime(cr),
                                   "Id", getContactId(cr),
                                   "buttoncall", true);
            } else {
              listModel.insertRows(new ListPath(i + 2),
                                   "style", "A",
                                   "contactName", getString(R.string.quicklist_calllog_unknown),
                                   "number", "",
                                   "type", getCallTypeIcon(cr),
                                   "time", formatTime(cr),
                                   "Id", getContactId(cr),
                                   "buttoncall", false);
            }
          }
        }
      }

      callLogList.setModel(listModel);
    }
  }

  /**
   * This method converts the type of call (incoming, outgoing, missed) for a given
   * entry to the file name of the icon that is shown for it.
   */
  private static String getCallTypeIcon(FileRecord r) {
    if (r == null)
      return "";

    // Any call type other than incoming, outgoing or missed falls back to the outgoing icon.
    switch (r.type) {
      case android.provider.CallLog.Calls.INCOMING_TYPE:
        return "file:incoming.png";
      case android.provider.CallLog.Calls.OUTGOING_TYPE:
        return "file:outgoing.png";
      case android.provider.CallLog.Calls.MISSED_TYPE:
        return "file:missedcall.png";
    }
      
    return "file:outgoing.png";
  }

  /**
   * This method returns the text label for a number type
   */
  private static String phoneTypeLabel(FileRecord r) {
    String result = "";

    if (r == null)
      return result;

    // Each label ends with a space so it can be put directly in front of the number, giving
    // "Mobile " + number. A type not listed gives "", so only the number is shown.
    switch (r.version) {
      case Phone.TYPE_HOME:
        result = "Home ";
        break;
      case Phone.TYPE_MOBILE:
        result = "Mobile ";
        break;
      case Phone.TYPE_WORK:
        result = "Work ";
        break;
      case Phone.TYPE_FAX_WORK:
        result = "Fax Work ";
        break;
      case Phone.TYPE_FAX_HOME:
        result = "Fax Home ";
        break;
      case Phone.TYPE_PAGER:
        result = "Pager ";
        break;
      case Phone.TYPE_OTHER:
        result = "Other ";
        break;
      case Phone.TYPE_CUSTOM:
        result = "Custom ";
        break;
      case Phone.TYPE_CALLBACK:
        result = "Callback ";
        break;
      case Phone.TYPE_CAR:
        result = "Car ";
        break;
      case Phone.TYPE_COMPANY_MAIN:
        result = "Company ";
        break;
      case Phone.TYPE_ISDN:
        result = "ISDN ";
        break;
      case Phone.TYPE_OTHER_FAX:
        result = "Other Fax ";
        break;
      case Phone.TYPE_RADIO:
        result = "Radio ";
        break;
      case Phone.TYPE_TELEX:
        result = "Telex ";
        break;
      case Phone.TYPE_TTY_TDD:
        result = "TTY ";
        break;
      case Phone.TYPE_ASSISTANT:
        result = "Assistant ";
        break;
      case Phone.TYPE_MMS:
        result = "MMS ";
        break;
      case Phone.TYPE_WORK_MOBILE:
        result = "W Mobile ";
        break;
      case Phone.TYPE_WORK_PAGER:
        result = "W Pager ";
        break;
    }

    return result;
  }

  /**
   * This method returns the given string, or an empty string for null
   */
  private static String createForm(String source) {
    String result = "";

    if (source != null) {
      result = source;
    }

    return result;
  }

  /**
   * A record counts as having a number only when the number is non-null, non-empty and does not
   * start with "-".
   */
  private static boolean hasNumber(FileRecord r) {
    if (r == null) {
      return false;
    }

    if (r.name == null || r.name.length() == 0) {
      return false;
    }

    if (r.name.startsWith("-")) {
      return false;
    }

    return true;
  }

  /**
   * This method returns the number from the record, or an empty string
   * if the record is null or has no valid number.
   */
  private static String getNumber(FileRecord r) {
    String result = "";

    if (r == null)
      return result;

    result = createForm(r.name);
    // The number is returned only when hasNumber accepts it. Otherwise the result is "" even if
    // r.name is set.
    if (hasNumber(r)) {
      return result;
    }

    return "";
  }

  /**
   * This method gets the Contact ID from the FileRecord
   */
  private static String getContactId(FileRecord r) {
    if (r == null) {
      return "";
    }

    String contactId = createForm(r.hash);

    // A contact id of "-1" is treated as no contact and becomes "".
    if (contactId.equals("-1")) {
      return "";
    }

    return contactId;
  }

  /**
   * This method gets the display name from the FileRecord, or "Unknown"
   * if the name is empty
   */
  private static String getDisplayName(FileRecord r) {
    String name = "";

    if (r == null)
      return name;

    name = createForm(r.path);
    // An empty or null name becomes the literal "Unknown", not the string resource used in
    // onResume.
    if (name.equals(""))
      name = "Unknown";

    return name;
  }

  /**
   * This method converts the call date/time to a text label: a relative
   * time span for calls made today, an abbreviated date otherwise.
   */
  private String formatTime(FileRecord r) {
    String result = "";

    if (r == null)
      return result;

    // r.modified must be non-null here.
    long datetime = r.modified.getTime();

    long now = new Date().getTime();

    if (DateUtils.isToday(datetime)) {
      // With a minimum resolution of 60000 ms, the span is reported in minutes or coarser. A call
      // 30 seconds ago is never reported in seconds.
      result = DateUtils.getRelativeTimeSpanString(datetime, now, 60000).toString();
    } else {
      // Calls from other days show an abbreviated date and no time.
      result = DateUtils.formatDateTime(context, datetime,
                                        DateUtils.FORMAT_ABBREV_ALL |
                                        DateUtils.FORMAT_SHOW_DATE);
    }

    return result;
  }

  /**
   * The cache file is named package + class + ".png" inside the app's files directory. For
   * example, package "a.b" and class "a.b.Main" give "a.ba.b.Main.png". The file is written only
   * when it is absent, so an existing file is never replaced. The returned "file:" form is what
   * the list rows use as the thumbnail.
   */
  private String cacheIcon(Drawable d, final String srcPackage, final String srcClass) {
    final String iconLong = srcPackage + srcClass + ".png",
    iconShort = "file:" + iconLong;

    final String filename = getApplication().getFilesDir() + "/" + iconLong;
    File f = new File(filename);
    if (!f.exists())
      IconFileWriter.writeDrawable(d, filename);

    return iconShort;
  }

  /**
   * This performs the same lookups as onCreate, but always re-resolves both apps, whatever the
   * current labels are.
   */
  private void resolveShortcutApps() {
    PackageManager pm = getPackageManager();
    Intent dialIntent = new Intent();

    dialIntent.setAction(Intent.ACTION_DIAL);

    ResolveInfo resolve = pm.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY);
    if (resolve != null) {
      dialAppLabel = resolve.activityInfo.loadLabel(pm).toString();
      Drawable d = resolve.activityInfo.loadIcon(pm);
      final String iconLong = resolve.activityInfo.packageName + resolve.activityInfo.name + ".png",
      iconShort = "file:" + iconLong;

      String filename = getApplication().getFilesDir() + "/" + iconLong;
      File f = new File(filename);
      if (!f.exists())
        IconFileWriter.writeDrawable(d, filename);

      dialAppIcon = iconShort;
    }

    dialIntent.setAction(Intent.ACTION_VIEW);
    dialIntent.setData(ContactsContract.Contacts.CONTENT_URI);
    resolve = pm.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY);
    if (resolve != null) {
      contactsAppLabel = resolve.activityInfo.loadLabel(pm).toString();
      Drawable d = resolve.activityInfo.loadIcon(pm);
      final String iconLong = resolve.activityInfo.packageName + resolve.activityInfo.name + ".png",
      iconShort = "file:" + iconLong;

      String filename = getApplication().getFilesDir() + "/" + iconLong;
      File f = new File(filename);
      if (!f.exists())
        IconFileWriter.writeDrawable(d, filename);

      contactsAppIcon = iconShort;
    }
  }
}
