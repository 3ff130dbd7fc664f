package com.mitania.resume;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * This Class Is Used For Access Data From Database,
 * It Is Implement SQLite Database
 *  */
public class Resume_Database 
{
	/**
	 * onCreate runs only when this file does not exist yet. Editing the CREATE strings below
	 * therefore does not change the tables on a device that already has the file.
	 */
	private final String db_name="Resume_Build.db";
	private final int db_version=1;
	/**
	 * These table names must match the names written inside the CREATE strings, which spell them
	 * out instead of using these constants.
	 */
	private final String Resume_Name="resumename";
	private final String Personal_Information="personalinfo";
	private final String Project_Detail="projectdetail";
	private final String Education_detail="educationdetail";
	private final String Exprience_detail="expriencedetail";
	private final String Reference_Deatail="referencedetail";
	private final String Other_Information_Detail="otherinformation";
	private final String Other_More_Information="othermoreinformation";
	private final String Resume_Formatter="resumeformate";
	/**
	 * AUTOINCREMENT means a resume_id is never handed out again after its row is deleted. Ids left
	 * behind in the detail tables cannot attach to a newer resume.
	 */
	String db_creat_resume_name="create table resumename(resume_id integer primary key autoincrement,resume_name TEXT)";
	/**
	 * resume_id is not a key here, so nothing stops two rows for one resume. check_personal_data
	 * lets a caller pick update over a second insert.
	 */
	String db_creat_pesonal_info="create table personalinfo(resume_id integer,full_name TEXT,gender TEXT,birthdate TEXT,address TEXT,language TEXT,"
			+ "phone_number TEXT,email_id TEXT,per_percentage integer)";
	String db_create_project_info="create table projectdetail(resume_id integer,"
			+ "project_id integer primary key autoincrement,project_title TEXT,duration TEXT,"
			+ "role TEXT,team_size integer,technology TEXT,project_percentage integer)";
	String db_create_education_detail="create table educationdetail(resume_id integer,education_id integer primary key autoincrement,degree TEXT,"
			+ "university TEXT,college TEXT,result double,yearof_passing TEXT,"
			+ "education_percentage integer,education_result TEXT)";
	String db_create_exprience_detail="create table expriencedetail(resume_id integer,exprience_id integer primary key autoincrement,company TEXT,position TEXT,"
			+ "period TEXT,Location TEXT,job_responsiblity TEXT,exprience_percentage integer)";
	String db_create_reference_detail="create table referencedetail(resume_id integer,reference_id integer primary key autoincrement,"
			+ "reference_name TEXT,reference_company TEXT,reference_phone TEXT,reference_email TEXT,ref_percentage integer)";
	/**
	 * Like personalinfo, this table has no key, so repeated inserts for one resume_id add rows
	 * instead of replacing one.
	 */
	String db_create_other_information="create table otherinformation(resume_id integer,driving_licence TEXT,passport_no TEXT,"
			+ "pan_no TEXT)";
	String db_create_other_more="create table othermoreinformation(resume_id integer,title_id integer primary key autoincrement,title TEXT,"
			+ "description TEXT)";
	
	/*
	 * this table is used for store information of resume format and custom formet
	 */
	String db_create_resume_formate="create table resumeformate(resume_id integer primary key,resume_photo BLOB,resume_career_objective TEXT,place TEXT,"
			+ "resume_date TEXT,resume_sign BLOB)";
	/**
	 * One helper and one writable connection are opened per Resume_Database and shared by every
	 * method below.
	 */
	private DatabaseHelper dbhelp;
	private Context con;
	private SQLiteDatabase db;
	
	//constructor
	public Resume_Database(Context context)
	{
		con=context;
		dbhelp=new DatabaseHelper(con, db_name, null, db_version);
		// Opening for writing the first time creates the file and runs DatabaseHelper.onCreate, on
		// the calling thread.
		db=dbhelp.getWritableDatabase();
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_Resume_Formate(int resume_id,byte[] resume_photo,String resume_career_obje,String place,String resume_date,byte[] resume_sign)
	{
		// resume_id is the primary key of resumeformate, so a second insert for the same id fails.
		// SQLiteDatabase.insert then returns -1 without throwing, and the existing row is left as
		// it was. check_data tells whether to call this or upadate_resume_formate.
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("resume_photo", resume_photo);
		initiValues.put("resume_career_objective", resume_career_obje);
		initiValues.put("place", place);
		initiValues.put("resume_date", resume_date);
		initiValues.put("resume_sign", resume_sign);
		db.insert(Resume_Formatter, null, initiValues);
		
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void upadate_resume_formate(int id,byte[] resume_photo,String resume_career_obje,String place,String resume_date,byte[] resume_sign)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_photo", resume_photo);
		initiValues.put("resume_career_objective", resume_career_obje);
		initiValues.put("place", place);
		initiValues.put("resume_date", resume_date);
		initiValues.put("resume_sign", resume_sign);
		// This changes only an existing row. With no row for id, update affects nothing and
		// returns 0, so the values are not stored.
		db.update(Resume_Formatter, initiValues, "resume_id="+id, null);
	
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_Resume_info(int id)
	{
		db.execSQL("delete from "+Resume_Formatter+" where resume_id ="+id);
		
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_resume_formate(int id)
	{
		// Like every retrive_ method, this returns an open cursor that the caller owns and must
		// close.
		Cursor c=db.rawQuery("select * from "+Resume_Formatter+" where resume_id ="+id, null);
		return c;
	}
	/*
	 * check data exist or not
	 */
	public boolean check_data(int id)
	{
		boolean flag=false;
		// Returns true when at least one resumeformate row has this id. The cursor is closed on
		// both branches.
		Cursor c=db.rawQuery("select * from resumeformate where resume_id="+id, null);
		if(c.getCount()>0)
		{
			c.close();
			flag=true;
		}
		else
		{
			c.close();
			flag=false;
		}
		
		return flag;
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_other_info(int resume_id,String driving_licence,String passport_no,String pan_no)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("driving_licence", driving_licence);
		initiValues.put("passport_no", passport_no);
		initiValues.put("pan_no", pan_no);
		db.insert(Other_Information_Detail, null, initiValues);
		Log.d("Insert Data", "name "+driving_licence+":: "+passport_no);
		
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_other_more(int resume_id, String title,String description)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("title", title);
		initiValues.put("description", description);
		db.insert(Other_More_Information, null, initiValues);
		Log.d("Insert Data", "name "+title+" ::"+description);
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_Other_more(int id)
	{
		db.execSQL("delete from "+Other_More_Information+" where title_id ="+id);
	}/*
	 * this method is used for Update information in database 
	 */
	public void upadate_other_more(int id,String title,String description)
	{
		db.execSQL("UPDATE "+Other_More_Information+" set title =?,description=? where title_id="+id,
				new Object[]{title, description});
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_Other_info(int id)
	{
		db.execSQL("delete from "+Other_Information_Detail+" where resume_id ="+id);
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_other_information(int id)
	{
		// GROUP BY resume_id folds duplicate rows for one resume into a single row. SQLite fills
		// the other columns from one row of the group, which need not be the latest insert.
		Cursor c=db.rawQuery("select * from "+Other_Information_Detail+" where resume_id ="+id+" GROUP BY resume_id", null);
		return c;
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_other_information_list(int id)
	{
		// title_id comes first, so column 0 holds the id that Delete_Other_more and
		// upadate_other_more expect.
		Cursor c=db.rawQuery("select title_id,title,description from "+Other_More_Information+" where resume_id ="+id, null);
		return c;
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_reference_info(int resume_id,String reference_name,String ref_company,String phone,String email,int ref_percentage)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("reference_name", reference_name);
		initiValues.put("reference_company", ref_company);
		initiValues.put("reference_phone", phone);
		initiValues.put("reference_email", email);
		initiValues.put("ref_percentage", ref_percentage);
		db.insert(Reference_Deatail, null, initiValues);
		
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_Reference_info(int id)
	{
		// This removes every reference of the resume, while delete_reference removes a single one
		// by reference_id.
		db.execSQL("delete from "+Reference_Deatail+" where resume_id ="+id);
		
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void delete_reference(int id)
	{
		db.execSQL("delete from "+Reference_Deatail+" where reference_id="+id);
		
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void upadate_reference_info(int id,String ref_name,String ref_company,String ref_phone,String ref_email,int percentage)
	{
		// The percentage is bound as text. The integer affinity of ref_percentage turns "75" back
		// into the integer 75 when stored.
		db.execSQL("UPDATE "+Reference_Deatail+" set reference_name =?,reference_company=?,reference_phone =?,reference_email=?,"
				+ "ref_percentage=? where reference_id="+id,
				new Object[]{ref_name, ref_company, ref_phone, ref_email, String.valueOf(percentage)});
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_reference_detail(int id)
	{
		Cursor c=db.rawQuery("select * from "+Reference_Deatail+" where reference_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_reference_list(int id)
	{
		Cursor c=db.rawQuery("select * from "+Reference_Deatail+" where resume_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_Exprience_info(int resume_id,String company,String position,String period,String location,String job_respon,int per_exprience)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("company", company);
		initiValues.put("position", position);
		initiValues.put("period", period);
		// The "Location" key keeps its capital L to match the column, though SQLite column names
		// ignore case.
		initiValues.put("Location", location);
		initiValues.put("job_responsiblity", job_respon);
		initiValues.put("exprience_percentage", per_exprience);
		db.insert(Exprience_detail, null, initiValues);
		
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_Experience_info(int id)
	{
		db.execSQL("delete from "+Exprience_detail+" where resume_id ="+id);
		
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void delete_expirence(int id)
	{
		db.execSQL("delete from "+Exprience_detail+" where exprience_id="+id);
		
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void upadate_exprience_info(int id,String company,String position,String period, String location, String job_response, int percentage)
	{
		db.execSQL("UPDATE "+Exprience_detail+" set company =?,position=?,period =?,Location=?,job_responsiblity =?,"
				+ "exprience_percentage=? where exprience_id="+id,
				new Object[]{company, position, period, location, job_response, String.valueOf(percentage)});
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_exprience_list(int id)
	{
		Cursor c=db.rawQuery("select * from "+Exprience_detail+" where resume_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_experience_detail(int id)
	{
		Cursor c=db.rawQuery("select * from "+Exprience_detail+" where exprience_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_Education_info(int resume_id, String degree,String university,String college,double result,String year_of_passing,int edu_percentage,String education_result)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("degree", degree);
		initiValues.put("university", university);
		initiValues.put("college", college);
		initiValues.put("result", result);
		initiValues.put("yearof_passing", year_of_passing);
		initiValues.put("education_percentage", edu_percentage);
		initiValues.put("education_result", education_result);
		db.insert(Education_detail, null, initiValues);
		Log.d("pro_per", "name "+edu_percentage);
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_Education_info(int id)
	{
		db.execSQL("delete from "+Education_detail+" where resume_id ="+id);
		
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void upadate_Education_info(int id,String degree, String university, String college,double result, String year_of_passing,int percentage,String education_result)
	{
		// result goes in as text: 8.5 becomes "8.5", and the column's affinity stores it back as
		// the real 8.5.
		db.execSQL("UPDATE "+Education_detail+" set degree =?,university=?,college =?,result=?,yearof_passing =?,"
				+ "education_percentage=?,education_result =? where education_id="+id,
				new Object[]{degree, university, college, String.valueOf(result), year_of_passing, String.valueOf(percentage), education_result});
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_education_list(int id)
	{
		Cursor c=db.rawQuery("select * from "+Education_detail+" where resume_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_education_detail(int id)
	{
		Cursor c=db.rawQuery("select * from "+Education_detail+" where education_id =" +id, null);
		return c;
	}
	/**
	 * This deletes one education row by its own id, while Delete_Education_info clears all rows of
	 * a resume.
	 */
	public void delete_education(int id)
	{
		db.execSQL("delete from "+Education_detail+" where education_id="+id);
		
	}
/*
 * this method is used for Insert information in database 
 */
	public void Insert_project_info(int resume_id,String project_title, String duration, String project_role,int team_size, String technology,int per_project)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", resume_id);
		initiValues.put("project_title", project_title);
		initiValues.put("duration", duration);
		initiValues.put("role", project_role);
		initiValues.put("team_size", team_size);
		initiValues.put("technology", technology);
		initiValues.put("project_percentage", per_project);
		db.insert(Project_Detail, null, initiValues);
		Log.d("pro_per", "name "+per_project);
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_project_info(int id)
	{
		db.execSQL("delete from "+Project_Detail+" where resume_id ="+id);
		
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void delete_project(int id)
	{
		db.execSQL("delete from "+Project_Detail+" where project_id="+id);
		
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void upadate_project_info(int id,String project_title, String duration, String role,int team_size, String technology,int percentage)
	{
		// team_size and percentage go in as text, and integer affinity stores "4" as the integer
		// 4.
		db.execSQL("UPDATE "+Project_Detail+" set project_title =?,duration=?,role =?,team_size=?,technology =?,"
				+ "project_percentage=? where project_id="+id,
				new Object[]{project_title, duration, role, String.valueOf(team_size), technology, String.valueOf(percentage)});
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_project_list(int id)
	{
		Cursor c=db.rawQuery("select * from "+Project_Detail+" where resume_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_project_detail(int id)
	{
		Cursor c=db.rawQuery("select * from "+Project_Detail+" where project_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_personal_info(int id,String Name,String gender,String birthdate,String add,String language,String phone_no,String email,int percentage_personal)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_id", id);
		initiValues.put("full_name", Name);  
		initiValues.put("gender", gender);  
		initiValues.put("birthdate", birthdate);  
		initiValues.put("address", add);  
		initiValues.put("language", language);  
		initiValues.put("phone_number", phone_no); 
		initiValues.put("email_id", email); 
		initiValues.put("per_percentage", percentage_personal); 
		db.insert(Personal_Information, null, initiValues);
		Log.d("insert", "name "+Name+" "+gender+" "+birthdate+" "+add+" "+language+" "+phone_no+" "+email+ " "+percentage_personal);
		
	}
	public boolean check_personal_data(int id)
	{
		boolean flag=false;
		// This is the same check as check_data but on personalinfo. A true result means an update
		// avoids adding a second row.
		Cursor c=db.rawQuery("select * from personalinfo where resume_id=" +id, null);
		
		if(c.getCount()>0)
		{
			c.close();
			flag=true;
		}
		else
		{
			c.close();
			flag=false;
		}
		return flag;
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void upadate_personal(int id,String name,String gender,String birthdate,String address,String language,String phone_no,String email_id,int percentage_per)
	{
		// This updates every personalinfo row with this resume_id, duplicates included.
		db.execSQL("UPDATE "+Personal_Information+" set full_name =?,gender=?,birthdate =?,address=?,language =?,"
				+ "phone_number=?,email_id=?,per_percentage = ? where resume_id="+id,
				new Object[]{name, gender, birthdate, address, language, phone_no, email_id, String.valueOf(percentage_per)});
		
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void Delete_personal_info(int id)
	{
		db.execSQL("delete from "+Personal_Information+" where resume_id ="+id);
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_personal_info(int id)
	{
		Cursor c=db.rawQuery("select * from "+Personal_Information+" where resume_id =" +id, null);
		return c;
	}
	/*
	 * this method is used for Insert information in database 
	 */
	public void Insert_Resume_name(String resume_name)
	{
		ContentValues initiValues=new ContentValues();
		initiValues.put("resume_name", resume_name);  
		// The new resume_id is picked by SQLite and not returned here. retrive_resume_name is the
		// way to read it back.
		db.insert(Resume_Name, null, initiValues);
		Log.d("insert", "name "+resume_name);
		
	}
	/*
	 * this method is used for Retrive information From database 
	 */
	public Cursor retrive_resume_name()
	{
		// There is no ORDER BY, so the row order is left to SQLite.
		Cursor c=db.rawQuery("select * from "+Resume_Name+"", null);
		return c;
	}
	/*
	 * this method is used for Delete information from database 
	 */
	public void delete_resume(int id)
	{
		// This removes only the name row. The detail tables have no foreign key, so their rows for
		// this id stay until each Delete_*_info call for it runs.
		db.execSQL("delete from "+Resume_Name+" where resume_id ="+id);
		
	}
	/*
	 * this method is used for Update information in database 
	 */
	public void update_resume_name(int id,String name)
	{
		db.execSQL("UPDATE "+Resume_Name+" set resume_name =? where resume_id="+id, new Object[]{name});
		
	}
	/**
	 * This is an inner class so onCreate can read the CREATE strings of the enclosing instance.
	 */
	public class DatabaseHelper extends SQLiteOpenHelper
	{

		public DatabaseHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version)
		{
			
			super(context, name, factory, version);
		}


		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// This runs once, inside the transaction SQLiteOpenHelper opens for it. If one
			// statement throws, nothing is kept and onCreate runs again on the next open. No table
			// references another, so the order of these statements does not matter.
			db.execSQL(db_creat_resume_name);
			db.execSQL(db_creat_pesonal_info);
			db.execSQL(db_create_project_info);
			db.execSQL(db_create_education_detail);
			db.execSQL(db_create_exprience_detail);
			db.execSQL(db_create_reference_detail);
			db.execSQL(db_create_other_information);
			db.execSQL(db_create_resume_formate);
			db.execSQL(db_create_other_more);
			

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			
		}
		
	}
}
