package com.talbeza.android.contentmgr;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import garleto.Activity;

/**
 * Content manager for the frequently used and starred Android contacts.
 * For every contact it loads the name, the first phone number, the first
 * email address and a locally cached photo, and it observes the contacts
 * for changes.
 *
 */

public  class  ContentMgrContacts extends ContentMgr {
    private static final String TAG = "ContentMgrContact";
    public ArrayList  contacts = null;

    public ContentMgrContacts(Context cxt) {
        super(cxt);
    }

    /**
    * Lookup Contacts information via phone number.
    * @param context content resolver
    * @param phoneNumber to match
    * @return accountRecord, or null if the number is null or the lookup failed
    */
    public static AccountRecord findContact(ContentResolver context,  String phoneNumber) {

        // *************************** NAME LOOK ************************************
        if (phoneNumber == null) {
            return null;
        }

        String contactId = null, name = null, image = null;
        try {
            ContentResolver cr = context;
            // The number is encoded as one path segment, so characters such as '+' or '#' stay
            // inside the lookup.
            Uri filterUri = Uri.withAppendedPath(Uri.parse("content://com.android.contacts/phone_lookup"), Uri.encode(phoneNumber));
            String[] columns = new String[] { "display_name", "_id" };
            Cursor c = cr.query(filterUri, columns, null, null, null);
            if (c.moveToFirst()) {
                name = c.getString(c.getColumnIndex("display_name"));
                contactId = c.getString(c.getColumnIndex("_id"));

                // Sql - Where calculation for Cursor contact record
                String where = ContactsContract.RawContacts.CONTACT_ID + " = " + contactId;

                // Only the dirty flag of the first raw contact is used to decide whether the
                // cached photo is stale.
                Cursor baseCursor = cr.query(ContactsContract.RawContacts.CONTENT_URI, null, where, null, null);
                int dirty = 0; // Assume no changes
                // Start cursor at top of results set
                if (baseCursor.moveToFirst()) {
                    int  index = baseCursor.getColumnIndex(ContactsContract.RawContacts.DIRTY);
                    dirty = baseCursor.getInt(index);
                }
                if (baseCursor != null) {
                    baseCursor.close();
                }
                // savePhoto gives null when the contact has no photo, and the record is then built
                // with a null image.
                image = savePhoto(cr, contactId, name, dirty);
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            // A number with no match still returns a record, with a null name, id and image; only
            // an error returns null.
            return null;
        }
        return new AccountRecord(image, name, phoneNumber, contactId, false, null);
    }
    /**
    * Saves photo on local flash storage and returns save path and filename
    * @return storagePath String Saved Location of photo. If one already exists and the contact
    *         has not changed the image will not be resaved and the old images location is returned.
    */
    private static String savePhoto(ContentResolver cr, String contactId, String name, int dirty) {
        InputStream input = null;
        FileOutputStream outStream = null;

        String filePath = null;
        try {

            byte[] buffer = new byte[1024];

            File file2 = Activity.getInstance().getFilesDir();
            // The file name is the display name and the contact id joined by '_', inside the files
            // directory of the app.
            filePath= new String(file2.getPath() + "/" + name + "_" + contactId);
            File f = new File(filePath);
            // A name that resolves outside the files directory, for example through path
            // separators or "..", gets no file and null is returned.
            if (!f.getCanonicalPath().startsWith(file2.getCanonicalPath() + File.separator)) {
                return null;
            }
            if (f.exists()) {
                // If no changes, list a cached path
                if (dirty != 1) {
                    return filePath;
                }
                // Otherwise save the photo again
                f.createNewFile();
            }
            // Obtain the photo from the contacts provider
            input = ContactsContract.Contacts.openContactPhotoInputStream(cr, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(contactId)));
            if (input == null) {
                return null;
            }
            outStream = new FileOutputStream(filePath);
            int bytesRead;
            // The photo is copied in chunks of 1024 bytes until the end of the stream.
            while( (bytesRead = input.read(buffer)) != -1 ) {
                outStream.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            // On any error null is returned, even if part of the file was already written.
            filePath = null;
        }
        try {
            if (outStream != null) {
                outStream.close();
            }
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
            // A failure while closing also turns the result into null.
            filePath = null;
        }
        return filePath;
    }

    /**
    * This method is used to register the observer on the frequently used and starred contacts
    */
    public final void registerObservers() {
        try {
            // This uri lists the starred and the frequently contacted contacts together.
            contentUri = ContactsContract.Contacts.CONTENT_STREQUENT_URI;
            contacts = new ArrayList();
            context.getContentResolver().registerContentObserver(contentUri, true, new ContentMgrObserver(this, new Handler(), this));
        } catch (Exception e) {}
    }

    /**
    * Loads the frequently used and starred contacts with their first phone
    * number, first email address and photo.
    * @return true if the contacts were loaded
    */
    public final boolean reloadContacts() {

        boolean result = false;
        try {
            ContentResolver cr = context.getContentResolver();
            Cursor contactsCursor = cr.query(contentUri, null, null, null, null);
            // contacts is null until registerObservers has run; the resulting exception is caught
            // and false is returned.
            contacts.clear();
            if (contactsCursor.moveToFirst()) {
                // Load contact details to memory start at beginning
                do {
                    // BASE CONTACT INFORMATION
                    int index = contactsCursor.getColumnIndex(ContactsContract.Contacts._ID);
                    String contactId = contactsCursor.getString(index);

                    // GET NAME
                    index = contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    String name = contactsCursor.getString(index);

                    String phone = "";
                    // The flag is read as a string and parsed; only the first phone number row of
                    // the contact is kept.
                    if (Integer.parseInt(contactsCursor.getString(contactsCursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        if (pCur.moveToFirst()) {
                            phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        if (pCur != null) {
                            pCur.close();
                        }
                    }

                    // SCAN EMAIL ADDRESSES LAST
                    String email = "";
                    Cursor ecur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId, null, null);
                    // Only the first email row is kept; a contact without email keeps the empty
                    // string.
                    if (ecur.moveToFirst()) {
                        email = ecur.getString(ecur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    }
                    if (ecur != null) {
                        ecur.close();
                    }

                    // Look for a dirty bit change in the raw contact to know whether the photo must be saved again
                    Cursor liteCursor = cr.query(ContactsContract.RawContacts.CONTENT_URI, null, ContactsContract.RawContacts.CONTACT_ID + " = " + contactId, null, null);
                    int dirty = 0; // Assume no changes
                    if (liteCursor.moveToFirst()) {
                        index = liteCursor.getColumnIndex(ContactsContract.RawContacts.DIRTY);
                        dirty = liteCursor.getInt(index);
                    }
                    // Clean up resources
                    if (liteCursor != null) {
                        liteCursor.close();
                    }
                    // image is null when the contact has no photo or the file could not be
                    // written.
                    String image = savePhoto(cr, contactId, name, dirty);
                    index = contactsCursor.getColumnIndex(ContactsContract.Contacts.STARRED);
                    boolean favorite = (contactsCursor.getInt(index) > 0);

                    // ADD USER INFORMATION TO CONTACTS
                    contacts.add(new AccountRecord(image, name, phone, contactId, favorite, email));
                } while (contactsCursor.moveToNext());
            }
            if (contactsCursor != null) {
                contactsCursor.close();
            }
            enabled = false;
            result = true;
        } catch (Exception e) {
            enabled = false;
        }
        return result;
    }
}
