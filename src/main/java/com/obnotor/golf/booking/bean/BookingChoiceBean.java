/*
 * Holds tee-time choices grouped by hour. Each hour group renders its hour-range label through
 * toString.
 */
package com.obnotor.golf.booking.bean;

import java.util.List;

public class BookingChoiceBean {


	private List<AndroidBean> android;


	public List<AndroidBean> getAndroid() {
		return android;
	}

	public void setAndroid(List<AndroidBean> android) {
		this.android = android;
	}


	public static class AndroidBean {

		private String hour;
		private List<Teetime> teetime;

		public String getHour() {
			return hour;
		}

		public void setHour(String hour) {
			this.hour = hour;
		}

		public List<Teetime> getTeetime() {
			return teetime;
		}

		public void setTeetime(List<Teetime> teetime) {
			this.teetime = teetime;
		}

		@Override
		public String toString() {
			// hour must parse as an int, or Integer.valueOf throws NumberFormatException, null
			// included. "9" gives "9时--10时". "09" gives "09时--10时", because only the end hour is
			// reformatted. "23" gives "23时--24时", with no wrap past midnight.
			return hour + "时--" + (Integer.valueOf(hour) + 1) + "时";
		}

		public static class Teetime {

			private String teeTime;
			private String flag;

			public String getTeeTime() {
				return teeTime;
			}

			public void setTeeTime(String teeTime) {
				this.teeTime = teeTime;
			}

			public String getFlag() {
				return flag;
			}

			public void setFlag(String flag) {
				this.flag = flag;
			}
		}
	}
}
