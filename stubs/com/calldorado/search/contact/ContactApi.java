// Stand-in for the caller-ID SDK's contact look-up (com.calldorado.search.contact.ContactApi):
// looks a number up in the device's contacts through ContactsContract.PhoneLookup.
package com.calldorado.search.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.calldorado.search.data_models.Contact;

public class ContactApi {

    private static ContactApi api;

    public static synchronized ContactApi getApi() {
        if (api == null) {
            api = new ContactApi();
        }
        return api;
    }

    public static synchronized void reset() {
        api = null;
    }

    /** The contact that holds this number, or null. */
    public Contact getContact(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new Contact(cursor.getLong(0), cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // no contacts provider, or no permission to read it
        }
        return null;
    }

    public Contact getContactByPhone(Context context, String number) {
        return getContact(context, number);
    }
}
