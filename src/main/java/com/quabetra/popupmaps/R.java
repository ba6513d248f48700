package com.quabetra.popupmaps;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class color {
        public static final int ics_blue=0x7f060000;
    }
    public static final class drawable {
        public static final int avfullscreen=0x7f020000;
        public static final int border=0x7f020001;
        public static final int border_focused=0x7f020002;
        public static final int contentcopy=0x7f020003;
        public static final int corner_big=0x7f020004;
        public static final int floatingbrowser_logo_earth=0x7f020005;
        public static final int floatingbrowser_logo_earth_64=0x7f020006;
        public static final int folder=0x7f020007;
        public static final int googleplatform=0x7f020008;
        public static final int ic_action_overflow=0x7f020009;
        public static final int ic_menu_copy_holo_light=0x7f02000a;
        public static final int ic_menu_moreoverflow_holo_dark=0x7f02000b;
        public static final int icon_about=0x7f02000c;
        public static final int icon_close=0x7f02000d;
        public static final int icon_help=0x7f02000e;
        public static final int icon_hide=0x7f02000f;
        public static final int icon_newwindow=0x7f020010;
        public static final int icon_search=0x7f020011;
        public static final int icon_toolbar=0x7f020012;
        public static final int location_map=0x7f020013;
        public static final int locationwebsite=0x7f020014;
        public static final int logo=0x7f020015;
        public static final int logo_16=0x7f020016;
        public static final int logo_32_bw=0x7f020017;
        public static final int logo_512_bw=0x7f020018;
        public static final int logo_64=0x7f020019;
        public static final int logo_64_bw=0x7f02001a;
        public static final int logo_musicvideoviewer_64=0x7f02001b;
        public static final int logo_popupbrowser_64=0x7f02001c;
        public static final int logo_popupmaps_64=0x7f02001d;
        public static final int logo_popupplayer_64=0x7f02001e;
        public static final int logo_quickview_facebook_sp_64=0x7f02001f;
        public static final int musicvideoviewer_64=0x7f020020;
        public static final int navigation_back=0x7f020021;
        public static final int navigation_forward=0x7f020022;
        public static final int navigation_refresh=0x7f020023;
        public static final int notification_bg_normal=0x7f020024;
        public static final int panel_background=0x7f020025;
        public static final int popupbrowser_64=0x7f020026;
        public static final int popupmaps_64=0x7f020027;
        public static final int popupplayer_64=0x7f020028;
        public static final int social_add_group=0x7f020029;
    }
    public static final class id {
        public static final int ImageView01=0x7f080016;
        public static final int ImageView02=0x7f080011;
        public static final int ImageView03=0x7f080025;
        public static final int ImageView04=0x7f080020;
        public static final int ImageView05=0x7f08002e;
        public static final int ImageView06=0x7f08002a;
        public static final int TableRow01=0x7f080015;
        public static final int TableRow02=0x7f080010;
        public static final int TableRow03=0x7f080024;
        public static final int TableRow04=0x7f080009;
        public static final int TableRow05=0x7f08002d;
        public static final int TableRow06=0x7f080029;
        public static final int TextView01=0x7f080017;
        public static final int TextView02=0x7f080008;
        public static final int TextView03=0x7f080014;
        public static final int TextView04=0x7f080012;
        public static final int TextView05=0x7f080013;
        public static final int TextView06=0x7f08000f;
        public static final int TextView07=0x7f080018;
        public static final int TextView08=0x7f080028;
        public static final int TextView09=0x7f080027;
        public static final int TextView10=0x7f080026;
        public static final int TextView11=0x7f080021;
        public static final int TextView12=0x7f080022;
        public static final int TextView13=0x7f08001d;
        public static final int TextView14=0x7f08001a;
        public static final int TextView15=0x7f080023;
        public static final int TextView16=0x7f08002f;
        public static final int TextView17=0x7f080030;
        public static final int TextView18=0x7f080031;
        public static final int TextView19=0x7f08002c;
        public static final int TextView20=0x7f08002b;
        public static final int aboutactivity_version=0x7f080004;
        public static final int body=0x7f080038;
        public static final int content=0x7f080032;
        public static final int corner=0x7f080039;
        public static final int description=0x7f08003b;
        public static final int googleplaybutton=0x7f080019;
        public static final int icon=0x7f08003a;
        public static final int imageView1=0x7f08001e;
        public static final int imageView2=0x7f08000d;
        public static final int radioplayer_stationTitle=0x7f08001f;
        public static final int scrollView1=0x7f080000;
        public static final int tableRow1=0x7f08000c;
        public static final int textView1=0x7f080006;
        public static final int textView10=0x7f08001b;
        public static final int textView3=0x7f08000a;
        public static final int textView4=0x7f080005;
        public static final int textView5=0x7f080007;
        public static final int textView6=0x7f08000e;
        public static final int textView7=0x7f08000b;
        public static final int textView9=0x7f08001c;
        public static final int title=0x7f080035;
        public static final int titlebar=0x7f080033;
        public static final int toolbar=0x7f080037;
        public static final int toolbar_back=0x7f08003c;
        public static final int toolbar_forward=0x7f08003d;
        public static final int toolbar_search=0x7f08003f;
        public static final int toolbar_url_textview=0x7f08003e;
        public static final int welcomeactivity_footer_textView=0x7f080003;
        public static final int welcomeactivity_logo=0x7f080002;
        public static final int welcomeactivity_title_textView=0x7f080001;
        public static final int window_icon=0x7f080036;
        public static final int window_logo=0x7f080034;
        public static final int close=0x7f080040;
    }
    public static final class layout {
        public static final int aboutactivity=0x7f030000;
        public static final int helpactivity=0x7f030001;
        public static final int welcomeactivity=0x7f030002;
        public static final int window=0x7f030003;
        public static final int window_dropdown=0x7f030004;
        public static final int window_toolbar=0x7f030005;
    }
    public static final class string {
        public static final int admob_id=0x7f04000b;
        public static final int app_name=0x7f040002;
        public static final int blank=0x7f040003;
        public static final int close=0x7f040008;
        public static final int corner=0x7f040009;
        public static final int ga_sampleFrequency=0x7f040001;
        public static final int ga_trackingId=0x7f040000;
        public static final int helpactivity_copyright=0x7f040005;
        public static final int hide=0x7f040007;
        public static final int maximize=0x7f04000a;
        public static final int toolbar_url_hint=0x7f04000c;
        public static final int welcomeactivity_trademark=0x7f040004;
        public static final int window_icon=0x7f040006;
    }
    public static final class style {
        public static final int Theme_D1NoTitleDim=0x7f070000;
    }
}
