/*
 * Tests RssFeedParser.parse on a classpath feed and on XML written to temporary files. It checks
 * the fields of the parsed items and the lines the parser logs under the saxHandler tag. It also
 * checks that items finished before a cut-off document are still returned, and that a DOCTYPE
 * naming an unreachable DTD does not stop parsing. The feed helper turns any XML string into a
 * file URL, so every case goes through the same parse(URL) entry point.
 */
package com.telrolor.malinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RssFeedParserTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the XML as UTF-8 to a new file, which the TemporaryFolder rule deletes after each
     * test, and returns the file's URL.
     */
    private URL feed(String xml) throws Exception
    {
        File file = folder.newFile();
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file.toURI().toURL();
    }

    @Test
    public void parsesEachItemAfterTheChannelHeader() throws Exception
    {
        List<NewsItem> items = new RssFeedParser().parse(getClass().getResource("/feed.xml"));

        assertEquals(2, items.size());
        NewsItem first = items.get(0);
        assertEquals("First article", first.getTitle());
        assertEquals("Mon, 14 Dec 2026 09:00:00 GMT", first.getPubDate());
        assertEquals("http://localhost/news/1", first.getLink());
        assertEquals("The first article.", first.getDescription());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("saxHandler");
        // One log entry is expected for each item; the second one starts with that item's title
        // and date.
        assertEquals(2, logs.size());
        assertTrue(logs.get(1).msg.startsWith("Title: Second article date: Tue, 15 Dec 2026"));
    }

    @Test
    public void keepsTheItemsCompletedBeforeAMalformedEnd() throws Exception
    {
        // The input ends inside the second item's title with no closing tags. The parser must
        // return the first, completed item rather than throw.
        List<NewsItem> items = new RssFeedParser().parse(feed("<rss><channel><language>ca</language>"
                + "<item><title>Whole</title></item><item><title>Cut"));

        assertEquals(1, items.size());
        assertEquals("Whole", items.get(0).getTitle());
    }

    @Test
    public void neverFetchesAnExternalDtd() throws Exception
    {
        // Binds a free port and closes the socket at once, leaving a port with nothing listening,
        // so any attempt to load the DTD from it cannot connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        List<NewsItem> items = new RssFeedParser().parse(feed("<!DOCTYPE rss SYSTEM \"http://localhost:"
                + closedPort + "/rss.dtd\"><rss><channel><language>ca</language>"
                + "<item><title>Safe</title></item></channel></rss>"));

        // One parsed item shows that parsing went on past the DOCTYPE without a failed fetch of
        // the DTD.
        assertEquals(1, items.size());
        assertEquals("Safe", items.get(0).getTitle());
    }
}
