/*
 * Shows a picture from a file path passed in the intent so the user can pick a crop region, then
 * saves the crop and hands it on to the next editing screen. onCreate sizes the layout and starts
 * LoadImageAsyncTask. Its onPreExecute reads the intent extras on the UI thread, and
 * doInBackground then reads the orientation, works out the target size, and decodes and scales the
 * bitmap into the shared static pic_result. onPostExecute builds the tool buttons, which put
 * pic_result into the crop view. Tapping the apply layout crops the picture, writes it as a PNG
 * through saveBitmap (which sets sendimagepath) and starts ImageActivity with that path; onDestroy
 * recycles pic_result.
 */
package maa.paint.effect.sketchphoto.pencil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.photo.activity.ImageActivity;

public class ImageCrop extends Activity implements OnClickListener, AnimationListener {

	/**
	 * Static, so every instance sees the same value; tool clicks and a finished save set it back
	 * to -1.
	 */
	public static int overlayid = -1;
	/**
	 * Static bitmap shared by the load task, the crop view, the reset dialog and the save step;
	 * onDestroy recycles it and sets it to null.
	 */
	public static Bitmap pic_result;
	CropImageView pic_cropImageView;

	FrameLayout viewContainer;

	LinearLayout pic_donelayout;
	LinearLayout pic_apply_layout;

	boolean MoveBack = false;
	/**
	 * MaxResolution is the target length of the picture's longer side; it starts as the screen
	 * width, and getIntentExtra may replace it with the "picresolution" extra.
	 */
	int height, width, screenwidth, screenheight, MaxResolution;
	Animation anim_btnapply;
	Animation animhidebtn, animshowbtnup, animsgallerybtn, animshowbtndown,
			anim_bottom_show;
	Canvas bitmapCanvas;
	TextView txt_editor;
	Dialog exit_dialog;
	String Imagepath = null;

	boolean filterApplied = false;

	int intensity = 1;
	/**
	 * Boxed rotation in degrees from getImageOrientation, passed on to ImageActivity under
	 * "orientation".
	 */
	Float Orientation;
	/**
	 * Written by saveBitmap and read right after it in onClick to find the saved file.
	 */
	String sendimagepath;
	boolean lineOne = true;
	/**
	 * Target decode size, filled in by getAspectRatio and read by getResizedOriginalBitmap, so the
	 * former must run first.
	 */
	int imagewidth, imageheight;
	int currentapiVersion;

	AdView adView;
	String[] tool_array = null;
	boolean moveForward = true;
	boolean sketchDone = false;
	/**
	 * Shared by every view routed to onClick, so one tap on any of them blocks taps on the others
	 * for two seconds.
	 */
	private long lastClickTime = 0;

	public ImageCrop() {
		// each new instance starts without a shared result bitmap
		pic_result = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_cropper);
		// The banner view comes from the layout, so this must follow setContentView.
		loadBanner();
		final int openGLversion = 131072;
		// The device's reported GL ES version must be at least openGLversion; otherwise the user
		// is told and finish() is called.
		if (!(((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
				.getDeviceConfigurationInfo().reqGlEsVersion >= openGLversion)) {
			Toast.makeText(getApplicationContext(),
					"Editor is not supported in this device.",
					Toast.LENGTH_SHORT).show();
			finish();
		}
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenheight = displayMetrics.heightPixels;
		screenwidth = displayMetrics.widthPixels;
		// Default for the longer side; the load task may replace it from the intent before
		// decoding.
		MaxResolution = screenwidth;
		viewContainer = (FrameLayout) findViewById(R.id.viewContainer);

		pic_donelayout = (LinearLayout) findViewById(R.id.pic_done_layout);
		pic_apply_layout = (LinearLayout) findViewById(R.id.pic_apply_layout);
		// The done layout starts shown and the apply layout hidden; AnimationviewTop swaps them
		// once a crop tool is set up.
		pic_donelayout.setVisibility(View.VISIBLE);
		pic_apply_layout.setVisibility(View.GONE);
		
		pic_cropImageView = (CropImageView) findViewById(R.id.pic_CropImageView);
		pic_cropImageView.setGuidelines(1);
		pic_cropImageView.setImageResource(0);
		// Hidden and empty until setIcon_Crop gives it pic_result.
		pic_cropImageView.setVisibility(View.GONE);

		findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {
			// This listener keeps its own timestamp, so its two-second guard is separate from the
			// activity's onClick guard.
			private long lastClickTime = 0;

			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
					return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				onBackPressed();
			}
		});
		setLayout();
		txt_editor = (TextView) findViewById(R.id.pic_txteditor);
		
		pic_donelayout.setOnClickListener(this);
		pic_apply_layout.setOnClickListener(this);
		currentapiVersion = android.os.Build.VERSION.SDK_INT;

		// Started after the views are found, since the task's callbacks and background work read
		// the Firstimage view, the crop view and the layouts.
		new LoadImageAsyncTask().execute();

		animhidebtn = AnimationUtils.loadAnimation(this,
				R.anim.hide_button_anims);
		animsgallerybtn = AnimationUtils.loadAnimation(this,
				R.anim.rightleft_gallery_anims);
		animshowbtnup = AnimationUtils.loadAnimation(this,
				R.anim.show_button_anims_up);
		anim_btnapply = AnimationUtils.loadAnimation(this,
				R.anim.show_button_anims_up);
		animshowbtndown = AnimationUtils.loadAnimation(this,
				R.anim.show_button_anims_down);

		anim_bottom_show = AnimationUtils.loadAnimation(this,
				R.anim.hide_button_anims_up);
	}

	/**
	 * Scales fixed pixel sizes to the current screen, with a 1080-wide, 1920-high screen as the
	 * reference. On a 720-wide screen the apply button becomes 720*104/1080 = 69 px square with a
	 * right margin of 20 px. On a 1280-high screen the title bar is 1280*138/1920 = 92 px high.
	 */
	private void setLayout() {

		width = getResources().getDisplayMetrics().widthPixels;
		height = getResources().getDisplayMetrics().heightPixels;
		findViewById(R.id.pic_apply_txt).getLayoutParams().width = ((width * 104) / 1080);
		findViewById(R.id.pic_apply_txt).getLayoutParams().height = ((width * 104) / 1080);
		((LayoutParams) findViewById(R.id.pic_apply_txt).getLayoutParams())
				.setMargins(0, 0, (width * 30 / 1080), 0);

		findViewById(R.id.image_back).getLayoutParams().width = ((width * 75) / 1080);
		findViewById(R.id.image_back).getLayoutParams().height = ((width * 60) / 1080);
		((RelativeLayout.LayoutParams) findViewById(R.id.image_back)
				.getLayoutParams()).setMargins((width * 30) / 1080, 0, 0, 0);
		
		((RelativeLayout.LayoutParams) findViewById(R.id.textlayout)
				.getLayoutParams()).height = ((height * 138) / 1920);
		((RelativeLayout.LayoutParams) findViewById(R.id.Firstimage)
			.getLayoutParams()).setMargins(0, height*30/1920, 0, height*180/1920);

	}

	private void loadBanner() {
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(ConsentSDK.getAdRequest(this));
	}

	/**
	 * Decodes the picture off the UI thread behind a modal progress dialog; getimage records
	 * whether the path had an accepted extension.
	 */
	public class LoadImageAsyncTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog dialog;
		Boolean getimage = false;

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(ImageCrop.this, "", "Loading...");
			dialog.setCancelable(false);
			// Reads the extras here, on the UI thread, before doInBackground starts, so Imagepath,
			// tool_array and MaxResolution are ready for it.
			getIntentExtra();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			if (Imagepath == null) {
				getimage = false;
			}

			if (Imagepath != null) {
				// The extension is compared without case, so ".JPG" or ".PNG" paths load too.
				String lowerPath = Imagepath.toLowerCase();
				if (lowerPath.endsWith(".png") || lowerPath.endsWith(".jpg")
						|| lowerPath.endsWith(".jpeg")
						|| lowerPath.endsWith(".bmp")) {

					// getAspectRatio must run before the decode, which reads the imagewidth and
					// imageheight it sets.
					Orientation = getImageOrientation(Imagepath);
					getAspectRatio(Imagepath, MaxResolution);

					// Sampled down to MaxResolution and turned by the photo's orientation. The
					// result is null if the file cannot be opened or decoded.
					Bitmap myBitmap = getResizedOriginalBitmap(Imagepath, Orientation);
					// The Firstimage size is read at the moment this runs; a zero size leaves the
					// decoded bitmap as it is.
					pic_result = resize(myBitmap, findViewById(R.id.Firstimage)
							.getWidth(), findViewById(R.id.Firstimage)
							.getHeight());
					// resize made a copy, so the decoded bitmap is no longer needed.
					if (myBitmap != pic_result) {
						myBitmap.recycle();
					}
					// getimage only says the extension was accepted; onPostExecute still checks
					// pic_result for null and for size.
					getimage = true;
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// A missing path or an unsupported extension closes the screen. An accepted file still
			// needs a bitmap over 5 px on each side, or the screen closes with a different
			// message.
			if (!getimage) {
				Toast.makeText(getApplicationContext(),
						"Unsupported media file.", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				if (pic_result != null && (pic_result.getHeight() > 5)
						&& (pic_result.getWidth() > 5)) {

					stringMatching();
				} else {
					Toast.makeText(getApplicationContext(),
							"Image Format not supported .", Toast.LENGTH_SHORT)
							.show();
					finish();
				}
			}

			// Dismissed on every branch, including after finish() where that is called.
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}

	/**
	 * A missing "picresolution" extra falls back to the screen width.
	 */
	private void getIntentExtra() {
		Intent intent = getIntent();
		Imagepath = intent.getStringExtra("path");
		tool_array = intent.getStringArrayExtra("tool_title");
		MaxResolution = intent.getIntExtra("picresolution", screenwidth);
	}

	/**
	 * Fits the file's dimensions, read without decoding pixels, into maxRes on the longer side and
	 * stores the result in imagewidth and imageheight. A 4000x3000 file with maxRes 1080 gives
	 * 1080x810, and a 3000x4000 file gives 810x1080. A square file takes the else branch, so both
	 * sides become maxRes.
	 */
	private void getAspectRatio(String filePath, float maxRes) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		float actualWidth = 0.0f, actualHeight = 0.0f;

		if (options.outWidth > options.outHeight) {
			actualWidth = maxRes;
			actualHeight = actualWidth
					/ (((float) options.outWidth) / ((float) options.outHeight));
		} else {
			actualHeight = maxRes;
			actualWidth = actualHeight
					* (((float) options.outWidth) / ((float) options.outHeight));
		}

		imagewidth = (int) actualWidth;
		imageheight = (int) actualHeight;

	}

	/**
	 * Scales bm to fit inside newWidth by newHeight while keeping its aspect ratio, and returns bm
	 * itself when either target is zero or less. An 800x400 bitmap (ratio 2) fitted to 600x600
	 * gives 600x300; fitted to 1000x200 it gives 400x200.
	 */
	public Bitmap resize(Bitmap bm, int newWidth, int newHeight) {

		if (newHeight > 0 && newWidth > 0) {
			int width = bm.getWidth();
			int height = bm.getHeight();

			float actualWidth = width;
			float actualHeight = height;
			float imgRatio = actualWidth / actualHeight;
			float maxRatio = ((float) newWidth) / newHeight;

			// A target box wider than the picture's ratio is limited by height; otherwise the
			// width limits.
			if (maxRatio > imgRatio) {
				newWidth = (int) (newHeight * imgRatio);
			} else {
				newHeight = (int) (newWidth / imgRatio);
			}
			bm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
		}
		return bm;
	}

	/**
	 * Decodes filePath close to imagewidth by imageheight in two steps: a power-of-two
	 * inSampleSize for a cheaper decode, then a matrix scale and rotation. A 4000x3000 file with a
	 * 1080x810 target halves once to 2000x1500 with inSampleSize 2, because a second halving to
	 * 1000 is not above 1080. It then scales by 0.54 on both axes, and an orientation of 90 swaps
	 * the sides.
	 */
	public Bitmap getResizedOriginalBitmap(String filePath, float orientation) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream boundsStream = new FileInputStream(filePath);
			BitmapFactory.decodeStream(boundsStream, null, options);
			boundsStream.close();
			int height = options.outHeight;
			int width = options.outWidth;
			int inSampleSize = 1;
			int desiredWidth = imagewidth;

			int desiredheight = imageheight;
			// Once any halving has happened, the sampled width is still above desiredWidth, so the
			// matrix then shrinks the picture rather than enlarging it.
			while (width / 2 > desiredWidth) {
				width /= 2;
				height /= 2;
				inSampleSize *= 2;
			}

			// The scales are taken against the halved bounds, so they match the sampled decode.
			float desiredScalex = (float) desiredWidth / width;
			float desiredScaley = (float) desiredheight / height;
			Bitmap decodedBitmap = null;
			// decode with inSampleSize
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = inSampleSize;
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			try {
				FileInputStream stream = new FileInputStream(filePath);
				decodedBitmap = BitmapFactory.decodeStream(stream, null, options);
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A file that is no picture gives no bitmap, and the caller gets null.
			if (decodedBitmap == null) {
				return null;
			}
			Matrix matrix = new Matrix();
			matrix.postScale(desiredScalex, desiredScaley);
			try {
				// Rotation follows the scale in the matrix; createBitmap sizes the output to the
				// transformed bounds, so 90 or 270 degrees swaps width and height.
				matrix.postRotate(orientation);
			} catch (Exception e) {
			}

			Bitmap output = Bitmap.createBitmap(decodedBitmap, 0, 0,
					decodedBitmap.getWidth(), decodedBitmap.getHeight(),
					matrix, true);
			return output;
		} catch (IOException e) {
			return null;
		}

	}

	/**
	 * Turns a URI into a file path: with no cursor from the resolver it uses the URI's path part,
	 * otherwise the DATA column of the first row.
	 */
	private String getRealPathFromURI(Uri contentUri) {

		Cursor cursor = getContentResolver().query(contentUri, null, null,
				null, null);
		if (cursor == null) {
			return contentUri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			String realpath = cursor.getString(idx);
			cursor.close();
			return realpath;
		}
	}

	/**
	 * Maps the EXIF orientation tag to degrees of rotation. Any other tag value, such as a
	 * mirrored one, gives 0, and so does a file whose EXIF can't be read.
	 */
	private float getImageOrientation(String imagePath) {
		int rotate = 0;
		try {

			File imageFile = new File(imagePath);
			ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}

	/**
	 * Inflates a button view for each entry of tool_array and routes its taps to this activity's
	 * onClick. A "CROP" entry, matched without regard to case, gets id 2 and sets up the crop view
	 * through setIcon_Crop.
	 */
	private void stringMatching() {

		for (String tool : tool_array) {
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_btn_layout, null);
			ImageButton imgbtn_tool = (ImageButton) view
					.findViewById(R.id.btn_image);
			TextView txt_tool_title = (TextView) view
					.findViewById(R.id.btn_txt);

			imgbtn_tool.setOnClickListener(this);
			txt_tool_title.setOnClickListener(this);

			if ("CROP".equalsIgnoreCase(tool)) {
				txt_tool_title.setText(getString(R.string.edt_crop));
				imgbtn_tool.setImageResource(R.drawable.pic_crop);
				imgbtn_tool.setId(2);
				txt_tool_title.setId(2);
				setIcon_Crop();
			}

		}

	}

	/**
	 * Loads pic_result into the crop view, shows it, switches the bottom bars with select 2 and
	 * builds one aspect-ratio button for each string_array entry.
	 */
	private void setIcon_Crop() {
		pic_cropImageView.setImageBitmap(pic_result);
		pic_cropImageView.setVisibility(View.VISIBLE);
		AnimationviewTop(pic_apply_layout, pic_donelayout, 2);
		String[] string_array = { "custom" };

		for (int k = 0; k < string_array.length; k++) {
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_crop_layout, null);
			final Button button = (Button) view.findViewById(R.id.crop_btn);
			// The button's id is its index, and the switch below keys on that id, so entry k
			// selects case k. The single "custom" entry at index 0 leaves the aspect ratio free.
			button.setId(k);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			button.setLayoutParams(params);
			button.setText(string_array[k]);

			button.setOnClickListener(new OnClickListener() {
				private long lastClickTime = 0;

				public void onClick(View view) {
					if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
						return;
					}
					lastClickTime = SystemClock.elapsedRealtime();
					switch (button.getId()) {

					case 0:
						pic_cropImageView.setFixedAspectRatio(false);
						break;

					case 1:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(1, 1);
						break;
					case 2:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(2, 1);
						break;
					case 3:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(1, 2);
						break;
					case 4:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(3, 2);
						break;
					case 5:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(2, 3);
						break;
					case 6:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(4, 3);
						break;
					case 7:

						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(4, 6);
						break;
					case 8:

						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(4, 5);
						break;
					case 9:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(5, 6);
						break;
					case 10:

						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(5, 7);
						break;

					case 11:

						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(8, 10);
						break;
					case 12:

						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(16, 9);
						break;

					}

				}
			});

		}
	}

	/**
	 * Plays the hide animation on hideview; when it ends, hideview is removed from the layout and
	 * animshowview slides in with animsgallerybtn. animhidebtn is shared, so each call replaces
	 * the listener set by the call before.
	 */
	public void Animationview(final View hideview, final View animshowview) {
		hideview.startAnimation(animhidebtn);

		animhidebtn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				hideview.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				hideview.setVisibility(View.GONE);
				animshowview.startAnimation(animsgallerybtn);
				animshowview.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Shows first and hides second at once, sets a temporary title and registers a listener on
	 * animshowbtnup. When that animation ends, the listener replays animshowbtndown on the title
	 * and on first, then sets the title by select. Select 2 gives "Crop Image", 1 and 3 to 8 give
	 * their string resources, and any other value gives the generic editor title.
	 */
	public void AnimationviewTop(final View first, final View second,
			final int select) {

		txt_editor.setText("Crop Picture");

		// The swap happens here as well as in the listener, so the bars change right away without
		// waiting for the animation.
		second.setVisibility(View.GONE);
		first.setVisibility(View.VISIBLE);

		animshowbtnup.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				txt_editor.startAnimation(animshowbtndown);
				second.setVisibility(View.GONE);
				first.setVisibility(View.VISIBLE);
				first.startAnimation(animshowbtndown);

				switch (select) {

					case 1:
						txt_editor.setText(getString(R.string.edt_effect));
						break;

					case 2:
						txt_editor.setText("Crop Image");
						break;

					case 3:
						txt_editor.setText(getString(R.string.edt_vintage));
						break;

					case 4:
						txt_editor.setText(getString(R.string.edt_frame));
						break;
					case 5:
						txt_editor.setText(getString(R.string.edt_overlay));
						break;
					case 6:
						txt_editor.setText(getString(R.string.edt_reset));
						break;

					case 7:
						txt_editor.setText(getString(R.string.edt_border));
						break;

					case 8:
						txt_editor.setText(getString(R.string.edt_orientation));
						break;
					default:
						txt_editor.setText(getString(R.string.edt_editor));
						break;
				}
			}

		});

	}

	/**
	 * Hides the crop view when another tool is chosen; a crop view that is already hidden is left
	 * as it is.
	 */
	private void checkcropIV() {

		if (pic_cropImageView.getVisibility() == View.VISIBLE) {
			pic_cropImageView.setVisibility(View.GONE);
		}

	}

	/**
	 * Asks before going back to the unedited picture. Yes decodes the file again at the target
	 * size and replaces pic_result, recycling the old bitmap only after the new one is assigned;
	 * No just closes the dialog.
	 */
	public void PicMakerDialog(String dialog_title) {
		final Dialog dialog = new Dialog(ImageCrop.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.pic_reset_dialog);
		TextView btn_yes = (TextView) dialog.findViewById(R.id.pic_dialog_yes);
		TextView btn_no = (TextView) dialog.findViewById(R.id.pic_dialog_no);

		btn_yes.setText(getString(R.string.reset_edt));
		btn_no.setText(getString(R.string.continue_edt));

		btn_yes.setOnClickListener(new OnClickListener() {
			private long lastClickTime = 0;

			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
					return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				// Kept so the old bitmap can be recycled once pic_result points at the new one.
				Bitmap recycleBitmap = pic_result;
				if (Imagepath != null) {
					dialog.dismiss();
					Orientation = getImageOrientation(Imagepath);
					// Same order as the load task: orientation and target size come first, since
					// the decode reads imagewidth and imageheight.
					getAspectRatio(Imagepath, MaxResolution);
					pic_result = getResizedOriginalBitmap(Imagepath,
							Orientation);
					Toast.makeText(getApplicationContext(),
							"Your original image is back !!!",
							Toast.LENGTH_SHORT).show();

					if (recycleBitmap != null && !recycleBitmap.isRecycled()) {
						recycleBitmap.recycle();
						System.gc();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Invalid image path.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		btn_no.setOnClickListener(new OnClickListener() {
			private long lastClickTime = 0;

			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
					return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	@Override
	public void onClick(View v) {
		if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		int id = v.getId();
		if (id == 8) {
			checkcropIV();
			AnimationviewTop(pic_apply_layout, pic_donelayout, 8);
		}
		if (id == 1) {
			checkcropIV();
			overlayid = -1;
			AnimationviewTop(pic_apply_layout, pic_donelayout, 1);
		}
		if (id == 3) {
			checkcropIV();
			overlayid = -1;
			AnimationviewTop(pic_apply_layout, pic_donelayout, 3);
		}
		if (id == 4) {
			checkcropIV();
			overlayid = -1;
			AnimationviewTop(pic_apply_layout, pic_donelayout, 4);
		}
		if (id == 5) {
			checkcropIV();
			overlayid = -1;
			AnimationviewTop(pic_apply_layout, pic_donelayout, 5);
			// Returns early, so none of the checks below run for id 5.
			return;
		}
		if (id == 7) {
			checkcropIV();
		}
		if (id == 6) {
			checkcropIV();
			// Id 6 hides the crop view and opens the reset dialog instead of switching bars.
			PicMakerDialog("You are loosing your edited image.Do you want to reset?");
		}

		if (id == R.id.pic_apply_layout) {

			// The crop is copied to a mutable ARGB_8888 bitmap before it is saved and stored in
			// the shared static.
			pic_result = pic_cropImageView.getCroppedImage().copy(
					Bitmap.Config.ARGB_8888, true);
			// saveBitmap sets sendimagepath, which the next line reads, so this must come first.
			// When the crop can't be saved, the screen stays open with it.
			if (!saveBitmap(UUID.randomUUID().toString(), 100, pic_result)) {
				Toast.makeText(getApplicationContext(), "Image could not be saved.",
						Toast.LENGTH_SHORT).show();
				return;
			}

			File f = new File(sendimagepath);

			if (f.exists()) {
				Uri fileUri = Uri.fromFile(f);
				Intent i = new Intent(this, ImageActivity.class);
				// The next screen gets the saved file's path, resolved through getRealPathFromURI,
				// and the orientation found at load time.
				i.putExtra("path", getRealPathFromURI(fileUri));
				i.putExtra("orientation", Orientation);
				startActivity(i);

			}
			// Once saved, the activity closes.
			finish();
			// Runs after finish(), which only schedules the close, so the static is still reset.
			overlayid = -1;
		}

	}

	/**
	 * The activity's own AnimationListener callbacks do nothing; the animations here use anonymous
	 * listeners instead.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}

	/**
	 * After this, pic_result is null for every instance, since the field is static.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pic_result != null && !pic_result.isRecycled()) {
			pic_result.recycle();
			pic_result = null;
			System.gc();
		}

	}

	/**
	 * The content is always PNG, which ignores qualityNumber. Returns false when the file can't be
	 * written.
	 */
	public boolean saveBitmap(String imageName, int qualityNumber, Bitmap bitmap) {

		// scanPaths stays empty until a write finishes, becomes null when replacing an old file
		// fails, and holds the file's path after a full write.
		String[] scanPaths = new String[0];
		String extr = Environment.getExternalStorageDirectory().toString();

		final String file_path = extr + File.separator;
		String path = null;
		File f = new File(file_path);
		f.mkdirs();
		// The name gets ".png" and sits at the top of external storage. sendimagepath is set
		// before any writing, so it names the file even when saving fails.
		sendimagepath = file_path + File.separator + imageName + ".png";

		path = sendimagepath;
		File file = null;
		try {
			file = new File(path);
			// An existing file with the same name is deleted and created again, so the write
			// starts from an empty file.
			if (!file.exists()) {
				file.createNewFile();
			} else {
				try {

					file.delete();
					file.createNewFile();

				} catch (NullPointerException e) {
					scanPaths = null;
				} catch (IOException e) {
					e.printStackTrace();
					scanPaths = null;
				}
			}

			try {
				// Errors opening, flushing or closing the stream are IOExceptions and go to the
				// outer catch, which returns false.
				OutputStream fOutputStream = new BufferedOutputStream(
						new FileOutputStream(file));
				bitmap.compress(Bitmap.CompressFormat.PNG, qualityNumber,
						fOutputStream);

				fOutputStream.flush();
				fOutputStream.close();
				scanPaths = new String[] { file.toString() };
			} catch (NullPointerException e) {
				// the media scan below then has no file to scan
			}
		} catch (NullPointerException e) {
			// handled by the media scan below
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// Reached after a successful write or a caught NullPointerException, so the scan starts
		// with whatever scanPaths holds; the completion callback does nothing.
		MediaScannerConnection.scanFile(ImageCrop.this,
				scanPaths, null,
				new MediaScannerConnection.OnScanCompletedListener() {

					public void onScanCompleted(String path, Uri uri) {
					}
				});

		// True only means that no IOException reached the outer catch.
		return true;
	}
}
