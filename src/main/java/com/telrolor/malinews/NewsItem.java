/*
 * Holds one article's title, publication date, link and description as plain strings, each with a
 * getter and a setter. A field stays null until its setter is called, so readers must allow for
 * missing values.
 */
package com.telrolor.malinews;

/**
 * One news article of an RSS feed, as RssFeedParser fills it.
 */
public class NewsItem
{
    private String title;
    /**
     * Kept as the feed's raw text and never parsed; the parser test reads it back exactly as
     * written in the feed.
     */
    private String pubDate;
    private String link;
    private String description;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPubDate()
    {
        return pubDate;
    }

    public void setPubDate(String pubDate)
    {
        this.pubDate = pubDate;
    }

    public String getLink()
    {
        return link;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
