/*
 * Stand-in for the system's MediaStore.Images.Media.getBitmap under Robolectric: Robolectric's own
 * shadow hands back a blank 100x100 bitmap whatever the Uri names, so the picture the user picked
 * and cropped would be neither shown nor uploaded. This one decodes the Uri's content as the system
 * does. Registered in src/test/resources/robolectric.properties.
 */
package com.brinorel.desis.teacher.stub;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
