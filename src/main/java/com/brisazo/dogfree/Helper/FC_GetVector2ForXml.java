/*
 * Parses a collision XML file with SAX into FC_Polygon objects, one per body element, each named
 * by its name attribute. LoadXml starts a fresh result list and runs the parser with this handler.
 * startElement opens a body and clears the text buffer on every tag, and characters collects text
 * only inside polygon tags. endElement then turns that text into coordinates for the most recently
 * opened body.
 */
package com.brisazo.dogfree.Helper;

import com.brisazo.dogfree.FC_Config;
import com.brisazo.dogfree.FC_Polygon;
import com.badlogic.gdx.math.Vector2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 以Sax方式解析Xml文件
 */
public class FC_GetVector2ForXml extends DefaultHandler
{
    private FC_Polygon polygon;
    private List<FC_Polygon> polygons;
    private String tagstr;
    private final StringBuilder text = new StringBuilder();

    private Vector2[] vector2s;

    public List<FC_Polygon> LoadXml( InputStream file ) throws Exception
    {
        try
        {
            polygons = new ArrayList<FC_Polygon>();
            SAXParserFactory sp = SAXParserFactory.newInstance();
            // 不解析外部实体
            sp.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sp.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser sa = sp.newSAXParser();
            sa.parse(file, this);
        }
        catch (Exception e)
        {
            // Any failure, including number errors raised inside the callbacks, is printed and
            // replaced by an Exception with a fixed message.
            System.out.println(e.toString());
            throw new Exception("读取刚体XML配置文件出错");
        }


        return polygons;

    }

    @Override
    public void characters( char[] ch, int start, int length )
    {
        // The parser may hand one text over in several pieces, so they are joined until the tag
        // ends.
        if (tagstr.equals("polygon"))
            text.append(ch, start, length);
    }

    @Override
    public void endElement( String uri, String localName, String qName )
    {
        if (qName.equals("polygon"))
        {
            String data = text.toString();
            // Text holds comma-separated x,y pairs. For example, "1,2,3,4" gives Vector2s (1,2)
            // and (3,4) and floats 1,2,3,4, each divided by STAGE_WORLD_RATIO; fewer than two
            // values adds nothing.
            String[] strings = data.split(",");
            if (strings.length < 2)
                return;
            vector2s = new Vector2[strings.length / 2];
            for (int i = 0; i < strings.length; i = i + 2)
            {
                vector2s[i / 2] = new Vector2(Float.parseFloat(strings[i].trim()) / FC_Config.STAGE_WORLD_RATIO,
                        Float.parseFloat(strings[i + 1].trim()) / FC_Config.STAGE_WORLD_RATIO);
                // floats accumulates over every polygon of the body, so getFloat returns all their
                // coordinates as one array.
                polygon.floats.add(Float.parseFloat(strings[i].trim()) / FC_Config.STAGE_WORLD_RATIO);
                polygon.floats.add(Float.parseFloat(strings[i + 1].trim()) / FC_Config.STAGE_WORLD_RATIO);
            }
            polygon.vertor2s.add(vector2s);
        }
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes attr )
    {
        if (qName.equals("body"))
        {
            String name = attr.getValue("name");
            polygon = new FC_Polygon(name);
            polygons.add(polygon);
        }
        // Remembers the latest opening tag for characters(), which collects its text anew.
        tagstr = qName;
        text.setLength(0);
    }
}
