/*
 * Mirrors a nested answer: a list of results, each holding a list of daily entries with a date, a
 * day code and the high and low values. Reading one day means walking results and then daily, and
 * either list may be null or empty, so a caller must check both before indexing, for example
 * before reading results.get(0).
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Daily weather answer: results[0].daily holds one entry a day.
 */
public class Weather extends BaseModel {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean extends BaseModel {
        private List<DailyBean> daily;

        public List<DailyBean> getDaily() {
            return daily;
        }

        public void setDaily(List<DailyBean> daily) {
            this.daily = daily;
        }

        public static class DailyBean extends BaseModel {
            private String date;
            /**
             * An int, so it reads 0 when never set; nothing in this class maps the code to text or
             * an icon.
             */
            private int code_day;
            /**
             * high and low are strings, so comparing them needs parsing first: as text "9" sorts
             * after "10".
             */
            private String high;
            private String low;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCode_day() {
                return code_day;
            }

            public void setCode_day(int code_day) {
                this.code_day = code_day;
            }

            public String getHigh() {
                return high;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public String getLow() {
                return low;
            }

            public void setLow(String low) {
                this.low = low;
            }
        }
    }
}
