/*
 * Displays the photos of one album in a two-column grid and opens a tapped photo in an external
 * viewer. onCreate rebuilds the album with Gson from a JSON string extra named "photoalbumlist".
 * It hands the album's photo list to BindList, which sets up the grid and adapter and registers
 * the tap handler. On a tap, saveImageTOGallery asks FileHelper for a stored copy under the album
 * name and "<title>.jpg". If FileHelper reports none, it downloads the image as a bitmap, saves it
 * through FileHelper and then opens it; otherwise it opens the stored file directly. Files reach
 * the viewer through a FileProvider URI with read permission granted.
 */
package com.brinorel.desis.teacher.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.gallery.AlbumPhotoAdapter;
import com.brinorel.desis.teacher.models.gallery.Albumphotolist;
import com.brinorel.desis.teacher.models.gallery.Photoalbumlist;
import com.brinorel.desis.teacher.utils.FileHelper;
import com.brinorel.desis.teacher.utils.Tools;
import com.brinorel.desis.teacher.utils.Utility;
import com.brinorel.desis.teacher.widget.SpacingItemDecoration;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class PhotoAlbumActivity extends AppCompatActivity {

    private AlbumPhotoAdapter mAdapter;
    private int pactionId = 2;
    private int plookupid = 0;
    /**
     * The album's photos, passed to the adapter as its data.
     */
    private List<Albumphotolist> mAlbumPhotos;
    /**
     * The album parsed in onCreate. Its name is the folder key for FileHelper lookups and saves,
     * and the download callback reads it again.
     */
    private Photoalbumlist photoalbumlist;
    private static final String TAG = GalleryActivity.class.getSimpleName();
    @BindView(R.id.recycler_view_album_photo)
    RecyclerView recycler_view_album_photo;
    @BindView(R.id.lyt_progress_album_photo)
    LinearLayout lyt_progress_album_photo;
    @BindView(R.id.progress_album_photo)
    ProgressBar progress_album_photo;
    @BindView(R.id.txt_progress_album_photo_message)
    TextView txt_progress_album_photo_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        ButterKnife.bind(this);

        try {
            // If the extra is missing, Gson returns null for null input, so getAlbumname throws.
            // The catch then logs it, shows the message and finishes the activity.
            String strAlbumList = getIntent().getStringExtra("photoalbumlist");
            photoalbumlist = new Gson().fromJson(strAlbumList, Photoalbumlist.class);
            setTitle(photoalbumlist.getAlbumname());
            mAlbumPhotos = photoalbumlist.getAlbumphotolist();
            BindList();
        } catch (Exception ex) {
            Log.e(TAG, "onCreate: ", ex);

            Utility.showErrorMessage(PhotoAlbumActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
            // Closes the screen, since there is nothing to show without an album.
            finish();
        }
    }

    private void BindList() {
        try {
            lyt_progress_album_photo.setVisibility(View.GONE);
            recycler_view_album_photo.setVisibility(View.VISIBLE);
            // Replaces the album-name title set in onCreate; for example, 6 photos gives "Album
            // Photos (6)".
            this.setTitle("Album Photos" + " (" + mAlbumPhotos.size() + ")");
            Log.d(TAG, "Bind list");
            recycler_view_album_photo.setLayoutManager(new GridLayoutManager(this, 2));
            // The spacing decoration uses the grid's span count of 2 and a gap of 4 dp converted
            // to pixels by Tools.dpToPx.
            recycler_view_album_photo.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 4), true));
            recycler_view_album_photo.setHasFixedSize(true);

            mAdapter = new AlbumPhotoAdapter(this.getApplicationContext(), mAlbumPhotos);
            recycler_view_album_photo.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // Each tap passes the tapped photo to saveImageTOGallery.
            mAdapter.setOnItemClickListener(new AlbumPhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Albumphotolist obj, int position) {
                    saveImageTOGallery(obj);
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "getPhotoAlbums: ", ex);
            Utility.showErrorMessage(PhotoAlbumActivity.this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void saveImageTOGallery(final Albumphotolist albumphotolist) {
        String fileName = "";
        try {
            // The lookup key is the album name plus "<phototitle>.jpg". saveFile below stores
            // under the same key, so a photo already downloaded is found on the next tap.
            fileName = FileHelper.getInstance(this).getFileIfExist(photoalbumlist.getAlbumname(), albumphotolist.getPhototitle() + ".jpg");
            if (fileName == "") {
                // Not cached yet: download the photo, save it and then open it
                lyt_progress_album_photo.setVisibility(View.VISIBLE);
                // The progress layout doubles as a download banner, with a white background,
                // padding of 10 and a message naming the photo. Both callbacks and the outer catch
                // restore padding 2, a transparent background and the "Getting photo album" text.
                lyt_progress_album_photo.setBackgroundColor(Color.WHITE);
                lyt_progress_album_photo.setPadding(10, 10, 10, 10);
                txt_progress_album_photo_message.setText("Downloading " + albumphotolist.getPhototitle());

                // Fetches the photo from its getGoogleimgurl address as a full-colour ARGB_8888
                // bitmap, tagged with the photo title.
                ANRequest.GetRequestBuilder anRequest = AndroidNetworking.get(albumphotolist.getGoogleimgurl())
                        .setTag(albumphotolist.getPhototitle())
                        .setPriority(Priority.MEDIUM)
                        .setBitmapConfig(Bitmap.Config.ARGB_8888);
                anRequest.build().getAsBitmap(new BitmapRequestListener() {
                    @Override
                    public void onResponse(Bitmap response) {
                        lyt_progress_album_photo.setVisibility(View.GONE);
                        txt_progress_album_photo_message.setText("Getting photo album");
                        lyt_progress_album_photo.setPadding(2, 2, 2, 2);
                        lyt_progress_album_photo.setBackgroundColor(Color.TRANSPARENT);

                        // Saved under the same album and title key used for the lookup above. A
                        // non-empty returned name is then opened just like a stored copy.
                        String filename = FileHelper.getInstance(PhotoAlbumActivity.this).saveFile(photoalbumlist.getAlbumname(), albumphotolist.getPhototitle() + ".jpg", response);
                        if (filename != "") {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri fileurl = null;
                            try {
                                // getUriForFile throws if the file lies outside the paths the
                                // provider is configured for, and requireNonNull throws if
                                // createImageFile returned null. Either exception is logged here,
                                // fileurl stays null, and no viewer is started.
                                fileurl = FileProvider.getUriForFile(PhotoAlbumActivity.this, getApplicationContext().getPackageName() + ".provider", Objects.requireNonNull(createImageFile(filename)));
                            } catch (Exception ex) {
                                Log.e(TAG, "onResponse: ", ex);
                            }
                            if (fileurl != null) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(fileurl, "image/*");
                                startActivity(intent);
                            }
                        } else {
                            Utility.showErrorMessage(PhotoAlbumActivity.this, "Error : could not save file", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        lyt_progress_album_photo.setVisibility(View.GONE);
                        txt_progress_album_photo_message.setText("Getting photo album");
                        lyt_progress_album_photo.setPadding(2, 2, 2, 2);
                        lyt_progress_album_photo.setBackgroundColor(Color.TRANSPARENT);
                        Utility.showErrorMessage(PhotoAlbumActivity.this, "Error : " + anError.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                // A stored copy exists, so it opens at once through the same FileProvider path,
                // with no download.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri fileurl = null;
                try {
                    fileurl = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", Objects.requireNonNull(createImageFile(fileName)));
                } catch (Exception ex) {
                    Log.e(TAG, "onResponse: ", ex);
                }
                if (fileurl != null) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(fileurl, "image/*");
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
            lyt_progress_album_photo.setVisibility(View.GONE);
            txt_progress_album_photo_message.setText("Getting photo album");
            lyt_progress_album_photo.setPadding(2, 2, 2, 2);
            lyt_progress_album_photo.setBackgroundColor(Color.TRANSPARENT);
            Log.e(TAG, "saveImageTOGallery: ", ex);
            Utility.showErrorMessage(this, ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Nullable
    private File createImageFile(String filename) {
        try {

            return new File(filename);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The back arrow in the layout behaves like the system back button.
     */
    @OnClick(R.id.img_back)
    void backPress() {
        onBackPressed();
    }
}
