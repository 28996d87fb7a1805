package net.briteno.ane.bxsdk;

/**
 * 安卓资源自动生成类
 *
 */
public final class R {
	private R() {
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int padding_large = 0x7f020000;
		public static final int padding_medium = 0x7f020001;
		public static final int padding_small = 0x7f020002;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int ic_action_search = 0x7f030006;
		public static final int ic_launcher = 0x7f03000a;
		public static final int myprogress_style = 0x7f03000d;
	}

	public static final class id {
		private id() {
		}

		public static final int button_createRole = 0x7f040010;
		public static final int button_download = 0x7f040011;
		public static final int button_enterGame = 0x7f040012;
		public static final int button_exitGame = 0x7f040013;
		public static final int button_levelUp = 0x7f040014;
		public static final int button_login = 0x7f040015;
		public static final int button_pay = 0x7f040017;
		public static final int button_pay_sdk = 0x7f040018;
		public static final int button_selectServer = 0x7f040019;
		public static final int button_share = 0x7f04001a;
		public static final int button_switchs = 0x7f04001b;
		public static final int linearLayout1 = 0x7f040024;
		public static final int textView1 = 0x7f040026;
		public static final int tv_token = 0x7f040027;
		public static final int tv_userid = 0x7f040028;
		public static final int tv_username = 0x7f040029;
	}

	public static final class layout {
		private layout() {
		}

		public static final int activity_main = 0x7f050000;
		public static final int activity_test = 0x7f050002;
		public static final int my_progress = 0x7f050007;
	}

	public static final class string {
		private string() {
		}

		public static final int action_settings = 0x7f08000c;
		public static final int app_name = 0x7f08000d;
		public static final int hello = 0x7f080019;
		public static final int hello_world = 0x7f08001a;
		public static final int loginSdk = 0x7f08001c;
		public static final int login_title = 0x7f08001d;
		public static final int menu_settings = 0x7f08001e;
		public static final int paySdk = 0x7f08001f;
		public static final int titleBar_left_button = 0x7f080029;
		public static final int titleBar_right_button = 0x7f08002a;
		public static final int title_activity_main = 0x7f08002b;
		public static final int title_activity_test = 0x7f08002c;
	}

	public static final class style {
		private style() {
		}

		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090001;
	}
}
