/*
 * Models a schedule as two lists, programs and episodes, meant to be filled from serialized data,
 * with Episode carrying all the time logic. Each Episode stores its start and end as strings and
 * parses them with an English-locale ATDateTimeManager whenever a time is needed. getStartTime and
 * getEndTime cache their parsed Date, while the progress, length, now-playing and weekday methods
 * parse afresh on every call. Display text is formatted in the device's default locale, and
 * getDateString labels the episode's day against today using localized strings passed in by the
 * caller.
 */
package com.renvolia.apptemplate.model.schedule;

import com.google.gson.annotations.SerializedName;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.utils.ATDateTimeManager;
import com.renvolia.framework.utils.Utils;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ATScheduleItem implements Serializable{

    public ArrayList<Program> programs;

    public ArrayList<Episode> episodes;

    /**
     * Plain holder for a program entry whose times and duration stay as strings that nothing here
     * parses; as a non-static inner class, each instance needs an enclosing ATScheduleItem.
     */
    public class Program implements Serializable{

        public String id;

        public String title;

        public String description;

        public String keyNumber;

        public String imageUrl;

        public String startTime;

        public String endTime;

        public String duration;
    }

    public static class Episode extends ATODItem implements Serializable{

        public int dayOfTheYear;

        public List<Image> images;

        public String catchupAudioUrl;

        public String startTime;

        public String endTime;

        public String segments;

        public String seriesId;

        /**
         * Filled on the first getStartTime call and reused afterwards, so a later change to
         * startTime is not seen through that getter.
         */
        private Date itemStartDate;

        /**
         * Same lazy cache for getEndTime, with the same rule about later changes to endTime.
         */
        private Date itemEndDate;

        public String getStartTimeStr() throws ParseException{
            return getTimeStr(getStartTime());
        }

        public String getEndTimeStr() throws ParseException{
            return getTimeStr(getEndTime());
        }

        public Date getStartTime() throws ParseException {
            if (itemStartDate == null)
                itemStartDate = new ATDateTimeManager(Locale.ENGLISH).parseDateTime(startTime);
            return itemStartDate;
        }

        public Date getEndTime() throws ParseException {
            if (itemEndDate == null)
                itemEndDate = new ATDateTimeManager(Locale.ENGLISH).parseDateTime(endTime);
            return itemEndDate;
        }

        private String getTimeStr(Date date){
            final ATDateTimeManager manager = new ATDateTimeManager(Locale.ENGLISH);
            // Parsing uses an English locale, but the clock text is produced for the device's
            // default locale.
            return manager.getTime(date, Locale.getDefault());
        }

        public boolean isItemNowPlaying() throws ParseException {
            Date now = ATDateTimeManager.getCurrentDate();
            ATDateTimeManager dateTimeManager = new ATDateTimeManager(Locale.ENGLISH);
            Date episodeStart = dateTimeManager.parseDateTime(startTime);
            Date episodeEnd = dateTimeManager.parseDateTime(endTime);
            // Both bounds are strict, so false comes back at exactly the start or end instant and
            // whenever either parse gives no Date.
            return (episodeStart != null && episodeEnd != null && now.after(episodeStart) && now.before(episodeEnd));
        }

        public int getDayOfWeek() throws ParseException {
            Date episodeStart = new ATDateTimeManager(Locale.ENGLISH).parseDateTime(startTime);
            Calendar calendar = Calendar.getInstance();
            // Uses the default time zone; the result follows Calendar constants, 1 for Sunday
            // through 7 for Saturday.
            calendar.setTime(episodeStart);
            return calendar.get(Calendar.DAY_OF_WEEK);
        }

        public float getProgress(){
            Date now = ATDateTimeManager.getCurrentDate();
            Date episodeStart = new ATDateTimeManager(Locale.ENGLISH).parseDateTime(startTime);
            long length = getShowLength();
            long progress = ATDateTimeManager.getDifference(episodeStart, now, TimeUnit.MILLISECONDS);
            // Zero length or non-positive elapsed time returns 0, which also keeps the division
            // below from dividing by zero.
            if ((length == 0) || (progress <= 0))
                return 0;
            // Example: 1,800,000 ms elapsed of a 7,200,000 ms show gives 25; anything past the
            // full length is clamped to 100.
            float perc = ((float)progress / (float)length) * 100;
            return (perc > 100) ? 100 : perc;
        }

        public long getShowLength(){
            ATDateTimeManager manager = new ATDateTimeManager(Locale.ENGLISH);
            Date start = manager.parseDateTime(startTime);
            Date end = manager.parseDateTime(endTime);
            return ATDateTimeManager.getDifference(start, end, TimeUnit.MILLISECONDS);
        }

        public String getTimeRange(){
            String title = null;
            try {
                // If either time fails to parse, the trace is printed and null is returned rather
                // than a partial range.
                title = getStartTimeStr() + " - " + getEndTimeStr();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return title;
        }

        public String getDateString(ATLanguages.Language.Strings strings){
            String dateTitle = "";
            if (strings == null)
                return dateTitle;
            Calendar calendar = Calendar.getInstance();
            int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
            // Moves the calendar to the episode's day within the current year; the checks below
            // compare day-of-year numbers alone.
            calendar.set(Calendar.DAY_OF_YEAR, dayOfTheYear);
            int date = calendar.get(Calendar.DAY_OF_WEEK);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            String monthName = "";
            if (month <= 11) {
                DateFormatSymbols dfs = new DateFormatSymbols();
                monthName = dfs.getShortMonths()[month];
            }
            // Ordered to match Calendar.DAY_OF_WEEK, where Sunday is 1, which is why the lookup
            // uses date - 1.
            String[] daysNames = {strings.day_sun, strings.day_mon, strings.day_tue, strings.day_wed, strings.day_thu, strings.day_fri, strings.day_sat};
            // Example: with today at day 100, day 99 gives the yesterday string, 101 gives
            // tomorrow, and 105 gives a weekday name, day of month and default-locale short month
            // name, such as a Thursday label followed by the date.
            if (dayOfTheYear == currentDay - 1)
                dateTitle = dateTitle + strings.day_yesterday;
            else if (dayOfTheYear == currentDay)
                dateTitle = dateTitle + strings.day_today;
            else if (dayOfTheYear == currentDay + 1)
                dateTitle = dateTitle + strings.day_tomorrow;
            else dateTitle = daysNames[date - 1] + " " + day + " " + monthName;
            return dateTitle;
        }

        public String getSquareShowImageUrl(){
            if (Utils.isEmpty(images)) return null;
            // Returns the url of the first non-null image typed SQUARE, or null when the list is
            // empty or holds none.
            for (Image image : images)
                if (image != null && image.type == Image.Type.SQUARE)
                    return image.url;
            return null;
        }

        public static class Image implements Serializable{

            /**
             * Gson reads the JSON values "widescreen" and "square" into these constants through
             * SerializedName.
             */
            enum Type {
                @SerializedName("widescreen") WIDESCREEN,
                @SerializedName("square") SQUARE
            }

            public int width;

            public int height;

            public Type type;

            public String url;
        }
    }
}
