package com.telrolor.malinews;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects every item between the <item></item> markers of an RSS feed
 * into NewsItem objects, so the news content can be passed to other parts of the program.
 */
public class RssFeedParser extends DefaultHandler
{
    // Atributs de la classe
    // Per cada article haurem de obtenir el titol, la descripcio
    // la data i l'enllac.
    private StringBuilder textBuffer;
    private NewsItem currentItem;
    private List<NewsItem> items;
    private String currentElement;
    // A traves del valor languageSeen sabrem sobre quin part del fitxer estem
    // llegint.
    private boolean languageSeen = false;

    /**
     * <p>Parses the RSS feed at the given URL.</p>
     *
     * @param url RSS address.
     * @return items List in where every new item has been added.
     * @throws IOException Input/Output exception.
     * @throws ParserConfigurationException Parsing exception.
     */
    public List<NewsItem> parse(URL url) throws IOException, ParserConfigurationException
    {
        // The default factory is not namespace-aware, so element names are matched on qName, which
        // keeps any prefix as written.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // parsegem les dades de l'arxiu d'internet
        try (InputStream stream = url.openStream()) {
            SAXParser parser = factory.newSAXParser();
            // fem servir un Input Source per arxiu d'internet
            InputSource inputSource = new InputSource(stream);
            parser.parse(inputSource, this);
        }
        catch (SAXException e) {
            // A malformed feed is only printed; whatever items were completed before the error are
            // still returned.
            System.out.println(e.getMessage());
        }
        // retornem l'arxiu parsejat
        return items;
    }

    /**
     * Never loads external entities referenced by the feed.
     * @param publicId Public identifier of the entity.
     * @param systemId System identifier of the entity.
     * @return An empty input source.
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId)
    {
        // Every external entity or DTD reference resolves to empty text, so parsing never opens
        // another file or URL.
        return new InputSource(new StringReader(""));
    }

    /**
     * Store the lecture buffer.
     * @param ch Source character list.
     * @param start Character index start.
     * @param length Lenght of the parsed data.
     */
    @Override
    public void characters(char[] ch, int start, int length)
    {
        // si tenim el Stringbuilder inicialitzat fem un append del buffer
        if (textBuffer != null) {
            // The parser may deliver one element's text in several calls, so chunks are appended
            // rather than replacing earlier ones.
            textBuffer.append(ch, start, length);
        }
    }

    /**
     * Nothing to do at the end of the document.
     */
    @Override
    public void endDocument() {
        // Tot fet
    }

    /**
     * Store the title, pubdate, link and description of the item pushed into the buffer.
     * @param uri Namespace URI.
     * @param localName Local name.
     * @param qName Qualified name.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {

        // PROVEM D'IGNORAR TOT EL CAP DEL FITXER XML
        if (qName.equalsIgnoreCase("language")) {
            // Everything closed up to and including language is ignored, which skips the channel
            // header. The flag is never cleared once set.
            languageSeen = true;
        }

        // Title or link outside an item, as in a channel image block, belongs to no item.
        if (this.languageSeen && currentItem != null) {
            // tanquem item i afegim a la llista
            if (qName.equalsIgnoreCase("item")) {
                // The finished item is added before currentItem is cleared, so the list keeps that
                // object.
                items.add(currentItem);
                String msg = "Title: " + currentItem.getTitle() + " date: " + currentItem.getPubDate() + "\n" + currentItem.getDescription() + "\n" + currentItem.getLink() + "\n";
                Log.d("saxHandler", msg);
                currentItem = null;
            }
            // omplim les variables anteriors
            String value = this.textBuffer.toString();

            // Tag names match case-insensitively. The value is the text since the latest non-item
            // start tag, so <title>Hi</title> gives "Hi".
            if (qName.equalsIgnoreCase("title")) {
                currentItem.setTitle(value);
            } else if (qName.equalsIgnoreCase("pubDate")) {
                currentItem.setPubDate(value);
            } else if (qName.equalsIgnoreCase("link")) {
                currentItem.setLink(value);
            } else if (qName.equalsIgnoreCase("description")) {
                currentItem.setDescription(value);
            }
        }
        // reiniciem l'element actual
        currentElement = "";
    }

    /**
     * Start point of the SAXParser.
     */
    @Override
    public void startDocument() {
        // inicialitzem la llista
        items = new ArrayList<>();
    }

    /**
     * Called at the start of every element. Used by the SAXParser.
     * @param uri Namespace URI.
     * @param localName Local name.
     * @param qName Qualified name.
     * @param attributes SAXParser Input data attributes.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // comencem a analitzar
        currentElement = qName;

        // creem un nou item
        if (currentElement.equalsIgnoreCase("item")) {
            // An item start keeps the old text buffer; every other start tag begins an empty one.
            currentItem = new NewsItem();
        }
        else {
            // obtenim la resta de les dades
            textBuffer = new StringBuilder();
        }
    }
}
