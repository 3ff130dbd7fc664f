/*
 * Builds the PDF export of one resume from what is stored under resume_id plus what the user adds
 * on this screen. onCreate finds the views, reads the extras and fills the fields from the stored
 * resumeformate row. Taps open the photo dialog, the date picker or the Select_Font and Signature
 * screens, and onActivityResult copies their results into st_font, photo and sign. Export runs
 * save_data and then create_pdf, whose write_resume walks get_order's sections through
 * get_section, add_heading and add_rows. formate is read by every layout step, and
 * mImageCaptureUri carries a picked or captured image from the dialog to doCrop.
 */
package com.mitania.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The export screen: photo, font, career objective, place, date and signature of one resume.
 * Export stores them in resumeformate and writes the resume as a PDF in format 1, 2 or 3, with the
 * sections in Resume_Formate.custom_value's order when that list is set.
 */
public class Formater extends Activity implements View.OnClickListener {

	/**
	 * img_photo both shows the current photo and, when tapped, opens the gallery/camera dialog.
	 */
	ImageView img_photo;
	TextView tv_font, tv_date;
	Button btn_select_font, btn_select_date, btn_sign, btn_export;
	EditText et_career, et_place;
	/**
	 * resume_id keys every database read and write; formate chooses the PDF layout, where 2 and 3
	 * have their own branches and any other value gets format 1's.
	 */
	int resume_id, formate;
	/**
	 * header_title names the PDF file and stands in for the name when no personal information row
	 * exists.
	 */
	String header_title;
	/**
	 * Display name of the chosen font; font_file turns it into an asset name, and "Arial" or any
	 * name it does not know falls to ARIAL.TTF.
	 */
	String st_font = "Arial";
	/**
	 * Encoded image bytes, loaded by get_data or replaced by set_photo and the Signature result;
	 * null means none, and write_resume then leaves that image out.
	 */
	byte[] photo, sign;
	/**
	 * Set by the gallery pick or the camera button and read by doCrop.
	 */
	Uri mImageCaptureUri;
	/**
	 * Held in a field so the dialog's button listeners can dismiss it.
	 */
	Dialog dialog;
	/**
	 * Seed for the DatePickerDialog; month is zero-based, as Calendar gives it.
	 */
	private int year, month, day;
	private Tracker tracker;

	/**
	 * Request codes matched in onActivityResult; CROP_FROM_CAMERA is also used for crops of
	 * gallery images.
	 */
	static final int PICK_FROM_CAMERA = 1, CROP_FROM_CAMERA = 2, PICK_FROM_FILE = 3,
			SELECT_FONT = 4, SIGNATURE = 5;
	/**
	 * Ids for showDialog/onCreateDialog, a separate space from the request codes, so reusing the
	 * value 1 does not clash.
	 */
	static final int IMAGEDIALOG = 1, DATE_DIALOG_ID = 2;

	@Override
	protected void onStart() {
		super.onStart();
		// activityStart here and activityStop in onStop tie the analytics session to the time the
		// screen is visible.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formater);
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		// onCreate also runs when the activity is re-created, so this event is sent each time as
		// well.
		tracker.trackEvent("Formater", "Formater", "", 0L);

		// Order matters: the views must exist before get_data fills them, and get_intent must set
		// resume_id before get_data queries with it.
		Intilization();
		get_intent();
		get_data();
		setonclick();

		// The date picker opens on today's date; a date loaded into tv_date by get_data is not
		// read back into these fields.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	public void Intilization() {
		img_photo = (ImageView) findViewById(R.id.img_photo);
		tv_font = (TextView) findViewById(R.id.tv_font);
		tv_date = (TextView) findViewById(R.id.txt_birth_date);
		btn_select_font = (Button) findViewById(R.id.btn_select_font);
		btn_select_date = (Button) findViewById(R.id.btn_select_date);
		btn_sign = (Button) findViewById(R.id.btn_sign);
		btn_export = (Button) findViewById(R.id.btn_export);
		et_career = (EditText) findViewById(R.id.et_career);
		et_place = (EditText) findViewById(R.id.et_place);
		// The label shows the default until a SELECT_FONT result replaces it.
		tv_font.setText(st_font);
	}

	public void get_intent() {
		// The launching intent must carry extras; getInt gives 0 for a missing key, which then
		// matches no stored resume.
		resume_id = getIntent().getExtras().getInt("Resume_id");
		header_title = getIntent().getExtras().getString("Resume_name");
		formate = getIntent().getExtras().getInt("formate");
	}

	public void setonclick() {
		img_photo.setOnClickListener(this);
		btn_select_font.setOnClickListener(this);
		btn_select_date.setOnClickListener(this);
		btn_sign.setOnClickListener(this);
		btn_export.setOnClickListener(this);
	}

	/**
	 * Shows what an earlier export stored for this resume.
	 */
	public void get_data() {
		// Only the first row is read; with no rows the fields keep their layout defaults and photo
		// and sign stay null.
		Cursor c = Splash.db.retrive_resume_formate(resume_id);
		if (c.getCount() > 0) {
			c.moveToFirst();
			// The blobs are kept as raw bytes, so save_data writes them back unchanged unless a
			// new photo or signature replaces them.
			photo = c.getBlob(c.getColumnIndex("resume_photo"));
			sign = c.getBlob(c.getColumnIndex("resume_sign"));
			et_career.setText(c.getString(c.getColumnIndex("resume_career_objective")));
			et_place.setText(c.getString(c.getColumnIndex("place")));
			tv_date.setText(c.getString(c.getColumnIndex("resume_date")));
			if (photo != null) {
				img_photo.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
			}
		}
		c.close();
	}

	@Override
	public void onClick(View v) {
		// One listener serves all five views, so the clicked view is told apart by identity.
		if (v == img_photo) {
			showDialog(IMAGEDIALOG);
		} else if (v == btn_select_font) {
			startActivityForResult(new Intent(this, Select_Font.class), SELECT_FONT);
		} else if (v == btn_select_date) {
			showDialog(DATE_DIALOG_ID);
		} else if (v == btn_sign) {
			startActivityForResult(new Intent(this, Signature.class), SIGNATURE);
		} else if (v == btn_export) {
			// Saving first keeps the entered fields stored even when writing the PDF then fails.
			save_data();
			create_pdf();
		}
	}

	/**
	 * st_font is not among the stored values, so a reopened screen starts again at "Arial".
	 */
	public void save_data() {
		String st_career = et_career.getText().toString();
		String st_place = et_place.getText().toString();
		String st_date = tv_date.getText().toString();
		// resume_id is the key of resumeformate, so a stored row is updated, not inserted again.
		if (Splash.db.check_data(resume_id)) {
			Splash.db.upadate_resume_formate(resume_id, photo, st_career, st_place, st_date, sign);
		} else {
			Splash.db.Insert_Resume_Formate(resume_id, photo, st_career, st_place, st_date, sign);
		}
	}

	/**
	 * The section order: the custom order when one was arranged, else the default one.
	 */
	public ArrayList<String> get_order() {
		// A new list is built, so callers never change Resume_Formate.custom_value; each name must
		// match a branch of get_section, and a name matching none gives no rows and so no heading.
		ArrayList<String> order = new ArrayList<String>();
		if (Resume_Formate.custom_value.size() > 0) {
			order.addAll(Resume_Formate.custom_value);
		} else {
			order.add("Personal Information");
			order.add("Project");
			order.add("Education");
			order.add("Experience");
			order.add("References");
			order.add("Other Information");
		}
		return order;
	}

	/**
	 * The asset file of each name that Select_Font offers.
	 */
	public String font_file(String name) {
		// Names are compared exactly and case-sensitively: "Garamond" gives "GARA.TTF", while
		// "Arial" falls through to the default.
		if (name.equals("Times New Roman"))
			return "TIMES.TTF";
		else if (name.equals("Helvetica"))
			return "helr45w.ttf";
		else if (name.equals("Garamond"))
			return "GARA.TTF";
		else if (name.equals("Tahoma"))
			return "TAHOMA.TTF";
		else if (name.equals("Verdana"))
			return "verdana.ttf";
		return "ARIAL.TTF";
	}

	public void create_pdf() {
		// mkdirs returns false when the folder already exists, which is harmless here.
		File dir = new File(Environment.getExternalStorageDirectory(), "Resume");
		dir.mkdirs();
		// Exporting a resume with the same name again overwrites the earlier PDF.
		File file = new File(dir, header_title + ".pdf");
		// A4 with a 40-point margin on every side.
		Document document = new Document(PageSize.A4, 40, 40, 40, 40);
		try {
			String font_name = font_file(st_font);
			// The font asset is read fully into memory because createFont is given the TTF bytes
			// rather than a path; the loop ends when read returns -1 at end of stream.
			InputStream in = getAssets().open(font_name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			// IDENTITY_H with EMBEDDED puts the glyphs in the PDF, so the text shows without the
			// font on the reader's side; the true argument caches the font under font_name.
			BaseFont bf = BaseFont.createFont(font_name, BaseFont.IDENTITY_H, BaseFont.EMBEDDED,
					true, out.toByteArray(), null);

			// The writer must exist before open(); CustomBorder then receives the writer's page
			// events for every page.
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
			writer.setPageEvent(new CustomBorder());
			document.open();
			write_resume(document, bf);
			// close() finishes the file, so the viewer is only started on a complete PDF.
			document.close();

			Toast.makeText(getApplicationContext(), "Resume saved at " + file.getPath(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/pdf");
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "No application to view PDF",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any other failure, such as a missing font asset or unwritable storage, is logged and
			// reported in an alert.
			Log.d("pdf", e.toString());
			Alert_dialog("Resume could not be exported");
		}
	}

	/**
	 * Order on the page: name, photo, career objective, each non-empty section in get_order's
	 * order, then place, date and signature.
	 */
	public void write_resume(Document document, BaseFont bf) throws Exception {
		Font f_name = new Font(bf, 20, Font.BOLD);
		Font f_text = new Font(bf, 11);

		String full_name = header_title;
		Cursor c = Splash.db.retrive_personal_info(resume_id);
		if (c.moveToFirst())
			full_name = c.getString(c.getColumnIndex("full_name"));
		c.close();

		Paragraph p_name = new Paragraph(full_name, f_name);
		// Only format 1 left-aligns the name; every other value centres it.
		p_name.setAlignment(formate == 1 ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
		document.add(p_name);
		if (photo != null) {
			Image image = Image.getInstance(photo);
			// scaleToFit keeps the aspect ratio inside 100×100 points: a 200×200 crop becomes
			// 100×100, a 400×200 image 100×50.
			image.scaleToFit(100, 100);
			image.setAlignment(formate == 3 ? Element.ALIGN_LEFT : Element.ALIGN_RIGHT);
			document.add(image);
		}
		// Any character counts, so text of only spaces still prints the heading.
		if (et_career.length() > 0) {
			add_heading(document, bf, "Career Objective");
			document.add(new Paragraph(et_career.getText().toString(), f_text));
		}

		for (String section : get_order()) {
			List<String[]> rows = get_section(section);
			// A section with no rows gets no heading either.
			if (rows.size() == 0)
				continue;
			add_heading(document, bf, section);
			add_rows(document, bf, rows);
		}

		// A blank line sets the closing block apart from the last section.
		document.add(new Paragraph(" ", f_text));
		document.add(new Paragraph("Place: " + et_place.getText(), f_text));
		document.add(new Paragraph("Date: " + tv_date.getText(), f_text));
		if (sign != null) {
			Image image = Image.getInstance(sign);
			// The signature fits inside 120×60 points, keeping its aspect ratio.
			image.scaleToFit(120, 60);
			image.setAlignment(Element.ALIGN_RIGHT);
			document.add(image);
		}
	}

	/**
	 * Format 1 underlines the heading, format 2 sets it in a grey band, format 3 centres it in
	 * capitals above a rule.
	 */
	void add_heading(Document document, BaseFont bf, String title) throws Exception {
		// Any formate other than 2 or 3 gets format 1's underlined heading.
		if (formate == 2) {
			PdfPCell cell = new PdfPCell(new Paragraph(title, new Font(bf, 13, Font.BOLD)));
			cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			cell.setBorder(PdfPCell.NO_BORDER);
			// A one-column table at full width turns the grey cell into a band across the page, 10
			// points below what precedes it.
			PdfPTable table = new PdfPTable(1);
			table.setWidthPercentage(100);
			table.setSpacingBefore(10);
			table.addCell(cell);
			document.add(table);
		} else if (formate == 3) {
			Paragraph p = new Paragraph(title.toUpperCase(), new Font(bf, 13, Font.BOLD));
			p.setAlignment(Element.ALIGN_CENTER);
			p.setSpacingBefore(10);
			document.add(p);
			// A LineSeparator inside a Chunk draws a horizontal rule across the text width.
			document.add(new Chunk(new LineSeparator()));
		} else {
			Paragraph p = new Paragraph(title, new Font(bf, 14, Font.BOLD | Font.UNDERLINE));
			p.setSpacingBefore(10);
			document.add(p);
		}
	}

	/**
	 * Format 2 lays the rows out as a two-column table, the others as "label: value" lines.
	 */
	void add_rows(Document document, BaseFont bf, List<String[]> rows) throws Exception {
		Font f_text = new Font(bf, 11);
		// Relative widths 1:2 give the labels a third of the width and the values two thirds.
		if (formate == 2) {
			PdfPTable table = new PdfPTable(new float[] { 1, 2 });
			table.setWidthPercentage(100);
			for (String[] row : rows) {
				// The {"", ""} separator rows from get_section become an empty table row here,
				// while the other formats print them as blank lines.
				table.addCell(new PdfPCell(new Paragraph(row[0], new Font(bf, 11, Font.BOLD))));
				table.addCell(new PdfPCell(new Paragraph(row[1], f_text)));
			}
			document.add(table);
		} else {
			for (String[] row : rows) {
				// An empty label only comes from the separator row that get_section adds after
				// each record.
				if (row[0].length() == 0) {
					document.add(new Paragraph(" ", f_text));
					continue;
				}
				// For example {"Degree", "B.Sc"} prints "Degree: B.Sc"; format 3 indents it by 30
				// points.
				Paragraph p = new Paragraph(row[0] + ": " + row[1], f_text);
				if (formate == 3)
					p.setIndentationLeft(30);
				document.add(p);
			}
		}
	}

	/**
	 * The label and value rows of one section, every stored row of it in turn.
	 */
	List<String[]> get_section(String section) {
		// Section names must match get_order's spelling exactly; any other name returns an empty
		// list.
		List<String[]> rows = new ArrayList<String[]>();
		Cursor c;
		if (section.equals("Personal Information")) {
			c = Splash.db.retrive_personal_info(resume_id);
			// Personal and other information use only the first row; the list sections walk every
			// row, since moveToNext starts before the first one.
			if (c.moveToFirst()) {
				add_row(rows, "Name", c, "full_name");
				// A gender saved as "do not show" stays out of the resume.
				if (!"do not show".equals(c.getString(c.getColumnIndex("gender"))))
					add_row(rows, "Gender", c, "gender");
				add_row(rows, "Birth Date", c, "birthdate");
				add_row(rows, "Address", c, "address");
				add_row(rows, "Language", c, "language");
				add_row(rows, "Phone", c, "phone_number");
				add_row(rows, "E-mail", c, "email_id");
			}
			c.close();
		} else if (section.equals("Project")) {
			c = Splash.db.retrive_project_list(resume_id);
			while (c.moveToNext()) {
				add_row(rows, "Project Title", c, "project_title");
				add_row(rows, "Duration", c, "duration");
				add_row(rows, "Role", c, "role");
				add_row(rows, "Team Size", c, "team_size");
				add_row(rows, "Technology", c, "technology");
				// A separator follows each project, the last one included.
				rows.add(new String[] { "", "" });
			}
			c.close();
		} else if (section.equals("Education")) {
			c = Splash.db.retrive_education_list(resume_id);
			while (c.moveToNext()) {
				add_row(rows, "Degree", c, "degree");
				add_row(rows, "University", c, "university");
				add_row(rows, "College", c, "college");
				// education_result tells how the result is scored: "Percentage" appends "%", any
				// other value "/10", so "72" with Percentage gives "72%" and "8.5" otherwise gives
				// "8.5/10". This row skips add_row's empty check.
				String type = c.getString(c.getColumnIndex("education_result"));
				rows.add(new String[] { "Result", c.getString(c.getColumnIndex("result"))
						+ ("Percentage".equals(type) ? "%" : "/10") });
				add_row(rows, "Year of Passing", c, "yearof_passing");
				rows.add(new String[] { "", "" });
			}
			c.close();
		} else if (section.equals("Experience")) {
			c = Splash.db.retrive_exprience_list(resume_id);
			while (c.moveToNext()) {
				add_row(rows, "Company", c, "company");
				add_row(rows, "Position", c, "position");
				add_row(rows, "Period", c, "period");
				add_row(rows, "Location", c, "Location");
				add_row(rows, "Job Responsibility", c, "job_responsiblity");
				rows.add(new String[] { "", "" });
			}
			c.close();
		} else if (section.equals("References")) {
			c = Splash.db.retrive_reference_list(resume_id);
			while (c.moveToNext()) {
				add_row(rows, "Name", c, "reference_name");
				add_row(rows, "Company", c, "reference_company");
				add_row(rows, "Phone", c, "reference_phone");
				add_row(rows, "E-mail", c, "reference_email");
				rows.add(new String[] { "", "" });
			}
			c.close();
		} else if (section.equals("Other Information")) {
			// The fixed fields come from a single row; the free entries come from a second query
			// and go in as title/description pairs, with no empty check and no separator rows.
			c = Splash.db.retrive_other_information(resume_id);
			if (c.moveToFirst()) {
				add_row(rows, "Driving Licence", c, "driving_licence");
				add_row(rows, "Passport No", c, "passport_no");
				add_row(rows, "PAN No", c, "pan_no");
			}
			c.close();
			c = Splash.db.retrive_other_information_list(resume_id);
			while (c.moveToNext()) {
				rows.add(new String[] { c.getString(c.getColumnIndex("title")),
						c.getString(c.getColumnIndex("description")) });
			}
			c.close();
		}
		return rows;
	}

	// Empty fields are left out, so the resume shows only what was filled in.
	void add_row(List<String[]> rows, String label, Cursor c, String column) {
		String value = c.getString(c.getColumnIndex(column));
		// Both null and "" values are left out.
		if (value != null && value.length() > 0)
			rows.add(new String[] { label, value });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, crop, font choice or signature leaves the current values as they were.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case PICK_FROM_FILE:
			// The gallery returns the image's URI; the camera case reuses the file URI set by the
			// camera button, since the camera wrote there.
			mImageCaptureUri = data.getData();
			doCrop();
			break;
		case PICK_FROM_CAMERA:
			doCrop();
			break;
		// Images from both the gallery and the camera arrive here once cropped, the bitmap coming
		// in "data" because doCrop asks for return-data.
		case CROP_FROM_CAMERA:
			Bundle extras = data.getExtras();
			if (extras != null && extras.getParcelable("data") != null) {
				set_photo((Bitmap) extras.getParcelable("data"));
			}
			break;
		case SELECT_FONT:
			// Only shown here; it is read when the PDF is exported.
			st_font = data.getStringExtra("font_name");
			tv_font.setText(st_font);
			break;
		case SIGNATURE:
			// Replaces any earlier signature; it is stored only by the next save_data.
			sign = data.getByteArrayExtra("byteArray");
			Toast.makeText(getApplicationContext(), "Signature added", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	void set_photo(Bitmap bitmap) {
		img_photo.setImageBitmap(bitmap);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG ignores the quality value, so the bytes are a lossless copy of the shown bitmap and
		// replace any photo loaded by get_data.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		photo = stream.toByteArray();
	}

	/**
	 * Hands the image to a crop app: one is used directly, several are offered in a list. With
	 * none the image is kept as it was picked.
	 */
	void doCrop() {
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		PackageManager pm = getPackageManager();
		// Lists the installed activities that answer the crop action for image types.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

		// With no crop app, the picked image is decoded at its full size and kept uncropped.
		if (list.size() == 0) {
			Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show();
			try {
				InputStream in = getContentResolver().openInputStream(mImageCaptureUri);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null)
					set_photo(bitmap);
			} catch (Exception e) {
				Log.d("photo", e.toString());
			}
			return;
		}
		intent.setData(mImageCaptureUri);
		// Requests a 200×200 square result, scaled, returned in the result intent rather than
		// written to a file.
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);

		// With exactly one crop app it is started directly, with no chooser.
		if (list.size() == 1) {
			// Each launch copies the template intent, so setting a component does not change the
			// shared one.
			Intent i = new Intent(intent);
			ResolveInfo res = list.get(0);
			i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
			startActivityForResult(i, CROP_FROM_CAMERA);
		} else {
			for (ResolveInfo res : list) {
				final CropOption co = new CropOption();
				co.title = pm.getApplicationLabel(res.activityInfo.applicationInfo);
				co.icon = pm.getApplicationIcon(res.activityInfo.applicationInfo);
				co.appIntent = new Intent(intent);
				co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName,
						res.activityInfo.name));
				cropOptions.add(co);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose Crop App");
			builder.setAdapter(new CropOptionAdapter(cropOptions),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// The tapped row's position picks the matching option, whose intent
							// already names its app.
							startActivityForResult(cropOptions.get(item).appIntent,
									CROP_FROM_CAMERA);
						}
					});
			builder.create().show();
		}
	}

	/**
	 * Rows of the chooser, each showing an app's icon and label in the crop_selector layout.
	 */
	class CropOptionAdapter extends ArrayAdapter<CropOption> {

		public CropOptionAdapter(ArrayList<CropOption> options) {
			super(Formater.this, R.layout.crop_selector, options);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, and a new one is inflated only when none is given.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.crop_selector, null);
			CropOption item = getItem(position);
			((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
			((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
			return convertView;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case IMAGEDIALOG:
			dialog = new Dialog(this, R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.image_dialog);
			Button btn_gallary = (Button) dialog.findViewById(R.id.btn_gallary);
			Button btn_camera = (Button) dialog.findViewById(R.id.btn_camera);
			btn_gallary.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					startActivityForResult(intent, PICK_FROM_FILE);
				}
			});
			btn_camera.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The camera writes the picture to this file, which then goes to the crop app.
					mImageCaptureUri = Uri.fromFile(new File(getExternalCacheDir(), "tmp_photo.jpg"));
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
					startActivityForResult(intent, PICK_FROM_CAMERA);
				}
			});
			return dialog;
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, datePickerListener, year, month, day);
		}
		// Any other id shows no dialog.
		return null;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// The same "M/D/YYYY" form as the birthdate on Personal_Information.
			tv_date.setText(new StringBuilder().append(month + 1).append("/").append(day)
					.append("/").append(year));
		}
	};

	/**
	 * A single Ok button that only closes; used when export fails.
	 */
	public void Alert_dialog(String msg) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setTitle("Alert!");
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert.show();
	}
}
