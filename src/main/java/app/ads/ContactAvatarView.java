/*
 * Shows a caller avatar in a circular image view for a search result. bind records the name, phone
 * number and spam flag, sets the border and fill colors, and then either shows the spam icon or
 * starts a background lookup of the contact's photo. When that lookup finds no photo, the view
 * falls back to initials drawn from the name, or to a placeholder picture for unknown and
 * anonymous callers. The owner gets results through AvatarCallback: onImageLoaded after a photo is
 * shown, and onFailure when no photo could be used.
 */
package app.ads;

import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.search.data_models.Contact;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.views.CircleImageView;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * One instance owns one CircleImageView; name, phoneNumber, isSpam and displayMode are written by
 * bind and read later by the photo task's onPostExecute on the main thread.
 */
public class ContactAvatarView {
    public static final String TAG = "orE";
    private Context context;
    private AvatarCallback callback;
    private CircleImageView avatarView;

    private String phoneNumber = "";
    private String name = "";
    private boolean isSpam = false;
    /**
     * Layout variant passed to bind; it picks the border width, the initials sizing (1 is the
     * compact size) and the placeholder style (5 uses a drawable instead of the vector glyph).
     */
    private int displayMode;


    /**
     * Color scheme read once from the application singleton in the constructor and reused for
     * every fill, border and text color.
     */
    private ColorCustomization colors;

    /**
     * Pixel widths converted from dp once in the constructor: thick, normal and default are 2dp;
     * thin and hairline are 1dp.
     */
    private int borderWidthThick;
    private int borderWidthNormal;
    private int borderWidthDefault;
    private int borderWidthThin;
    private int borderWidthHairline;

    /**
     * doInBackground runs off the main thread and only checks whether the contact has a photo;
     * onPostExecute runs on the main thread and either has Picasso load the photo or falls back to
     * initials.
     */
    private class ContactPhotoTask extends AsyncTask<Void, Void, Bitmap> {
        private Context context;
        private String phoneNumber;
        private Bitmap photo;
        private Uri photoUri;

        public ContactPhotoTask(Context context, String phoneNumber) {
            this.context = context;
            this.phoneNumber = phoneNumber;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // A null URI means there is no permission, no usable number or no matching contact,
            // and the task returns null.
            photoUri = lookupContactUri(phoneNumber);
            if (photoUri != null) {
                Logger.log(TAG, "context is null? " + (context == null) + ",       Uti is null? " + (photoUri == null));
                // A contact without a photo (no stream) or a provider SQLite error leaves photo
                // null, and onPostExecute then falls back to initials.
                try (InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                        photoUri)) {
                    if (stream != null) photo = BitmapFactory.decodeStream(stream);
                } catch (SQLiteException | IOException e) {
                }

                return photo;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            // isSpam is the outer field read when the task finishes, so a later bind that marks
            // the caller as spam keeps the spam icon instead of a photo.
            if (isSpam) return;

            if (bmp != null && avatarView != null && context != null) {
                Logger.log(TAG, "Image bmp!=null, we have a contact image");

                // The decoded bitmap only shows that a photo exists. Picasso loads the same URI
                // again, scaled down to the avatar size but never scaled up.
                Picasso.get()
                    .load(photoUri)
                    .resize(CustomizationUtil.getAvatarSize(context), CustomizationUtil.getAvatarSize(context))
                    .onlyScaleDown()
                    .into(avatarView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onImageLoaded(avatarView);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            } else {
                // onFailure is reported before the initials or placeholder are drawn, so the
                // callback fires even though the view still shows something.
                if (callback != null) {
                    callback.onFailure();
                }
                Logger.log(TAG, "Image not existent on contact, using initals");
                showInitialsOrPlaceholder(ContactAvatarView.this.name, displayMode);
            }
        }
    }


    /**
     * Used by the owner of the view; either method can be called on the main thread after bind.
     */
    public interface AvatarCallback {
        void onImageLoaded(View view);

        void onFailure();
    }

    /**
     * The converted border widths are stored here, so they are computed once per instance rather
     * than on every bind.
     */
    public ContactAvatarView(Context context) {
        this.context = context;
        avatarView = new CircleImageView(context);
        colors = CalldoradoApplication.DAG(context).HU2();

        CustomizationUtil.convertDpToPixel(42, context);
        CustomizationUtil.convertDpToPixel(42, context);
        CustomizationUtil.convertDpToPixel(42, context);
        CustomizationUtil.convertDpToPixel(42, context);
        CustomizationUtil.convertDpToPixel(42, context);

        CustomizationUtil.convertDpToPixel(50, context);
        CustomizationUtil.convertDpToPixel(1, context);

        borderWidthThick = CustomizationUtil.convertDpToPixel(2, context);
        borderWidthNormal = CustomizationUtil.convertDpToPixel(2, context);
        borderWidthDefault = CustomizationUtil.convertDpToPixel(2, context);
        borderWidthThin = CustomizationUtil.convertDpToPixel(1, context);
        borderWidthHairline = CustomizationUtil.convertDpToPixel(1, context);
    }

    /**
     * Display modes with no case here, such as 2, keep whatever border width the view already had.
     */
    private synchronized void applyBorderWidth() {
        synchronized (this) {
            Logger.log(TAG, "createView: " + displayMode + ", " + name + ", " + phoneNumber);


            switch (displayMode) {
                case 0:
                    avatarView.setBorderWidth(borderWidthDefault);
                    break;

                case 1:
                    avatarView.setBorderWidth(borderWidthThin);

                    break;
                case 3:
                    avatarView.setBorderWidth(borderWidthNormal);
                    break;
                case 4:
                    avatarView.setBorderWidth(borderWidthThick);

                    break;

                case 5:
                    // no answer
                    avatarView.setBorderWidth(borderWidthHairline);

                    break;

                case 6:
                    avatarView.setBorderWidth(borderWidthNormal);
                    break;

            }
        }
    }

    public CircleImageView getAvatarView() {
        return avatarView;
    }

    /**
     * Returns null without contacts-read permission or with a null or empty number. Otherwise it
     * returns the contact's URI, built by appending the contact's id to the contacts content URI.
     */
    private Uri lookupContactUri(String phoneNumber) {
        if (!PermissionChecker.hasPermission(context, android.Manifest.permission.READ_CONTACTS)
                || phoneNumber == null || phoneNumber.isEmpty()) {
            return null;
        }

        // The contact API is reset before the lookup, so each call searches again for the number
        // it was given.
        ContactApi.getApi();
        ContactApi.reset();
        Contact c = ContactApi.getApi().getContactByPhone(context, phoneNumber);
        if (c == null) return null;

        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, c.hSr());
    }


    /**
     * Must run on the main thread, because it changes the view and starts an AsyncTask. Each call
     * starts a new photo lookup unless the caller is spam.
     */
    public void bind(Search search, int displayMode) {
        this.displayMode = displayMode;
        applyBorderWidth();

        // With no search, the name is the configured value from the application singleton, or the
        // unknown-caller string when that is empty. The phone number becomes the unknown-caller
        // string too.
        if (search == null) {
            if (TextUtils.isEmpty(CalldoradoApplication.DAG(context).HnB().Qmq())) {
                name = AppStrings.getInstance(context).unknownCaller;
            } else {
                name = CalldoradoApplication.DAG(context).HnB().Qmq();
            }
            phoneNumber = AppStrings.getInstance(context).unknownCaller;
            isSpam = false;
        } else {
            name = search.nmA();
            isSpam = search.RI9();

            search.szP();

            // An empty display name falls back to a second name from the search result.
            if (TextUtils.isEmpty(name)) {
                name = search.F1g();
            }

            phoneNumber = search.DAG(context);
        }

        // When this customization flag is set, fill and border both use the spam-aware accent
        // color. Otherwise the fill is the base color at alpha 25 of 255 (about 10% opacity) and
        // only the border gets the spam-aware color.
        if (CalldoradoApplication.DAG(context).RI9().F1g().QE1()) {
            avatarView.setFillColor(colors.nmA(isSpam));
            if (isSpam)
                avatarView.setBorderColor(colors.nmA(true));
            else
                avatarView.setBorderColor(colors.nmA());
        } else {
            avatarView.setFillColor(ColorUtils.setAlphaComponent(colors.HU2(), 25));
            avatarView.setBorderColor(colors.nmA(isSpam));
        }


        // This catches a null coming from the search result and uses the configured name instead,
        // so the initials code receives a string.
        if (name == null) {
            name = CalldoradoApplication.DAG(context).HnB().Qmq();
        }

        avatarView.setVisibility(View.VISIBLE);

        // Spam callers never start a photo lookup and never get a callback from this path.
        if (isSpam) {
            showSpamView();
        } else {
            new ContactPhotoTask(context, phoneNumber).execute();
        }
    }

    /**
     * Draws over the border width set by applyBorderWidth: the border overlays the image and is 5
     * raw pixels, not dp.
     */
    private void showSpamView() {
        Logger.log(TAG, "createSpamView");
        CustomizationUtil.dpToPx(context, 10);
        ViewUtil.setRoundBackground(avatarView, Color.TRANSPARENT,
                CustomizationUtil.convertDpToPixel(33, context));
        avatarView.setBorderOverlay(true);
        avatarView.setBorderWidth(5);
        avatarView.setImageResource(R.drawable.cdo_ic_spam_caller);
    }

    /**
     * Picks a text avatar when the name is real, or a placeholder picture otherwise. The sizes are
     * in dp: a 72dp avatar with 26dp text by default, and 42dp with 16dp text in compact mode 1.
     */
    private void showInitialsOrPlaceholder(String name, int displayMode) {
        if (avatarView == null) return;
        Logger.log(TAG, "setUnknownOrInitialsView");
        int size = 72;
        int svgSize = 80;
        int padding = CustomizationUtil.dpToPx(context, 20);
        int textSize = 26;

        if (displayMode == 1) {
            size = 42;
            svgSize = CustomizationUtil.convertDpToPixel(34, context);
            padding = CustomizationUtil.dpToPx(context, 8);
            textSize = 16;
        }

        avatarView.setVisibility(View.VISIBLE);
        // Names that are blank, only whitespace, or match the unknown or anonymous caller strings
        // (ignoring case) get the placeholder. So does the unknown-caller string with its
        // punctuation removed.
        if (name != null && !TextUtils.isEmpty(name) &&
                TextUtils.getTrimmedLength(name) != 0 &&
                !name.equalsIgnoreCase(AppStrings.getInstance(context).unknownCaller) &&
                !name.equalsIgnoreCase(AppStrings.getInstance(context).anonymousCaller) &&
                !name.equalsIgnoreCase(AppStrings.getInstance(context).unknownCaller.replaceAll("\\p{P}", ""))) {

            if (!TextUtils.isEmpty(name)) {
                Logger.log(TAG, "Name NOT empty");
                // split drops trailing empty pieces, so "Ann " gives one word and no last name.
                String[] array = name.split(" ");

                String firstname = "";
                String lastname = "";

                for (int i = 0; i < array.length; i++) {

                    if (array.length == 1) {
                        firstname = array[0];
                        lastname = "";
                    } else {
                        firstname = array[0];
                        lastname = "." + array[array.length - 1];
                    }
                }
                Logger.log(TAG, "Firstname: " + firstname);
                Logger.log(TAG, "Lastname: " + lastname);


                int color = 0;
                if (CalldoradoApplication.DAG(context).RI9().F1g().QE1()) {
                    color = colors.HU2();
                } else {
                    color = colors.nmA(isSpam);
                }
                // The last name is stored with a leading dot, so substring(0, 2) takes the dot and
                // one letter. For example, "Ann Marie Lee" gives firstname "Ann" and lastname
                // ".Lee", so the initials are "A.L"; a single word "Ann" gives "A".
                String initials = (TextUtils.isEmpty(firstname) ? "" : firstname.substring(0, 1)) + (TextUtils.isEmpty(lastname) ? "" : lastname.substring(0, 2));

                InitialsDrawable drawable = InitialsDrawable.builder().beginConfig().width(CustomizationUtil.convertDpToPixel(size, context))
                        .height(CustomizationUtil.convertDpToPixel(size, context))
                        .textColor(color)
                        .fontSize(CustomizationUtil.convertDpToPixel(textSize, context)).bold().endConfig()
                        .build(initials, Color.TRANSPARENT);
                avatarView.setImageDrawable(drawable);

                if (CalldoradoApplication.DAG(context).RI9().F1g().QE1()) {
                    avatarView.setFillColor(colors.nmA(isSpam));
                } else {
                    // Move the brightness of the base color towards full
                    float factor = 0.20f;
                    float[] hsv = new float[3];
                    int baseColor = colors.HU2();
                    Color.colorToHSV(baseColor, hsv);
                    // The value moves to 20% of its distance from full: V = 0.5 becomes 1 − 0.5 ×
                    // 0.2 = 0.9, and V = 0 becomes 0.8, while hue and saturation stay the same.
                    hsv[2] = 1.0f - (1.0f - hsv[2]) * factor;
                    int lighterColor = Color.HSVToColor(hsv);
                    avatarView.setFillColor(lighterColor);
                }
            }

        } else {
            Logger.log(TAG, "Display unknown placeholder image");

            View unknownView;
            // Mode 5 uses a fixed 50dp drawable; every other mode draws the unknown-caller glyph
            // from a font, in the scheme's color and with the padding chosen above.
            if (displayMode == 5) {
                ImageView iv = new ImageView(context);

                iv.setLayoutParams(new ViewGroup.LayoutParams(CustomizationUtil.convertDpToPixel(50, context), CustomizationUtil.convertDpToPixel(50, context)));
                iv.setBackground(AppCompatResources.getDrawable(context, R.drawable.cdo_ic_noanswer_unknown));
                unknownView = iv;
            } else {
                SvgFontView svgFontView = new SvgFontView(context, R.font.svg_unknown_caller);
                svgFontView.setColor(colors.qHQ(false));
                svgFontView.setSize(svgSize);
                svgFontView.setPadding(padding, padding, padding, padding);
                unknownView = svgFontView;
            }

            // Move the brightness of the base color towards full
            float factor = 0.20f;
            float[] hsv = new float[3];
            int baseColor = colors.HU2();
            Color.colorToHSV(baseColor, hsv);
            hsv[2] = 1.0f - (1.0f - hsv[2]) * factor;
            int lighterColor = Color.HSVToColor(hsv);

            ViewUtil.setRoundBackground(avatarView, lighterColor,
                    CustomizationUtil.convertDpToPixel(33, context));


            // The placeholder view is never attached to a layout; it is rendered to a bitmap
            // instead. If rendering throws, the avatar keeps its previous image over the new round
            // background.
            try {
                avatarView.setImageBitmap(ViewUtil.convertViewToBitmap(unknownView));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Can be set before or after bind; the task reads the field only when it finishes.
     */
    public void setCallback(AvatarCallback callback) {
        this.callback = callback;
    }
}
