package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talbeza.android.contentmgr.AccountRecord;
import com.talbeza.android.contentmgr.ContentMgrContacts;

import java.io.File;
import java.io.IOException;

import garleto.Activity;
import garleto.Button;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

/**
 * This class generates a list of contact entries.  It gets the entries
 * from the contacts content manager and formats them into an easily
 * readable format.
 */
public class Contacts extends Activity {
  
  private Form form;
  private ContentMgrContacts contentMgr;
  /**
   * This icon name matches the fallback returned by getPhotoUri.
   */
  private final String blankContactIcon = "file:blank-contacts.png";
  private final String favoriteIcon = "file:contactsFavIcon.png"; 
  List contactsList;
  ListModel listModel;
  private Button callButton;

  /**
   * These are static and shared across instances. onDestroy clears dialAppLabel but never
   * myPhoneNumber, so once the phone number is found it is kept for the life of the process.
   */
  private static String dialAppLabel = null, dialAppIcon = "";
  private static String myPhoneNumber = null;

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
      form = loadForm("contacts.cdf");
    } catch (IOException ex) {
      // If the form cannot be loaded, setup and form.run() are skipped, and contactsList stays
      // null.
      return;
    }

    contactsList = (List)form.getControl("ContactsList");
    callButton = (Button)form.getControl("CallButton");
    contentMgr = null;
    callButton.setActivateListener(new ContactActionListener(this));
    contactsList.setActivateListener(new ContactClickListener(this));

    // Only the dial app is resolved here. When no app matches, its shortcut row is omitted.
    if (dialAppLabel == null) {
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
    contactsList = null;
    form = null;
    dialAppLabel = null;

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

    // The manager is created once for each instance, so observers are registered only once.
    if (contentMgr == null) {
      contentMgr = new ContentMgrContacts(this);
      contentMgr.registerObservers();
    }

    //Query Contact
    if (contentMgr.enabled && contentMgr.reloadContacts()) {
      int contactsMax = contentMgr.contacts.size();

      // データ追加
      listModel = new SimpleListModel("style", String.class, "contactName", String.class, "thumbnail", String.class, "icon", String.class ,"number", String.class, "favorite", String.class, "id", String.class, "buttonText", String.class);

      // get my phone number
      if (myPhoneNumber == null) {
        // getLine1Number may return null or "", and TextUtils.isEmpty covers both. While no number
        // is found, the lookup is repeated on every rebuild.
        TelephonyManager tMgr =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        final String telNumber = tMgr.getLine1Number();
        if (!TextUtils.isEmpty(telNumber)) {
          myPhoneNumber = PhoneNumberUtils.formatNumber(telNumber);
        }
      }

      // With no contacts, the rows are the dial shortcut (path 0), the personal-data row (path 1)
      // and the "no item" row (path 2). With contacts, the first contact takes path 2.
      if (contactsMax <= 0) {
        if (dialAppLabel != null )
          listModel.insertRows(new ListPath(0), "style", "C", "contactName", dialAppLabel, "icon", dialAppIcon, "id", "");
        // Without a known phone number, the personal-data row shows the "unknown" string.
        listModel.insertRows(new ListPath(1), "style", "B", "contactName", this.getResources().getString(com.talbeza.android.nflifescreen.R.string.contacts_quicklist_personaldata), "number", myPhoneNumber == null ? getString(R.string.unknown) : myPhoneNumber);
        listModel.insertRows(new ListPath(2), "style", "B", "contactName", this.getResources().getString(com.talbeza.android.nflifescreen.R.string.contacts_quicklist_noitem), "number", "", "id", "");
      } else {
        if (dialAppLabel != null)
          listModel.insertRows(new ListPath(0), "style", "C", "contactName", dialAppLabel, "icon", dialAppIcon, "id", "");
        listModel.insertRows(new ListPath(1), "style", "B", "contactName", this.getResources().getString(com.talbeza.android.nflifescreen.R.string.contacts_quicklist_personaldata), "number", myPhoneNumber == null ? getString(R.string.unknown) : myPhoneNumber);
        for (int i = 0; i < contactsMax; i++) {
          AccountRecord cr = (AccountRecord) contentMgr.contacts.get(i);
          // Null records are skipped, but i still advances. Each contact keeps path i + 2, so a
          // skipped record leaves its path unused.
          if (cr == null) {
            continue;
          }

          // The default style "A2" has no number and no button text. A non-empty email is checked
          // first and wins over secret. Email pairs with the call caption and secret with the mail
          // caption, and either one switches the style to "A1".
          String style = "A2", number = "", buttonText = "";
          
          if (cr.email != null && cr.email.length() > 0) {
            number = cr.email;
            buttonText = getString(R.string.contacts_quicklist_call);
            style = "A1";
          } else if (cr.secret != null && cr.secret.length() > 0) {
            number = cr.secret;
            buttonText = getString(R.string.contacts_quicklist_mail);
            style = "A1";
          }

          // Enabled records show the favorite icon. All others get "".
          final String favorite =  cr.enabled ? favoriteIcon : "";

          listModel.insertRows(new ListPath(i + 2),
                               "style", style,
                               "contactName", getName(cr),
                               "thumbnail", getPhotoUri(cr),
                               "number", number,
                               "favorite", favorite,
                               "id", getContactId(cr),
                               "buttonText", buttonText);
        }
      }

      contactsList.setModel(listModel);
    }

    if (resumedFresh) {
      contactsList.focusPath(null);
    }
    resumedFresh = true;
  }


  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * This method looks up the dial application and stores its label and
   * the cached copy of its icon.
   */
  private void resolveDialApp() {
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
  }

  /**
   * This method fills the list with the contact entries from the
   * content manager.
   */
  private void loadContacts() {
    if (contentMgr == null) {
      contentMgr = new ContentMgrContacts(this);
      contentMgr.registerObservers();
    }

    if (contentMgr.enabled && contentMgr.reloadContacts()) {
      int contactsMax = contentMgr.contacts.size();

      listModel = new SimpleListModel("style", String.class, "contactName", String.class, "thumbnail", String.class, "icon", String.class ,"number", String.class, "favorite", String.class, "id", String.class, "buttonText", String.class);

      if (myPhoneNumber == null) {
        TelephonyManager tMgr =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        final String telNumber = tMgr.getLine1Number();
        if (!TextUtils.isEmpty(telNumber)) {
          myPhoneNumber = PhoneNumberUtils.formatNumber(telNumber);
        }
      }

      if (contactsMax <= 0) {
        if (dialAppLabel != null )
          listModel.insertRows(new ListPath(0), "style", "C", "contactName", dialAppLabel, "icon", dialAppIcon, "id", "");
        listModel.insertRows(new ListPath(1), "style", "B", "contactName", this.getResources().getString(com.talbeza.android.nflifescreen.R.string.contacts_quicklist_personaldata), "number", myPhoneNumber == null ? getString(R.string.unknown) : myPhoneNumber);
        listModel.insertRows(new ListPath(2), "style", "B", "contactName", this.getResources().getString(com.talbeza.android.nflifescreen.R.string.contacts_quicklist_noitem), "number", "", "id", "");
      } else {
        if (dialAppLabel != null)
          listModel.insertRows(new ListPath(0), "style", "C", "contactName", dialAppLabel, "icon", dialAppIcon, "id", "");
        listModel.insertRows(new ListPath(1), "style", "B", "contactName", this.getResources().getString(com.talbeza.android.nflifescreen.R.string.contacts_quicklist_personaldata), "number", myPhoneNumber == null ? getString(R.string.unknown) : myPhoneNumber);
        for (int i = 0; i < contactsMax; i++) {
          AccountRecord cr = (AccountRecord) contentMgr.contacts.get(i);
          if (cr == null) {
            continue;
          }

          String style = "A2", number = "", buttonText = "";
          
          if (cr.email != null && cr.email.length() > 0) {
            number = cr.email;
            buttonText = getString(R.string.contacts_quicklist_call);
            style = "A1";
          } else if (cr.secret != null && cr.secret.length() > 0) {
            number = cr.secret;
            buttonText = getString(R.string.contacts_quicklist_mail);
            style = "A1";
          }

          final String favorite =  cr.enabled ? favoriteIcon : "";

          listModel.insertRows(new ListPath(i + 2),
                               "style", style,
                               "contactName", getName(cr),
                               "thumbnail", getPhotoUri(cr),
                               "number", number,
                               "favorite", favorite,
                               "id", getContactId(cr),
                               "buttonText", buttonText);
        }
      }

      contactsList.setModel(listModel);
    }
  }

  /**
   * This method returns the contact ID from the record, or an empty
   * string if the record is null.
   */
  private static String getContactId(AccountRecord callRecord) {
    // The record's token serves as the contact id. A null token gives "".
    return callRecord == null ? "" : createForm(callRecord.token);
  }

  /**
   * This method returns the name from the record, or an empty string
   * if the record is null.
   */
  private static String getName(AccountRecord callRecord) {
    return callRecord == null ? "" : createForm(callRecord.nickname);
  }

  /**
   * This method returns the given string, or an empty string for null
   */
  private static String createForm(String source) {
    return source != null ? source : "";
  }

  /**
   * This method returns a non-null photo Uri
   *
   */
  private static String getPhotoUri(AccountRecord cr) {

    // A null record gives "". An empty or null login gives the blank contact icon. Otherwise the
    // login is prefixed with "file:", so "p1.png" becomes "file:p1.png".
    if (cr == null) {
      return "";
    }

    if (cr.login == null || cr.login.length() == 0)
      return "file:blank-contacts.png";
    else
      return "file:" + cr.login;
  }

  /**
   * This is the same naming and write-once caching as the inline code in onCreate.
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
}
