package org.syterel.ane.ANEToolkit;

public final class R {


	public static final class drawable {
		public static final int ic_launcher=0x7f03000a;

		private drawable() {}
	}

	public static final class layout {
		public static final int main=0x7f050005;

		private layout() {}
	}

	public static final class string {

		public static final int app_name=0x7f08000d;
		public static final int hello=0x7f080019;

		private string() {}
	}

	private R() {}

}
