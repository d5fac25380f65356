/*
 * Start screen of the photo flow: one button opens a bottom sheet of device photos and another
 * opens My creations. Picking a photo closes the sheet and starts ImageCrop with the photo's path;
 * Back closes an open sheet before it closes the screen.
 */
package maa.paint.effect.sketch.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import maa.paint.effect.ThemeActivity;
import maa.paint.effect.chooser.BottomSheetLayout;
import maa.paint.effect.chooser.ImagePickerSheetView;
import maa.paint.effect.photo.R;
import maa.paint.effect.sketchphoto.pencil.ImageCrop;

public class SelectActivity extends AppCompatActivity {

    BottomSheetLayout bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);

        findViewById(R.id.select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, so photos added since the last one are
                // listed.
                bottomSheet.showWithSheetView(new ImagePickerSheetView(SelectActivity.this,
                        new ImagePickerSheetView.OnImagePickedListener() {
                            @Override
                            public void onImagePicked(String path) {
                                // Dismissed before leaving, so the sheet is gone when the user
                                // comes back from cropping.
                                bottomSheet.dismissSheet();
                                Intent intent = new Intent(SelectActivity.this, ImageCrop.class);
                                intent.putExtra("path", path);
                                // ImageCrop's stringMatching needs a non-null tool array.
                                intent.putExtra("tool_title", new String[]{"CROP"});
                                startActivity(intent);
                            }
                        }));
            }
        });

        findViewById(R.id.my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectActivity.this, ThemeActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // isSheetShowing is false after any dismiss, so the next Back leaves the screen.
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else {
            super.onBackPressed();
        }
    }
}
