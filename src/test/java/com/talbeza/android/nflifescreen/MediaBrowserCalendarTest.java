/*
 * Tests the Music, Browser and Calendar panes, which read tables that DeviceProvider serves under
 * a content authority. Each test fills its tables before it selects the pane, so the pane's first
 * query already sees the rows. startLauncher resets DeviceProvider, so tables from one test are
 * gone by the next.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import engine.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserCalendarTest {
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        launcher = Host.startLauncher().get();
    }

    @Test
    public void musicListsPlaylistsThenSongsWithTheirAlbumArtAndPlaysATappedSong() {
        // Songs with is_music 0 are left out, so "Ring tone" is dropped. That leaves two playlists
        // plus two songs, four rows, with the playlists sorted by name, Calm before Road.
        DeviceProvider.at("media")
            .table("external_audio_playlists", "name text, _id integer")
            .table("external_audio_media", "artist text, _id integer, album_id integer, title text, duration integer, is_music integer")
            .row("external_audio_playlists", "name", "Road", "_id", 4)
            .row("external_audio_playlists", "name", "Calm", "_id", 5)
            .row("external_audio_media", "artist", "Ann", "_id", 11, "album_id", 3, "title", "Blue", "duration", 215000, "is_music", 1)
            .row("external_audio_media", "artist", "Ann", "_id", 12, "album_id", 3, "title", "Green", "duration", 60000, "is_music", 1)
            .row("external_audio_media", "artist", "Bo", "_id", 13, "album_id", 9, "title", "Ring tone", "duration", 1000, "is_music", 0);
        // Album art is registered only for album 3. The test expects row 2's thumbnail path to end
        // with the artist and album id, "/Ann_3".
        org.robolectric.Shadows.shadowOf(launcher.getContentResolver()).registerInputStream(
            Uri.parse("content://media/external/audio/albumart/3"), new java.io.ByteArrayInputStream(new byte[] {1, 2, 3}));
        Music pane = Host.pane(launcher, 6);
        List<Map<String, Object>> rows = Host.rows(pane, "songList");
        assertEquals(4, rows.size());
        assertEquals("Calm", rows.get(0).get("name"));
        assertEquals("Road", rows.get(1).get("name"));
        assertEquals("Blue", rows.get(2).get("title"));
        // A duration of 215000 ms is 215 seconds, which shows as 3 minutes 35 seconds, "03:35".
        assertEquals("03:35", rows.get(2).get("duration"));
        assertTrue(((String) rows.get(2).get("thumbnail")).endsWith("/Ann_3"));

        Engine.tap(Host.list(pane, "songList"), 2);
        Intent play = Host.started();
        // Row 2 is song _id 11, so its tap plays media/11. Row 0 is the Calm playlist, _id 5.
        assertEquals(Uri.parse("content://media/external/audio/media/11"), play.getData());
        Engine.tap(Host.list(pane, "songList"), 0);
        assertEquals(Uri.parse("content://media/external/audio/playlists/5"), Host.started().getData());
    }

    @Test
    public void theBrowserListsBookmarksMostVisitedFirstAndATapOpensOne() {
        // Only rows with bookmark 1 appear, so "History only" is dropped despite its 9 visits.
        // Mail, with 7 visits, sorts before News, with 3.
        DeviceProvider.at("browser").table("bookmarks", "title text, url text, bookmark integer, favicon blob, visits integer")
            .row("bookmarks", "title", "News", "url", "http://127.0.0.1/news", "bookmark", 1, "visits", 3)
            .row("bookmarks", "title", "History only", "url", "http://127.0.0.1/old", "bookmark", 0, "visits", 9)
            .row("bookmarks", "title", "Mail", "url", "http://127.0.0.1/mail", "bookmark", 1, "visits", 7);
        Browser pane = Host.pane(launcher, 9);
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        assertEquals(2, rows.size());
        assertEquals("Mail", rows.get(0).get("title"));
        assertEquals("News", rows.get(1).get("title"));
        Engine.tap(Host.list(pane, "list"), 1);
        assertEquals(Uri.parse("http://127.0.0.1/news"), Host.started().getData());
    }

    @Test
    public void withNoBookmarkProviderTheBrowserSaysSo() {
        Browser pane = Host.pane(launcher, 9);
        // With no "browser" tables at all, the pane is expected to show a single "No bookmarks"
        // row.
        assertEquals("No bookmarks", Host.rows(pane, "list").get(0).get("title"));
    }

    @Test
    public void theCalendarListsComingEventsWithRecurringOnesOnTheirDays() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        // start is tomorrow at 10:00 local time, so Dentist is still to come, while Gone ended
        // three days earlier and must not be listed.
        long start = tomorrow.getTimeInMillis();
        Calendar monday = (Calendar) tomorrow.clone();
        monday.add(Calendar.DATE, -14);
        // Monday is found by going back 14 days from tomorrow and then setting the weekday. The
        // clone keeps 10:00, so each weekly Wednesday Swim begins at 10:00.
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String columns = "selected integer, dtstart integer, allDay integer, title text, _id integer, eventlocation text, duration text, rrule text, dtend integer, lastDate integer";
        DeviceProvider.at("com.android.calendar").table("events", columns)
            .row("events", "selected", 1, "dtstart", start, "allDay", 0, "title", "Dentist", "_id", 1, "eventlocation", "Main St", "dtend", start + 3600000)
            .row("events", "selected", 1, "dtstart", start - 3 * 86400000L, "allDay", 0, "title", "Gone", "_id", 2, "dtend", start - 3 * 86400000L + 3600000)
            .row("events", "selected", 0, "dtstart", start, "allDay", 0, "title", "Hidden", "_id", 3, "dtend", start + 3600000)
            .row("events", "selected", 1, "dtstart", monday.getTimeInMillis(), "allDay", 0, "title", "Swim", "_id", 4, "duration", "PT1H", "rrule", "FREQ=WEEKLY;BYDAY=WE");
        CalendarActivity pane = Host.pane(launcher, 7);
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        // Row 0 is always "New event"; the events start at row 1.
        assertEquals("New event", rows.get(0).get("title"));
        int swims = 0;
        long previous = 0;
        for (Map<String, Object> row : rows.subList(1, rows.size())) {
            assertTrue(!"Gone".equals(row.get("title")) && !"Hidden".equals(row.get("title")));
            long begin = (Long) row.get("startdate");
            // The events must be in order of start time, ties allowed.
            assertTrue(begin >= previous);
            previous = begin;
            if ("Swim".equals(row.get("title"))) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(begin);
                assertEquals(Calendar.WEDNESDAY, c.get(Calendar.DAY_OF_WEEK));
                assertEquals(10, c.get(Calendar.HOUR_OF_DAY));
                // The Swim row has no dtend; its end comes from the "PT1H" duration, one hour
                // after it begins.
                assertEquals(begin + 3600000, (long) (Long) row.get("enddate"));
                swims++;
            }
        }
        // A range rather than an exact count, because how many Wednesdays fall in the listed span
        // depends on the day the test runs.
        assertTrue(swims >= 12 && swims <= 14);
        int dentist = -1;
        for (int i = 0; i < rows.size(); i++) if ("Dentist".equals(rows.get(i).get("title"))) dentist = i;
        assertEquals("Main St", rows.get(dentist).get("location"));

        Engine.tap(Host.list(pane, "list"), dentist);
        Intent view = Host.started();
        assertEquals(Uri.parse("content://com.android.calendar/events/1"), view.getData());
        // The tap passes the event's own start and end as beginTime and endTime extras, along with
        // its events/1 address.
        assertEquals(start, view.getLongExtra("beginTime", 0));
        assertEquals(start + 3600000, view.getLongExtra("endTime", 0));
        Engine.tap(Host.list(pane, "list"), 0);
        assertEquals(Intent.ACTION_EDIT, Host.started().getAction());
    }
}
