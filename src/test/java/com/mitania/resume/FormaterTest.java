/*
 * End-to-end tests of Formater's PDF export. The setup fills every section for one resume through
 * Splash.db. Each test opens Formater with a format number, presses export and reads the file
 * under external storage back with iText as plain text. The checks cover section order and wording
 * per format, fonts and images embedded, the stored formatter row, and the photo and signature
 * flows. Those flows go through started intents whose results are handed back with receiveResult.
 * Native graphics mode makes bitmaps hold real pixels, which the PNG files and darkPixels rely on.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The export: Formater stores its fields and writes the PDF, read back here with iText.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormaterTest extends AppTest {

	int id;
	/**
	 * Holds the reader for the latest export, so images and the font check can inspect the file
	 * the last export call wrote.
	 */
	PdfReader reader;

	@Before
	public void resumeWithEverySection() {
		Resume_Formate.custom_value.clear();
		// A static that survives between tests; fixing it gives the same first font on each run,
		// shown as Arial in the first test.
		Select_Font.mSelectedPosition = 2;
		id = addResume("Asha");
		Splash.db.Insert_personal_info(id, "Asha Rao", "do not show", "3/7/1990", "12 Lake Road", "English", "98765", "asha@mail.com", 85);
		Splash.db.Insert_project_info(id, "Payroll", "May 2010 / June 2011", "Lead", 4, "Java", 100);
		Splash.db.Insert_Education_info(id, "BSc", "Pune", "Fergusson", 70, "May 2010", 100, "Percentage");
		// The result suffix follows the last argument: "Percentage" prints 70 as "70%", while
		// "CPI" prints 8.5 as "8.5/10", as the export test expects.
		Splash.db.Insert_Education_info(id, "MSc", "Mumbai", "", 8.5, "May 2012", 80, "CPI");
		Splash.db.Insert_Exprience_info(id, "Acme", "Developer", "June 2012 / May 2015", "Pune", "Billing", 100);
		Splash.db.Insert_reference_info(id, "Dr Kale", "Acme", "12345", "kale@acme.com", 100);
		Splash.db.Insert_other_info(id, "DL-1", "P-2", "PAN-3");
		Splash.db.Insert_other_more(id, "Hobby", "Chess");
	}

	Formater formater(int formate) {
		return open(Formater.class, new Intent().putExtra("Resume_id", id).putExtra("Resume_name", "Asha")
				.putExtra("formate", formate));
	}

	String export(Formater f) throws Exception {
		click(f, R.id.btn_export);
		// The file is Resume/<Resume_name>.pdf under external storage, reopened after each export
		// so the text matches the latest write.
		reader = new PdfReader(new File(Environment.getExternalStorageDirectory(), "Resume/Asha.pdf").getPath());
		StringBuilder text = new StringBuilder();
		// iText numbers pages from 1, so the loop runs up to and including getNumberOfPages.
		for (int page = 1; page <= reader.getNumberOfPages(); page++)
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		return text.toString();
	}

	/**
	 * Checks that each part occurs after the start of the previous match: with the previous match
	 * at 100, the next search starts at 101. Starting at -1 lets the first part match at index 0.
	 */
	static void inOrder(String text, String... parts) {
		int at = -1;
		for (String part : parts) {
			int next = text.indexOf(part, at + 1);
			assertTrue(part + " after " + at + " in " + text, next > at);
			at = next;
		}
	}

	@Test
	public void exportWritesResumePdf() throws Exception {
		Resume_Formate chooser = open(Resume_Formate.class, new Intent().putExtra("Resume_name", "Asha").putExtra("Resume_id", id));
		click(chooser, R.id.btn_resume_formate1);
		Formater f = (Formater) follow(chooser);
		assertEquals("Arial", text(f, R.id.tv_font));
		type(f, R.id.et_career, "To build useful software.");
		type(f, R.id.et_place, "Pune");
		click(f, R.id.btn_select_date);
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePicker months are zero-based, so month 11 is December and the field then reads
		// "12/1/2026" as month/day/year.
		picker.updateDate(2026, 11, 1);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("12/1/2026", text(f, R.id.txt_birth_date));

		click(f, R.id.btn_select_font);
		Intent toFont = next(f);
		// The font screen is built separately from Formater's intent, so its result is handed back
		// by hand with receiveResult below.
		Select_Font fonts = (Select_Font) open(Select_Font.class, toFont);
		ListView lv = (ListView) fonts.findViewById(R.id.lv_font);
		// Tapping the first row's layout picks Times New Roman and finishes the font screen.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.relativeLayout2).performClick();
		assertTrue(fonts.isFinishing());
		shadowOf(f).receiveResult(toFont, shadowOf(fonts).getResultCode(), shadowOf(fonts).getResultIntent());
		assertEquals("Times New Roman", text(f, R.id.tv_font));

		String pdf = export(f);
		File file = new File(Environment.getExternalStorageDirectory(), "Resume/Asha.pdf");
		assertEquals("Resume saved at " + file.getPath(), ShadowToast.getTextOfLatestToast());
		Intent view = next(f);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(Uri.fromFile(file), view.getData());

		inOrder(pdf, "Asha Rao", "Career Objective", "To build useful software.",
				"Personal Information", "Birth Date: 3/7/1990", "E-mail: asha@mail.com",
				"Project", "Project Title: Payroll", "Technology: Java",
				"Education", "Degree: BSc", "Result: 70%", "Degree: MSc", "Result: 8.5/10",
				"Experience", "Company: Acme", "References", "Name: Dr Kale",
				"Other Information", "Driving Licence: DL-1", "Hobby: Chess",
				"Place: Pune", "Date: 12/1/2026");
		// a gender stored as "do not show" stays out
		assertFalse(pdf.contains("Gender"));
		// Each font in page 1's resources must be a DejaVuSerif subset, the "+" following the PDF
		// subset tag; no other font may be embedded.
		PdfDictionary fontsUsed = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);
		for (PdfName key : fontsUsed.getKeys())
			assertTrue(fontsUsed.getAsDict(key).getAsName(PdfName.BASEFONT).toString().endsWith("+DejaVuSerif"));
		// CustomBorder's box on every page
		assertTrue(new String(reader.getPageContent(1), "ISO-8859-1").contains("21 21 553 800 re"));

		// A fresh Formater for the same resume reloads career, place and date from the row the
		// export stored.
		Formater again = formater(1);
		assertEquals("To build useful software.", text(again, R.id.et_career));
		assertEquals("Pune", text(again, R.id.et_place));
		assertEquals("12/1/2026", text(again, R.id.txt_birth_date));
	}

	@Test
	public void customOrderReplacesDefault() throws Exception {
		// Only the listed sections are printed, in list order; unlisted project and other
		// information are left out entirely.
		Resume_Formate.custom_value.addAll(Arrays.asList("References", "Education", "Personal Information"));
		String pdf = export(formater(1));
		inOrder(pdf, "References", "Education", "Personal Information");
		assertFalse(pdf.contains("Payroll"));
		assertFalse(pdf.contains("Hobby"));
	}

	@Test
	public void secondExportUpdatesStoredRow() throws Exception {
		Formater f = formater(1);
		type(f, R.id.et_career, "First");
		export(f);
		type(f, R.id.et_career, "Second");
		export(f);
		Cursor c = Splash.db.retrive_resume_formate(id);
		// Two exports leave one stored row for the resume, holding the later career text.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Second", c.getString(c.getColumnIndex("resume_career_objective")));
		c.close();
	}

	@Test
	public void threeFormatsDiffer() throws Exception {
		// All three exports write the same file; each text is captured before the next export
		// overwrites it, while reader ends up on format 3.
		String one = export(formater(1)), two = export(formater(2)), three = export(formater(3));
		assertTrue(one.contains("Degree: BSc"));
		// Format 2 labels fields without a colon, and format 3 prints section headings in
		// capitals.
		assertTrue(two.contains("Degree BSc"));
		assertFalse(two.contains("Degree: BSc"));
		assertTrue(three.contains("EDUCATION"));
		assertFalse(one.contains("EDUCATION"));
	}

	/**
	 * Writes a 40 by 40 PNG of one solid colour to a temp file, for the gallery result to point
	 * at.
	 */
	static File png(int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static int images(PdfReader reader) {
		int images = 0;
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			// Counts every XObject entry on each page, adding 0 where a page has no XObject
			// dictionary; the tests only need the total to be above zero.
			PdfDictionary xobjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
			images += xobjects == null ? 0 : xobjects.size();
		}
		return images;
	}

	@Test
	public void galleryPhotoWithoutCropAppIsKept() throws Exception {
		// No crop activity is registered in this test, so the picked gallery image is used as it
		// is.
		Formater f = formater(2);
		click(f, R.id.img_photo);
		click(dialog(), R.id.btn_gallary);
		Intent pick = next(f);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(Color.RED))));
		assertNotNull(f.photo);
		assertNotNull(((ImageView) f.findViewById(R.id.img_photo)).getDrawable());
		export(f);
		assertTrue(images(reader) > 0);
	}

	/**
	 * Builds a ResolveInfo whose application label is the given name, which the chooser row shows
	 * in tv_name.
	 */
	static ResolveInfo cropApp(String name) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "crop." + name;
		info.activityInfo.name = "crop." + name + ".Crop";
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
		info.activityInfo.applicationInfo.nonLocalizedLabel = name;
		return info;
	}

	@Test
	public void cameraPhotoGoesThroughCropApp() throws Exception {
		Intent crop = new Intent("com.android.camera.action.CROP").setType("image/*");
		// Registering one resolver for the crop intent makes exactly one crop app available, so
		// Formater starts it directly.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(crop, cropApp("one"));
		Formater f = formater(1);
		click(f, R.id.img_photo);
		click(dialog(), R.id.btn_camera);
		Intent camera = next(f);
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries no data; what follows it is the crop app's intent.
		shadowOf(f).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent toCrop = next(f);
		assertEquals("crop.one.Crop", toCrop.getComponent().getClassName());
		Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		// The crop app returns its bitmap in the "data" extra.
		shadowOf(f).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		assertNotNull(f.photo);

		// with two crop apps the user picks one from a list
		shadowOf(f.getPackageManager()).addResolveInfoForIntent(crop, cropApp("two"));
		// Run again now that two crop apps resolve, so a choice list appears instead of a direct
		// start.
		f.doCrop();
		ListView options = alert().getListView();
		assertEquals(2, options.getAdapter().getCount());
		assertEquals("two", text(options.getAdapter().getView(1, null, options), R.id.tv_name));
		// Picking position 1 starts the second app.
		options.performItemClick(null, 1, 1);
		assertEquals("crop.two.Crop", next(f).getComponent().getClassName());
	}

	/**
	 * Counts pixels whose red channel is below 128; a cleared canvas must count 0, so stroke
	 * pixels show up as dark and the background does not.
	 */
	static int darkPixels(byte[] png) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
		int dark = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (Color.red(bitmap.getPixel(x, y)) < 128)
					dark++;
		return dark;
	}

	/**
	 * Drives the Signature screen: down at (20, 20), a move and up along y 60 draw one stroke;
	 * clear optionally wipes it; submit must finish with RESULT_OK, whose intent is passed back to
	 * Formater.
	 */
	Signature sign(Formater f, boolean clear) throws Exception {
		click(f, R.id.btn_sign);
		Intent toSign = next(f);
		Signature s = org.robolectric.Robolectric.buildActivity(Signature.class, toSign).setup().visible().get();
		View canvas = ((ViewGroup) s.findViewById(R.id.linearLayoutCanvas)).getChildAt(0);
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 60));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200, 60));
		if (clear)
			click(s, R.id.clear);
		click(s, R.id.btSubmit);
		assertTrue(s.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		shadowOf(f).receiveResult(toSign, Activity.RESULT_OK, shadowOf(s).getResultIntent());
		return s;
	}

	@Test
	public void signatureIsStoredAndExported() throws Exception {
		Formater f = formater(3);
		sign(f, false);
		// More than 50 dark pixels shows the drawn stroke reached the bytes Formater keeps.
		assertTrue(darkPixels(f.sign) > 50);
		export(f);
		assertTrue(images(reader) > 0);
		Cursor c = Splash.db.retrive_resume_formate(id);
		c.moveToFirst();
		// The stored resume_sign blob must match the signature bytes in memory exactly.
		assertTrue(Arrays.equals(f.sign, c.getBlob(c.getColumnIndex("resume_sign"))));
		c.close();
	}

	@Test
	public void clearBeforeSubmitGivesEmptyCanvas() throws Exception {
		Formater f = formater(1);
		sign(f, true);
		assertEquals(0, darkPixels(f.sign));
	}
}
