/*
 * Loads photo albums from GalleryService and shows them in a one-column grid. A tap on an album
 * that has photos opens PhotoAlbumActivity with the album passed as JSON. onCreate binds the views
 * and calls getPhotoAlbums, which shows the progress layout and starts the request. When haserror
 * is 0, the album list is stored in mAlbums and bindAlbumList fills the list and attaches the
 * click handler. Every failure path hides the progress layout; only a server-reported error also
 * shows no_item_layout.
 */
package com.brinorel.desis.teacher.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.brinorel.desis.teacher.R;
import com.brinorel.desis.teacher.adapters.gallery.PhotoAlbumAdapter;
import com.brinorel.desis.teacher.interfaces.ApiStatusCallBack;
import com.brinorel.desis.teacher.models.gallery.AlbumHolder;
import com.brinorel.desis.teacher.models.gallery.Photoalbumlist;
import com.brinorel.desis.teacher.network.GalleryService;
import com.brinorel.desis.teacher.utils.ProgressBarAnimation;
import com.brinorel.desis.teacher.utils.Tools;
import com.brinorel.desis.teacher.utils.Utility;
import com.brinorel.desis.teacher.widget.SpacingItemDecoration;
import com.google.gson.Gson;

import java.util.List;

public class GalleryActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view_photo_album)
    RecyclerView recycler_view_photo_album;
    @BindView(R.id.lyt_progress_photo_album)
    LinearLayout lyt_progress_photo_album;
    @BindView(R.id.progress_photo_album)
    ProgressBar progress_photo_album;
    @BindView(R.id.no_item_layout)
    LinearLayout no_item_layout;
    /**
     * Recreated with each bindAlbumList call, with mAlbums as its data.
     */
    private PhotoAlbumAdapter mAdapter;
    /**
     * Set only on a successful response; the click handler indexes into it by adapter position.
     */
    private List<Photoalbumlist> mAlbums;
    AppCompatActivity appCompatActivity;
    /**
     * pactionId and plookupid are sent unchanged as the first two arguments of GetPhotoGallery.
     */
    private int pactionId = 1;
    private int plookupid = 0;
    private static final String TAG = "GalleryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // getPhotoAlbums uses the bound views at once, so it must follow bind.
        ButterKnife.bind(this);
        getPhotoAlbums();
    }
    @OnClick(R.id.img_back)
    void backPress(){
        onBackPressed();
    }

    private void getPhotoAlbums() {
        try {
            lyt_progress_photo_album.setVisibility(View.VISIBLE);
            lyt_progress_photo_album.setAlpha(1.0f);
            // The list stays hidden until bindAlbumList makes it visible; on any error path it
            // stays hidden.
            recycler_view_photo_album.setVisibility(View.GONE);
            ProgressBarAnimation anim = new ProgressBarAnimation(progress_photo_album, 0, 1);
            // The 1000 ms animation runs on the bar while the request is in flight, independent of
            // the response.
            anim.setDuration(1000);
            progress_photo_album.startAnimation(anim);
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                GalleryService.getInstance(getApplicationContext()).GetPhotoGallery(pactionId, plookupid, new ApiStatusCallBack<AlbumHolder>() {
                    @Override
                    public void onSuccess(AlbumHolder albumHolder) {
                        // haserror 0 means success; any other value shows the server's errormsg
                        // over the empty-state layout.
                        if (albumHolder.getHaserror() == 0) {
                            mAlbums = albumHolder.getPhotoalbumlist();
                            lyt_progress_photo_album.setVisibility(View.GONE);
                            bindAlbumList();
                        } else {
                            lyt_progress_photo_album.setVisibility(View.GONE);
                            no_item_layout.setVisibility(View.VISIBLE);
                            Utility.showErrorMessage(GalleryActivity.this,albumHolder.getErrormsg(),Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network error hides the spinner but shows neither the list nor
                        // no_item_layout, leaving the area blank apart from the toast.
                        lyt_progress_photo_album.setVisibility(View.GONE);
                        Utility.showErrorMessage(GalleryActivity.this, "Network:" + anError.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onUnknownError(Exception e) {
                        lyt_progress_photo_album.setVisibility(View.GONE);
                        Utility.showErrorMessage(GalleryActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            } else {
                // Offline, the request is never sent and only the spinner is cleared.
                lyt_progress_photo_album.setVisibility(View.GONE);
                Utility.showErrorMessage(GalleryActivity.this, "Could not connect to the internet", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // Covers exceptions thrown while the request is being set up, not those raised later
            // inside the callbacks.
            lyt_progress_photo_album.setVisibility(View.GONE);
            Log.e(TAG, "getPhotoAlbums: ",e );
            Utility.showErrorMessage(GalleryActivity.this,e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void bindAlbumList() {
        try {
            lyt_progress_photo_album.setVisibility(View.GONE);
            recycler_view_photo_album.setVisibility(View.VISIBLE);
            // The title counts albums; for example, three albums give "Gallery Album (3)". A null
            // mAlbums would throw here and be caught below.
            setTitle("Gallery Album ("+ mAlbums.size() +")");
            Log.d(TAG, "Bind list");
            recycler_view_photo_album.setLayoutManager(new GridLayoutManager(GalleryActivity.this, 1));
            // Each call adds another decoration. This runs once per screen because getPhotoAlbums
            // is called only from onCreate.
            recycler_view_photo_album.addItemDecoration(new SpacingItemDecoration(1, Tools.dpToPx(GalleryActivity.this, 4), true));
            recycler_view_photo_album.setHasFixedSize(true);
            //set data and list adapter
            mAdapter = new PhotoAlbumAdapter(getApplicationContext(), mAlbums);
            recycler_view_photo_album.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // on item list clicked
            mAdapter.setOnItemClickListener(new PhotoAlbumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, Photoalbumlist obj, int position) {
                    // The album is read from mAlbums by position, not taken from obj.
                    Photoalbumlist album = mAlbums.get(position);
                    // Albums with a photocount of 0 or below only show a message and open nothing.
                    if (album.getPhotocount() > 0) {
                        // The album crosses to PhotoAlbumActivity as a Gson string under the
                        // "photoalbumlist" key, and the receiver must read that same key.
                        String album_json = new Gson().toJson(album);
                        Intent newintent = new Intent(GalleryActivity.this, PhotoAlbumActivity.class);
                        newintent.putExtra("photoalbumlist", album_json);
                        v.getContext().startActivity(newintent);
                    }else{
                        Utility.showErrorMessage(GalleryActivity.this, "This album dose not have any photo", Toast.LENGTH_SHORT);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getPhotoAlbums: ",e );
            Utility.showErrorMessage(GalleryActivity.this,e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

}
