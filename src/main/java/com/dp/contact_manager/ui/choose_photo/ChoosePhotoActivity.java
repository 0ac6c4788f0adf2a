/*
 * Shows a grid of media-store images and returns the chosen file paths to the caller. onCreate
 * reads the shared SelectionSpec, loads the paths once and attaches a MediaAdapter, which may put
 * a camera cell before them. A tap on a photo goes through toggle, which edits the selected list
 * and redraws the grid. Apply, or a finished camera capture through capture and onActivityResult,
 * ends in finishWithResult.
 */
package com.dp.contact_manager.ui.choose_photo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.contact_manager.R;
import com.dp.contact_manager.databinding.ActivityChoosePhotoBinding;
import com.dp.contact_manager.databinding.MediaGridItemBinding;
import com.dp.contact_manager.databinding.PhotoCaptureItemBinding;
import com.dp.contact_manager.ui.choose_photo.internal.entity.SelectionSpec;
import com.dp.contact_manager.ui.choose_photo.internal.ui.widget.CheckView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The picker: a grid of the media store's images of the asked types, newest first, after a camera
 * cell when capture is on. Up to maxSelectable images are marked; Apply returns their paths, and a
 * camera photo is returned as soon as it is taken.
 */
public class ChoosePhotoActivity extends AppCompatActivity {
    /**
     * The result Intent carries an ArrayList of file paths under this key, both for Apply and for
     * a camera capture.
     */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /**
     * Ties the camera Intent to its result; onActivityResult ignores every other request code.
     */
    private static final int REQUEST_CODE_CAPTURE = 24;
    /**
     * Also divides the screen width to size thumbnails in onBindViewHolder.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Read when the activity is constructed, so SelectionCreator must have filled the shared spec
     * before this activity starts.
     */
    private final SelectionSpec spec = SelectionSpec.getInstance();
    /**
     * Filled only by loadImages, newest first; an adapter position minus offset() indexes into it.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Holds paths in tap order; a path's index plus one is the number shown on its cell, and Apply
     * returns this list as it stands.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ActivityChoosePhotoBinding binding;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Stays null until capture runs; onActivityResult needs it to know which file the camera
     * wrote.
     */
    private File captureFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UNSPECIFIED is the spec's default and leaves the orientation to the system.
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(spec.orientation);
        }
        binding = ActivityChoosePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBackMyGallery.setOnClickListener(v -> onBackPressed());
        binding.selectedAlbum.setText(R.string.album_name_all);
        binding.buttonPreview.setVisibility(View.GONE);
        binding.originalLayout.setVisibility(View.GONE);
        // Apply is disabled while the selection is empty; this check still keeps an empty list
        // from being returned.
        binding.buttonApply.setOnClickListener(v -> {
            if (!selected.isEmpty()) finishWithResult(selected);
        });

        // Paths are loaded before the adapter is built, so its first item count includes them.
        loadImages();
        RecyclerView grid = new RecyclerView(this);
        // With an id, the system can save and restore this view's state, such as the scroll
        // position.
        grid.setId(R.id.recyclerview);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        binding.container.addView(grid);
        // The empty view shows only with no images and no camera cell; with capture on, the camera
        // cell alone fills the grid.
        binding.emptyView.setVisibility(paths.isEmpty() && !spec.capture ? View.VISIBLE : View.GONE);
        updateApplyButton();
    }

    /**
     * Adds one "?" per requested type so the MIME names go in as selection arguments; JPEG and PNG
     * give mime_type IN (?,?).
     */
    private void loadImages() {
        List<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) types.add(type.getMimeTypeName());
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + String.join(",", Collections.nCopies(types.size(), "?")) + ")";
        // Reads only the DATA column, newest DATE_ADDED first; try-with-resources closes the
        // cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, selection, types.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // query can return null, and in that case paths stays empty.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
    }

    /**
     * remove also serves as the test: a selected path is dropped and later numbers shift down. For
     * example, with [a,b,c], tapping b leaves [a,c] and c's mark goes from 3 to 2.
     */
    private void toggle(String path) {
        if (!selected.remove(path)) {
            // With maxSelectable 1 and one photo chosen, a tap on another photo only shows the
            // toast until the first is deselected.
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, getString(R.string.error_over_count, spec.maxSelectable),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        // The whole grid is redrawn because one removal can renumber every later selection.
        adapter.notifyDataSetChanged();
        updateApplyButton();
    }

    private void updateApplyButton() {
        binding.buttonApply.setEnabled(!selected.isEmpty());
        binding.buttonApply.setText(selected.isEmpty() ? getString(R.string.button_apply_default)
                : getString(R.string.button_apply, selected.size()));
    }

    /**
     * Names the file by the current second and passes the camera a FileProvider Uri with write
     * permission, so the camera app can write to the file.
     */
    private void capture() {
        File dir = spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Locale.US keeps the digits ASCII on any device; at 14:05:09 the time part of the name is
        // 140509.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        captureFile = new File(dir, "JPEG_" + stamp + ".jpg");
        // The authority must match a FileProvider whose paths cover dir, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the picker open with its selection intact.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && captureFile != null) {
            String path = captureFile.getAbsolutePath();
            // Only photos in the public folder are scanned into the media store; app-private files
            // are returned without a scan.
            if (spec.captureStrategy.isPublic) {
                MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
            }
            // A captured photo is returned alone, whatever is currently selected.
            finishWithResult(new ArrayList<>(Collections.singletonList(path)));
        }
    }

    private void finishWithResult(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, result));
        finish();
    }

    /**
     * When capture is on, position 0 is the camera cell. With 5 paths, getItemCount is 6 and
     * position 3 shows paths.get(2).
     */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CAPTURE = 0;
        private static final int TYPE_MEDIA = 1;

        private int offset() {
            return spec.capture ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? TYPE_CAPTURE : TYPE_MEDIA;
        }

        @Override
        public int getItemCount() {
            return paths.size() + offset();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            if (viewType == TYPE_CAPTURE) {
                view = PhotoCaptureItemBinding.inflate(inflater, parent, false).getRoot();
                // The camera click is set once at creation because it does not depend on the
                // position.
                view.setOnClickListener(v -> capture());
            } else {
                view = MediaGridItemBinding.inflate(inflater, parent, false).getRoot();
            }
            // Anonymous subclass because ViewHolder is abstract; it needs no fields, since each
            // bind rebinds from itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAPTURE) return;
            String path = paths.get(position - offset());
            MediaGridItemBinding item = MediaGridItemBinding.bind(holder.itemView);
            // A 1080-pixel-wide screen gives 360-pixel cells and, at the default scale of 0.5,
            // 180-pixel thumbnails.
            int cell = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            item.getRoot().bindMedia(spec.imageEngine, path, (int) (cell * spec.thumbnailScale), spec.countable);
            // indexOf returns -1 for an unselected path, which maps to UNCHECKED; index 0 shows 1.
            int index = selected.indexOf(path);
            if (spec.countable) {
                item.getRoot().setCheckedNum(index < 0 ? CheckView.UNCHECKED : index + 1);
            } else {
                item.getRoot().setChecked(index >= 0);
            }
            // The lambda captures this row's path and is replaced on every rebind, so a recycled
            // cell toggles the right photo.
            item.getRoot().setOnMediaClickListener(v -> toggle(path));
        }
    }
}
