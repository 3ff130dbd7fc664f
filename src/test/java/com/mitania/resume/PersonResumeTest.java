/*
 * Tests Person_Resume, the dashboard for one resume. It shows each section's completion and their
 * average, cut to a whole number, and recomputes them when the screen comes back to the front. A
 * section button opens the section's form while the section has no rows, and its list once it has
 * any. Export moves on to format choice only when personal and education info are above 0%. The
 * field id keeps one resume across a test, and each dashboard() call builds a fresh screen so rows
 * inserted since are counted.
 */
package com.mitania.resume;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PersonResumeTest extends AppTest {

	int id;

	ActivityController<Person_Resume> dashboard() {
		// Zero means no resume yet, so later calls in the same test reuse the first one.
		id = id == 0 ? addResume("Asha") : id;
		return Robolectric.buildActivity(Person_Resume.class,
				new Intent().putExtra("Resume_name", "Asha").putExtra("Resume_id", id)).setup();
	}

	@Test
	public void showsSectionPercentagesAndAverage() {
		id = addResume("Asha");
		Splash.db.Insert_personal_info(id, "Asha", "Female", "1/1/1990", "x", "y", "1", "a@b.co", 100);
		Splash.db.Insert_project_info(id, "P1", "d", "r", 2, "t", 100);
		// Two projects at 100 and 80 show 90: a section's figure is the mean of its rows' last
		// argument.
		Splash.db.Insert_project_info(id, "P2", "d", "", 2, "t", 80);
		Splash.db.Insert_Education_info(id, "D", "U", "", 70, "May 2010", 80, "Percentage");
		Splash.db.Insert_reference_info(id, "N", "C", "1", "a@b.co", 100);
		Splash.db.Insert_other_info(id, "DL", "PP", "PAN");
		Person_Resume screen = dashboard().get();
		assertEquals("Asha's Resume", text(screen, R.id.txt_header));
		assertEquals("100", text(screen, R.id.txt_personal_completed));
		assertEquals("90", text(screen, R.id.txt_pro_completed));
		assertEquals("80", text(screen, R.id.txt_education_completed));
		// No experience rows gives 0, which still counts as one of the six parts of the average.
		assertEquals("0", text(screen, R.id.txt_experience_completed));
		assertEquals("100", text(screen, R.id.txt_refrence_completed));
		assertEquals("100", text(screen, R.id.txt_otherinfo_completed));
		// (100 + 90 + 80 + 0 + 100 + 100) / 6 = 78.3, cut to 78
		assertEquals("Your Resume is 78% Completed", text(screen, R.id.txt_total_completed));
	}

	@Test
	public void otherInfoCountsFilledFieldsAndTitledEntriesAsFourthPart() {
		id = addResume("Asha");
		Other_Information form = open(Other_Information.class, id);
		type(form, R.id.et_driving_licence, "DL");
		// the passport and PAN fields are saved empty
		click(form, R.id.btn_save);
		// One of three fields filled shows 33 (1/3 cut to a whole number); a titled entry adds a
		// fourth part, giving 2 of 4, so 50.
		assertEquals("33", text(dashboard().get(), R.id.txt_otherinfo_completed));
		Splash.db.Insert_other_more(id, "Hobby", "Chess");
		assertEquals("50", text(dashboard().get(), R.id.txt_otherinfo_completed));
	}

	@Test
	public void figuresRefreshOnReturn() {
		ActivityController<Person_Resume> controller = dashboard();
		assertEquals("0", text(controller.get(), R.id.txt_experience_completed));
		// Stopping and restarting the same controller shows the figures are recomputed on return,
		// not only on create.
		controller.pause().stop();
		Splash.db.Insert_Exprience_info(id, "C", "P", "d", "L", "", 80);
		controller.restart().start().resume();
		assertEquals("80", text(controller.get(), R.id.txt_experience_completed));
		// (0 + 0 + 0 + 80 + 0 + 0) / 6 = 13.3, cut to 13.
		assertEquals("Your Resume is 13% Completed", text(controller.get(), R.id.txt_total_completed));
	}

	String opened(Person_Resume screen, int button) {
		click(screen, button);
		Intent intent = next(screen);
		assertEquals(id, intent.getIntExtra("Resume_id", 0));
		// A class in the app package has a short name starting with "."; removing dots leaves the
		// bare class name for comparison.
		return intent.getComponent().getShortClassName().replace(".", "");
	}

	@Test
	public void sectionButtonsOpenFormAtZeroElseList() {
		Person_Resume screen = dashboard().get();
		assertEquals("Personal_Information", opened(screen, R.id.btn_person_info));
		assertEquals("Project_Details", opened(screen, R.id.btn_project));
		assertEquals("Education_Detail", opened(screen, R.id.btn_education));
		assertEquals("Experience_detail", opened(screen, R.id.btn_experience));
		assertEquals("Refrence_detail", opened(screen, R.id.btn_refrence));
		assertEquals("Other_Information", opened(screen, R.id.btn_other_info));

		Splash.db.Insert_project_info(id, "P", "d", "r", 2, "t", 100);
		Splash.db.Insert_Education_info(id, "D", "U", "C", 70, "May 2010", 100, "Percentage");
		Splash.db.Insert_Exprience_info(id, "C", "P", "d", "L", "J", 100);
		Splash.db.Insert_reference_info(id, "N", "C", "1", "a@b.co", 100);
		screen = dashboard().get();
		assertEquals("Project_Details_List", opened(screen, R.id.btn_project));
		assertEquals("Education_Detail_List", opened(screen, R.id.btn_education));
		assertEquals("Experience_Detail_List", opened(screen, R.id.btn_experience));
		assertEquals("Reference_Detail_List", opened(screen, R.id.btn_refrence));
	}

	@Test
	public void exportNeedsPersonalAndEducation() {
		Person_Resume screen = dashboard().get();
		click(screen, R.id.btn_export);
		// Personal info is checked first, so the education alert only appears once personal info
		// is above 0%.
		assertEquals("Personal Info should not 0%", alertMessage());

		Splash.db.Insert_personal_info(id, "Asha", "Female", "1/1/1990", "x", "y", "1", "a@b.co", 100);
		screen = dashboard().get();
		click(screen, R.id.btn_export);
		assertEquals("Education Info should not 0%", alertMessage());
		// While an alert is shown, no screen is started.
		assertEquals(null, next(screen));

		Splash.db.Insert_Education_info(id, "D", "U", "C", 70, "May 2010", 100, "Percentage");
		screen = dashboard().get();
		click(screen, R.id.btn_export);
		Intent intent = next(screen);
		assertEquals(Resume_Formate.class.getName(), intent.getComponent().getClassName());
		assertEquals("Asha", intent.getStringExtra("Resume_name"));
		assertEquals(id, intent.getIntExtra("Resume_id", 0));
	}
}
