package com.mitania.resume;

public final class R {
    public static final class anim {
        public static final int disappear=0x7f040000;
        public static final int fadein=0x7f040001;
        public static final int fadeout=0x7f040002;
        public static final int grow_from_bottom=0x7f040003;
        public static final int grow_from_bottomleft_to_topright=0x7f040004;
        public static final int grow_from_bottomright_to_topleft=0x7f040005;
        public static final int grow_from_top=0x7f040006;
        public static final int grow_from_topleft_to_bottomright=0x7f040007;
        public static final int grow_from_topright_to_bottomleft=0x7f040008;
        public static final int pump_bottom=0x7f040009;
        public static final int pump_top=0x7f04000a;
        public static final int rail=0x7f04000b;
        public static final int shrink_from_bottom=0x7f04000c;
        public static final int shrink_from_bottomleft_to_topright=0x7f04000d;
        public static final int shrink_from_bottomright_to_topleft=0x7f04000e;
        public static final int shrink_from_top=0x7f04000f;
        public static final int shrink_from_topleft_to_bottomright=0x7f040010;
        public static final int shrink_from_topright_to_bottomleft=0x7f040011;
    }
    public static final class attr {
        public static final int labelerClass=0x7f010000;
        /**  Labeler format config
        */
        public static final int labelerFormat=0x7f010001;
        public static final int childWidth=0x7f010002;
        public static final int childHeight=0x7f010003;
    }
    public static final class bool {
        /**  Enable automatic activity tracking
         */
        public static final int ga_autoActivityTracking=0x7f060000;
        /**  Enable verbose logging during development
         */
        public static final int ga_debug=0x7f060001;
        /**  Enable automatic exception tracking
         */
        public static final int ga_reportUncaughtExceptions=0x7f060002;
    }
    public static final class color {
        public static final int transparent_color=0x7f080000;
    }
    public static final class drawable {
        public static final int addurphoto=0x7f020000;
        public static final int alag=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bigtextbox=0x7f020003;
        public static final int clear_btn=0x7f020004;
        public static final int cliclhere=0x7f020005;
        public static final int delete=0x7f020006;
        public static final int design=0x7f020007;
        public static final int drawable_edit_btn=0x7f020008;
        public static final int drawable_education_info_btn=0x7f020009;
        public static final int drawable_experince_btn=0x7f02000a;
        public static final int drawable_export_btn=0x7f02000b;
        public static final int drawable_otherinfo_btn=0x7f02000c;
        public static final int drawable_person_info_btn=0x7f02000d;
        public static final int drawable_plus=0x7f02000e;
        public static final int drawable_project_info_btn=0x7f02000f;
        public static final int drawable_refrence_btn=0x7f020010;
        public static final int drawable_save_btn=0x7f020011;
        public static final int drop=0x7f020012;
        public static final int edit=0x7f020013;
        public static final int edit_hover=0x7f020014;
        public static final int education=0x7f020015;
        public static final int education_hover=0x7f020016;
        public static final int emergency_number_dialog=0x7f020017;
        public static final int experience=0x7f020018;
        public static final int experience_hover=0x7f020019;
        public static final int export_icon=0x7f02001a;
        public static final int export_icon_hover=0x7f02001b;
        public static final int fontbottom=0x7f02001c;
        public static final int fontmid=0x7f02001d;
        public static final int fonttop=0x7f02001e;
        public static final int grabber=0x7f02001f;
        public static final int header=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int icon_education=0x7f020022;
        public static final int icon_experience=0x7f020023;
        public static final int icon_feedback=0x7f020024;
        public static final int icon_resume=0x7f020025;
        public static final int icon_skills=0x7f020026;
        public static final int left_shadow=0x7f020027;
        public static final int otherinfo=0x7f020028;
        public static final int otherinfo_hover=0x7f020029;
        public static final int plus=0x7f02002a;
        public static final int plus_hover=0x7f02002b;
        public static final int profile_info=0x7f02002c;
        public static final int profile_info_hover=0x7f02002d;
        public static final int radio_selector=0x7f02002e;
        public static final int radiobtn=0x7f02002f;
        public static final int radiobtn_active=0x7f020030;
        public static final int redbtn=0x7f020031;
        public static final int referance=0x7f020032;
        public static final int referance_hover=0x7f020033;
        public static final int resume=0x7f020034;
        public static final int right_shadow=0x7f020035;
        public static final int save=0x7f020036;
        public static final int save_hover=0x7f020037;
        public static final int selectdate_btn=0x7f020038;
        public static final int seprater=0x7f020039;
        public static final int skill=0x7f02003a;
        public static final int skill_hover=0x7f02003b;
        public static final int slider_back=0x7f02003c;
        public static final int splash=0x7f02003d;
        public static final int table_sep=0x7f02003e;
        public static final int tablebottom=0x7f02003f;
        public static final int tablemid=0x7f020040;
        public static final int tablesingle=0x7f020041;
        public static final int tabletop=0x7f020042;
        public static final int textbox=0x7f020043;
    }
    public static final class id {
        public static final int ImageView01=0x7f0b0058;
        public static final int RelativeLayout01=0x7f0b0049;
        public static final int RelativeLayout02=0x7f0b000c;
        public static final int RelativeLayout03=0x7f0b0011;
        public static final int RelativeLayout04=0x7f0b002e;
        public static final int RelativeLayout05=0x7f0b0036;
        public static final int RelativeLayout1=0x7f0b0053;
        public static final int TextView01=0x7f0b004a;
        public static final int TextView02=0x7f0b000d;
        public static final int TextView03=0x7f0b002a;
        public static final int TextView04=0x7f0b002f;
        public static final int TextView05=0x7f0b0037;
        public static final int View01=0x7f0b0047;
        public static final int View02=0x7f0b0027;
        public static final int View03=0x7f0b0029;
        public static final int View04=0x7f0b002d;
        public static final int View05=0x7f0b0035;
        public static final int View06=0x7f0b003a;
        public static final int btSubmit=0x7f0b009d;
        public static final int btn_add=0x7f0b0060;
        public static final int btn_camera=0x7f0b0052;
        public static final int btn_cancel=0x7f0b0016;
        public static final int btn_clear=0x7f0b003b;
        public static final int btn_custom_formate=0x7f0b0095;
        public static final int btn_delete=0x7f0b0015;
        public static final int btn_edit=0x7f0b0003;
        public static final int btn_education=0x7f0b006f;
        public static final int btn_experience=0x7f0b0074;
        public static final int btn_export=0x7f0b0041;
        public static final int btn_formate1=0x7f0b0096;
        public static final int btn_formate_2=0x7f0b0097;
        public static final int btn_formate_3=0x7f0b0098;
        public static final int btn_gallary=0x7f0b0051;
        public static final int btn_more=0x7f0b0063;
        public static final int btn_other_info=0x7f0b007e;
        public static final int btn_person_info=0x7f0b0067;
        public static final int btn_plus=0x7f0b005b;
        public static final int btn_project=0x7f0b006b;
        public static final int btn_refrence=0x7f0b0079;
        public static final int btn_resume_formate1=0x7f0b0092;
        public static final int btn_resume_formate2=0x7f0b0093;
        public static final int btn_resume_formate3=0x7f0b0094;
        public static final int btn_save=0x7f0b0002;
        public static final int btn_select_date=0x7f0b004b;
        public static final int btn_select_font=0x7f0b0044;
        public static final int btn_sign=0x7f0b004e;
        public static final int button1=0x7f0b001e;
        public static final int button2=0x7f0b001f;
        public static final int clear=0x7f0b00a0;
        public static final int dateSliderButLayout=0x7f0b0020;
        public static final int dateSliderCancelButton=0x7f0b0022;
        public static final int dateSliderContainer=0x7f0b005f;
        public static final int dateSliderOkButton=0x7f0b0021;
        public static final int dateSliderTitleText=0x7f0b0023;
        public static final int dd=0x7f0b0057;
        public static final int editText1=0x7f0b0019;
        public static final int editText2=0x7f0b001b;
        public static final int et_Reference_name=0x7f0b008e;
        public static final int et_address=0x7f0b000e;
        public static final int et_career=0x7f0b0046;
        public static final int et_college_school=0x7f0b002c;
        public static final int et_company=0x7f0b008f;
        public static final int et_degree=0x7f0b0026;
        public static final int et_driving_licence=0x7f0b000a;
        public static final int et_duration=0x7f0b008a;
        public static final int et_email=0x7f0b0091;
        public static final int et_email_id=0x7f0b0038;
        public static final int et_experience_company=0x7f0b003c;
        public static final int et_full_name=0x7f0b0009;
        public static final int et_job_responsibility=0x7f0b0040;
        public static final int et_language=0x7f0b002b;
        public static final int et_location=0x7f0b003f;
        public static final int et_other_info=0x7f0b0056;
        public static final int et_pan_no=0x7f0b0061;
        public static final int et_passport_no=0x7f0b000f;
        public static final int et_period=0x7f0b003e;
        public static final int et_phone_number=0x7f0b0030;
        public static final int et_phone_ref=0x7f0b0090;
        public static final int et_place=0x7f0b0048;
        public static final int et_position=0x7f0b003d;
        public static final int et_project_title=0x7f0b0089;
        public static final int et_result=0x7f0b0031;
        public static final int et_role=0x7f0b008b;
        public static final int et_team_size=0x7f0b008c;
        public static final int et_technologies=0x7f0b008d;
        public static final int et_university=0x7f0b0028;
        public static final int et_yearof_passing=0x7f0b0039;
        public static final int imageView1=0x7f0b0087;
        public static final int img_click_here=0x7f0b005d;
        public static final int img_photo=0x7f0b0042;
        public static final int iv_icon=0x7f0b0013;
        public static final int jh=0x7f0b009e;
        public static final int kk=0x7f0b0045;
        public static final int linearLayoutCanvas=0x7f0b009f;
        public static final int listView1=0x7f0b005e;
        public static final int ll=0x7f0b001d;
        public static final int ll1=0x7f0b0069;
        public static final int ll2=0x7f0b006d;
        public static final int ll3=0x7f0b0071;
        public static final int ll4=0x7f0b0076;
        public static final int ll5=0x7f0b007b;
        public static final int ll6=0x7f0b0080;
        public static final int ll_main=0x7f0b0066;
        public static final int ll_main2=0x7f0b0073;
        public static final int lv_font=0x7f0b009b;
        public static final int lv_other=0x7f0b0064;
        public static final int main=0x7f0b004c;
        public static final int menu_settings=0x7f0b00a2;
        public static final int mmadview=0x7f0b0005;
        public static final int radio0=0x7f0b0033;
        public static final int radio1=0x7f0b0034;
        public static final int radio2=0x7f0b0084;
        public static final int radioButton1=0x7f0b009c;
        public static final int radioGroup1=0x7f0b0032;
        public static final int relativeLayout1=0x7f0b0000;
        public static final int relativeLayout2=0x7f0b005a;
        public static final int relativeLayout3=0x7f0b0004;
        public static final int relativeLayout8=0x7f0b009a;
        public static final int rl=0x7f0b0085;
        public static final int rl1=0x7f0b0065;
        public static final int rl4=0x7f0b0006;
        public static final int rl_1=0x7f0b0018;
        public static final int rl_2=0x7f0b001a;
        public static final int rl_4=0x7f0b004f;
        public static final int rl_bg=0x7f0b0086;
        public static final int rl_instruction=0x7f0b005c;
        public static final int rl_m=0x7f0b0025;
        public static final int rl_maim=0x7f0b0050;
        public static final int rl_main=0x7f0b0054;
        public static final int sc1=0x7f0b0024;
        public static final int sss=0x7f0b0017;
        public static final int textView1=0x7f0b0007;
        public static final int textView2=0x7f0b0008;
        public static final int textView3=0x7f0b001c;
        public static final int textView4=0x7f0b0078;
        public static final int textView5=0x7f0b007d;
        public static final int textView6=0x7f0b0082;
        public static final int tf=0x7f0b0012;
        public static final int tv_font=0x7f0b0043;
        public static final int tv_name=0x7f0b0014;
        public static final int tv_title=0x7f0b0059;
        public static final int txt_birth_date=0x7f0b004d;
        public static final int txt_education=0x7f0b0070;
        public static final int txt_education_completed=0x7f0b0072;
        public static final int txt_experience=0x7f0b0075;
        public static final int txt_experience_completed=0x7f0b0077;
        public static final int txt_header=0x7f0b0001;
        public static final int txt_other_name=0x7f0b0055;
        public static final int txt_otherinfo=0x7f0b007f;
        public static final int txt_otherinfo_completed=0x7f0b0081;
        public static final int txt_personal_completed=0x7f0b006a;
        public static final int txt_personal_info=0x7f0b0068;
        public static final int txt_pro_completed=0x7f0b006e;
        public static final int txt_pro_title=0x7f0b0088;
        public static final int txt_project=0x7f0b006c;
        public static final int txt_refrence=0x7f0b007a;
        public static final int txt_refrence_completed=0x7f0b007c;
        public static final int txt_resume_name=0x7f0b0099;
        public static final int txt_total_completed=0x7f0b0083;
        public static final int uu=0x7f0b00a1;
        public static final int view1=0x7f0b000b;
        public static final int view2=0x7f0b0010;
        public static final int view3=0x7f0b0062;
    }
    public static final class integer {
        /**  Value used to initialize the GoogleAnalytics dispatch interval.
         */
        public static final int ga_dispatchPeriod=0x7f070000;
    }
    public static final class layout {
        public static final int add_new_fields=0x7f030000;
        public static final int crop_selector=0x7f030001;
        public static final int dialog_edit_project_detail=0x7f030002;
        public static final int dialog_update=0x7f030003;
        public static final int dialogbuttons=0x7f030004;
        public static final int dialogtitle=0x7f030005;
        public static final int education_detail=0x7f030006;
        public static final int exprience_details=0x7f030007;
        public static final int formater=0x7f030008;
        public static final int image_dialog=0x7f030009;
        public static final int list_other=0x7f03000a;
        public static final int list_schedule=0x7f03000b;
        public static final int list_simple=0x7f03000c;
        public static final int main=0x7f03000d;
        public static final int monthyeardateslider=0x7f03000e;
        public static final int other_information=0x7f03000f;
        public static final int other_more=0x7f030010;
        public static final int person_resume=0x7f030011;
        public static final int personal_information=0x7f030012;
        public static final int pro_detail_list=0x7f030013;
        public static final int project_details=0x7f030014;
        public static final int reference_detail=0x7f030015;
        public static final int resume_formate=0x7f030016;
        public static final int resume_formate_custom=0x7f030017;
        public static final int resume_list=0x7f030018;
        public static final int select_font=0x7f030019;
        public static final int select_font_list=0x7f03001a;
        public static final int signature=0x7f03001b;
        public static final int splash=0x7f03001c;
    }
    public static final class menu {
        public static final int splash=0x7f0a0000;
    }
    public static final class string {
        public static final int app_name=0x7f050019;
        public static final int com_mitania_resume_builder_Education_Detail=0x7f050009;
        public static final int com_mitania_resume_builder_Education_Detail_List=0x7f05000a;
        public static final int com_mitania_resume_builder_Education_Details_Update=0x7f05000b;
        public static final int com_mitania_resume_builder_Experience_Detail_List=0x7f05000c;
        public static final int com_mitania_resume_builder_Experience_detail=0x7f05000e;
        public static final int com_mitania_resume_builder_Experience_detail_Update=0x7f05000d;
        public static final int com_mitania_resume_builder_Formater=0x7f050017;
        public static final int com_mitania_resume_builder_Main=0x7f050003;
        public static final int com_mitania_resume_builder_Other_Information=0x7f050014;
        public static final int com_mitania_resume_builder_Other_Information_More=0x7f050013;
        public static final int com_mitania_resume_builder_Other_Information_add=0x7f050012;
        public static final int com_mitania_resume_builder_Person_Resume=0x7f050004;
        public static final int com_mitania_resume_builder_Personal_Information=0x7f050005;
        public static final int com_mitania_resume_builder_Project_Details=0x7f050006;
        public static final int com_mitania_resume_builder_Project_Details_List=0x7f050007;
        public static final int com_mitania_resume_builder_Project_Details_Update=0x7f050008;
        public static final int com_mitania_resume_builder_Reference_Detail_List=0x7f05000f;
        public static final int com_mitania_resume_builder_Reference_Details_Update=0x7f050010;
        public static final int com_mitania_resume_builder_Refrence_detail=0x7f050011;
        public static final int com_mitania_resume_builder_Resume_Formate=0x7f050015;
        public static final int com_mitania_resume_builder_Resume_formate_Custom=0x7f050016;
        public static final int com_mitania_resume_builder_Signature=0x7f050018;
        public static final int com_mitania_resume_builder_Splash=0x7f050002;
        public static final int dateSliderTitleEnd=0x7f05001d;
        public static final int dateSliderTitleStart=0x7f05001c;
        public static final int ga_sampleFrequency=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int hello_world=0x7f05001a;
        public static final int menu_settings=0x7f05001b;
    }
    public static final class style {
        public static final int Animations=0x7f090002;
        public static final int Animations_PopDownMenu=0x7f090003;
        public static final int Animations_PopDownMenu_Center=0x7f090004;
        public static final int Animations_PopDownMenu_Left=0x7f090005;
        public static final int Animations_PopDownMenu_Reflect=0x7f090007;
        public static final int Animations_PopDownMenu_Right=0x7f090006;
        public static final int Animations_PopUpMenu=0x7f090008;
        public static final int Animations_PopUpMenu_Center=0x7f090009;
        public static final int Animations_PopUpMenu_Left=0x7f09000a;
        public static final int Animations_PopUpMenu_Reflect=0x7f09000c;
        public static final int Animations_PopUpMenu_Right=0x7f09000b;
        public static final int AppBaseTheme=0x7f09000d;
        public static final int Scroller=0x7f090001;
        public static final int ThemeDialogCustom=0x7f090000;
    }
    public static final class styleable {
        public static final int[] ScrollLayout={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int ScrollLayout_labelerClass=0;
        public static final int ScrollLayout_labelerFormat=1;
        public static final int ScrollLayout_childWidth=2;
        public static final int ScrollLayout_childHeight=3;
    }
}
