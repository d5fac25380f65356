/*
 * Shows one saved picture from the file path in the "path" extra, with a back button that closes
 * the screen and a delete button that removes the file and reports RESULT_OK.
 */
package maa.paint.effect.photo.sketch.photo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import maa.paint.effect.photo.R;

public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // A missing "path" extra makes this throw NullPointerException, so callers must always
        // pass it.
        final File file = new File(getIntent().getStringExtra("path"));
        Glide.with(this).load(Uri.fromFile(file)).into((ImageView) findViewById(R.id.preview_image));

        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set here, so the caller gets RESULT_CANCELED and has nothing to
                // reload.
                finish();
            }
        });

        // The caller reloads its list when this closes, so the deleted picture drops out of it.
        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                file.delete();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
